/*
 * Signals a rejected code; CryptoExceptionFactory creates it for status word 0x6982 and any
 * 0x63Cx.
 */
package pl.meldetro.smimelib.crypto.exception;

public class IncorrectCodeException extends CryptoEngineException{
    public IncorrectCodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public IncorrectCodeException(String message) {
        super(message);
    }
}
