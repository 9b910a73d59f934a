/*
 * Generates RSA key pairs and X.509 v3 certificates signed with a caller-given issuer key,
 * returned in DER form, so tests can build CA and end-entity certificates and chains. The issuer
 * name and key are independent of the subject, so passing the subject's own name and private key
 * gives a self-signed certificate. A static counter gives each certificate made in one run its own
 * serial.
 */
package pl.meldetro.contrib.bc;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/** Keys and certificates for tests, made with Bouncy Castle. */
public final class TestCertificates {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Starts at 1 and grows by one for each certificate across all tests in the same JVM.
     */
    private static long serial = 1;

    public static KeyPair keyPair(int bits) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(bits);
        return generator.generateKeyPair();
    }

    /** A certificate valid for a year; a CA gets basic constraints and keyCertSign. */
    public static byte[] certificate(String subject, KeyPair subjectKeys, String issuer, PrivateKey issuerKey,
                                     boolean ca, String email) throws Exception {
        return certificate(subject, subjectKeys, issuer, issuerKey, ca, email, 365);
    }

    /** A certificate valid from ten days ago until the given number of days from now. */
    public static byte[] certificate(String subject, KeyPair subjectKeys, String issuer, PrivateKey issuerKey,
                                     boolean ca, String email, int daysLeft) throws Exception {
        // Not-before is ten days back. daysLeft is multiplied as a long, so 365 gives now plus
        // 31,536,000,000 ms, and a negative value such as -1 yields a certificate that expired
        // yesterday.
        Date now = new Date();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(issuer),
                BigInteger.valueOf(serial++), new Date(now.getTime() - 10 * DAY), new Date(now.getTime() + daysLeft * DAY),
                new X500Name(subject), subjectKeys.getPublic());
        // Every certificate gets a critical basic constraints extension, with cA false for end
        // entities. Key usage is critical too: keyCertSign and cRLSign for a CA, digitalSignature
        // and keyEncipherment otherwise.
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
        builder.addExtension(Extension.keyUsage, true, new KeyUsage(ca
                ? KeyUsage.keyCertSign | KeyUsage.cRLSign : KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
        // The e-mail goes in a non-critical subject alternative name, and null leaves the
        // extension out.
        if (email != null) {
            builder.addExtension(Extension.subjectAlternativeName, false,
                    new GeneralNames(new GeneralName(GeneralName.rfc822Name, email)));
        }
        // SHA256withRSA needs an RSA issuer key, such as one made by keyPair.
        return builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKey)).getEncoded();
    }
}
