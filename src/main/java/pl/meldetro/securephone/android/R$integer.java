/*
 * Maps integer resource names to IDs held as compile-time constants; the numbers those resources
 * define are not stored in this class. The eighteen IDs are distinct and fill 2131427329 to
 * 2131427346 with no gap.
 */
package pl.meldetro.securephone.android;

public final class R$integer {
    public static final int default_circle_indicator_orientation = 2131427338;
    public static final int default_title_indicator_footer_indicator_style = 2131427339;
    public static final int default_title_indicator_line_position = 2131427340;
    public static final int default_underline_indicator_fade_delay = 2131427341;
    public static final int default_underline_indicator_fade_length = 2131427342;

    public static final int abs__max_action_buttons = 2131427329;
    /**
     * The three animation-time IDs descend: short 2131427337, medium 2131427336, long 2131427335.
     * The order of the IDs says nothing about which duration is longer.
     */
    public static final int config_shortAnimTime = 2131427337;
    public static final int config_mediumAnimTime = 2131427336;
    public static final int config_longAnimTime = 2131427335;
    public static final int config_activityShortDur = 2131427334;
    public static final int config_activityDefaultDur = 2131427333;

    /**
     * The three alp_pkey_display_*_default IDs are 2131427330 to 2131427332, ordered captcha, then
     * max_retry, then min_wired.
     */
    public static final int alp_pkey_display_max_retry_default = 2131427331;
    public static final int alp_pkey_display_min_wired_dots_default = 2131427332;
    public static final int alp_pkey_display_captcha_wired_dots_default = 2131427330;

    public static final int preferences_left_pane_weight = 2131427345;
    public static final int preferences_right_pane_weight = 2131427346;

    public static final int preference_screen_header_scrollbarStyle = 2131427344;
    public static final int preference_fragment_scrollbarStyle = 2131427343;
}
