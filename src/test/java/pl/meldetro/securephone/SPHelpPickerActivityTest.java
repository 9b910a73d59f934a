/*
 * Exercises SPHelpPickerActivity's list of six rows by clicking them through the adapter and
 * checking what each click leaves behind: started intents, saved preferences, log output and
 * toasts. open builds the activity and finds its ListView. row renders one row, clicks it and
 * drains the main looper, so every test calls open first and reads results after row returns. The
 * diagnostics test relies on the logging switch and its preference starting off. The licence test
 * polls for a toast, and the send test inspects the started chooser.
 */
package pl.meldetro.securephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import pl.meldetro.securephone.android.activity.help.HelpActivity;
import pl.meldetro.securephone.help.SecurePhoneTutorialFactory;

/**
 * From the help screen: its rows open the tutorials and the about page, check the
 * licence, switch the diagnostics logging and send the diagnostics file. Parked until
 * SPHelpPickerActivity compiles (it names MainActivity); the send row needs the logcat stand-in
 * (stubs/bin) on the tests' PATH.
 */
@RunWith(RobolectricTestRunner.class)
public class SPHelpPickerActivityTest {

    private SPHelpPickerActivity picker;
    private ListView list;

    private View row(int position) {
        ListAdapter adapter = list.getAdapter();
        // The row view is built afresh from the adapter rather than taken from the list, then
        // clicked through the list so its item-click listener runs; the returned view is what the
        // text and checkbox checks read.
        View row = adapter.getView(position, null, list);
        list.performItemClick(row, position, adapter.getItemId(position));
        // Idling lets any work the click posted to the main thread finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    private void open() {
        picker = Robolectric.buildActivity(SPHelpPickerActivity.class).setup().get();
        list = (ListView) picker.findViewById(android.R.id.list);
    }

    @Test
    public void rowsOpenTheTutorialsAndTheAboutPage() {
        open();
        // two tutorials, then the licence check, about, diagnostics and its file
        assertEquals(6, list.getAdapter().getCount());
        assertEquals(picker.getString(R.string.help_certs_text), text(row(0)));
        Intent tutorial = shadowOf(picker).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), tutorial.getComponent().getClassName());
        // Row 0 must start HelpActivity with the certificate tutorial passed as the tutorial_name
        // extra.
        assertEquals(SecurePhoneTutorialFactory.MANAGE_CERTS, tutorial.getSerializableExtra("tutorial_name"));
        assertEquals(picker.getString(R.string.about), text(row(3)));
        assertEquals(AboutActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void diagnosticsRowSwitchesLoggingAndItIsKept() {
        open();
        View diagnostics = row(4);
        // The first click turns diagnostics on, which shows the switch starts off in a fresh test.
        assertTrue(SecurePhone.isDiagnosticsEnabled());
        assertTrue(((CheckBox) diagnostics.findViewById(android.R.id.checkbox)).isChecked());
        // Reading with default false proves the flag was written as true; the later read uses
        // default true for the opposite reason.
        assertTrue(picker.getSharedPreferences("diagnostics", Context.MODE_PRIVATE).getBoolean("diagnostics_enabled", false));
        MLog.logDebug("HelpTest", "logged");
        row(4);
        assertFalse(SecurePhone.isDiagnosticsEnabled());
        MLog.logDebug("HelpTest", "not logged");
        // Only the message logged while diagnostics were on reaches the log under this tag.
        assertEquals(1, ShadowLog.getLogsForTag("HelpTest").size());
        assertFalse(picker.getSharedPreferences("diagnostics", Context.MODE_PRIVATE).getBoolean("diagnostics_enabled", true));
    }

    @Test
    public void licenceCheckRowNeedsAConnection() throws InterruptedException {
        open();
        // With no active network, the licence check is expected to end in the need-connection
        // toast.
        shadowOf((ConnectivityManager) picker.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(picker.getString(R.string.menu_help), text(row(2)));
        String expected = picker.getString(R.string.license_check_need_connection);
        // The toast arrives asynchronously, so this polls every 10 ms for up to 6000 rounds, about
        // 60 s.
        for (int i = 0; i < 6000 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendRowMailsTheDiagnosticsFile() {
        open();
        assertEquals(picker.getString(R.string.send_diagnostics_file), text(row(5)));
        Intent chooser = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("contact@vendor.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The first attachment must be msp.log at the external storage root, and the click must
        // have created it as a file.
        File log = new File(Environment.getExternalStorageDirectory(), "msp.log");
        assertEquals(Uri.fromFile(log), files.get(0));
        assertTrue(log.isFile());
    }
}
