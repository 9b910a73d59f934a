/*
 * Drives MainActivity's start-up check of the companion mail package under Robolectric.
 * installSecureMail registers that package with a chosen version code in the shadow package
 * manager. MigrationProvider plays the package's file provider and serves files from a cache
 * folder. The first test expects version 6612 to raise the update dialog: its positive button
 * opens a store view, and its negative button finishes the activity without migrating. The second
 * test expects version 6613 to have its keystore files copied into the app's data directory and
 * marked as migrated, with no second copy on a later start.
 */
package pl.meldetro.securephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.meldetro.securephone.migration.MigrationUtils;

/** MainActivity.onStart checks Secure Mail: an old one gets the update prompt, a current one hands its keystores over. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Registers the mail package with only a name and a version code, so MainActivity chooses its
     * branch from that version code alone.
     */
    static void installSecureMail(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "pl.meldetro.securemail";
        info.versionCode = versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Secure Mail's migration provider: serves the files of a folder by their path. */
    public static class MigrationProvider extends ContentProvider {
        /**
         * Static because Robolectric constructs the provider itself; the test must set it before
         * create() so openFile has a folder to resolve against.
         */
        static File root;

        @Override public boolean onCreate() { return true; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The URI path is appended to root, so a request for a keystore entry reads the file
            // the test wrote under that same name; a missing file throws FileNotFoundException.
            return ParcelFileDescriptor.open(new File(root, uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Only file reads are served; the remaining operations answer null or zero.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void oldSecureMailGetsTheUpdatePromptWhichOpensTheStoreOrCloses() {
        installSecureMail(6612);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.update_required),
                ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());

        // The positive button is expected to start an ACTION_VIEW intent naming the package while
        // leaving this activity open.
        dialog.findViewById(R.id.button_positive).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("pl.meldetro.securemail"));
        assertFalse(activity.isFinishing());

        // A fresh activity is built so that its own dialog is the latest one, and its negative
        // button is tested from a clean start.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_negative).performClick();
        assertTrue(activity.isFinishing());
        // Declining the update must not mark the migration as done.
        assertFalse(MigrationUtils.isAlreadyMigrated(activity));
    }

    @Test
    public void currentSecureMailHandsItsKeystoresOverOnce() throws Exception {
        installSecureMail(6613);
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "securemail");
        // Each file's content is its own entry name in UTF-8, so a copied file's length shows
        // which source it came from.
        for (String name : MigrationUtils.keystoreFiles) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.getBytes("UTF-8"));
            }
        }
        MigrationProvider.root = root;
        // Registered under the authority MainActivity reads the keystores from; root is set on the
        // line before because the provider is created here.
        Robolectric.buildContentProvider(MigrationProvider.class).create("pl.meldetro.securemail.migrationfileprovider");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the copy runs on the task's own thread; its end dismisses the progress dialog
        for (int i = 0; i < 2400 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(25);
            // Each round sleeps 25 ms and then runs posted main-thread work, giving the copy at
            // most 2400 × 25 ms = 60 s before the asserts run.
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(MigrationUtils.isAlreadyMigrated(activity));
        // (the key engine's reload rewrites OwnKeyStore: these bytes are no key store)
        File copied = new File(activity.getApplicationInfo().dataDir, "files/OthersCertStore");
        // The copy kept the entry's content, so its length equals the byte count of its name: 21
        // for files/OthersCertStore.
        assertEquals("files/OthersCertStore".length(), copied.length());
        Dialog shown = ShadowDialog.getLatestDialog();
        // After the loop the progress dialog is either gone or dismissed.
        assertTrue(shown == null || !shown.isShowing());

        // a second start does not migrate again
        copied.delete();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The same dialog object is still the latest, which shows this start opened no dialog; the
        // deleted file staying absent shows nothing was copied.
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertFalse(copied.exists());
    }
}
