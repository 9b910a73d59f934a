/*
 * Declares one remote call, sendInvitation, whose ExceptionInfo argument goes to the service and
 * is filled back from its reply.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.IInterface;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

public interface IRemoteContactsInvitationsManager extends IInterface {

    void sendInvitation(String name, String email, ExceptionInfo exceptionInfo) throws RemoteException;

}
