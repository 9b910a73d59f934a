/*
 * Takes the software keystore through the first-run backup wizard, a loss of its files and a
 * restore from the SD card, and checks that the keys outlive a lost slots file. Helpers from
 * PinManagementActivityTest create a software key slot protected by PASSWORD and test that a slot
 * opens. Screens are chained by hand: each started intent is read from the shadow of the activity
 * that started it and built with Robolectric, and the whatsNext intent carried through the wizard
 * is compared with where each screen continues. Order matters: the backup must exist and the
 * backup settings be cleared before the certificate manager routes to the restore screen.
 */
package pl.meldetro.securephone.android.activity.wizard.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.meldetro.securephone.android.PinManagementActivityTest.PASSWORD;
import static pl.meldetro.securephone.android.PinManagementActivityTest.opens;
import static pl.meldetro.securephone.android.PinManagementActivityTest.softwareSlot;
import static pl.meldetro.securephone.android.PinManagementActivityTest.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.lang.reflect.Constructor;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity$Action;
import pl.meldetro.securephone.android.activity.license.LicenseManagementActivity;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.AliasFilter;
import pl.meldetro.smimelib.crypto.keystore.AndroidSoftwareKeystoreWrapper;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeySlot;

/**
 * The software keystore backed up to the SD card with a password and restored from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoftwareKeystoreBackupTest {

    /**
     * The plain Application named in the Config annotation; its files directory holds the keystore
     * files the test reads and deletes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured from the backup screen's extras and reused to check where each screen continues and
     * to restart the restore screen.
     */
    private Intent whatsNext;

    /** A keystore file's content, empty when there is none. */
    private byte[] keystoreFile(String name) throws java.io.IOException {
        File file = new File(app.getFilesDir(), name);
        // A missing file reads as zero bytes, so a deleted file and an empty one compare the same.
        return file.exists() ? FileUtils.readFileToByteArray(file) : new byte[0];
    }

    /** The slot of that name, as the key store finds it for the PIN dialog. */
    private static KeySlot found(KeySlot slot) {
        // Looks the slot up again through the key store by its engine's slot name and its own slot
        // name, so the result reflects the store as last loaded rather than the object the test
        // holds.
        return SmimeLib.getKeyStore().findKeySlot(new AliasFilter(slot.getInfo().getSlotName(), slot.getSlotName()));
    }

    private static void openCertificateManager(Activity from) {
        // Asks to open the certificate manager for mail; the tests then check whether the backup
        // screen, the restore screen or neither is started first.
        CertificateManagerActivity.start(from, CertificateManagerActivity$Action.MAIL,
                CertificateManagerActivity.class, LicenseManagementActivity.class);
    }

    private <T extends Activity> T screen(Class<T> type, Activity starter) {
        // Takes the next intent the starter launched and fails unless it targets the expected
        // class, then builds that screen from it.
        Intent intent = shadowOf(starter).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void next(Activity screen) {
        // Runs the main looper after the click so the work it posts is done before the test checks
        // the outcome.
        screen.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theKeystoreIsBackedUpToTheSdCardAndRestoredWithThePassword() throws Exception {
        // Creates a software slot first, so the keystore and slots files exist and their bytes can
        // be compared after the restore.
        KeySlot slot = softwareSlot(app);
        byte[] keystore = keystoreFile(AndroidSoftwareKeystoreWrapper.KEYSTORE_FILE_NAME);
        byte[] slots = keystoreFile(AndroidSoftwareKeystoreWrapper.SLOTS_FILE_NAME);
        // A bare activity acts as the caller; its shadow records each screen it starts.
        Activity wizard = Robolectric.buildActivity(Activity.class).setup().get();

        // the first visit of the certificate manager leads through the backup screen
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        openCertificateManager(wizard);
        SoftwareKeystoreBackupActivity backup = screen(SoftwareKeystoreBackupActivity.class, wizard);
        whatsNext = backup.getIntent().getParcelableExtra("whatsNextIntent");
        assertEquals(CertificateManagerActivity.class.getName(), whatsNext.getComponent().getClassName());
        View noCard = backup.findViewById(R.id.software_keystore_backup_sdcard_warning_wrapper);
        // With the storage reported removed, the backup screen shows its missing-card warning.
        assertEquals(View.VISIBLE, noCard.getVisibility());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The screen hides the warning on the media-mounted broadcast, which is delivered when the
        // main looper runs.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, noCard.getVisibility());

        // the two entries must match and be longer than 6 characters
        type(backup, R.id.editText1, "Backup1");
        type(backup, R.id.editText2, "Backup2");
        next(backup);
        // Mismatched entries keep the screen open.
        assertFalse(backup.isFinishing());
        type(backup, R.id.editText2, "Backup1");
        next(backup);
        // Matching entries of 7 characters are accepted: the screen finishes and starts whatsNext.
        assertTrue(backup.isFinishing());
        assertTrue(whatsNext.filterEquals(shadowOf(backup).getNextStartedActivity()));
        final File backupFile = SoftwareKeystoreBackupHelper.backupFile;
        // written in full once the background thread has dropped its temporary archive
        final File archive = new File(app.getFilesDir(), "SoftwareKeystoreBackup");
        waitUntil(() -> backupFile.length() > 0 && !archive.exists());
        assertTrue(SoftwareKeystoreBackupHelper.isBackupConfigured(app));
        // encrypted, not the plain zip archive
        assertFalse(new String(FileUtils.readFileToByteArray(backupFile), "ISO-8859-1").startsWith("PK"));

        openCertificateManager(wizard);
        // With a backup configured, the certificate manager request goes straight to whatsNext
        // without a wizard screen.
        assertTrue(whatsNext.filterEquals(shadowOf(wizard).getNextStartedActivity()));

        // the phone loses its keystore and the app its settings; the backup is on the SD card
        assertTrue(app.deleteFile(AndroidSoftwareKeystoreWrapper.KEYSTORE_FILE_NAME));
        assertTrue(app.deleteFile(AndroidSoftwareKeystoreWrapper.SLOTS_FILE_NAME));
        // Clearing backup_settings drops the record of a configured backup, and the reload makes
        // the store read the now-missing files, so the slot loses its description.
        app.getSharedPreferences("backup_settings", 0).edit().clear().commit();
        SoftwareKeyEngine.getStore().reload();
        assertNull(found(slot).getSlotDescription());

        openCertificateManager(wizard);
        // With the backup file still on the card and no settings, the certificate manager now
        // routes to the restore screen.
        SoftwareKeystoreRestoreActivity restore = screen(SoftwareKeystoreRestoreActivity.class, wizard);
        type(restore, R.id.editText1, "Backup1");
        next(restore);
        assertTrue(restore.isFinishing());
        assertTrue(whatsNext.filterEquals(shadowOf(restore).getNextStartedActivity()));
        // The restored files match the ones saved before the backup byte for byte, and the slot
        // again has its description and opens with the original password.
        assertArrayEquals(keystore, keystoreFile(AndroidSoftwareKeystoreWrapper.KEYSTORE_FILE_NAME));
        assertArrayEquals(slots, keystoreFile(AndroidSoftwareKeystoreWrapper.SLOTS_FILE_NAME));
        KeySlot restored = found(slot);
        assertEquals("alice@example.org", restored.getSlotDescription());
        assertTrue(opens(restored, PASSWORD));

        // a wrong password restores nothing, says so, and the wizard stays for another try
        assertTrue(app.deleteFile(AndroidSoftwareKeystoreWrapper.SLOTS_FILE_NAME));
        // Started directly with the same whatsNext, rather than through the certificate manager.
        SoftwareKeystoreRestoreActivity.startRestoreActivity(wizard, whatsNext);
        restore = screen(SoftwareKeystoreRestoreActivity.class, wizard);
        type(restore, R.id.editText1, "Backup2");
        next(restore);
        assertFalse(restore.isFinishing());
        assertEquals(app.getString(R.string.wrong_pass_or_file_corrupted), ShadowToast.getTextOfLatestToast());
        // The deleted slots file stays absent, which keystoreFile reports as zero length.
        assertEquals(0, keystoreFile(AndroidSoftwareKeystoreWrapper.SLOTS_FILE_NAME).length);
    }

    @Test
    public void theKeysOutliveASlotsFileLostBeforeTheNextStart() throws Exception {
        KeySlot slot = softwareSlot(app);
        SoftwareKeyEngine engine = (SoftwareKeyEngine) slot.getInfo();
        // The key's encoding is read before the slots file is lost, to compare with after the
        // restart.
        byte[] key = engine.loadPkcs12((SoftwareKeySlot) slot, PASSWORD).getEncoded();

        // the next start builds the store afresh and finds no slots file
        assertTrue(app.deleteFile(AndroidSoftwareKeystoreWrapper.SLOTS_FILE_NAME));
        // Invokes the wrapper's non-public no-argument constructor by reflection, running what a
        // fresh start runs with no slots file present.
        Constructor<AndroidSoftwareKeystoreWrapper> start = AndroidSoftwareKeystoreWrapper.class.getDeclaredConstructor();
        start.setAccessible(true);
        start.newInstance();

        SoftwareKeyEngine.getStore().reload();
        // After the reload, the same slot and password yield a key with an identical encoding.
        assertArrayEquals(key, engine.loadPkcs12((SoftwareKeySlot) slot, PASSWORD).getEncoded());
    }
}
