/*
 * Rebuilds the list's children on every adapter change event; onInvalidated keeps
 * DataSetObserver's empty default.
 */
package pl.meldetro.securephone.lockscreen;

import android.database.DataSetObserver;

class NonScrollableListView$Observer extends DataSetObserver {
    final NonScrollableListView listView;

    NonScrollableListView$Observer(NonScrollableListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.refreshViews();
    }
}
