/*
 * Declares the three calls that the stub dispatches and the proxy sends, each ending with an
 * ExceptionInfo that the service returns.
 */
package pl.meldetro.securephone.remote;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.filter.FilterInfo;

/**
 * Binder contract for the root and the servers certificate stores.
 */
public interface IRemoteRootCertStore extends IInterface {
    List getCertificates(FilterInfo filter, ExceptionInfo exceptionInfo) throws RemoteException;

    /**
     * Here chosenCerts and exceptionInfo are both in-out and are reloaded after the call.
     */
    byte[] exportCertificate(FilterInfo filter, ChosenCertificatesInfo chosenCerts, int format, ExceptionInfo exceptionInfo) throws RemoteException;

    void importCertificate(byte[] certificate, ExceptionInfo exceptionInfo) throws RemoteException;
}
