/*
 * Runs the contextual delete mode that startDeleteMode opens for one list adapter. It shows the
 * cert_contextual menu, deletes the adapter's selected rows when the delete item is chosen, and
 * when the mode ends it turns pager swiping back on, clears the activity's actionMode and clears
 * the adapter's selection.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import pl.meldetro.securephone.android.R;

final class CertificateManagerActivity$DeleteCertsCallback implements ActionMode.Callback {
    final CertificateManagerActivity activity;
    CertificatesCustomArrayAdapter
        adapter;

    public CertificateManagerActivity$DeleteCertsCallback(CertificateManagerActivity activity, CertificatesCustomArrayAdapter
        adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.cert_contextual, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the action mode that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean itemHandled = false;
        if (item.getItemId() == R.id.delete_cert) {
            adapter.deleteSelected();
            mode.finish();
            itemHandled = true;
        }

        return itemHandled;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        activity.viewPager.setSwipeEnabled(true);
        // Clearing this lets the next startDeleteMode call open a new mode, and makes
        // finishActionMode do nothing until then.
        activity.actionMode = null;
        adapter.clearSelection();
    }
}
