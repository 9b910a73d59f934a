package pl.meldetro.securephone.android;

/**
 * Whether the PIN dialog has been brought up in this process.
 */
public class ActivityState {

    private static volatile boolean active;

    public static void setActive(boolean active) {
        ActivityState.active = active;
    }
}
