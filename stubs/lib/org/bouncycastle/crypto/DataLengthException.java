package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's DataLengthException (relocated).
 */
public class DataLengthException extends RuntimeCryptoException {
    public DataLengthException(String message) {
        super(message);
    }
}
