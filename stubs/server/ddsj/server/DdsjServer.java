// Stand-in for the app's DDSJ backend, which is not in this repository: a small HTTP server for the app and its tests.
package ddsj.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class DdsjServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static DdsjServer shared;

    private final Backend backend;
    private volatile boolean down;

    private DdsjServer(int port) throws IOException {
        backend = new Backend(Paths.get("stubs/server"), Files.createTempDirectory("ddsj-upload"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        new DdsjServer(port);
        System.out.println("DDSJ stand-in listening on http://127.0.0.1:" + port);
    }

    public static synchronized DdsjServer shared() {
        if (shared == null) {
            try {
                shared = new DdsjServer(configuredPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return shared;
    }

    public synchronized void reset() {
        down = false;
        backend.reset();
    }

    /** While down, every request is answered 503, as by a server that is out of service. */
    public void setDown(boolean down) {
        this.down = down;
    }

    public String codeFor(String phone) {
        return backend.codeFor(phone);
    }

    /** The port of commonIP in config.properties on the class path, else 8080. */
    private static int configuredPort() {
        try (InputStream in = DdsjServer.class.getClassLoader().getResourceAsStream("config.properties")) {
            if (in != null) {
                Properties props = new Properties();
                props.load(in);
                String ip = props.getProperty("commonIP");
                int port = ip == null ? -1 : URI.create(ip.trim()).getPort();
                if (port > 0) return port;
            }
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("DDSJ stand-in: cannot read config.properties: " + e);
        }
        return 8080;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (down) {
                send(ex, 503, "text/plain;charset=UTF-8", "Service Unavailable".getBytes(UTF_8));
                return;
            }
            if (ex.getRequestMethod().equals("POST") && path.startsWith("/DDSJ/")) {
                Map<String, Object> answer;
                try {
                    Request r = Request.parse(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
                    answer = backend.call(path.substring("/DDSJ/".length()), r);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    answer = Backend.fail("服务器错误");
                }
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(UTF_8));
                return;
            }
            byte[] file = ex.getRequestMethod().equals("GET") ? backend.file(path.substring(1)) : null;
            if (file == null) send(ex, 404, "text/plain;charset=UTF-8", "Not Found".getBytes(UTF_8));
            else send(ex, 200, contentType(path), file);
        } finally {
            ex.close();
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
