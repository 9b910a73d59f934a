/*
 * Maps boolean resource names to integer IDs held as compile-time constants; the true or false
 * value behind each ID is not stored in this class. The twenty IDs are distinct and lie between
 * 2131558401 and 2131558421, with only 2131558418 left unassigned in that span.
 */
package pl.meldetro.securephone.android;

public final class R$bool {
    public static final int theming_enabled = 2131558421;

    public static final int ga_autoActivityTracking = 2131558416;
    public static final int ga_reportUncaughtExceptions = 2131558417;

    public static final int pref_truststore_application_default = 2131558419;
    public static final int pref_truststore_system_default = 2131558420;

    public static final int default_circle_indicator_centered = 2131558411;
    public static final int default_circle_indicator_snap = 2131558412;
    public static final int default_line_indicator_centered = 2131558413;
    public static final int default_title_indicator_selected_bold = 2131558414;
    public static final int default_underline_indicator_fades = 2131558415;

    /**
     * Declaration order says nothing about ID order here: abs__action_bar_embed_tabs is
     * 2131558404, while the next line takes 2131558401, the lowest ID in the class.
     */
    public static final int abs__action_bar_embed_tabs = 2131558404;
    public static final int abs__action_bar_expanded_action_views_exclusive = 2131558401;
    public static final int abs__config_actionMenuItemAllCaps = 2131558407;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 2131558405;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131558408;
    public static final int abs__split_action_bar_is_narrow = 2131558406;
    public static final int alp_is_large_screen = 2131558402;
    public static final int alp_pkey_display_stealth_mode_default = 2131558409;
    public static final int alp_pkey_sys_auto_save_pattern_default = 2131558410;

    public static final int preferences_prefer_dual_pane = 2131558403;
}
