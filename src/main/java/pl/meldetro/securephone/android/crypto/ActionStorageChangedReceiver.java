/*
 * On any intent it receives, rewrites the cipher store's wrappers, then tells the certificate
 * manager that the store changed; getCipher must return an AndroidRootCertStore.
 */
package pl.meldetro.securephone.android.crypto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.smimelib.SmimeLib;

public class ActionStorageChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ((AndroidRootCertStore)(SmimeLib.getCipher())).writeWrappers();
        CertificateManagerActivity.notifyStoreChanged();
    }
}
