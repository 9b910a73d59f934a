/*
 * Service-side base that unpacks Binder calls and forwards them to the subclass's sendInvitation.
 * The constructor attaches this object under the interface descriptor, so asInterface hands a
 * caller in the same process this object directly.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

public abstract class IRemoteContactsInvitationsManager$Stub extends Binder implements IRemoteContactsInvitationsManager {
	
	public IRemoteContactsInvitationsManager$Stub(){
		this.attachInterface(this, "pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager");
	}
	
	/**
	 * Returns the local object when the binder lives in this process and otherwise wraps it in a
	 * proxy that marshals the calls; a null binder gives null.
	 */
	public static IRemoteContactsInvitationsManager asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager");
        
        if (iin != null && iin instanceof IRemoteContactsInvitationsManager) {
            return (IRemoteContactsInvitationsManager) iin;
        }
        
        return new IRemoteContactsInvitationsManager$Stub$Proxy(obj);
	}
	
	public IBinder asBinder() {
        return this;
    }
	
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply,
			int flags) throws RemoteException {
		switch (code) {
        	// Answers the framework's descriptor query with the interface name.
        	case INTERFACE_TRANSACTION: {
        		reply.writeString("pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager");
        		return true;
        	}
        	case 1:
        		// Rejects a parcel whose interface token does not match this descriptor.
        		data.enforceInterface("pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager");
        		String name = data.readString();
        		String email = data.readString();
        		ExceptionInfo exceptionInfo = null;
        		// Mirrors the proxy's layout: name, email, then a presence marker before the
        		// optional ExceptionInfo.
        		if (data.readInt()!= 0) {
        			exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
        		}
        		sendInvitation(name, email, exceptionInfo);
        		reply.writeNoException();
        		// The ExceptionInfo, possibly changed by sendInvitation, is sent back as an
        		// out-argument after the no-exception marker.
        		if (exceptionInfo != null){
        			reply.writeInt(1);
        			exceptionInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        		} else {
        			reply.writeInt(0);
        		}
        		return true; 
		}
        // Unknown codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
	}
	
}
