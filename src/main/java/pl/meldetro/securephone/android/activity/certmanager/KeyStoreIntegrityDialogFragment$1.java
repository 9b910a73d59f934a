/*
 * OK handler of the key store integrity dialog. It shows the wipe confirmation dialog under the
 * tag "Confirm" through the owner's fragment manager, then dismisses the integrity dialog.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.DialogInterface;

class KeyStoreIntegrityDialogFragment$1 implements DialogInterface.OnClickListener {
    final KeyStoreIntegrityDialogFragment owner;

    KeyStoreIntegrityDialogFragment$1(KeyStoreIntegrityDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KeyStoreWipeConfirmationDialogFragment.newInstance().show(owner.getFragmentManager(), "Confirm");
        owner.dismiss();
    }
}
