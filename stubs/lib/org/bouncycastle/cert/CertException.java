package lib.org.bouncycastle.cert;

/**
 * Replacement for Bouncy Castle's CertException (relocated).
 */
public class CertException extends Exception {
    public CertException(String message, Throwable cause) {
        super(message, cause);
    }
}
