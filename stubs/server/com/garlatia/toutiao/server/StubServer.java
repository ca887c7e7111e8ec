// Stand-in for the app's own server (not the real one): a gRPC server for the SDK service on
// 127.0.0.1 over TLS, backed by an in-memory Store seeded from the data file (System property
// stub.data, default stubs/server/data.json relative to the working directory).
package com.garlatia.toutiao.server;

import io.grpc.*;
import io.grpc.netty.shaded.io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.netty.shaded.io.netty.handler.ssl.SslContext;
import io.grpc.netty.shaded.io.netty.handler.ssl.SslContextBuilder;

import org.conscrypt.Conscrypt;

import javax.net.ssl.KeyManagerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

public class StubServer {
    /** The caller's "token" header (null when absent or empty), set for each call. */
    public static final Context.Key<String> TOKEN = Context.key("token");
    private static final Metadata.Key<String> TOKEN_HEADER = Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER);
    private static StubServer forApp;

    public final Store store;
    private Server server;

    public StubServer() { this(new Store(System.getProperty("stub.data", "stubs/server/data.json"))); }

    public StubServer(Store store) { this.store = store; }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) return server.getPort();
        ServerInterceptor tokens = new ServerInterceptor() {
            @Override
            public <Q, A> ServerCall.Listener<Q> interceptCall(ServerCall<Q, A> call, Metadata headers, ServerCallHandler<Q, A> next) {
                String token = headers.get(TOKEN_HEADER);
                return Contexts.interceptCall(Context.current().withValue(TOKEN, token == null || token.isEmpty() ? null : token),
                        call, headers, next);
            }
        };
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port)).sslContext(tls())
                .addService(ServerInterceptors.intercept(new SdkService(store), tokens)).build().start();
        return server.getPort();
    }

    /**
     * The server's TLS: a self-signed key for 127.0.0.1 that keytool makes once per JVM (stub.tls holds the key
     * store's path), and that JVM's default trust store (javax.net.ssl.trustStore, read once), so the app's
     * channel trusts this machine's server. Conscrypt's engine (Robolectric's security provider) negotiates
     * HTTP/2 on every machine.
     */
    private static SslContext tls() throws IOException {
        char[] password = "stub-tls".toCharArray();
        try {
            if (System.getProperty("stub.tls") == null) {
                Path store = Files.createTempDirectory("stub-tls").resolve("server.p12");
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                        "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                        "-keystore", store.toString(), "-storepass", new String(password)).inheritIO().start();
                if (keytool.waitFor() != 0) throw new IOException("keytool failed");
                System.setProperty("stub.tls", store.toString());
                System.setProperty("javax.net.ssl.trustStore", store.toString());
                System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("stub.tls")))) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            return GrpcSslContexts.configure(SslContextBuilder.forServer(kmf), Conscrypt.newProvider()).build();
        } catch (InterruptedException | GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The bound port, or -1 when not started. */
    public synchronized int port() { return server == null ? -1 : server.getPort(); }

    public synchronized void stop() {
        if (server == null) return;
        server.shutdownNow();
        try {
            server.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = null;
    }

    /** Reseeds the store from the data file, dropping users, tokens and everything they made. */
    public void reset() { store.reset(); }

    /** Starts the shared server (and the AdServer) once (127.0.0.1, any port) and points the app at them via rpc.host / rpc.port / ad.server. */
    public static synchronized StubServer startForApp() {
        if (forApp == null) {
            StubServer s = new StubServer();
            try {
                s.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            forApp = s;
        }
        System.setProperty("rpc.host", "127.0.0.1");
        System.setProperty("rpc.port", String.valueOf(forApp.port()));
        AdServer.startForApp();
        return forApp;
    }

    /** Runs the server until killed: java ... StubServer [port]. */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer();
        System.out.println("SDK stub server on 127.0.0.1:" + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        s.server.awaitTermination();
    }
}
