package example.license;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the licence server (license-server.example, licensing.example: the paths
 * under /LicenseService2/) on this machine. It holds no licence, so it refuses every request with
 * HTTP 403 and the licence server's error code: 2007 (no Google Play licence for the code) to a
 * remote deactivation, 2005 (the licence is not active) to anything else. The client reaches it
 * when the setting smimelib.server holds its address (see address()). It keeps the paths asked.
 */
public class LicenseServer {

    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<String>();

    private LicenseServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            exchange.getRequestBody().readAllBytes();
            byte[] code = (path.endsWith("/deactivategplink") ? "2007" : "2005").getBytes("UTF-8");
            exchange.sendResponseHeaders(403, code.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(code);
            }
        });
        server.start();
    }

    /** Starts a server on a free port of this machine. */
    public static LicenseServer start() throws IOException {
        return new LicenseServer();
    }

    /** The address for the smimelib.server setting, e.g. http://127.0.0.1:40123. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The paths asked so far, in order. */
    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }
}
