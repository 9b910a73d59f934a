package pl.meldetro.securephone.inapp;

import java.io.Serializable;

import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.remote.ClientInfo;

/**
 * Enumeration of application products.
 *
 */
public enum ApplicationType implements Serializable {
    /**
     * from() matches on id, so ids must stay unique: 0 to 5 for single apps, and 253 to 255 for
     * SECURE_PHONE and the bundles. Several types share the securephone package name.
     * forApplicationCode tests the codes in declaration order.
     */
    SECURE_MAIL(0, R.string.app_name_secure_mail, "ASM", "pl.meldetro.securemail", true),
    SECURE_BROWSER(1, R.string.app_name_secure_browser, "ASB", "pl.meldetro.securebrowser", true),
    SECURE_VOICE(2, R.string.app_name_secure_voice, "ASV", "pl.meldetro.securevoice", true),
    SECURE_SMS(3, R.string.app_name_secure_sms, "ASS", "pl.meldetro.securesms", true),
    USB_ADAPTER(4, R.string.app_name_secure_adapter, "ASA", "pl.meldetro.securephone", true),
    SECURE_EXCHANGE(5, R.string.app_name_secure_exchange, "ASE", "pl.meldetro.securephone", true),
    /**
     * BUNDLE and BUNDLE_PLUS are the only unpublished types.
     */
    BUNDLE(255, R.string.app_name_secure_phone, "ASX", "pl.meldetro.securephone", false),
    SECURE_PHONE(254, R.string.app_name_secure_phone, "ASP", "pl.meldetro.securephone", true),
    BUNDLE_PLUS(253, R.string.app_name_secure_phone, "ASF", "pl.meldetro.securephone", false);
    /**
     * Application id
     */
    private final int id;
    /**
     * Application name (resource id)
     */
    private final int nameResId;
    /**
     * Code for legacy licenses
     */
    private final String applicationCode;
    /**
     * Package name
     */
    private final transient String packageName;
    /**
     * Is product published
     */
    private final transient boolean published;

    ApplicationType(int id, int nameResId, String applicationCode, String packageName, boolean published) {
        this.id = id;
        this.nameResId = nameResId;
        this.applicationCode = applicationCode;
        this.packageName = packageName;
        this.published = published;
    }

    /**
     * @return Application id
     */
    public int getId() {
        return id;
    }

    /**
     * @return Application name (resource id)
     */
    public int getNameResId() {
        return nameResId;
    }

    /**
     * @return Code for legacy licenses
     */
    public String getApplicationCode() {
        return applicationCode;
    }

    /**
     * @return Package name
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * @return Is product published
     */
    public boolean isPublished() {
        return published;
    }

    /**
     * @param applicationCode Text containing a legacy application code
     * @return Application type for given legacy application code
     */
    public static ApplicationType forApplicationCode(String applicationCode) {
        ApplicationType result = null;
        // A null code gives null. Matching uses contains, so the first constant whose code appears
        // anywhere in the text wins; for example, "xASMy" gives SECURE_MAIL.
        if (applicationCode != null) {
            for (ApplicationType value : values()) {
                if (applicationCode.contains(value.getApplicationCode())) {
                    return value;
                }
            }
        }
        return result;
    }

    /**
     * Convert from the client info application id to ApplicationType.
     */
    public static ApplicationType from(ClientInfo c) {
        // An unknown id throws instead of returning null, unlike forApplicationCode.
        int id = c.getApplicationId();
        for (ApplicationType t : values()) {
            if (id == t.getId()) {
                return t;
            }
        }
        throw new IllegalArgumentException();
    }
}
