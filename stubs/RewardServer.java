// Stand-in for the reward server, which cannot be had here: serves GET /spins and GET /coins as
// {"data": [...]}, each list read from rewards.json beside this file on every request.
// Start: java stubs/RewardServer.java [port]   (default 8080, the app's RetrofitInstance.BASE_URL)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class RewardServer {
    private static final Path DATA = Path.of(RewardServer.class.getProtectionDomain().getCodeSource()
            .getLocation().getPath()).resolveSibling("rewards.json");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", RewardServer::handle);
        server.start();
        System.out.println("Reward server on http://localhost:" + port + "/ serving " + DATA);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String list = path.equals("/spins") || path.equals("/coins") ? path.substring(1) : null;
        String array = list != null && exchange.getRequestMethod().equals("GET")
                ? array(Files.readString(DATA), list) : null;
        byte[] body = (array == null ? "{\"error\": \"not found\"}" : "{\"data\": " + array + "}")
                .getBytes(StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + path + " -> " + (array == null ? 404 : 200));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(array == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON array under "name" in the data file, as written there, or null when there is none. */
    static String array(String json, String name) {
        int key = json.indexOf("\"" + name + "\"");
        int start = key < 0 ? -1 : json.indexOf('[', key);
        if (start < 0) {
            return null;
        }
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '[' || c == '{') {
                depth++;
            } else if ((c == ']' || c == '}') && --depth == 0) {
                return json.substring(start, i + 1);
            }
        }
        return null;
    }
}
