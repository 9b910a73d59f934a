/*
 * Holds animation resource IDs as compile-time constants. The twelve IDs fill 2130968576 to
 * 2130968587 with no gap, and the fields are not declared in numeric order. Each shrink_* ID is
 * five above its grow_* partner, for example 2130968580 and 2130968585.
 */
package pl.meldetro.securephone.android;

public final class R$anim {
    public static final int dialog_enter = 2130968576;
    public static final int dialog_exit = 2130968577;
    public static final int fade_in = 2130968578;
    public static final int fade_out = 2130968579;
    public static final int msm_progress_wheel = 2130968583;

    public static final int sb_spinner = 2130968584;
    public static final int grow_fade_in = 2130968580;
    public static final int shrink_fade_out = 2130968585;
    public static final int grow_fade_in_center = 2130968581;
    public static final int shrink_fade_out_center = 2130968586;
    public static final int grow_fade_in_from_bottom = 2130968582;
    public static final int shrink_fade_out_from_bottom = 2130968587;
}
