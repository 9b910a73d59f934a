/*
 * Keeps an encrypted copy of the two software keystore files on external storage, and the backup
 * settings in the backup_settings preferences. saveBackupSettings stores a key derived from the
 * password in Base64, and both createBackup and restoreKeystore decode that key, so settings must
 * be saved before either runs. createBackup zips the two private files into a staging file,
 * encrypts the whole archive and writes it to backupFile. restoreKeystore decrypts backupFile,
 * stages the archive and writes each entry back over a private keystore file before reloading the
 * key engine.
 */
package pl.meldetro.securephone.android.activity.wizard.backup;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;

import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.AesCrypto;
import pl.meldetro.smimelib.crypto.keystore.AndroidSoftwareKeystoreWrapper;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;

public class SoftwareKeystoreBackupHelper {
    /**
     * launchIntent reads this file to choose the screen, createBackup writes it and
     * restoreKeystore reads it.
     */
    static File backupFile = new File(Environment.getExternalStorageDirectory(), ".mySecureMail" + File.pathSeparator + "SoftwareKeystoreBackup");
    private static final String keystoreEntryName = AndroidSoftwareKeystoreWrapper.SLOTS_FILE_NAME;
    private static final String keystoreIndexName = AndroidSoftwareKeystoreWrapper.KEYSTORE_FILE_NAME;

    /**
     * Leads through the backup wizard before the intent: the restore screen when a backup lies on
     * the SD card, else the backup screen.
     */
    public static void launchIntent(Context ctx, Intent intent) {
        // Both checks are needed: an unmounted card leads to the backup screen even if the file
        // was written earlier.
        if (SDCardUtils.isMediaMounted() && backupFile.exists()) {
            SoftwareKeystoreRestoreActivity.startRestoreActivity(ctx, intent);
        } else {
            SoftwareKeystoreBackupActivity.startBackupActivity(ctx, intent);
        }
    }

    static Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Failures are only printed; the caller has already moved on and learns nothing.
     */
    public static void backupInBackground(final Context ctx) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    createBackup(ctx);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void restoreKeystore(Context context) throws Exception {
        FileOutputStream keystoreEntry = null;
        FileOutputStream keystoreSlotNameIndex = null;
        try {
            // The buffer is sized from the file length; readFully throws if fewer bytes arrive.
            byte[] content = new byte[(int) backupFile.length()];
            FileInputStream backupIn = new FileInputStream(backupFile);
            try {
                IOUtils.readFully(backupIn, content);
            } finally {
                backupIn.close();
            }
            SharedPreferences prefs = getSettingsPreferences(context);
            // The stored string is the Base64 key saved by saveBackupSettings, or empty when none
            // was saved.
            byte[] data = Base64.decode(prefs.getString("backup_password", "").getBytes(), Base64.DEFAULT);
            // Any exception from here on reaches the caller, which the restore screen reports as a
            // wrong password or a corrupted file.
            byte[] decrypted = AesCrypto.decrypt(content, data);

            // The decrypted archive is staged in a private file with the same name createBackup
            // uses, then reread as a zip stream.
            FileOutputStream outputStream = context.openFileOutput("SoftwareKeystoreBackup", Context.MODE_PRIVATE);
            IOUtils.write(decrypted, outputStream);
            outputStream.flush();
            outputStream.close();
            // Opening both outputs replaces their content, so the two keystore files are emptied
            // before any entry is read.
            keystoreSlotNameIndex = context.openFileOutput(keystoreIndexName, Context.MODE_PRIVATE);
            keystoreEntry = context.openFileOutput(keystoreEntryName, Context.MODE_PRIVATE);
            ZipInputStream is = new ZipInputStream(new BufferedInputStream(context.openFileInput("SoftwareKeystoreBackup")));
            ByteArrayOutputStream baos = null;
            try {
                ZipEntry ze;
                // Each entry is read to its end; entries with other names are read and dropped.
                while ((ze = is.getNextEntry()) != null) {
                    baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int count;
                    while ((count = is.read(buffer)) != -1) {
                        baos.write(buffer, 0, count);
                    }
                    String filename = ze.getName();
                    byte[] bytes = baos.toByteArray();
                    // createBackup stores each file under the other file's name, so each entry goes to the other-named file
                    if (filename.equals(keystoreEntryName)) {
                        IOUtils.write(bytes, keystoreSlotNameIndex);
                    } else if (filename.equals(keystoreIndexName)) {
                        IOUtils.write(bytes, keystoreEntry);
                    }
                }
            } finally {
                if (is != null) {
                    is.close();
                }
                if (baos != null) {
                    baos.close();
                }
            }

        } finally {
            if (keystoreSlotNameIndex != null) {
                keystoreSlotNameIndex.close();
            }
            if (keystoreEntry != null) {
                keystoreEntry.close();
            }
        }
        // Reached only when every step above succeeded. The engine reads the restored files, as
        // after a migration, and the key store its slots.
        SoftwareKeyEngine.getInstance((Application) context.getApplicationContext()).reload();
        SmimeLib.getKeyStore().setEnabled(false);
    }

