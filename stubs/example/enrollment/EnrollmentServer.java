package example.enrollment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;

/**
 * A small working replacement, on this machine, for the certificate enrollment and directory
 * servers the app names (certs.example, enrollment-service.example, enrollment.example: the paths
 * under /CertEnrollmentService2/cert/). It takes the app's form posts and answers in the formats
 * the app parses:
 * <ul>
 * <li>register: checks the PKCS#10 request (base64 csr) against its own key and issues a
 * certificate for it, signed by this server's CA key (subject of the request, the e-mail as
 * subject alternative name, e-mail protection); answers the request's id and pushes a certwithpath
 * message {type, provider, id} to the e-mail's device;</li>
 * <li>certwithpath/{provider}/{id}: the certificate issued under that id and the CA certificate,
 * base64, joined by "|", to the e-mail it was issued to;</li>
 * <li>renew: a new certificate for the request, when the signature over e-mail and serialNumber
 * was made with the key of the e-mail's current certificate; pushed the same way;</li>
 * <li>revoke: records the revocation of the certificate with that serial number when its e-mail
 * and the signature of its key match;</li>
 * <li>get: the newest certificate (base64) issued or submitted for the e-mail and not revoked, the
 * one with the given sha1 fingerprint (hex) if sent; a requestToken must be the one handed to this
 * requestor when the e-mail's owner accepted;</li>
 * <li>check: "0" for a certificate it issued or received and that is not revoked, "1" for a
 * revoked one; 404 for one it doesn't know;</li>
 * <li>submit: records the certificate (base64) when its e-mail is the one sent; answers an id;</li>
 * <li>requestUserCertificate: stores the request and pushes userCertRequest to the e-mail's owner;
 * acceptUserCertificateRequest: stores the answer; an acceptance hands out two tokens, pushed as
 * userCertRequestApprovalNotification (requestToken) to the requestor and
 * userCertRequestFinalNotification (requestorRequestToken) to the accepting side; a refusal
 * pushes userCertRequestDenialNotification.</li>
 * </ul>
 * A request it refuses gets 400 (missing or malformed field), 403 (wrong signature or token) or
 * 404 (unknown id, certificate or request). The application signature and certificate the app
 * adds are not checked: they come from the licence server, which can't be had. Push messages go to
 * the receiver set by onPush (address, payload). It keeps the paths asked. The app reaches the
 * server when the setting smimelib.server holds its address().
 */
public class EnrollmentServer {

    private static final String PREFIX = "/CertEnrollmentService2/cert/";

    /** A certificate this server issued or received. */
    public static final class Entry {
        public final long id;
        public final String provider;
        public final String email;
        public final X509CertificateHolder certificate;
        public final boolean submitted;
        volatile boolean revoked;

        Entry(long id, String provider, String email, X509CertificateHolder certificate, boolean submitted) {
            this.id = id;
            this.provider = provider;
            this.email = email;
            this.certificate = certificate;
            this.submitted = submitted;
        }
    }

    /** A user's request for another user's certificate and its answer. */
    public static final class UserRequest {
        public final String email;
        public final String requestorEmail;
        public final String requestorPhone;
        volatile Boolean accepted;
        volatile String requestToken;
        volatile String requestorRequestToken;

        UserRequest(String email, String requestorEmail, String requestorPhone) {
            this.email = email;
            this.requestorEmail = requestorEmail;
            this.requestorPhone = requestorPhone;
        }

        /** null while unanswered. */
        public Boolean getAccepted() {
            return accepted;
        }
    }

    private final HttpServer server;
    private final KeyPair caKeys;
    private final X509CertificateHolder caCertificate;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final List<Entry> entries = new CopyOnWriteArrayList<Entry>();
    private final List<UserRequest> userRequests = new CopyOnWriteArrayList<UserRequest>();
    private final List<String> requests = new CopyOnWriteArrayList<String>();
    private volatile BiConsumer<String, String> pushReceiver = (address, payload) -> { };

