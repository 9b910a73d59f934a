package lib.org.bouncycastle.cert.ocsp;

/**
 * Replacement for Bouncy Castle's OCSPException (relocated).
 */
public class OCSPException extends Exception {
    public OCSPException(String message, Throwable cause) {
        super(message, cause);
    }
}
