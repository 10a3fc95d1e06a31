package app.webshell.browser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves fixed responses on 127.0.0.1 for the tests: path, content type, body and extra headers.
 * Header names are sent as written (an Android client reads them without regard to case; the JVM's does not).
 */
public class TestServer implements AutoCloseable {
    private final ServerSocket socket;
    private final Map<String, byte[]> responses = new ConcurrentHashMap<>();

    public TestServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::answer);
        // A daemon thread, so an unclosed server does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    /** headers: name, value, name, value ... */
    public TestServer serve(String path, String contentType, byte[] body, String... headers) {
        StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\nContent-Type: " + contentType
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n");
        for (int i = 0; i + 1 < headers.length; i += 2) {
            head.append(headers[i]).append(": ").append(headers[i + 1]).append("\r\n");
        }
        ByteArrayOutputStream response = new ByteArrayOutputStream();
        response.writeBytes(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        response.writeBytes(body);
        responses.put(path, response.toByteArray());
        return this;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + socket.getLocalPort() + path;
    }

    private void answer() {
        // Handles one connection at a time and sends exactly one response on each; Connection:
        // close stops the client from reusing it.
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                // The path is the request line's second token with any query removed, so
                // "/pic.png?x=1" matches "/pic.png". An empty or malformed request throws and is
                // caught, closing the connection unanswered.
                String path = in.readLine().split(" ")[1].split("\\?")[0];
                // Headers are read up to the blank line before replying; a request body is never
                // read.
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    // request headers are not used
                }
                byte[] notFound = "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
                client.getOutputStream().write(responses.getOrDefault(path, notFound));
            } catch (IOException | RuntimeException e) {
                // the next request is answered
            }
        }
    }

    @Override
    public void close() {
        try {
            // Closing makes accept throw, and since isClosed is then true the loop ends.
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
