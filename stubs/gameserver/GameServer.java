// Stand-in for the game's server (response_bau_cua.php), which is not part of this project and is not rebuilt.
// It listens on the loopback address and a free port, and answers each request from the request's own fields.
package gameserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GameServer {

    /** The round's fields, as Data reads them. */
    private static final List<String> FIELDS = Arrays.asList(
            "is_avoid", "end_time", "is_open", "nai", "bau", "tom", "ca", "ga", "cua", "add", "ex");

    private final HttpServer server;

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/response_bau_cua.php", this::answer);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/response_bau_cua.php";
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject fields = new JsonObject();
        String method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getRawQuery();
        if (method.equals("GET") && query != null) {
            for (String pair : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                fields.addProperty(URLDecoder.decode(keyValue[0], UTF_8), URLDecoder.decode(keyValue[1], UTF_8));
            }
        } else if (method.equals("POST") || method.equals("PUT")) {
            fields = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject();
        }
        JsonObject reply = new JsonObject();
        for (String key : fields.keySet()) {
            if (!FIELDS.contains(key)) {
                reply.addProperty("status", 400);
                reply.addProperty("error", key);
                break;
            }
        }
        if (reply.size() == 0) {
            reply.addProperty("status", 200);
            reply.add("data", fields);
        }
        byte[] body = reply.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
