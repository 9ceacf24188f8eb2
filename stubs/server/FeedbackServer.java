// Stand-in for the vendor's feedback endpoint (POST /wcf/sample/sendmessage), which can't be reached
// from here. It listens on the loopback address only, takes the JSON that the app's "Send a message"
// form posts, appends each message as one line to a file and answers 200 with a small JSON reply.
// The app is pointed at it with the system property selrovan.feedbackUrl
// (e.g. http://127.0.0.1:8765/wcf/sample/sendmessage).
//
// Start: java stubs/server/FeedbackServer.java [port] [file]
//   port: first argument, else $FEEDBACK_PORT, else 8765 (0 picks a free port)
//   file: second argument, else $FEEDBACK_FILE, else feedback-messages.jsonl
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class FeedbackServer {
    /** The path the app posts to. */
    public static final String PATH = "/wcf/sample/sendmessage";

    private FeedbackServer() {
    }

    /** Starts the server on 127.0.0.1:port; each message is appended to file. */
    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> handle(exchange, file));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path file) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "{\"result\":\"method not allowed\"}");
                return;
            }
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String message = new String(body, StandardCharsets.UTF_8).trim();
            if (!message.startsWith("{") || !message.endsWith("}")) {
                reply(exchange, 400, "{\"result\":\"not a JSON object\"}");
                return;
            }
            // One message per line; line breaks inside the JSON are escaped by the sender.
            synchronized (FeedbackServer.class) {
                Files.write(file, (message.replace("\n", " ") + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            reply(exchange, 200, "{\"result\":\"ok\"}");
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        String portText = args.length > 0 ? args[0] : System.getenv().getOrDefault("FEEDBACK_PORT", "8765");
        String fileText = args.length > 1 ? args[1] : System.getenv().getOrDefault("FEEDBACK_FILE", "feedback-messages.jsonl");
        Path file = Paths.get(fileText).toAbsolutePath();
        HttpServer server = start(Integer.parseInt(portText), file);
        System.out.println("Feedback server on http://127.0.0.1:" + server.getAddress().getPort() + PATH
                + ", messages go to " + file);
    }
}
