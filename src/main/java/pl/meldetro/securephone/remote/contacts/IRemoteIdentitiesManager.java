/*
 * Declares two remote calls that return the identity certificate bytes and the identity name, each
 * filling a passed-in ExceptionInfo from the service's reply.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.IInterface;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

public interface IRemoteIdentitiesManager extends IInterface {

    public byte[] getIdentityCertificate(ExceptionInfo exceptionInfo) throws RemoteException;

    public String getIdentityName(ExceptionInfo exceptionInfo) throws RemoteException;

}
