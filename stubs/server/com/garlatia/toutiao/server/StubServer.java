// Stand-in for the app's own server (not the real one): a gRPC server for the SDK service on
// 127.0.0.1 over plaintext, backed by an in-memory Store seeded from the data file (System property
// stub.data, default stubs/server/data.json relative to the working directory).
package com.garlatia.toutiao.server;

import io.grpc.*;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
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
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port))
                .addService(ServerInterceptors.intercept(new SdkService(store), tokens)).build().start();
        return server.getPort();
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
