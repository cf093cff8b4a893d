/*
 * Stand-in for the credit report server, a small HTTP server on this machine.
 * GET /update?account=&password= answers a status: 0 when the account or password is empty
 * (failure), 1 for an account's first update (updated), 2 for its later ones (report ready).
 * GET /report?account= serves the account's report page.
 * Run alone: java -cp target/classes reportserver.ReportServer PORT
 */
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReportServer {
    private final HttpServer server;
    private final Map<String, Integer> updates = new ConcurrentHashMap<>();

    public ReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/update", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = query(exchange);
                String account = query.getOrDefault("account", "");
                int status = account.isEmpty() || query.getOrDefault("password", "").isEmpty() ? 0
                        : updates.merge(account, 1, Integer::sum) == 1 ? 1 : 2;
                reply(exchange, String.valueOf(status), "text/plain");
            }
        });
        server.createContext("/report", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String account = query(exchange).getOrDefault("account", "");
                reply(exchange, "<html><body><h1>信用报告</h1><p>账号：" + account.replace("<", "&lt;")
                        + "</p><p>更新次数：" + updates.getOrDefault(account, 0) + "</p></body></html>", "text/html");
            }
        });
        server.start();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            values.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static void reply(HttpExchange exchange, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new ReportServer(Integer.parseInt(args[0]));
    }
}
