package pl.meldetro.smimelib.crypto;

import pl.meldetro.smimelib.crypto.exception.ExceptionWithCause;

/**
 * An exception caused by a certificate storage error.
 */
public class CertStoreException extends ExceptionWithCause {

    public CertStoreException(String message, Throwable e) {
        super(message, e);
    }

    public CertStoreException(String message) {
        super(message);
    }
}
