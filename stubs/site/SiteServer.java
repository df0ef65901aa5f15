/*
 * Stand-in for the paper's site (R.string.base_url, http://localhost:8089/): a small HTTP server
 * on this machine. GET serves the files under a folder (RSS feeds rss/<group>.xml, ads.json and
 * the ad images, article images, version.txt); GET or POST /register?id=X takes a device
 * registration by appending X to registrations.txt in that folder. Sample files: stubs/site/www.
 * Run: java SiteServer <port> <folder>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class SiteServer {

    private final HttpServer server;
    private final File root;

    private SiteServer(int port, File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SiteServer start(int port, File root) throws IOException {
        return new SiteServer(port, root);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/register")) {
            String query = exchange.getRequestURI().getRawQuery();
            if (query == null || !query.startsWith("id=")) {
                answer(exchange, 400, "text/plain", "missing id".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String id = URLDecoder.decode(query.substring(3), "UTF-8");
            synchronized (this) {
                Files.write(new File(root, "registrations.txt").toPath(), (id + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            answer(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(root, path);
        if (!exchange.getRequestMethod().equals("GET") || path.contains("..") || !file.isFile()) {
            answer(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        answer(exchange, 200, contentType(path), Files.readAllBytes(file.toPath()));
    }

    private static String contentType(String path) {
        if (path.endsWith(".xml")) return "application/rss+xml; charset=utf-8";
        if (path.endsWith(".json")) return "application/json; charset=utf-8";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".gif")) return "image/gif";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void answer(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Site on http://localhost:" + args[0] + "/ from " + args[1]);
    }
}
