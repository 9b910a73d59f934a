/*
 * Holds twelve animation constants whose values run without gaps from 0x7f040000 to 0x7f04000b;
 * all are compile-time constants except msm_progress_wheel, which the static block assigns on
 * first class initialization.
 */
package pl.meldetro.securemail.drawable;

/**
 * Animation resources.
 */
public final class AnimResources
{
    public static final int dialog_enter = 0x7f040000;

    public static final int dialog_exit = 0x7f040001;

    public static final int fade_in = 0x7f040002;

    public static final int fade_out = 0x7f040003;

    public static final int grow_fade_in = 0x7f040004;

    public static final int grow_fade_in_center = 0x7f040005;

    public static final int grow_fade_in_from_bottom = 0x7f040006;

    /**
     * A blank final, so its value is not a constant expression and cannot be used as a switch case
     * label.
     */
    public static final int msm_progress_wheel;

    public static final int sb_spinner = 0x7f040008;//R.anim.sb_spinner
    
    
    public static final int shrink_fade_out = 0x7f040009;

    public static final int shrink_fade_out_center = 0x7f04000a;

    public static final int shrink_fade_out_from_bottom = 0x7f04000b;

    static
    {
        msm_progress_wheel = 0x7f040007;
    }
}
