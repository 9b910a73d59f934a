/*
 * Base exception for crypto engine failures, built from a message and optionally the underlying
 * cause.
 */
package pl.meldetro.smimelib.crypto.exception;

public class CryptoEngineException extends ExceptionWithCause{

    public CryptoEngineException(String message, Throwable cause) {
        super(message, cause);
    }

    public CryptoEngineException(String message) {
        super(message);
    }


}
