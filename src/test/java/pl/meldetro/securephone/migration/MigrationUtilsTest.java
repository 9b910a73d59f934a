/*
 * Checks both directions of keystore migration: copying each keystore file from the sibling mail
 * app's content provider into this app's data directory, and serving those files back through this
 * app's own provider. The sibling provider is replaced by input streams registered with the shadow
 * resolver under the URIs copyFileFromProvider opens. The migrated flag is read before and after
 * markAsMigrated, and the own provider must refuse a file that does not exist.
 */
package pl.meldetro.securephone.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The keystore files move between Secure Mail and this app through their migration
 * providers. Secure Mail's provider is stood in for by streams registered with the resolver
 * (Robolectric on Java 17 cannot close a provider's file descriptor here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MigrationUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theKeystoresAreCopiedFromSecureMailAndServedToIt() throws Exception {
        // Each name gets its own stream with distinct text, so a file copied under the wrong name
        // would fail the content check.
        for (String name : MigrationUtils.keystoreFiles) {
            shadowOf(app.getContentResolver()).registerInputStream(
                    Uri.parse("content://pl.meldetro.securemail.migrationfileprovider/" + name),
                    new ByteArrayInputStream(("secure mail's " + name).getBytes("UTF-8")));
        }
        File dataDir = new File(app.getApplicationInfo().dataDir);
        for (String name : MigrationUtils.keystoreFiles) {
            // A successful copy returns "OK" and writes the file under the same relative name
            // inside the data directory.
            assertEquals("OK", MigrationUtils.copyFileFromProvider(app, name));
            assertEquals("secure mail's " + name, FileUtils.readFileToString(new File(dataDir, name), "UTF-8"));
        }
        // Copying alone does not set the migrated flag; only markAsMigrated does.
        assertFalse(MigrationUtils.isAlreadyMigrated(app));
        MigrationUtils.markAsMigrated(app);
        assertTrue(MigrationUtils.isAlreadyMigrated(app));

        // this app's own provider, as the manifest registers it, hands the same files on
        ParcelFileDescriptor ownKeyStore = app.getContentResolver().openFileDescriptor(
                Uri.parse("content://pl.meldetro.securephone.migrationfileprovider/files/OwnKeyStore"), "r");
        // The path files/OwnKeyStore is served from the copied keystore, as the sibling text read
        // through the descriptor shows.
        assertEquals("secure mail's files/OwnKeyStore",
                IOUtils.toString(new FileInputStream(ownKeyStore.getFileDescriptor()), "UTF-8"));
        // A path with no file behind it must throw FileNotFoundException rather than return a
        // descriptor.
        try {
            app.getContentResolver().openFileDescriptor(
                    Uri.parse("content://pl.meldetro.securephone.migrationfileprovider/files/Missing"), "r");
            fail("a missing file is not served");
        } catch (FileNotFoundException expected) {
        }
    }
}
