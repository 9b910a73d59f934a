/*
 * Draws the rows, then draws one cached header view over them at the top, taken from the adapter
 * for the first visible row. That view is rebuilt only when the header id changes, with the old
 * view passed back for reuse, and its offset is recomputed on every draw.
 */
package pl.meldetro.securephone.ui.contacts.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A list whose first visible row's section header stays pinned at the top. When the next
 * section's first row comes up under it, the header is pushed up by that offset, and the listener
 * is told.
 */
public class PinnedHeaderListView extends ListView {

    public interface OnStickyHeaderOffsetChangedListener {
        void onStickyHeaderOffsetChanged(PinnedHeaderListView listView, View header, int offset);
    }

    private PinnedHeaderListAdapter headerAdapter;
    private OnStickyHeaderOffsetChangedListener offsetListener;
    private boolean stickyHeadersEnabled;
    /**
     * When false, rows are clipped so nothing draws above the header's visible bottom.
     */
    private boolean drawingBelowStickyHeader = true;
    private View header;
    /**
     * With header null, this forces a rebuild on the next draw; setPinnedHeaderAdapter resets
     * both.
     */
    private long headerId = -1;
    /**
     * No computed offset is negative, so the first draw always tells the listener, even of 0.
     */
    private int headerOffset = -1;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderAdapter(PinnedHeaderListAdapter adapter) {
        headerAdapter = adapter;
        header = null;
        headerId = -1;
        setAdapter(adapter);
    }

    public void setOnStickyHeaderOffsetChangedListener(OnStickyHeaderOffsetChangedListener listener) {
        offsetListener = listener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setStickyHeadersEnabled(boolean enabled) {
        stickyHeadersEnabled = enabled;
        invalidate();
    }

    public void setPinnedHeadersEnabled(boolean enabled) {
        setStickyHeadersEnabled(enabled);
    }

    public void setDrawingBelowStickyHeader(boolean drawingBelow) {
        drawingBelowStickyHeader = drawingBelow;
        invalidate();
    }

    public void setFastScrollIndexEnabled(boolean enabled) {
        setFastScrollEnabled(enabled);
    }

    public void setScrollIndexShown(boolean shown) {
        setFastScrollAlwaysVisible(shown);
    }

    public void setHeaderDividersShown(boolean shown) {
        setHeaderDividersEnabled(shown);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // ListView positions count addHeaderView views first; subtracting them gives the adapter
        // position, which is negative while such a view is on top.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        // In any of these cases only the rows are drawn, and the cached header and offset keep
        // their values.
        if (!stickyHeadersEnabled || headerAdapter == null || first < 0 || first >= headerAdapter.getCount()
                || getChildCount() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        long id = headerAdapter.getHeaderId(first);
        if (header == null || id != headerId) {
            header = headerAdapter.getHeaderView(first, header, this);
            headerId = id;
            // The header takes the padded list width exactly and its natural height, and is laid
            // out at the origin because it is drawn by hand rather than as a child.
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        int height = header.getMeasuredHeight();
        int offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // Finds the first visible row of another section; only that row can push the header.
            int position = first + i;
            if (position < headerAdapter.getCount() && headerAdapter.getHeaderId(position) != id) {
                int top = getChildAt(i).getTop();
                // Example: a 40 px header with that row's top at 25 gives offset 15, so the
                // header's bottom meets the row; at top 40 or below the offset stays 0.
                if (top < height) {
                    offset = height - top;
                }
                break;
            }
        }
        if (offset != headerOffset) {
            headerOffset = offset;
            if (offsetListener != null) {
                offsetListener.onStickyHeaderOffsetChanged(this, header, offset);
            }
        }
        canvas.save();
        if (!drawingBelowStickyHeader) {
            // Rows draw only from the header's visible bottom, height - offset, downward.
            canvas.clipRect(0, height - offset, getWidth(), getHeight());
        }
        super.dispatchDraw(canvas);
        canvas.restore();
        canvas.save();
        // Left padding lines the header up with the rows; -offset pushes it up.
        canvas.translate(getPaddingLeft(), -offset);
        header.draw(canvas);
        canvas.restore();
    }
}
