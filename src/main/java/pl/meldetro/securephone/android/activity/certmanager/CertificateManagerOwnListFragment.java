/*
 * A certificate list that listens to the key store and forces a reload whenever a slot changes. It
 * registers as a listener on attach and unregisters on detach, so it receives slot callbacks
 * between those two calls.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.app.Activity;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.smimelib.crypto.keystore.SlotListener;

public class CertificateManagerOwnListFragment extends CertificateManagerListFragment implements SlotListener {
    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onDetach()
     */
    @Override
    public void onDetach() {
        AndroidConfigurationProvider.getInstance().getKeyStore().removeListener(this);
        super.onDetach();
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        AndroidConfigurationProvider.getInstance().getKeyStore().addListener(this);
        super.onAttach(activity);
    }

    @Override
    public void onSlotChanged() {
        reload(true);
    }
}
