package pl.meldetro.securephone.remote;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives the bytes of an asynchronous service call, or null when it failed.
 */
public interface IByteArrayResultCallback extends IInterface {
    void onResult(byte[] result) throws RemoteException;
}
