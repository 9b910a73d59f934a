package pl.meldetro.securephone.wizard.ipt.util;

import java.security.MessageDigest;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.h;

/**
 * Certificate helpers of the import wizard.
 */
public class CertificateUtils {

    /**
     * SHA-1 fingerprint of the certificate's encoded form.
     */
    public static Fingerprint getFingerprint(b certificate) {
        try {
            return new Fingerprint(MessageDigest.getInstance("SHA-1").digest(certificate.l()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Fingerprint {

        private final byte[] digest;

        Fingerprint(byte[] digest) {
            this.digest = digest;
        }

        /**
         * Hex bytes separated by colons, as the certificate details show fingerprints.
         */
        public String getText() {
            return h.a(digest, 1).replaceAll(" ", ":");
        }
    }
}
