package group.pals.android.lib.ui.lockpattern.widget;

import java.util.List;

/**
 * Small working replacement of the lock pattern library's pattern listener (kept under its short
 * name d), written from its callers: what LockPatternView reports while a pattern is drawn.
 */
public interface d {

    /** A new pattern was begun: its first cell was touched. */
    void a();

    /** The pattern was dropped. */
    void b();

    /** A cell was added to the pattern being drawn; the list is the pattern so far. */
    void b(List<LockPatternView$Cell> pattern);

    /** The finger was lifted: the list is the whole pattern. */
    void a(List<LockPatternView$Cell> pattern);
}
