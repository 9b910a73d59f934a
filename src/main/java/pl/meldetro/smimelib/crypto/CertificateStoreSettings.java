/*
 * Holds two indices, major into the CryptoAlgorithms encryption names and minor into its digest
 * names, plus an isDefault flag. getInstance returns one of two shared instances, set to 3/3 or
 * 0/0. Other entries are decoded from a packed Integer of the form major*1000+minor.
 */
package pl.meldetro.smimelib.crypto;

import pl.meldetro.smimelib.config.CryptoAlgorithms;

/**
 * Various settings for Certificate Store entries.
 */
public final class CertificateStoreSettings {

    private boolean isDefault;
    private int major;
    private int minor;
    private static CertificateStoreSettings defaultInstance;
    private static CertificateStoreSettings nonDefaultInstance;

    /**
     * Each flag value creates its instance on the first request and returns that same object
     * afterwards.
     */
    public static CertificateStoreSettings getInstance(boolean defaultSettings) {
        if (defaultSettings) {
            if (defaultInstance == null) {
                defaultInstance = new CertificateStoreSettings(defaultSettings);
            }
            return defaultInstance;
        } else {
            if (nonDefaultInstance == null) {
                nonDefaultInstance = new CertificateStoreSettings(defaultSettings);
            }
            return nonDefaultInstance;
        }
    }

    /**
     * Generates a shared certificate store settings entry.
     *
     * @param defaultSettings used to generate default settings, or empty settings if false.
     */
    private CertificateStoreSettings(boolean defaultSettings) {
        initialize(defaultSettings);
    }

    public CertificateStoreSettings(Integer innerData) {
        isDefault = false;
        // For example, 3003 gives major 3 and minor 3, and toInteger turns that back into 3003; a
        // null Integer throws NullPointerException on unboxing.
        major = innerData / 1000;
        minor = innerData % 1000;
    }

    public Integer toInteger() {
        return new Integer(major * 1000 + minor);
    }

    private void initialize(boolean defaultSettings) {
        // isDefault is set in both cases; the flag only chooses the indices.
        isDefault = true;
        if (defaultSettings){
            major = 3;
            minor = 3;
        } else {
            major = 0;
            minor = 0;
        }
    }

    @Override
    public String toString() {
        // major and minor index the name arrays directly, so values outside those arrays throw
        // ArrayIndexOutOfBoundsException.
        return (new StringBuffer()
                .append(CryptoAlgorithms.getEncryptionNames()[major])
                .append(", ")
                .append(CryptoAlgorithms.getDigestNames()[minor])
                .append(isDefault ? ", default " : ", NOT default"))
                .toString();
    }
}
