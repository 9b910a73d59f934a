/*
 * Maps each app feature to a pair of drawable resource IDs, a logo and an icon. The pair is fixed
 * at declaration and read through the two getters.
 */
package pl.meldetro.securephone;

public enum AppResources {
    MAIL(R.drawable.ios_modern_mail,R.drawable.ios_modern_icon_mail),
    VOICE(R.drawable.ios_modern_phone,R.drawable.ios_modern_icon_phone),
    SMS(R.drawable.ic_sms_active,R.drawable.ic_sms_active_sm),
    BROWSER(R.drawable.ios_modern_browser,R.drawable.ios_modern_icon_browser),
    ADAPTER(R.drawable.ios_modern_adapter,R.drawable.ios_modern_icon_adapter_gr);

    private final int logoId;
    private final int iconId;

    private AppResources(int logoId, int iconId) {
        this.logoId = logoId;
        this.iconId = iconId;
    }

    public int getLogoId() {
        return logoId;
    }

    public int getIconId() {
        return iconId;
    }


}
