/*
 * Keystore-level exception whose constructors take nothing, a message, a cause, or both; its
 * simple name matches java.security.KeyStoreException.
 */
package pl.meldetro.smimelib.crypto.exception;

public class KeyStoreException extends ExceptionWithCause {

    public KeyStoreException() {
    }

    public KeyStoreException(String message, Throwable cause) {
        super(message, cause);
    }

    public KeyStoreException(String message) {
        super(message);
    }

    public KeyStoreException(Throwable cause) {
        super(cause);
    }

}
