/*
 * Positive-button handler of the wipe confirmation dialog. It calls IntegrityChecker.clearKeyStore
 * on the clicking thread, and the dialog is dismissed only if that call returns normally.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.DialogInterface;

import pl.meldetro.smimelib.crypto.keystore.IntegrityChecker;

class KeyStoreWipeConfirmationDialogFragment$1 implements DialogInterface.OnClickListener {
    final KeyStoreWipeConfirmationDialogFragment owner;

    KeyStoreWipeConfirmationDialogFragment$1(KeyStoreWipeConfirmationDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntegrityChecker.clearKeyStore();
        owner.dismiss();
    }
}
