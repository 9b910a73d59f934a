package example.enrollment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSAbsentContent;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.util.CollectionStore;

/**
 * A small working replacement, on this machine, for Comodo's certificate collection service
 * (secure.comodo.com/products/download/CollectCCC), where ComodoSecondStepActivity posts the
 * collection code that Comodo's web page hands out. What that page and its key generation do is
 * played by register: a code is given for an e-mail address and a public key. A CollectCCC post
 * with that collectionCode answers a DER PKCS#7 certs-only bundle: a certificate that this
 * server's own CA key issues for the key and address (the address as CN and subject alternative
 * name, e-mail protection), then the CA certificate. An unknown or missing code gets 404. The app
 * reaches the server when the setting comodo.server holds its address().
 */
public class CollectionServer {

    private static final String PATH = "/products/download/CollectCCC";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final KeyPair caKeys;
    private final X509CertificateHolder caCertificate;
    private final Map<String, String> emails = new ConcurrentHashMap<String, String>();
    private final Map<String, PublicKey> keys = new ConcurrentHashMap<String, PublicKey>();

    private CollectionServer() throws Exception {
        caKeys = EnrollmentServer.caKeys(random);
        caCertificate = EnrollmentServer.caCertificate(caKeys, "CN=ExampleCorp Collection Authority,O=Example Corp");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                collect(exchange);
            } catch (Exception e) {
                EnrollmentServer.reply(exchange, 500, String.valueOf(e));
            }
        });
        server.start();
    }

    /** Starts a server on a free port of this machine, with a new CA key. */
    public static CollectionServer start() throws Exception {
        return new CollectionServer();
    }

    /** The address for the comodo.server setting, e.g. http://127.0.0.1:40123. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code under which the certificate for the address and key is collected. */
    public void register(String collectionCode, String email, PublicKey key) {
        emails.put(collectionCode, email);
        keys.put(collectionCode, key);
    }

    private void collect(HttpExchange exchange) throws Exception {
        Map<String, String> form = EnrollmentServer.parseForm(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String code = form.get("collectionCode");
        if (!PATH.equals(exchange.getRequestURI().getPath()) || code == null || !emails.containsKey(code)) {
            EnrollmentServer.reply(exchange, 404, "unknown collection code");
            return;
        }
        String email = emails.get(code);
        X509CertificateHolder certificate = EnrollmentServer.issue(caKeys, caCertificate, random,
                new X500Name("CN=" + email), SubjectPublicKeyInfo.getInstance(keys.get(code).getEncoded()), email);
        CMSSignedDataGenerator bundle = new CMSSignedDataGenerator();
        bundle.addCertificates(new CollectionStore<X509CertificateHolder>(Arrays.asList(certificate, caCertificate)));
        EnrollmentServer.reply(exchange, 200, bundle.generate(new CMSAbsentContent()).getEncoded("DER"));
    }
}
