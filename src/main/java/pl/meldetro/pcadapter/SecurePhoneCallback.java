/*
 * Reacts to the SecurePhone client connection. On connect it stores the client, builds the
 * service's key store and binds the MTP service; on disconnect it clears the client reference.
 */
package pl.meldetro.pcadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import pl.meldetro.mtpserver.MtpService;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.client.SecurePhoneClient;
import pl.meldetro.securephone.remote.client.SecurePhoneException;

/**
 * This class is called when connection to remote SecurePhone service is opened or closed.
 */
class SecurePhoneCallback extends SecurePhoneClient.Callback {
    final PcAdapterService service;

    SecurePhoneCallback(PcAdapterService service) {
        this.service = service;
    }

    @Override
    public void onConnected(SecurePhoneClient client) {
        MLog.debug(PcAdapterService.logTag, "SP service connected");
        try {
            service.client = client;
            // The key store is set before MTP is bound, so it is in place before the MTP binder
            // receives the listener factory and any ApduHandler reads service.keyStore;
            // createKeyStore may be overridden.
            service.keyStore = service.createKeyStore(service.client.getOwnKeyStore());
            Intent mtpIntent = new Intent(service, MtpService.class);
            mtpIntent.putExtra("pl.meldetro.mtpserver.EXTRA_STRING_DIRECTORY", Environment.getExternalStorageDirectory() + "/mySecurePhone/pcAdapter/");
            // BIND_IMPORTANT is added only on API 14 and later, where the flag exists.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT : Context.BIND_AUTO_CREATE;
            service.bindService(mtpIntent, service.mtpConnection, flags);
        } catch (SecurePhoneException e) {
            e.printStackTrace();
            // If the own key store cannot be fetched, the service stops without binding MTP.
            service.stopSelf();
        }
    }

    @Override
    public void onDisconnected(SecurePhoneClient client) {
        MLog.debug(PcAdapterService.logTag, "SP service disconnected");
        // Nulling the client makes onDestroy skip client.unbind().
        service.client = null;
    }
}
