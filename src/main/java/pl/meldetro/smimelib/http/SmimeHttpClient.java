/*
 * Sends form-encoded HTTP requests and returns each reply's status and whole body. The three
 * public methods only turn their parameters into an application/x-www-form-urlencoded string and
 * hand it to send. send picks the base address, opens one HttpURLConnection per call and
 * disconnects it at the end. POST carries the form as the request body, while GET appends it to
 * the path as a query. No state is kept between calls.
 */
package pl.meldetro.smimelib.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.NameValuePair;

import pl.meldetro.smimelib.crypto.csr.RequestException;

/**
 * The client the configuration hands out. Requests go to the server address set by the
 * "smimelib.server" setting (for example http://127.0.0.1:8080), with the requested path; without
 * the setting they go to this machine on the requested port. The host a caller names is never
 * contacted. Every reply, whatever its status, comes back as an HttpResponse2; only a failed
 * connection throws.
 */
public class SmimeHttpClient implements HttpClient {

    public static final String SERVER_SETTING = "smimelib.server";

    @Override
    public HttpResponse2 postHashtable(String host, String url, Hashtable params, boolean ssl, int port)
            throws RequestException {
        return send("POST", host, url, encode(params), ssl, port);
    }

    @Override
    public HttpResponse2 postNameValuePairs(String host, String url, List<NameValuePair> params, boolean ssl, int port)
            throws RequestException {
        // Pairs are joined in list order, and a null value is sent as an empty one: [(a, null),
        // (b, "x y")] gives a=&b=x+y.
        StringBuilder form = new StringBuilder();
        for (NameValuePair pair : params) {
            append(form, pair.getName(), pair.getValue());
        }
        return send("POST", host, url, form.toString(), ssl, port);
    }

    @Override
    public HttpResponse2 getHashtable(String host, String url, Hashtable params, boolean ssl, int port)
            throws RequestException {
        String query = encode(params);
        // An empty table gives no query, so the path goes out without a trailing ?; {id=7} on
        // /cert gives /cert?id=7. A null form means no request body is written.
        return send("GET", host, query.isEmpty() ? url : url + "?" + query, null, ssl, port);
    }

    private static String encode(Hashtable params) {
        StringBuilder form = new StringBuilder();
        // Pairs follow the Hashtable's enumeration order, not insertion order, so the field order
        // on the wire is not fixed.
        for (Enumeration keys = params.keys(); keys.hasMoreElements(); ) {
            Object key = keys.nextElement();
            append(form, String.valueOf(key), String.valueOf(params.get(key)));
        }
        return form.toString();
    }

    private static void append(StringBuilder form, String name, String value) {
        try {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        } catch (IOException e) {
            // URLEncoder.encode declares UnsupportedEncodingException, an IOException, but UTF-8
            // is always supported, so this is rethrown unchecked rather than declared.
            throw new IllegalStateException(e);
        }
    }

    private HttpResponse2 send(String method, String host, String url, String form, boolean ssl, int port)
            throws RequestException {
        String server = System.getProperty(SERVER_SETTING);
        if (server == null) {
            server = (ssl ? "https" : "http") + "://127.0.0.1:" + port;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(server + url).openConnection();
            connection.setRequestMethod(method);
            // Connecting waits up to 15 s and each read up to 30 s. A timeout is an IOException
            // and so ends as a RequestException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Only POST passes a form. The body is written before getResponseCode, which sends the
            // request and waits for the reply.
            if (form != null) {
                byte[] body = form.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream. That stream may be null
            // when the reply has no body, and then an empty array is returned with the status.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                // The whole reply is buffered in memory, up to 4096 bytes per read, until end of
                // stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            return new HttpResponse2(status, body.toByteArray());
        } catch (IOException e) {
            // The named host appears only in this message, joined with the path, even though the
            // request went to the configured server.
            throw new RequestException("Cannot reach " + host + url, e);
        } finally {
            // Runs on success and on failure alike, so the connection is released even when
            // RequestException is thrown.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
