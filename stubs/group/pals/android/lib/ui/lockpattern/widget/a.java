package group.pals.android.lib.ui.lockpattern.widget;

import java.util.List;

/**
 * Small working replacement of the lock pattern library's utilities (kept under its short name a),
 * written from its callers.
 */
public final class a {

    private a() {
    }

    /**
     * The pattern as a string: one digit a cell, in drawing order, numbering the grid 1 to 9 row
     * by row.
     */
    public static String a(List<LockPatternView$Cell> pattern) {
        StringBuilder result = new StringBuilder(pattern.size());
        for (LockPatternView$Cell cell : pattern) {
            result.append((char) ('1' + cell.row * LockPatternView$Cell.SIZE + cell.column));
        }
        return result.toString();
    }
}
