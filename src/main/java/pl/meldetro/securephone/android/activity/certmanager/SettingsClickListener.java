/*
 * Handles clicks on the disabled-store header's settings link by starting an activity for an
 * implicit action string from the fragment that added the header.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final CertificateManagerListFragment fragment;

    SettingsClickListener(CertificateManagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent settingsActivity = new Intent("pl.meldetro.securephone.SMIME_SETTINGS");
        fragment.startActivity(settingsActivity);
    }
}
