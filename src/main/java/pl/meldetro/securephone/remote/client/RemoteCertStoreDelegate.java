package pl.meldetro.securephone.remote.client;

import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.filter.FilterInfo;

/**
 * The two calls every remote certificate store answers, mapped by each delegate onto its own
 * binder interface.
 */
public interface RemoteCertStoreDelegate {

    List<byte[]> listCertificates(FilterInfo filter, ExceptionInfo exceptionInfo) throws RemoteException;

    byte[] getCertificate(FilterInfo filter, ChosenCertificatesInfo chosenCertificatesInfo, int format,
                          ExceptionInfo exceptionInfo) throws RemoteException;
}
