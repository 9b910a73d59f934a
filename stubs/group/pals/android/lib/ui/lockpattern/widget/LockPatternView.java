package group.pals.android.lib.ui.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement of the lock pattern library's view (group.pals.android.lib.ui.lockpattern),
 * written from its callers: a 3 x 3 grid of cells on which a pattern is drawn with one finger.
 * The cells are recorded in the order they are touched and reported to the listener d; the
 * display mode colours the pattern as correct or wrong.
 */
public class LockPatternView extends View {

    private static final int SIZE = LockPatternView$Cell.SIZE;

    private final List<LockPatternView$Cell> pattern = new ArrayList<LockPatternView$Cell>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LockPatternView$DisplayMode displayMode = LockPatternView$DisplayMode.Correct;

    private d listener;

    /** True from the first cell of a pattern until the finger is lifted. */
    private boolean drawing;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener told of the pattern as it is drawn. */
    public void a(d listener) {
        this.listener = listener;
    }

    /** Sets how the pattern is shown. */
    public void a(LockPatternView$DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /** The pattern drawn, in drawing order. */
    public List<LockPatternView$Cell> b() {
        return new ArrayList<LockPatternView$Cell>(pattern);
    }

    /** Clears the pattern. */
    public void c() {
        pattern.clear();
        drawing = false;
        displayMode = LockPatternView$DisplayMode.Correct;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!pattern.isEmpty()) {
                    c();
                    if (listener != null) {
                        listener.b();
                    }
                }
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    if (listener != null) {
                        listener.a(b());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    c();
                    if (listener != null) {
                        listener.b();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Unlike the library's view, which also adds an unvisited middle cell that a stroke jumps over
     * (going from cell 1 to cell 3 also adds 2), this stub adds only the cell under the point.
     */
    private void addCellAt(float x, float y) {
        LockPatternView$Cell cell = cellAt(x, y);
        if (cell == null || pattern.contains(cell)) {
            return;
        }
        if (!drawing) {
            if (!pattern.isEmpty()) {
                return;
            }
            drawing = true;
            displayMode = LockPatternView$DisplayMode.Correct;
            if (listener != null) {
                listener.a();
            }
        }
        pattern.add(cell);
        if (listener != null) {
            listener.b(b());
        }
        invalidate();
    }

    /** The cell whose dot is under the point, or null when the point is between dots. */
    private LockPatternView$Cell cellAt(float x, float y) {
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return null;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (column < 0 || column >= SIZE || row < 0 || row >= SIZE) {
            return null;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float hitRadius = Math.min(cellWidth, cellHeight) / 3;
        return dx * dx + dy * dy <= hitRadius * hitRadius ? LockPatternView$Cell.of(row, column) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        float radius = Math.min(cellWidth, cellHeight) / 6;
        int patternColor = displayMode == LockPatternView$DisplayMode.Wrong ? Color.RED : Color.rgb(0x33, 0x99, 0xCC);

        paint.setColor(patternColor);
        paint.setStrokeWidth(radius / 2);
        for (int i = 1; i < pattern.size(); i++) {
            LockPatternView$Cell from = pattern.get(i - 1);
            LockPatternView$Cell to = pattern.get(i);
            canvas.drawLine((from.column + 0.5f) * cellWidth, (from.row + 0.5f) * cellHeight,
                    (to.column + 0.5f) * cellWidth, (to.row + 0.5f) * cellHeight, paint);
        }
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                boolean selected = pattern.contains(LockPatternView$Cell.of(row, column));
                paint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setColor(selected ? patternColor : Color.GRAY);
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, radius, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
