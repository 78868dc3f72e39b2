// Stand-in written for this project; replaces the remote themes backend.
// A small loopback HTTP server that serves theme lists and images from classpath data files.
package themes.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class ThemesServer {
    private final HttpServer server;
    private final JsonObject themes;

    private ThemesServer(HttpServer server, JsonObject themes) {
        this.server = server;
        this.themes = themes;
    }

    public static ThemesServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ThemesServer s = new ThemesServer(http, loadThemes());
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ThemesServer s = start(port);
        System.out.println("themes server on port " + s.getPort());
    }

    private static JsonObject loadThemes() throws IOException {
        try (InputStream in = resource("themes/themes.json")) {
            if (in == null) {
                return new JsonObject();
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static InputStream resource(String name) {
        return ThemesServer.class.getClassLoader().getResourceAsStream(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", new byte[0]);
            } else if (path.equals("/themes")) {
                JsonArray list = new JsonArray();
                JsonElement found = themes.get(queryParam(ex.getRequestURI().getRawQuery(), "type"));
                if (found != null && found.isJsonArray()) {
                    list = found.getAsJsonArray();
                }
                JsonObject data = new JsonObject();
                data.add("themes", list);
                JsonObject body = new JsonObject();
                body.add("data", data);
                // image paths in the data file become full URLs on this server, as the app loads them as they are
                String json = body.toString().replace("\"/images/",
                        "\"http://" + ex.getRequestHeaders().getFirst("Host") + "/images/");
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/") && path.length() > 8 && !path.contains("..")) {
                try (InputStream in = resource("images/" + path.substring(8))) {
                    if (in == null) {
                        send(ex, 404, "text/plain", new byte[0]);
                    } else {
                        send(ex, 200, "image/png", in.readAllBytes());
                    }
                }
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private static String queryParam(String query, String key) {
        if (query == null) {
            return "";
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(k, StandardCharsets.UTF_8).equals(key)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
