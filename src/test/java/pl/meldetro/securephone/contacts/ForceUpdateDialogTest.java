/*
 * Robolectric tests for the dialog that forces an update of a sibling app, naming the app by its
 * label when it is installed and by its package name when it is not. Each test builds a fresh host
 * activity through show, which passes the package in the "app_package_name" argument, runs the
 * main looper so the fragment's dialog appears, and returns that dialog. The tests then check the
 * message text, the store intent started by the positive button, and that only the negative button
 * finishes the host.
 */
package pl.meldetro.securephone.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.meldetro.securephone.R;

/**
 * The forced update of a sibling app opens its store page; declining leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateDialogTest {

    private SherlockFragmentActivity host;

    /**
     * Shows the dialog for an installed app, the case that two of the three tests need.
     */
    private Dialog show() {
        return show(true);
    }

    private Dialog show(boolean installed) {
        PackageInfo mail = new PackageInfo();
        mail.packageName = "pl.meldetro.securemail";
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = mail.packageName;
        mail.applicationInfo.nonLocalizedLabel = "Secure Mail";
        // host is replaced on each call; the tests read it after show to resolve strings and to
        // find started activities and the finishing state.
        host = Robolectric.buildActivity(SherlockFragmentActivity.class).setup().get();
        // Registering the package with the shadow package manager is what lets the label "Secure
        // Mail" be resolved; without it the message falls back to the package name.
        if (installed) {
            shadowOf(host.getPackageManager()).installPackage(mail);
        }
        ForceUpdateDialog update = new ForceUpdateDialog();
        Bundle arguments = new Bundle();
        arguments.putString("app_package_name", mail.packageName);
        update.setArguments(arguments);
        update.show(host.getSupportFragmentManager(), "update");
        // Showing a DialogFragment commits a transaction that runs later, so idling the looper is
        // needed before getLatestDialog returns this dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateOpensTheAppsStorePage() {
        Dialog dialog = show();
        assertEquals(host.getString(R.string.force_update_message, "Secure Mail"),
                ((TextView) dialog.findViewById(R.id.content_message)).getText().toString());
        dialog.findViewById(R.id.button_positive).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=pl.meldetro.securemail", store.getDataString());
        // Opening the store page keeps the host running.
        assertFalse(host.isFinishing());
    }

    @Test
    public void anAppThatIsNotInstalledIsNamedByItsPackage() {
        Dialog dialog = show(false);
        assertEquals(host.getString(R.string.force_update_message, "pl.meldetro.securemail"),
                ((TextView) dialog.findViewById(R.id.content_message)).getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cancelLeavesTheScreen() {
        Dialog dialog = show();
        // Back does not dismiss the dialog, so the user has to choose a button.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_negative).performClick();
        assertTrue(host.isFinishing());
    }
}
