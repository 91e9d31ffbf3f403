// A small stand-in for the analytics server that cannot be had: it answers every endpoint the SDK calls,
// computing each answer from the request's own data, and keeps what it received for tests to read.
package com.zaltavik.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;

public class StubServer {

    private HttpServer server;
    // path -> params of each request received on it (query params, plus form pairs of a POST body)
    private final Map<String, List<Map<String, String>>> requests = new HashMap<>();
    // event rows of accepted uploads, each "net\u0001type\u0001ts\u0001key\u0001value\u0001extras\u0001deviceId" without its ';'
    private final List<String> rows = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> userIds = new HashMap<>();
    private final Set<String> disabledKeys = new LinkedHashSet<>();
    private int configVersion = 1;
    private final Set<String> failingPaths = Collections.synchronizedSet(new LinkedHashSet<String>());

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // e.g. "http://127.0.0.1:PORT", the value for the zaltavik.server property
    public synchronized String baseUrl() {
        InetAddress address = server.getAddress().getAddress();
        String host = address instanceof Inet6Address ? "[" + address.getHostAddress() + "]" : address.getHostAddress();
        return "http://" + host + ":" + server.getAddress().getPort();
    }

    public List<Map<String, String>> requests(String path) {
        synchronized (requests) {
            List<Map<String, String>> list = requests.get(path);
            return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
        }
    }

    public List<String> rows() {
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    // Switches an event key off in the remote config and bumps the config version.
    public synchronized void disableKey(String key) {
        if (disabledKeys.add(key)) {
            configVersion++;
        }
    }

    // While a path fails, its requests are still kept but answered with 500 (and uploaded rows are not kept).
    public void setFailing(String path, boolean failing) {
        if (failing) failingPaths.add(path); else failingPaths.remove(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                try {
                    in = new GZIPInputStream(in);
                } catch (ZipException e) { // labelled gzip but not gzipped: rejected, as a server reading gzip would
                    answer(exchange, 400, "{\"error\":\"not gzip\"}");
                    return;
                }
            }
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            List<String> bodyRows = new ArrayList<>();
            if (body.indexOf('\u0001') >= 0) {
                // event rows, each ended by ';' (sent gzipped, with Content-Encoding: gzip)
                for (String row : body.split(";")) {
                    if (!row.isEmpty()) bodyRows.add(row);
                }
            } else {
                params.putAll(parse(body));
            }
            int count;
            synchronized (requests) {
                List<Map<String, String>> list = requests.get(path);
                if (list == null) requests.put(path, list = new ArrayList<>());
                list.add(params);
                count = list.size();
            }

            if (failingPaths.contains(path)) {
                answer(exchange, 500, "{\"failing\":" + count + "}");
            } else if (path.equals("/userid") || path.equals("/debug/userid")) {
                String deviceId = params.get("device_id");
                if (deviceId == null) {
                    answer(exchange, 400, "{\"success\":false,\"code\":400}");
                    return;
                }
                String userId;
                synchronized (this) {
                    userId = userIds.get(deviceId);
                    if (userId == null) userIds.put(deviceId, userId = "U" + (userIds.size() + 1));
                }
                answer(exchange, 200, "{\"success\":true,\"user_id\":" + quote(userId) + ",\"code\":200}");
            } else if (path.equals("/config")) {
                StringBuilder sb = new StringBuilder();
                synchronized (this) {
                    sb.append("{\"version\":\"").append(configVersion).append("\",\"config\":{");
                    for (String key : disabledKeys) {
                        if (sb.charAt(sb.length() - 1) != '{') sb.append(',');
                        sb.append(quote(key)).append(":{\"enabled\":\"0\"}");
                    }
                }
                answer(exchange, 200, sb.append("}}").toString());
            } else if (path.equals("/events") || path.equals("/debug/events")) {
                rows.addAll(bodyRows);
                answer(exchange, 200, "{\"content\":\"ok\"}");
            } else if (path.equals("/session") || path.equals("/referrer") || path.equals("/report")) {
                answer(exchange, 200, "{\"received\":" + count + "}");
            } else {
                answer(exchange, 404, "{\"error\":" + quote(path) + "}");
            }
        } finally {
            exchange.close();
        }
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Splits "a=1&b=2" into URL-decoded (UTF-8) pairs, in order.
    private static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
