/*
 * A CertStoreException subtype whose two constructors only forward the message and cause to the
 * parent.
 */
package pl.meldetro.smimelib.crypto;

public class CertStoreOperationCancelledException extends CertStoreException {
    public CertStoreOperationCancelledException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public CertStoreOperationCancelledException(String s) {
        super(s);
    }
}
