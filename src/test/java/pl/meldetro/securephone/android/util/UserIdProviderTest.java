/*
 * Checks that when the licence check answers not licensed, the user id provider keeps its default
 * id and does not call the callback. A local configuration provider, the phone-state permission
 * and a device id are set up before the request, so the request can go on to the licence check.
 */
package pl.meldetro.securephone.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.LocalAndroidConfigurationProvider;

/** The Google Play licence check (LVL) behind the user id: Play licensing answers "not licensed". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserIdProviderTest {

    @Test
    public void notLicensedLeavesTheDefaultUserIdAndNeverCallsBack() {
        Application app = RuntimeEnvironment.getApplication();
        AndroidConfigurationProvider.setInstance(new LocalAndroidConfigurationProvider(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Gives the provider a device id to read; the test uses it only as input.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("490154203237518");

        // Collects any id passed to the callback; it must stay empty.
        final List<String> received = new ArrayList<String>();
        UserIdProvider provider = UserIdProvider.getInstance(app);
        provider.requestUserId(new UserIdProvider.UserIdCallback() {
            @Override
            public void onUserIdReceived(String userId) {
                received.add(userId);
            }
        });

        // The looper is not pumped, so both checks see the state right after requestUserId
        // returns.
        assertTrue(received.isEmpty());
        assertEquals(UserIdProvider.defaultUserId, provider.getUserId());
    }
}
