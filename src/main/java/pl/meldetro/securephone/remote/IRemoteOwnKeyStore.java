package pl.meldetro.securephone.remote;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.filter.FilterInfo;

/**
 * Binder contract for the own key store: certificates of the key slots, and the slots themselves.
 * Every ExceptionInfo is sent in and read back, as in the other stores.
 */
public interface IRemoteOwnKeyStore extends IInterface {
    List listKeys(FilterInfo filter, ExceptionInfo exceptionInfo) throws RemoteException;

    List listAllKeys(ExceptionInfo exceptionInfo) throws RemoteException;

    IRemoteKeySlot getKeySlot(FilterInfo filter, ExceptionInfo exceptionInfo) throws RemoteException;

    byte[] exportKey(FilterInfo filter, ChosenCertificatesInfo chosenCerts, int format, ExceptionInfo exceptionInfo) throws RemoteException;

    void reset(ExceptionInfo exceptionInfo) throws RemoteException;

    void commit(ExceptionInfo exceptionInfo) throws RemoteException;

    void setEnabled(boolean enabled, ExceptionInfo exceptionInfo) throws RemoteException;
}
