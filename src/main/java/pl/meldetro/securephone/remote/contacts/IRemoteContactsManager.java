/*
 * Declares three remote queries, each returning a RemoteContactList or null, with an ExceptionInfo
 * argument that the service fills in and sends back.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.IInterface;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

public interface IRemoteContactsManager extends IInterface {
    RemoteContactList getContacts(ExceptionInfo exceptionInfo) throws RemoteException;

    RemoteContactList getRecentContacts(ExceptionInfo exceptionInfo) throws RemoteException;

    RemoteContactList getFavoriteContacts(ExceptionInfo exceptionInfo) throws RemoteException;
}
