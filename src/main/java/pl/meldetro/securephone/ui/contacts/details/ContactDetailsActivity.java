/*
 * A screen that shows one contact's details: start() opens it with the contact's URI as an extra,
 * and onCreate only sets the layout.
 */
package pl.meldetro.securephone.ui.contacts.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MEFragmentActivity;

/**
 * Hosts ContactDetailsFragment, which reads the contact's URI from the "accout_id" extra.
 */
public class ContactDetailsActivity extends MEFragmentActivity {

    public static void start(FragmentActivity from, String contactUri) {
        // getStringExtra returns null for any other key, so any reader must use "accout_id"
        // spelled exactly so.
        from.startActivity(new Intent(from, ContactDetailsActivity.class).putExtra("accout_id", contactUri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_details);
    }
}
