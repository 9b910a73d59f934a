/*
 * Shows a confirmation dialog for renewing a certificate. Confirming starts the CSR wizard for the
 * identity held in this fragment's arguments, and cancelling dismisses the dialog. newInstance is
 * the way to build it: it records the key slot and identity in static fields and copies the
 * identity into the arguments that the confirm handler later reads.
 */
package pl.meldetro.securephone.certmanager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securemail.utils.DismissFragmentListener;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.ParcelableIdentity;
import pl.meldetro.securephone.android.activity.certmanager.SlotAwareDialogFragment;
import pl.meldetro.securephone.wizard.csr.CsrScreensAdapter.CertificateProviders;
import pl.meldetro.securephone.wizard.csr.CsrWizardActivity;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class RenewCertificateDialogFragment extends SlotAwareDialogFragment{

    /**
     * Static, so every instance shares it. Each newInstance call overwrites it, and getKeyStore
     * returns the latest value.
     */
    private static KeySlot keyStore;

    /**
     * Package-visible static copy of the last identity given to newInstance. The dialog itself
     * reads the identity from its arguments instead.
     */
    static ParcelableIdentity identity;

    private static final String ARG_IDENTITY = "renew_identity";

    public static SherlockDialogFragment newInstance(KeySlot keyStore, ParcelableIdentity pIdentity) {
        RenewCertificateDialogFragment.keyStore = keyStore;
        identity = pIdentity;
        SherlockDialogFragment fragment = createFragment(keyStore, RenewCertificateDialogFragment.class);
        // createFragment returns null on failure, and otherwise always sets the arguments.
        if (fragment != null) {
            fragment.getArguments().putParcelable(ARG_IDENTITY, pIdentity);
        }
        return fragment;
    }

    public static KeySlot getKeyStore() {
        return keyStore;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogBuilder.newBuilder(getActivity()).setTitleResource(R.string.title_renew_cert_fragment).setMessageResource(R.string.text_renew_cert_fragment).setDefaultPositiveButton(new DialogInterface.OnClickListener() {
            final RenewCertificateDialogFragment fragment = RenewCertificateDialogFragment.this;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the identity stored in this fragment's arguments, which survive process
                // death and are not shared with other instances.
                ParcelableIdentity argIdentity = fragment.getArguments().getParcelable(ARG_IDENTITY);
                // The flag and provider constant go to the wizard unchanged.
                CsrWizardActivity.startWizardWithIdentity(fragment.getActivity(), argIdentity, CsrWizardActivity.class, true, CertificateProviders.PROVIDER_STARTCOM);
                // Closes the dialog once the wizard has been launched.
                fragment.dismiss();
            }
        }).setDefaultNegativeButton(new DismissFragmentListener(this)).setCancelable(true).create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result dismisses the dialog, whatever its request or result code.
        dismiss();
    }
}
