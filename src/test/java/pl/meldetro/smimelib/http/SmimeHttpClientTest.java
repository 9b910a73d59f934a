/*
 * Each test starts a loopback HTTP server, points the SmimeHttpClient.SERVER_SETTING system
 * property at it and then drives the client's POST, GET and error paths; the server is stopped and
 * the property cleared after each test.
 */
package pl.meldetro.smimelib.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl.meldetro.smimelib.crypto.csr.RequestException;

/**
 * The client the configuration hands out, against a server on this machine that the setting
 * points at: it answers 200 with "METHOD path body" and 420 with a delay for the /busy path.
 */
public class SmimeHttpClientTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the setting is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            String path = exchange.getRequestURI().toString();
            // /busy gets the bytes of 30 with status 420; other paths echo method, path and body,
            // e.g. POST /register orderJSONs=1&orderJSONs=2.
            byte[] reply = path.startsWith("/busy") ? "30".getBytes()
                    : (exchange.getRequestMethod() + " " + path + " " + body).getBytes("UTF-8");
            exchange.sendResponseHeaders(path.startsWith("/busy") ? 420 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The tests pass host certs.example and port 8443, yet their requests arrive here, so they
        // rely on this setting deciding where the client connects.
        System.setProperty(SmimeHttpClient.SERVER_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that no later test inherits a port that no longer listens.
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
    }

    @Test
    public void postsFormFieldsToTheConfiguredServer() throws Exception {
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("email", "a+b@example.org");
        HttpResponse2 response = new SmimeHttpClient().postHashtable("certs.example",
                "/CertEnrollmentService2/cert/get", params, true, 8443);
        assertEquals(200, response.getStatusCode());
        // Form encoding turns + into %2B and @ into %40.
        assertEquals("POST /CertEnrollmentService2/cert/get email=a%2Bb%40example.org", new String(response.getBody(), "UTF-8"));

        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("orderJSONs", "1"));
        // Both pairs with the same name are sent, in list order.
        pairs.add(new BasicNameValuePair("orderJSONs", "2"));
        response = new SmimeHttpClient().postNameValuePairs("certs.example", "/register", pairs, true, 8443);
        assertEquals("POST /register orderJSONs=1&orderJSONs=2", new String(response.getBody(), "UTF-8"));
    }

    @Test
    public void anErrorStatusComesBackWithItsBody() throws Exception {
        // The 420 status comes back as a response carrying its body, not as an exception.
        HttpResponse2 response = new SmimeHttpClient().getHashtable("certs.example", "/busy", new Hashtable(), true, 8443);
        assertEquals(420, response.getStatusCode());
        assertArrayEquals("30".getBytes(), response.getBody());
    }

    @Test
    public void anUnreachableServerIsARequestException() throws Exception {
        server.stop(0);
        try {
            new SmimeHttpClient().postHashtable("certs.example", "/cert/get", new Hashtable(), true, 8443);
            fail();
        } catch (RequestException e) {
            // The message names the host passed in, not the loopback address.
            assertTrue(e.getMessage().contains("certs.example"));
        }
    }
}
