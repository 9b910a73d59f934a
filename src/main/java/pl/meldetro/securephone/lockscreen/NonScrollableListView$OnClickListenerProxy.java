/*
 * Click listener bound to one child index that forwards clicks, with that index, to a shared
 * NonScrollableOnClickListener; a null listener makes the click do nothing. The index is fixed at
 * creation, so a rebuild must attach new proxies.
 */
package pl.meldetro.securephone.lockscreen;

import android.view.View;

public class NonScrollableListView$OnClickListenerProxy implements View.OnClickListener {
    private int position;
    private NonScrollableListView$NonScrollableOnClickListener listener;

    public NonScrollableListView$OnClickListenerProxy(
            int position, NonScrollableListView$NonScrollableOnClickListener listener
    ) {
        super();
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }

    }
}
