/*
 * Checked exception thrown by the client classes. Its four constructors mirror Exception's, and
 * the Throwable one keeps a wrapped RemoteException as the cause.
 */
package pl.meldetro.securephone.remote.client;

public class SecurePhoneException extends Exception {

    public SecurePhoneException() {
        super();
    }

    public SecurePhoneException(String detailMessage) {
        super(detailMessage);
    }

    public SecurePhoneException(Throwable throwable) {
        super(throwable);
    }

    public SecurePhoneException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
