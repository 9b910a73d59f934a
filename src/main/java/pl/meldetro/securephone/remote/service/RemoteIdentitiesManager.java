/*
 * Gives remote callers the certificate of the primary identity key found by SecureIdentityHelper,
 * either as the bytes from l() or as the value of o(). Both methods look the slot up again on each
 * call and return null after they catch an exception.
 */
package pl.meldetro.securephone.remote.service;

import android.content.Context;
import android.os.RemoteException;

import java.io.IOException;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager$Stub;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class RemoteIdentitiesManager extends IRemoteIdentitiesManager$Stub {

    private Context context;

    public RemoteIdentitiesManager(Context context) {
        this.context = context;
    }

    @Override
    public byte[] getIdentityCertificate(ExceptionInfo exceptionInfo) throws RemoteException {
        KeySlot slot = SecureIdentityHelper.getPrimaryIdentityKey(context);
        try {
            // CryptoEngineException is logged under the class tag, while IOException is only
            // printed; in both cases the method falls through to return null.
            return slot.getCertificate().l();
        } catch (CryptoEngineException e) {
            MLog.log(MLog.tagFor(getClass()), "CryptoEngineException ocurred");
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getIdentityName(ExceptionInfo exceptionInfo) throws RemoteException {
        KeySlot slot = SecureIdentityHelper.getPrimaryIdentityKey(context);
        try {
            // Only CryptoEngineException is caught here, and the method returns null after it.
            return slot.getCertificate().o();
        } catch (CryptoEngineException e) {
            MLog.log(MLog.tagFor(getClass()), "CryptoEngineException ocurred");
            e.printStackTrace();
        }
        return null;
    }
}
