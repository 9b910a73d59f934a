/*
 * Signals that a requested object is absent; CryptoExceptionFactory creates it for status words
 * 0x9C04, 0x9C05 and 0x9C06.
 */
package pl.meldetro.smimelib.crypto.exception;

public class MissingCryptoObjectException extends CryptoEngineException{
    public MissingCryptoObjectException(String message, Throwable cause) {
        super(message, cause);
    }

    public MissingCryptoObjectException(String message) {
        super(message);
    }
}
