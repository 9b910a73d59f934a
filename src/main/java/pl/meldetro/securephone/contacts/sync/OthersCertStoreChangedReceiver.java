package pl.meldetro.securephone.contacts.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that handles changes in Others cert store. After any change in this cert store this receiver starts IntentService
 * that copies cert store contents to contact's store.
 */
public class OthersCertStoreChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The incoming intent is retargeted instead of rebuilt, so its extras, including any
        // encoded certificate, reach the service unchanged.
        intent.setClass(context, SyncSPContactsWithOthersService.class);
        context.startService(intent);
    }
}
