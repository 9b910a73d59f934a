/*
 * Intermediate CryptoEngineException subtype and parent of MissingSmartCardException; it adds only
 * message and cause constructors.
 */
package pl.meldetro.smimelib.crypto.exception;

public class SmartCardEngineException extends CryptoEngineException {

    public SmartCardEngineException(String message) {
        super(message);
    }

    public SmartCardEngineException(String message, Throwable cause) {
        super(message, cause);
    }



}
