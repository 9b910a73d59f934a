/*
 * Dialog-styled activity that lists each key slot matching a certificate in the key store and lets
 * the user make one the primary identity. The preselected slot is looked up by label, first from
 * the saved state and otherwise from the "identity_unique_name" extra sent by the favourites
 * fragment. The adapter holds the live selection, which the row radios, item clicks and the OK
 * button all share; certificateStatus loads each row's status image.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MEFragmentActivity;
import pl.meldetro.securephone.android.activity.certmanager.CertificateStatusManager;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertificateMatcher;
import pl.meldetro.smimelib.crypto.cert.LabelFilter;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Dialog presenting available key identities in the system.
 */
public class SecureIdentityChooseDialog extends MEFragmentActivity {


    /**
     * Currently selected identity.
     */
    private KeySlot selectedIdentity;

    /**
     * Loads the certificate status images.
     */
    CertificateStatusManager certificateStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        activityDelegate.setDialogStyle(true);

        certificateStatus = new CertificateStatusManager(this);

        if(savedInstanceState != null) {
            selectedIdentity = SmimeLib.getKeyStore().findKeySlot(new LabelFilter(savedInstanceState.getString("identity_unique_name")));
        }

        // fall back to the identity passed by the caller
        Bundle extras = getIntent().getExtras();
        // This runs only when the saved state gave no slot; if both lookups fail, selectedIdentity
        // stays null and no row starts checked.
        if (selectedIdentity == null && extras != null) {
            selectedIdentity = SmimeLib.getKeyStore().findKeySlot(new LabelFilter(extras.getString("identity_unique_name")));
        }

        // setFinishOnTouchOutside exists from Honeycomb on; with false, a touch outside the window
        // does not close the dialog.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			this.setFinishOnTouchOutside(false);
        
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contacts_secure_select_identity_dialog);

        List<KeySlot> keySlots = new LinkedList<KeySlot>();
        // Each certificate is mapped back to its key slot, and certificates without a slot are
        // left out.
        for(b h : SmimeLib.getKeyStore().getAllCertificates()) {
            KeySlot keySlot = SmimeLib.getKeyStore().findKeySlot(new CertificateMatcher(new CertificateSelector(h)));
            if (keySlot != null) {
                keySlots.add(keySlot);
            }
        }

        ListView list = (ListView) findViewById(R.id.select_identity_dialog_list);
        // The footer sits after all identity rows, so row positions still equal adapter indexes.
        View footer = LayoutInflater.from(this).inflate(R.layout.contacts_secure_select_identity_item_footer, null);
        footer.setOnClickListener(new SecureIdentityChooseDialog$1(this));
        list.addFooterView(footer);
        // The click, long-click and OK listeners all get this same adapter, so they share one
        // selection.
        SecureIdentityChooseDialog$SecureIdentityArrayAdapter adapter = new SecureIdentityChooseDialog$SecureIdentityArrayAdapter(this, this, keySlots, selectedIdentity);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new SecureIdentityChooseDialog$2(this, adapter));

        list.setOnItemLongClickListener(new SecureIdentityChooseDialog$3(this, adapter));

        TextView title = (TextView) findViewById(R.id.select_identity_dialog_title);
        title.setText(R.string.contacts_security_contact_choose_identity);

        Button ok = (Button) findViewById(R.id.select_identity_dialog_ok_button);
        ok.setOnClickListener(new SecureIdentityChooseDialog$4(this, adapter));

        Button cancel = (Button) findViewById(R.id.select_identity_dialog_cancel_button);
        cancel.setOnClickListener(new SecureIdentityChooseDialog$5(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This saves the email of the slot found in onCreate, and onCreate passes it back to
        // LabelFilter on recreation.
        if (selectedIdentity != null) {
            outState.putString("identity_unique_name", selectedIdentity.getEmail());
        }
        super.onSaveInstanceState(outState);
    }
}
