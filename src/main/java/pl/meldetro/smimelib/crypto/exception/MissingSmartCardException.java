/*
 * Subtype of SmartCardEngineException, so handlers catching either that type or
 * CryptoEngineException also receive it.
 */
package pl.meldetro.smimelib.crypto.exception;

public class MissingSmartCardException extends SmartCardEngineException{
    public MissingSmartCardException(String message) {
        super(message);
    }

    public MissingSmartCardException(String message, Throwable cause) {
        super(message, cause);
    }
}
