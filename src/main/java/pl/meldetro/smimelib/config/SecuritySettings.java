/*
 * Holds security policy levels, license notification state, license and update data and an
 * application code, either as defaults or as read from a DataInput. The stream holds a long
 * timestamp followed by a SerializableHashtable keyed by the string constants below. readFrom
 * first resets every field and then copies only entries whose value has the expected type, so
 * missing or mistyped entries keep their defaults. The DataInput constructor turns any IOException
 * into a full reset, so a newly built object never keeps a partly read state.
 */
package pl.meldetro.smimelib.config;

import java.io.DataInput;
import java.io.IOException;
import java.util.Date;

import org.logicprobe.LogicMail.util.SerializableHashtable;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;

public class SecuritySettings {
    /**
     * Taken from SmimeLib.getIdSource().nextId() on each reset, and replaced by the first long of
     * a stream.
     */
    private long timestamp;
    private int minimumSecurityMode;
    private int defaultSecurityMode;
    private int minimumHashAlgorithm;
    private int defaultHashAlgorithm;
    private int minimumEncryptionStrength;
    private int defaultEncryptionStrength;
    /**
     * Kept in the stream as a Long of milliseconds since the epoch, and rebuilt with new
     * Date(long).
     */
    private Date lastLicenseNotificationDate;
    private boolean licenseNotificationsEnabled;
    private boolean licenseExpiredNotificationsEnabled;
    private byte[] licenseData;
    private byte[] updateData;
    private boolean updateNotificationRequired;
    private String applicationCode;

    /**
     * Keys of the serialized hashtable; renaming one makes existing data lose that setting, which
     * then falls back to its default.
     */
    private static String minimumSecurityModeKey = "minimum_security_mode";
    private static String defaultSecurityModeKey = "default_security_mode";
    private static String minimumHashAlgorithmKey = "minimum_hash_algorithm";
    private static String defaultHashAlgorithmKey = "default_hash_algorithm";
    private static String minimumEncryptionStrengthKey = "minimum_encryption_strength";
    private static String defaultEncryptionStrengthKey = "default_encryption_strength";
    private static String licenseNotificationsEnabledKey = "license_notifications_enabled";
    private static String licenseExpiredNotificationsEnabledKey = "license_expired_notifications_enabled";
    private static String lastLicenseNotificationDateKey = "last_license_notification_date";
    private static String licenseDataKey = "license_data";
    private static String updateDataKey = "update_data";
    private static String updateNotificationRequiredKey = "update_notification_required";
    private static String applicationCodeKey = "application_code";

    public SecuritySettings() {
        resetToDefaults();
    }

    public SecuritySettings(DataInput input) {
        try {
            readFrom(input);
        } catch (IOException e) {
            if (MLog.verboseFlag) {
                MLog.verbose(MLog.tagFor(this),
                        "Failed to deserialize DataInput, setting to defaults: " + e.getMessage());
            }
            // Needed because readFrom may already have replaced timestamp before deserialize
            // failed; this reset draws a fresh id and clears every other field.
            resetToDefaults();
        }
    }

    /**
     * Called by both constructors and at the start of readFrom, so every field has a defined value
     * before any stream data is applied.
     */
    private void resetToDefaults() {
        timestamp = SmimeLib.getIdSource().nextId();
        minimumSecurityMode = 0;
        defaultSecurityMode = 2;
        minimumHashAlgorithm = 0;
        defaultHashAlgorithm = 1;
        minimumEncryptionStrength = 0;
        defaultEncryptionStrength = 1;
        licenseNotificationsEnabled = true;
        licenseExpiredNotificationsEnabled = true;
        licenseData = null;
        lastLicenseNotificationDate = null;
        updateData = null;
        updateNotificationRequired = false;
        applicationCode = null;
    }

    /**
     * If readLong or deserialize throws, the IOException propagates with every field at its
     * default, except timestamp when the long was already read.
     */
    public void readFrom(DataInput input) throws IOException {
        resetToDefaults();
        timestamp = input.readLong();
        SerializableHashtable data = new SerializableHashtable();
        data.deserialize(input);

        Object value = data.get(minimumSecurityModeKey);
        // instanceof is false for null too, so an absent key and a value of another type, such as
        // a Long, both keep the default; with no entry, minimumSecurityMode stays 0.
        if (value instanceof Integer) {
            minimumSecurityMode = ((Integer) value).intValue();
        }
        value = data.get(defaultSecurityModeKey);
        if (value instanceof Integer) {
            defaultSecurityMode = ((Integer) value).intValue();
        }
        value = data.get(minimumHashAlgorithmKey);
        if (value instanceof Integer) {
            minimumHashAlgorithm = ((Integer) value).intValue();
        }
        value = data.get(defaultHashAlgorithmKey);
        if (value instanceof Integer) {
            defaultHashAlgorithm = ((Integer) value).intValue();
        }
        value = data.get(minimumEncryptionStrengthKey);
        if (value instanceof Integer) {
            minimumEncryptionStrength = ((Integer) value).intValue();
        }
        value = data.get(defaultEncryptionStrengthKey);
        if (value instanceof Integer) {
            defaultEncryptionStrength = ((Integer) value).intValue();
        }
        value = data.get(licenseNotificationsEnabledKey);
        if (value instanceof Boolean){
            licenseNotificationsEnabled = ((Boolean)value).booleanValue();
        }
        value = data.get(licenseExpiredNotificationsEnabledKey);
        if (value instanceof Boolean){
            licenseExpiredNotificationsEnabled = ((Boolean)value).booleanValue();
        }
        value = data.get(lastLicenseNotificationDateKey);
        // Only a Long is accepted; an Integer or a Date stored under this key is ignored, and the
        // date stays null.
        if (value instanceof Long){
            lastLicenseNotificationDate = new Date(((Long)value).longValue());
        }
        value = data.get(licenseDataKey);
        if (value instanceof byte[]) {
            licenseData = (byte[])value;
        }
        value = data.get(updateDataKey);
        if (value instanceof byte[]) {
            updateData = (byte[]) value;
        }
        value = data.get(updateNotificationRequiredKey);
        if (value instanceof Boolean) {
            updateNotificationRequired = ((Boolean)value).booleanValue();
        }
        value = data.get(applicationCodeKey);
        if (value instanceof String) {
            applicationCode = (String) value;
        }
    }
}
