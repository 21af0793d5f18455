// Stand-in for the vendor's server (com.sun.net.httpserver) on this machine. GET serves the files of a folder (the
// data archives; "/" lists them and so answers the connection check). The form posts of the activation and payment
// protocol are answered by their field names and never grant anything: a code is never valid and matches no phone,
// phon= answers gotopaye, veriff answers unpaid, gheymat answers the price from the folder's file "price", a revoke
// (phonrej=) is acknowledged. Run: java -cp target/classes stubserver.VendorServer FOLDER PORT
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class VendorServer {
    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
    }

    /** Serves the folder on 127.0.0.1 at the port (0: any free one); getAddress().getPort() tells which. */
    public static HttpServer start(final File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                if (exchange.getRequestMethod().equals("POST")) {
                    reply(exchange, 200, answer(folder, form(new String(exchange.getRequestBody().readAllBytes(),
                            StandardCharsets.UTF_8))));
                } else {
                    File file = new File(folder, exchange.getRequestURI().getPath());
                    if (file.isDirectory()) {
                        reply(exchange, 200, String.join("\n", file.list()).getBytes(StandardCharsets.UTF_8));
                    } else if (file.isFile()) {
                        reply(exchange, 200, Files.readAllBytes(file.toPath()));
                    } else {
                        reply(exchange, 404, new byte[0]);
                    }
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq).trim(), URLDecoder.decode(pair.substring(eq + 1).trim(), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static byte[] answer(File folder, Map<String, String> fields) throws IOException {
        String text = "";
        if (fields.containsKey("gheymat")) {
            text = new String(Files.readAllBytes(new File(folder, "price").toPath()), StandardCharsets.UTF_8).trim();
        } else if (fields.containsKey("phon")) {
            text = "gotopaye";
        } else if (fields.containsKey("veriff")) {
            text = "unpaid";
        } else if (fields.containsKey("phonrej")) {
            text = "ok";
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
