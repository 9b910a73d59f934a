/*
 * Signals a blocked code; CryptoExceptionFactory creates it for status word 0x6983.
 */
package pl.meldetro.smimelib.crypto.exception;

public class LockedCodeException extends  CryptoEngineException{
    public LockedCodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public LockedCodeException(String message) {
        super(message);
    }
}
