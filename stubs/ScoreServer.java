/*
 * Stand-in for the game's online score server, which is not here. It answers the two calls
 * that the game makes, on http://localhost:PORT (PORT is the first argument, 8765 if none):
 *   GET /wapsite/SubmitScore.asp?game=G&name=N&score=S&series=R keeps N and S for G and R;
 *   GET /wapsite/ShowScore.asp?game=G&series=R&top=T answers the best T of G and R, highest
 *   first, as name~~score~~name~~score.
 * Scores are kept in memory only.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer implements HttpHandler {
    private final Map<String, List<String[]>> tables = new HashMap<String, List<String[]>>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/wapsite/", new ScoreServer());
        server.start();
        System.out.println("Score server stand-in on http://localhost:" + port);
    }

    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath();
        String key = q.get("game") + "/" + q.get("series");
        StringBuffer body = new StringBuffer();
        int status = 200;
        synchronized (tables) {
            List<String[]> table = tables.get(key);
            if (path.endsWith("/SubmitScore.asp") && q.get("name") != null && q.get("score") != null) {
                int score = Integer.parseInt(q.get("score"));
                if (table == null)
                    tables.put(key, table = new ArrayList<String[]>());
                int at = 0;
                while (at < table.size() && Integer.parseInt(table.get(at)[1]) >= score)
                    at++;
                table.add(at, new String[]{q.get("name"), "" + score});
                body.append("OK");
            } else if (path.endsWith("/ShowScore.asp")) {
                int top = q.get("top") == null ? 10 : Integer.parseInt(q.get("top"));
                for (int i = 0; table != null && i < table.size() && i < top; i++) {
                    if (i > 0)
                        body.append("~~");
                    body.append(table.get(i)[0]).append("~~").append(table.get(i)[1]);
                }
            } else {
                status = 404;
            }
        }
        byte[] bytes = body.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
