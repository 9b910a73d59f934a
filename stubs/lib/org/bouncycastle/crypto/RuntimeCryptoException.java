package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's RuntimeCryptoException (relocated).
 */
public class RuntimeCryptoException extends RuntimeException {
    public RuntimeCryptoException(String message) {
        super(message);
    }
}
