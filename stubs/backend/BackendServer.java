package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the app's own backend, which has no host here: a small HTTP server on a loopback
 * port, started by the run or test that needs it. Each route answers from what that run or test
 * gave it (a stored reply, or a handler working on what was uploaded); every request received is
 * kept for the run or test to read. A route not given answers 404.
 * The app finds it through the system property the app reads its backend address from.
 */
public final class BackendServer implements Closeable {

    /** Works out the reply to one request. */
    public interface Handler {
        Reply handle(Received request) throws IOException;
    }

    /** What the server answers. */
    public static final class Reply {
        public final int status;
        public final String body;
        public final String contentType;
        /** A binary body (such as the category database); when set it is sent instead of body. */
        public final byte[] bytes;

        public Reply(int status, String body, String contentType) {
            this(status, body, contentType, null);
        }

        private Reply(int status, String body, String contentType, byte[] bytes) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Reply binary(int status, byte[] bytes) {
            return new Reply(status, null, "application/octet-stream", bytes);
        }

        public static Reply json(int status, String body) {
            return new Reply(status, body, "application/json; charset=utf-8");
        }
    }

    /** One request as it arrived. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Received(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The first value of a header, matched without regard to case, or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();

    private BackendServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::serve);
    }

    /** Starts the server on a free loopback port. */
    public static BackendServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(server);
        server.start();
        return backend;
    }

    /** The address to give the app, ending in "/". */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /**
     * Answers method + path with the handler. A path ending in "/*" takes every path below it
     * (for ids in the path); an exact path wins over such a prefix.
     */
    public synchronized void route(String method, String path, Handler handler) {
        routes.put(method.toUpperCase() + " " + path, handler);
    }

    /** Answers method + path with this stored reply until it is replaced. */
    public void answer(String method, String path, int status, String jsonBody) {
        Reply reply = Reply.json(status, jsonBody);
        route(method, path, request -> reply);
    }

    /**
     * Serves the usage report endpoints: POST /api-token/{usageId} issues a token for the usage ID
     * (its answer's text); POST /usage-report/{usageId} stores the posted report when it carries
     * that ID's token (X-Niagara-APIToken), and GET /request-takeout/{usageId} answers the reports
     * stored for the ID, as a JSON array; a missing or other token answers 401.
     */
    public void serveUsageReports() {
        Map<String, String> tokens = new java.util.concurrent.ConcurrentHashMap<>();
        Map<String, List<String>> reports = new java.util.concurrent.ConcurrentHashMap<>();
        route("POST", "/api-token/*", request -> {
            String token = java.util.UUID.randomUUID().toString();
            tokens.put(lastSegment(request.path), token);
            return new Reply(200, token, "text/plain; charset=utf-8");
        });
        route("POST", "/usage-report/*", request -> {
            String id = lastSegment(request.path);
            if (!java.util.Objects.equals(tokens.get(id), request.header("X-Niagara-APIToken"))) {
                return Reply.json(401, "{\"reason\":\"UNAUTHORIZED\"}");
            }
            reports.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(request.body);
            return Reply.json(200, "{}");
        });
        route("GET", "/request-takeout/*", request -> {
            String id = lastSegment(request.path);
            if (!java.util.Objects.equals(tokens.get(id), request.header("X-Niagara-APIToken"))) {
                return Reply.json(401, "{\"reason\":\"UNAUTHORIZED\"}");
            }
            return Reply.json(200, "[" + String.join(",", reports.getOrDefault(id, new ArrayList<>())) + "]");
        });
    }

    private static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Every request received so far, oldest first. */
    public List<Received> received() {
        return new ArrayList<>(received);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private synchronized Handler find(String method, String path) {
        Handler exact = routes.get(method + " " + path);
        if (exact != null) {
            return exact;
        }
        Handler best = null;
        int bestLength = -1;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            if (!key.endsWith("/*") || !key.startsWith(method + " ")) {
                continue;
            }
            String prefix = key.substring(method.length() + 1, key.length() - 1);
            if (path.startsWith(prefix) && prefix.length() > bestLength) {
                best = e.getValue();
                bestLength = prefix.length();
            }
        }
        return best;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getRawPath();
            Received request = new Received(method, path, exchange.getRequestURI().getRawQuery(),
                    new LinkedHashMap<>(exchange.getRequestHeaders()), readAll(exchange.getRequestBody()));
            received.add(request);
            Handler handler = find(method, path);
            Reply reply;
            try {
                reply = handler == null
                        ? Reply.json(404, "{\"reason\":\"NOT_FOUND\",\"route\":\"" + path + "\"}")
                        : handler.handle(request);
            } catch (IOException | RuntimeException e) {
                reply = Reply.json(500, "{\"reason\":\"INTERNAL\",\"message\":\"" + String.valueOf(e).replace("\"", "'") + "\"}");
            }
            byte[] bytes = reply.bytes != null ? reply.bytes
                    : reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
            if (reply.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            }
            exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