    protected static void createBackup(Context ctx) throws Exception {

        FileInputStream keystoreEntry = null;
        FileInputStream keystoreSlotNameIndex = null;
        ZipOutputStream zout = null;
        lib.javame.io.WrappedOutputStream base64Stream = null;
        try {
            // With no mounted card nothing is written, though the finally block still deletes the
            // staging file.
            if (SDCardUtils.isMediaMounted()) {
                keystoreEntry = ctx.openFileInput(keystoreEntryName);
                keystoreSlotNameIndex = ctx.openFileInput(keystoreIndexName);

                zout = new ZipOutputStream(ctx.openFileOutput("SoftwareKeystoreBackup", Context.MODE_PRIVATE));
                // The entry named after the slots file receives the bytes of the keystore file,
                // and the next entry the reverse.
                ZipEntry entry = new ZipEntry(keystoreEntryName);
                zout.putNextEntry(entry);
                IOUtils.copy(keystoreSlotNameIndex, zout);
                zout.closeEntry();
                entry = new ZipEntry(keystoreIndexName);
                zout.putNextEntry(entry);
                IOUtils.copy(keystoreEntry, zout);
                zout.closeEntry();
                zout.flush();
                SharedPreferences prefs = getSettingsPreferences(ctx);
                String password = prefs.getString("backup_password", "");
                // The staged archive is read back whole so it can be encrypted in memory.
                BufferedInputStream archiveIn = new BufferedInputStream(ctx.openFileInput("SoftwareKeystoreBackup"));
                byte[] keystoreData;
                try {
                    keystoreData = IOUtils.toByteArray(archiveIn);
                } finally {
                    archiveIn.close();
                }
                // The key is decoded from the same Base64 string that restoreKeystore decodes, so
                // both use one derived key.
                byte[] zipped = AesCrypto.encrypt(keystoreData, Base64.decode(password.getBytes(), Base64.DEFAULT));
                base64Stream = new lib.javame.io.WrappedOutputStream(new FileOutputStream(backupFile));
                IOUtils.copy(new ByteArrayInputStream(zipped), base64Stream);
                base64Stream.flush();
            }
        } finally {
            if (base64Stream != null) {
                base64Stream.close();
            }
            if (keystoreSlotNameIndex != null) {
                keystoreSlotNameIndex.close();
            }
            if (keystoreEntry != null) {
                keystoreEntry.close();
            }
            if (zout != null) {
                zout.close();
            }
            // Runs on every exit, so the unencrypted staging archive is removed even after a
            // failure.
            ctx.deleteFile("SoftwareKeystoreBackup");
        }
    }

    /**
     * True once settings were committed, whether backups were enabled or not.
     */
    public static boolean isBackupConfigured(Context context) {
        SharedPreferences prefs = getSettingsPreferences(context);
        return prefs.getBoolean("backup_configured", false);
    }

    /**
     * Any exception, for example from key derivation, is swallowed, and the edits are then never
     * committed.
     */
    public static void saveBackupSettings(Context context, boolean backupEnabled, String password) {
        try {
            SharedPreferences prefs = getSettingsPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("backup_configured", true);
            editor.putBoolean("backup_enabled", backupEnabled);
            // When backups are disabled, an earlier key is kept.
            if (backupEnabled) {
                byte[] key = AesCrypto.deriveKey(password, 256);
                key = Base64.encode(key, Base64.DEFAULT);
                editor.putString("backup_password", new String(key));
            }
            // commit writes synchronously, so a backup thread started right after sees the new
            // key.
            editor.commit();
        } catch (Exception e) {
        }
    }

    private static SharedPreferences getSettingsPreferences(Context context) {
        return context.getSharedPreferences("backup_settings", Context.MODE_PRIVATE);
    }
}
