// Stand-in for the ranking server that the ranking screens call, which can't be had here. It
// answers GET api.php?command=X with the JSON of ranking X, read at request time from the file
// X.json in its data folder (stubs/ranking); an unknown command or a missing file gets 404.
package rankingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class RankingServer {

    private final HttpServer server;
    private final File dataFolder;

    /**
     * A server on this machine's loopback address and the given port, not yet started.
     */
    public RankingServer(int port, File dataFolder) throws IOException {
        this.dataFolder = dataFolder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api.php", this::answer);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String command = null;
        String query = exchange.getRequestURI().getQuery();
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            if (parameter.startsWith("command=")) command = parameter.substring("command=".length());
        }
        // A command names a file in the data folder, never a path.
        File data = new File(dataFolder, command + ".json");
        boolean found = "GET".equals(exchange.getRequestMethod()) && command != null
                && command.matches("[a-z0-9_]+") && data.isFile();
        byte[] body = found ? Files.readAllBytes(data.toPath()) : ("No ranking " + command).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", found ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
