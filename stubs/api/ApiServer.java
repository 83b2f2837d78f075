package api;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

// Stand-in for the app's API server
public class ApiServer {
    public volatile String lastDeviceReport;
    final HttpServer server;

    public ApiServer(int port, String token, long userId) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/visits", exchange -> {
            String visitor = exchange.getRequestHeaders().getFirst("X-Visitor");
            reply(exchange, 200, String.format("{\"hash\":\"%s\",\"visitor\":{\"hash\":\"%s\"},\"country\":{\"id\":\"%s\"}}",
                    UUID.randomUUID(), visitor != null ? visitor : UUID.randomUUID(), Locale.getDefault().getCountry()));
        });
        server.createContext("/devices", exchange -> {
            lastDeviceReport = exchange.getRequestURI().getQuery() + new String(exchange.getRequestBody().readAllBytes());
            reply(exchange, 200, "{}");
        });
        server.createContext("/users/me", exchange -> {
            boolean known = ("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"));
            reply(exchange, known ? 200 : 401, known ? "{\"id\":" + userId + "}" : "{}");
        });
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        exchange.sendResponseHeaders(status, body.length());
        exchange.getResponseBody().write(body.getBytes());
        exchange.close();
    }
}
