package group.pals.android.lib.ui.lockpattern.widget;

/**
 * Small working replacement of the lock pattern library's display modes
 * (group.pals.android.lib.ui.lockpattern): how LockPatternView colours the drawn pattern.
 */
public enum LockPatternView$DisplayMode {
    Correct,
    Wrong
}
