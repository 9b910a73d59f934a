/*
 * Keeps one product's license settings in a private app file named after the product. save()
 * writes the serialized object, whose non-transient fields are the flags, the last notification
 * date and the product name. After it come the license record bytes, encrypted, but only when a
 * license exists. load() reads both parts back and decrypts the record. Any failure there yields a
 * default instance. setLicenseData saves at once; the other setters change memory only until
 * save() is called. reset() deletes the file and restores the defaults.
 */
package pl.meldetro.securephone.android.activity.license;

import android.content.Context;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.smimelib.crypto.AesCrypto;
import pl.meldetro.smimelib.license.LicenseRecord;
import pl.meldetro.smimelib.config.LicenseSettings;

public class SecurePhoneLicensePersister implements Serializable, LicenseSettings {
    /**
     * Changing this value makes existing files fail to deserialize, so load would return defaults.
     */
    private static final long serialVersionUID = 9075994368735309852L;
    private Date licenseNotificationLastDisplayDate;
    /**
     * Left out of default serialization; save() appends it encrypted after the object, and load()
     * restores it separately.
     */
    private transient LicenseRecord license;
    private boolean licenseNotificationsEnabled;
    private boolean licenseExpiredNotificationsEnabled;
    /**
     * Also used as the name of the file.
     */
    private String productName;


    /**
     * With the constructor private, instances come from load(), including its default fallback.
     */
    private SecurePhoneLicensePersister(String productName) {
        initialize(productName);
    }

    @Override
    public byte[] getLicenseData() {
        return license != null ? license.toBytes() : null;
    }

    @Override
    public void setLicenseData(byte[] license) {
        // Unlike the other setters, this one persists immediately.
        this.license = LicenseRecord.fromBytes(license);
        save();
    }

    @Override
    public ApplicationType getApplicationType() {
        return license != null ? license.getApplicationType() : null;
    }

    @Override
    public Date getLicenseNotificationsLastDisplayDate() {
        return licenseNotificationLastDisplayDate;
    }

    @Override
    public void setLastLicenseNotificationsDate(Date lastDisplayDate) {
        licenseNotificationLastDisplayDate = lastDisplayDate;
    }

    @Override
    public boolean getLicenseNotificationsEnabled() {
        return licenseNotificationsEnabled;
    }

    public void setLicenseNotificationsEnabled(boolean enabled) {
        licenseNotificationsEnabled = enabled;
    }

    @Override
    public boolean getLicenseExpiredNotificationsEnabled() {
        return licenseExpiredNotificationsEnabled;
    }

    @Override
    public void setLicenseExpiredNotificationsEnabled(boolean enabled) {
        licenseExpiredNotificationsEnabled = enabled;
    }

    /**
     * Shared by the constructor and reset(): notifications on, no license and no last display
     * date.
     */
    private void initialize(String productName) {
        this.productName = productName;
        licenseNotificationsEnabled = true;
        licenseExpiredNotificationsEnabled = true;
        license = null;
        licenseNotificationLastDisplayDate = null;
    }

    public static SecurePhoneLicensePersister load(String productName) {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        ObjectInputStream ois = null;

        try {
            FileInputStream fis = context.openFileInput(productName);
            ois = new ObjectInputStream(fis);
            SecurePhoneLicensePersister settings = (SecurePhoneLicensePersister) ois.readObject();
            // Reads up to 512 bytes of the encrypted record that follows the object, and
            // Arrays.copyOf trims the buffer to the count read. If an EOFException occurs, the
            // full 512-byte buffer is passed on unchanged.
            byte[] encryptedLicenseData = new byte[512];
            try {
                encryptedLicenseData = Arrays.copyOf(encryptedLicenseData, ois.read(encryptedLicenseData));
            } catch (EOFException ignored) {
            }
            // A failure in decryption or in LicenseRecord.fromBytes also lands in the catch below
            // and discards the whole deserialized object.
            settings.license = LicenseRecord.fromBytes(decrypt(encryptedLicenseData));

            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(SecurePhoneLicensePersister.class), productName + " file read successfully");
            }

            return settings;
        } catch (Exception e) {
            // A missing file also ends here, for example before the first save. The default
            // instance is not written until save() is called.
            SecurePhoneLicensePersister settings = new SecurePhoneLicensePersister(productName);
            if (MLog.errorFlag) {
                MLog.e(MLog.tagFor(SecurePhoneLicensePersister.class), productName + " read failure: " + e.getMessage() + " Using default settings.");
            }
            return settings;
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void save() {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        // String concatenation gives the file name "null" when productName is null.
        String file = "" + productName;
        ObjectOutputStream oos = null;

        try {
            // MODE_PRIVATE replaces any existing file of this name.
            FileOutputStream fos = context.openFileOutput(file, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(this);
            if (license != null) {
                // The record goes straight into the object stream after the serialized object, so
                // load() must read it after readObject.
                oos.write(encrypt(license.toBytes()));
            }
            oos.flush();

            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(this), file + " file saved successfully");
            }
        } catch (IOException e) {
            if (MLog.errorFlag) {
                MLog.e(MLog.tagFor(this), file + " save failure: " + e.getMessage());
            }
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void reset() {
        // Deleting the file and calling initialize clears both the stored settings and this
        // in-memory instance.
        AndroidConfigurationProvider.getInstance().getContext().deleteFile("" + productName);
        initialize(productName);
    }

    private static byte[] encrypt(byte[] secret) {
        // Encryption uses the first key only, while decryption also passes the second key.
        return AesCrypto.encrypt(secret, getFirstKey());
    }

    private static byte[] decrypt(byte[] ciphertext) {
        return AesCrypto.decrypt(ciphertext, getFirstKey(), getSecondKey());
    }

    private static byte[] getFirstKey() {
        // Both keys are derived from the installed app's version name or version number plus a
        // fixed suffix. A file is therefore decrypted with keys built from the version present at
        // load time.
        return AesCrypto.deriveKey(AndroidConfigurationProvider.getInstance().getVersionName() + "KEY_SALT_PLACEHOLDER", 256);
    }

    private static byte[] getSecondKey() {
        return AesCrypto.deriveKey(AndroidConfigurationProvider.getInstance().getVersion() + "KEY_SALT_PLACEHOLDER", 256);
    }
}
