/*
 * Handles the store-changed broadcast the fragment registers for: a visible fragment reloads at
 * once with force. A hidden one sets reloadPending, so its next reload starts a fresh fetch.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StoreChangeReceiver extends BroadcastReceiver {
    final CertificateManagerListFragment fragment;

    StoreChangeReceiver(CertificateManagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.isVisible()) {
            fragment.reload(true);
        } else {
            fragment.reloadPending = true;
        }
    }
}
