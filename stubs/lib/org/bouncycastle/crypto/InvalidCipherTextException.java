package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's InvalidCipherTextException (relocated).
 */
public class InvalidCipherTextException extends CryptoException {
    public InvalidCipherTextException(String message) {
        super(message);
    }
}
