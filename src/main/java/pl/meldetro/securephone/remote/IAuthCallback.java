package pl.meldetro.securephone.remote;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback a client hands to key slot calls so the service can ask it for a PIN. type says what
 * protects the slot (0 card PIN, 1 card PIN for a slot to initialise with keySize, 2 software
 * password); the answer's type is 1 with a PIN, 0 when the user cancelled. cancel() tells the
 * client the PIN was accepted and its prompt may close.
 */
public interface IAuthCallback extends IInterface {
    AuthInfo authenticate(int type, int action, byte[] inData, int keySize) throws RemoteException;

    void cancel() throws RemoteException;
}
