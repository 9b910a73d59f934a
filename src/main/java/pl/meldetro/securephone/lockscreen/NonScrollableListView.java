/*
 * Lays out every item of a BaseAdapter as a LinearLayout child, with no scrolling and no view
 * recycling. NonScrollableListView$Observer calls refreshViews on each adapter change, which
 * rebuilds all children and then routes their clicks through
 * NonScrollableListView$OnClickListenerProxy.
 */
package pl.meldetro.securephone.lockscreen;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class NonScrollableListView extends LinearLayout {

    private NonScrollableListView$Observer observer = new NonScrollableListView$Observer(this);
    private BaseAdapter adapter;
    private NonScrollableListView$NonScrollableOnClickListener clickListener;

    public NonScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public NonScrollableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Requires adapter to be set. Passing null as convertView gives the adapter no view to reuse,
     * so each refresh builds new children, each with full width and its own height.
     */
    final void refreshViews() {
        removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View childView = adapter.getView(i, null, null);
            childView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(childView);
        }
        attachClickListeners(false);
    }

    /**
     * hasOnClickListeners exists from API 15, hence the annotation; with no click listener set,
     * nothing is attached.
     */
    @TargetApi(15)
    private void attachClickListeners(boolean reattach) {
        if (clickListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                // With reattach false, a child whose adapter already set a click listener keeps
                // it. The others get a proxy carrying their index, so child 2 reports position 2.
                if (reattach || !getChildAt(i).hasOnClickListeners()) {
                    getChildAt(i).setOnClickListener(new NonScrollableListView$OnClickListenerProxy(i, clickListener));
                }
            }
        }
    }
}
