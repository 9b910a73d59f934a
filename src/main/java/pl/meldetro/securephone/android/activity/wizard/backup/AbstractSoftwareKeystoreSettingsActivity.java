/*
 * Base for the keystore wizard screens, tracking whether the SD card is mounted. onCreate takes
 * whatsNextIntent from the launching intent's extras and builds the media filter. A subclass must
 * assign mediaStateReceiver before onResume, which re-reads the mount state into sdCardAvailable
 * and registers the receiver; onPause unregisters it.
 */
package pl.meldetro.securephone.android.activity.wizard.backup;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import pl.meldetro.securephone.activity.base.MESherlockActivity;

public class AbstractSoftwareKeystoreSettingsActivity extends MESherlockActivity {
    protected IntentFilter mediaStateFilter;
    protected BroadcastReceiver mediaStateReceiver;
    // whether SD card is available and mounted
    protected final ObservableField<Boolean> sdCardAvailable = new ObservableField<Boolean>(false);
    protected Intent whatsNextIntent;

    @Override
    protected void onResume() {
        sdCardAvailable.setValue(SDCardUtils.isMediaMounted());
        registerReceiver(mediaStateReceiver, mediaStateFilter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(mediaStateReceiver);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Throws when the intent carries no extras, since getExtras then returns null.
        whatsNextIntent = (Intent) getIntent().getExtras().getParcelable("whatsNextIntent");
        mediaStateFilter = SDCardUtils.getMediaStateIntentFilter();
        super.onCreate(savedInstanceState);
    }
}
