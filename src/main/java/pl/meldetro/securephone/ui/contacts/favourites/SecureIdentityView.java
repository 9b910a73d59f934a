/*
 * A two-part header strip: a text naming the user's primary secure identity fills the spare width,
 * with a fixed invitations label beside it. loadIdentity builds the identity from the primary key
 * slot and the licence state. setIdentity shows it and disables the text when there is no licence.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.service.SecureIdentityHelper;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * The favourites' header: the user's primary secure identity (tap to choose another) and the
 * invitations (tap to open the drawer).
 */
public class SecureIdentityView extends LinearLayout {

    private final TextView content;
    private final TextView status;

    public SecureIdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        content = new TextView(context);
        content.setPadding(24, 24, 24, 24);
        // Width 0 with weight 1 lets the content take all the width the status label leaves over.
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        status = new TextView(context);
        status.setPadding(24, 24, 24, 24);
        status.setText(R.string.secure_invitations_pending);
        addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The primary identity's key slot, or null when there is none.
     */
    public static SecureIdentity loadIdentity(Context context) {
        KeySlot key = SecureIdentityHelper.getPrimaryIdentityKey(context);
        if (key == null) {
            return null;
        }
        SecureIdentity identity = new SecureIdentity();
        identity.setKeyIdentity(key);
        // The identity is enabled only while the S/MIME library reports a licence.
        identity.setEnabled(SmimeLib.getLicenseController().isLicensed());
        return identity;
    }

    public void setIdentity(SecureIdentity identity) {
        // Shows the label and the slot description on two lines. If the description cannot be
        // read, the error is logged and the previous text stays, but the enabled state is still
        // applied.
        try {
            content.setText(getContext().getString(R.string.secure_identity) + "\n" + identity.getKeyIdentity().getSlotDescription());
        } catch (CryptoEngineException e) {
            MLog.error(MLog.tagFor(this), "The identity's slot could not be read", e);
        }
        content.setEnabled(identity.isEnabled());
    }

    public View getContentLayout() {
        return content;
    }

    public View getStatusView() {
        return status;
    }
}
