/*
 * Records a digest of each named app-private file, computed by AesCrypto.sha256Hex, encrypts it
 * with a key derived from the app version name and stores it Base64-encoded in the "protect"
 * SharedPreferences under the file name. verifyIntegrity later computes the digest again and
 * compares it with the decrypted stored value. A mismatch sets the process-wide recoveryMode flag,
 * which stays set until setRecoveryMode(false) or clearKeyStore is called. A file rewritten
 * without a following saveIntegrity call fails the next verifyIntegrity.
 */
package pl.meldetro.smimelib.crypto.keystore;

import android.content.Context;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.crypto.AesCrypto;

/**
 * Keeps encrypted hashes of the keystore files in the "protect" preferences and
 * switches to recovery mode when a stored hash does not match the file.
 */
public class IntegrityChecker {


    /**
     * Shared by every verified file. Once it is true, only setRecoveryMode or clearKeyStore make
     * it false again.
     */
    private static boolean recoveryMode = false;

    /**
     * Encryption key built from the version name. saveIntegrity uses it alone, and verifyIntegrity
     * passes it first to decrypt.
     */
    private static byte[] deriveKeyQ() {
        return AesCrypto.deriveKey(AndroidConfigurationProvider.getInstance().getVersionName() + "12KtT2){<?|5@%^wrWW@LK", 256);
    }

    /**
     * Built from getVersion rather than getVersionName. It is used only as the second key given to
     * decrypt in verifyIntegrity.
     */
    private static byte[] deriveKeyR() {
        return AesCrypto.deriveKey(AndroidConfigurationProvider.getInstance().getVersion() + "12KtT2){<?|5@%^wrWW@LK", 256);
    }

    public static boolean isRecoveryMode() {
        return recoveryMode;
    }

    static void saveIntegrity(Context activity, String fileName) throws NoSuchAlgorithmException, IOException {
        String sha = calculateSha(activity, fileName);
        if (MLog.infoFlag)
            MLog.info("keystore-integrity", "Saving " + fileName + " " + sha);
        sha = Base64.encodeToString(AesCrypto.encrypt(sha.getBytes(), deriveKeyQ()), Base64.DEFAULT);
        // commit writes synchronously, so the digest is persisted before the method returns.
        activity.getSharedPreferences("protect", Context.MODE_PRIVATE).edit().putString(fileName, sha).commit();
    }

    static void verifyIntegrity(String fileName) {
        Context activity = AndroidConfigurationProvider.getInstance().getContext();
        // A file with no saved digest reads as an empty string, which is then decoded and
        // decrypted like any stored value.
        String shaEncoded = activity.getSharedPreferences("protect", Context.MODE_PRIVATE).getString(fileName, "");
        byte[] rawSha = AesCrypto.decrypt(Base64.decode(shaEncoded, Base64.DEFAULT), deriveKeyQ(), deriveKeyR());
        String shaSaved;
        // A failed decrypt is compared as an empty string, so it falls into the mismatch branch
        // unless the computed digest is also empty.
        if (rawSha == null) {
            shaSaved = "";
        } else {
            shaSaved = new String(rawSha);
        }
        String shaCalc = "";
        try {
            shaCalc = calculateSha(activity, fileName);
            if (shaSaved.equals(shaCalc)) {
                if (MLog.infoFlag) MLog.info("keystore-integrity", "Correct sha for " + fileName + ": \n" + shaSaved);
                // OR-ing with false leaves the flag as it was, so a matching file never clears a
                // mismatch found earlier for another file.
                recoveryMode |= false;
                if (MLog.infoFlag)  MLog.info("keystore-integrity", "Recovery mode: " + recoveryMode);
            } else {
                if (MLog.infoFlag) MLog.info("keystore-integrity", "Incorrect sha for " + fileName + " saved: \n" + shaSaved + " calculated: \n" + shaCalc);
                recoveryMode = true;
                if (MLog.infoFlag)  MLog.info("keystore-integrity", "Recovery mode: " + recoveryMode);
            }
        } catch (Exception e) {
            // A read failure, such as openFileInput not finding the file, leaves recoveryMode
            // unchanged instead of setting it.
            if (MLog.infoFlag) MLog.info("keystore-integrity", "Error reading sha for " + fileName + " saved: \n" + shaSaved + " calculated: \n" + shaCalc);
            recoveryMode |= false;
            if (MLog.infoFlag)  MLog.info("keystore-integrity", "Recovery mode: " + recoveryMode);
        }
    }

    private static String calculateSha(Context activity, String fileName) throws NoSuchAlgorithmException, IOException {
        FileInputStream f = null;
        try {
            // openFileInput reads from the app's private files directory, the same place
            // clearKeyStore deletes from. The finally block closes the stream on every path.
            f = activity.openFileInput(fileName);
            return AesCrypto.sha256Hex(f);
        } finally {
            if (f != null) f.close();
        }
    }

    public static void clearKeyStore() {
        Context activity = AndroidConfigurationProvider.getInstance().getContext();
        String keyStoreFileName = AndroidSoftwareKeystoreWrapper.KEYSTORE_FILE_NAME;
        String keyStoreSlotsFileName = AndroidSoftwareKeystoreWrapper.SLOTS_FILE_NAME;
        activity.deleteFile(keyStoreFileName);
        activity.deleteFile(keyStoreSlotsFileName);
        // Dropping every stored digest keeps stale hashes from flagging the deleted files as
        // tampered.
        activity.getSharedPreferences("protect", Context.MODE_PRIVATE).edit().clear().commit();
        setRecoveryMode(false);
        // Reloads the static store shared with SoftwareKeyEngine so it no longer holds the deleted
        // keystore contents.
        SoftwareKeyEngine.getStore().reload();
    }

    public static void setRecoveryMode(boolean recoveryMode) {
        IntegrityChecker.recoveryMode = recoveryMode;
    }

}
