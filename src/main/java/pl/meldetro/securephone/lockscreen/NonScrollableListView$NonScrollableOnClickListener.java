/*
 * Callback for a click on a child, given the view and its adapter position.
 */
package pl.meldetro.securephone.lockscreen;

import android.view.View;

public interface NonScrollableListView$NonScrollableOnClickListener {
    void onItemClick(View view, int position);
}
