/*
 * Exception for key slot failures built from a message and optionally a cause, outside the
 * CryptoEngineException hierarchy.
 */
package pl.meldetro.smimelib.crypto.exception;

public class KeySlotException extends ExceptionWithCause{
    public KeySlotException(String message) {
        super(message);
    }

    public KeySlotException(String message, Throwable cause) {
        super(message, cause);
    }
}
