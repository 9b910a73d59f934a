package pl.meldetro.securephone.lic;

/**
 * Whether the screens that follow keep their content secure (out of screenshots); a screen sets it
 * before it is created.
 */
public class ScreenSecurity {

    private static boolean secure = true;

    public static void setSecure(boolean secure) {
        ScreenSecurity.secure = secure;
    }
}
