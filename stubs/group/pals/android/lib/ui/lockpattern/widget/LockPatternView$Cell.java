package group.pals.android.lib.ui.lockpattern.widget;

/**
 * Small working replacement of the lock pattern library's cell (group.pals.android.lib.ui.lockpattern):
 * one point of LockPatternView's 3 x 3 grid. There is one instance per point, so a drawn pattern
 * is a list of these.
 */
public final class LockPatternView$Cell {

    static final int SIZE = 3;

    private static final LockPatternView$Cell[][] CELLS = new LockPatternView$Cell[SIZE][SIZE];

    static {
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                CELLS[row][column] = new LockPatternView$Cell(row, column);
            }
        }
    }

    final int row;
    final int column;

    private LockPatternView$Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    static LockPatternView$Cell of(int row, int column) {
        return CELLS[row][column];
    }
}