    private EnrollmentServer() throws Exception {
        caKeys = caKeys(random);
        caCertificate = caCertificate(caKeys, "CN=ExampleCorp Demo Authority,O=Example Corp");

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange);
            } catch (Exception e) {
                reply(exchange, 500, String.valueOf(e));
            }
        });
        server.start();
    }

    /** Starts a server on a free port of this machine, with a new CA key. */
    public static EnrollmentServer start() throws Exception {
        return new EnrollmentServer();
    }

    /** The address for the smimelib.server setting, e.g. http://127.0.0.1:40123. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Receives each push message: the e-mail address it is for, and its JSON payload. */
    public void onPush(BiConsumer<String, String> receiver) {
        pushReceiver = receiver;
    }

    /** The certificates issued and received so far, in order. */
    public List<Entry> getEntries() {
        return new ArrayList<Entry>(entries);
    }

    public List<UserRequest> getUserRequests() {
        return new ArrayList<UserRequest>(userRequests);
    }

    /** The paths asked so far, in order. */
    public List<String> getRequests() {
        return new ArrayList<String>(requests);
    }

    private void answer(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!path.startsWith(PREFIX)) {
            reply(exchange, 404, "");
            return;
        }
        String[] call = path.substring(PREFIX.length()).split("/");
        switch (call[0]) {
            case "register":
                register(exchange, form);
                break;
            case "renew":
                renew(exchange, form);
                break;
            case "revoke":
                revoke(exchange, form);
                break;
            case "certwithpath":
                certWithPath(exchange, form, call);
                break;
            case "get":
                get(exchange, form);
                break;
            case "check":
                check(exchange, form);
                break;
            case "submit":
                submit(exchange, form);
                break;
            case "requestUserCertificate":
                requestUserCertificate(exchange, form);
                break;
            case "acceptUserCertificateRequest":
                acceptUserCertificateRequest(exchange, form);
                break;
            default:
                reply(exchange, 404, "");
        }
    }

    private void register(HttpExchange exchange, Map<String, String> form) throws Exception {
        String email = form.get("email");
        PKCS10CertificationRequest request = readRequest(form.get("csr"));
        if (isEmpty(email) || isEmpty(form.get("provider")) || request == null) {
            reply(exchange, 400, "");
            return;
        }
        Entry entry = issue(form.get("provider"), email, request);
        reply(exchange, 200, String.valueOf(entry.id));
    }

    private void renew(HttpExchange exchange, Map<String, String> form) throws Exception {
        String email = form.get("email");
        PKCS10CertificationRequest request = readRequest(form.get("csr"));
        if (isEmpty(email) || request == null || form.get("signature") == null || form.get("serialNumber") == null) {
            reply(exchange, 400, "");
            return;
        }
        Entry current = newest(email, null);
        if (current == null) {
            reply(exchange, 404, "");
        } else if (!verify(current.certificate, email + form.get("serialNumber"), form.get("signature"))) {
            reply(exchange, 403, "");
        } else {
            reply(exchange, 200, String.valueOf(issue(current.provider, email, request).id));
        }
    }

    private void revoke(HttpExchange exchange, Map<String, String> form) throws Exception {
        String email = form.get("email");
        String serial = form.get("serialNumber");
        if (isEmpty(email) || isEmpty(serial) || form.get("signature") == null) {
            reply(exchange, 400, "");
            return;
        }
        for (Entry entry : entries) {
            if (entry.certificate.getSerialNumber().toString().equals(serial) && !entry.revoked) {
                if (!email.equalsIgnoreCase(entry.email) || !verify(entry.certificate, email + serial, form.get("signature"))) {
                    reply(exchange, 403, "");
                    return;
                }
                entry.revoked = true;
                reply(exchange, 200, "0");
                return;
            }
        }
        reply(exchange, 404, "");
    }

    private void certWithPath(HttpExchange exchange, Map<String, String> form, String[] call) throws Exception {
        Entry entry = null;
        if (call.length == 3) {
            for (Entry candidate : entries) {
                if (String.valueOf(candidate.id).equals(call[2]) && !candidate.submitted
                        && candidate.provider.equals(URLDecoder.decode(call[1], "UTF-8"))) {
                    entry = candidate;
                }
            }
        }
        if (entry == null) {
            reply(exchange, 404, "");
        } else if (!entry.email.equalsIgnoreCase(form.get("email"))) {
            reply(exchange, 403, "");
        } else {
            reply(exchange, 200, Base64.toBase64String(entry.certificate.getEncoded()) + "|"
                    + Base64.toBase64String(caCertificate.getEncoded()));
        }
    }

    private void get(HttpExchange exchange, Map<String, String> form) throws Exception {
        String email = form.get("email");
        if (isEmpty(email)) {
            reply(exchange, 400, "");
            return;
        }
        String token = form.get("requestToken");
        if (token != null && !tokenGrants(token, email, form.get("requestorEmail"))) {
            reply(exchange, 403, "");
            return;
        }
        Entry entry = newest(email, form.get("sha1"));
        if (entry == null) {
            reply(exchange, 404, "");
        } else {
            reply(exchange, 200, Base64.toBase64String(entry.certificate.getEncoded()));
        }
    }

    private void check(HttpExchange exchange, Map<String, String> form) throws Exception {
        byte[] certificate = decode(form.get("certificate"));
        for (Entry entry : entries) {
            if (certificate != null && java.util.Arrays.equals(certificate, entry.certificate.getEncoded())) {
                reply(exchange, 200, entry.revoked ? "1" : "0");
                return;
            }
        }
        reply(exchange, certificate == null ? 400 : 404, "");
    }

    private void submit(HttpExchange exchange, Map<String, String> form) throws Exception {
        String email = form.get("email");
        X509CertificateHolder certificate = null;
        try {
            certificate = new X509CertificateHolder(decode(form.get("certificate")));
        } catch (Exception e) {
            // answered below
        }
        if (isEmpty(email) || certificate == null) {
            reply(exchange, 400, "");
        } else if (!certificate.isValidOn(new Date()) || !emailOf(certificate).contains(email.toLowerCase())) {
            reply(exchange, 403, "");
        } else {
            String provider = form.get("provider") == null ? "file_provider" : form.get("provider");
            Entry entry = new Entry(ids.incrementAndGet(), provider, email, certificate, true);
            entries.add(entry);
            reply(exchange, 200, String.valueOf(entry.id));
        }
    }

    private void requestUserCertificate(HttpExchange exchange, Map<String, String> form) throws Exception {
        String email = form.get("email");
        String requestor = form.get("requestorEmail");
        if (isEmpty(email) || isEmpty(requestor)) {
            reply(exchange, 400, "");
            return;
        }
        UserRequest request = new UserRequest(email, requestor, form.get("requestorPhone"));
        userRequests.add(request);
        JSONObject payload = new JSONObject().put("type", "userCertRequest").put("email", email)
                .put("requestorEmail", requestor);
        if (request.requestorPhone != null) {
            payload.put("requestorPhone", request.requestorPhone);
        }
        reply(exchange, 200, "0");
        pushReceiver.accept(email, payload.toString());
    }

    /**
     * The accepting side sends the requestor's address as email and its own as requestorEmail.
     */
    private void acceptUserCertificateRequest(HttpExchange exchange, Map<String, String> form) throws Exception {
        String requestor = form.get("email");
        String owner = form.get("requestorEmail");
        UserRequest request = null;
        for (UserRequest candidate : userRequests) {
            if (candidate.email.equalsIgnoreCase(owner) && candidate.requestorEmail.equalsIgnoreCase(requestor)
                    && candidate.accepted == null) {
                request = candidate;
            }
        }
        if (request == null) {
            reply(exchange, 404, "");
            return;
        }
        request.accepted = Boolean.valueOf(form.get("accepted"));
        reply(exchange, 200, "0");
        JSONObject payload = new JSONObject().put("email", owner).put("requestorEmail", requestor);
        if (form.get("phone") != null) {
            payload.put("phone", form.get("phone"));
        }
        if (request.accepted) {
            request.requestToken = UUID.randomUUID().toString();
            request.requestorRequestToken = UUID.randomUUID().toString();
            pushReceiver.accept(requestor, new JSONObject(payload.toString())
                    .put("type", "userCertRequestApprovalNotification").put("requestToken", request.requestToken).toString());
            pushReceiver.accept(owner, new JSONObject(payload.toString())
                    .put("type", "userCertRequestFinalNotification")
                    .put("requestorRequestToken", request.requestorRequestToken).toString());
        } else {
            pushReceiver.accept(requestor, payload.put("type", "userCertRequestDenialNotification")
                    .put("requestToken", "").toString());
        }
    }

    /** A token lets the requestor fetch the accepting side's certificate, and the reverse. */
    private boolean tokenGrants(String token, String email, String requestorEmail) {
        for (UserRequest request : userRequests) {
            if (token.equals(request.requestToken) && request.email.equalsIgnoreCase(email)
                    && request.requestorEmail.equalsIgnoreCase(requestorEmail)) {
                return true;
            }
            if (token.equals(request.requestorRequestToken) && request.requestorEmail.equalsIgnoreCase(email)
                    && request.email.equalsIgnoreCase(requestorEmail)) {
                return true;
            }
        }
        return false;
    }

    private Entry issue(String provider, String email, PKCS10CertificationRequest request) throws Exception {
        Entry entry = new Entry(ids.incrementAndGet(), provider, email, issue(caKeys, caCertificate, random,
                request.getSubject(), request.getSubjectPublicKeyInfo(), email), false);
        entries.add(entry);
        pushReceiver.accept(email, new JSONObject().put("type", "certwithpath").put("provider", provider)
                .put("id", entry.id).toString());
        return entry;
    }

    /** The newest certificate for the e-mail that is valid now and not revoked. */
    private Entry newest(String email, String sha1) throws Exception {
        Entry found = null;
        for (Entry entry : entries) {
            if (entry.email.equalsIgnoreCase(email) && !entry.revoked && entry.certificate.isValidOn(new Date())
                    && (isEmpty(sha1) || sha1.equalsIgnoreCase(Hex.toHexString(
                    MessageDigest.getInstance("SHA-1").digest(entry.certificate.getEncoded()))))) {
                found = entry;
            }
        }
        return found;
    }

    /** A new 2048-bit RSA key for a CA (this server's, or the collection stand-in's). */
    static KeyPair caKeys(SecureRandom random) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, random);
        return generator.generateKeyPair();
    }

    /** The self-signed CA certificate of the key, valid ten years. */
    static X509CertificateHolder caCertificate(KeyPair caKeys, String name) throws Exception {
        X500Name caName = new X500Name(name);
        Date now = new Date();
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(caName, BigInteger.ONE,
                new Date(now.getTime() - 3600000L), new Date(now.getTime() + 10 * 365 * 86400000L), caName,
                caKeys.getPublic());
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        return builder.build(signer(caKeys));
    }

    /**
     * A certificate that the CA issues for the key: the subject given, the e-mail as subject
     * alternative name, e-mail protection, valid a year.
     */
    static X509CertificateHolder issue(KeyPair caKeys, X509CertificateHolder caCertificate, SecureRandom random,
            X500Name subject, SubjectPublicKeyInfo key, String email) throws Exception {
        Date now = new Date();
        BigInteger serial = new BigInteger(64, random).add(BigInteger.valueOf(2));
        X509v3CertificateBuilder builder = new X509v3CertificateBuilder(caCertificate.getSubject(), serial,
                new Date(now.getTime() - 60000L), new Date(now.getTime() + 365 * 86400000L), subject, key);
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        builder.addExtension(Extension.keyUsage, true,
                new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation | KeyUsage.keyEncipherment));
        builder.addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_emailProtection));
        builder.addExtension(Extension.subjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.rfc822Name, email)));
        return builder.build(signer(caKeys));
    }

    private static ContentSigner signer(KeyPair caKeys) throws Exception {
        return new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate());
    }

    private static PKCS10CertificationRequest readRequest(String encoded) {
        try {
            PKCS10CertificationRequest request = new PKCS10CertificationRequest(decode(encoded));
            return request.isSignatureValid(new JcaContentVerifierProviderBuilder().build(request.getSubjectPublicKeyInfo()))
                    ? request : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** An SHA1withRSA signature (base64) over the text, made with the certificate's key. */
    private static boolean verify(X509CertificateHolder certificate, String text, String signature) {
        try {
            PublicKey key = toX509(certificate).getPublicKey();
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(text.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    /** The e-mail addresses a certificate names, in lower case. */
    private static String emailOf(X509CertificateHolder certificate) throws Exception {
        X509Certificate x509 = toX509(certificate);
        StringBuilder names = new StringBuilder(x509.getSubjectX500Principal().getName("RFC1779"));
        if (x509.getSubjectAlternativeNames() != null) {
            for (List<?> name : x509.getSubjectAlternativeNames()) {
                names.append(',').append(name.get(1));
            }
        }
        return names.toString().toLowerCase();
    }

    private static X509Certificate toX509(X509CertificateHolder certificate) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate.getEncoded()));
    }

    private static byte[] decode(String base64) {
        try {
            return base64 == null ? null : Base64.decode(base64);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.putIfAbsent(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        reply(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
