// Stand-in for the ad module's server (not the real one): HTTP on 127.0.0.1 with the ad config
// (POST /cms/v1.0/ad/config, the "ad_config" section of the data file) and the event report
// (POST /cms/v1.0/ad/report, its query parameters are recorded for the tests).
package com.garlatia.toutiao.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class AdServer {
    private static AdServer forApp;
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public AdServer(String dataFile) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonObject config = new JsonObject();
        config.addProperty("code", 0);
        config.add("data", data.get("ad_config"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cms/v1.0/ad/config", ex -> reply(ex, config.toString()));
        server.createContext("/cms/v1.0/ad/report", ex -> {
            reports.add(query(ex.getRequestURI().getRawQuery()));
            reply(ex, "{\"code\":0}");
        });
        server.start();
    }

    /** The base URL, e.g. http://127.0.0.1:40000 */
    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    /** The reports received so far, oldest first, each as its query parameters. */
    public List<Map<String, String>> reports() { return new ArrayList<>(reports); }

    private static Map<String, String> query(String q) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    /** Starts the shared server once and points the app at it via ad.server. */
    public static synchronized AdServer startForApp() {
        if (forApp == null) {
            try {
                forApp = new AdServer(System.getProperty("stub.data", "stubs/server/data.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("ad.server", forApp.url());
        return forApp;
    }
}
