/*
 * Shows one certificate list, chosen by a helper stored in the fragment arguments under "getter",
 * and keeps it current. onStart calls reload, which starts a FetchingCertsTask only when none is
 * live or a reload is forced or pending; otherwise it just reattaches the current adapter. A
 * StoreChangeReceiver registered in onCreate reacts to the store-changed broadcast by forcing a
 * reload, or by setting reloadPending while the fragment is hidden. For a disabled store a header
 * with a settings link sits above the list and is removed once the store is enabled.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import com.actionbarsherlock.app.SherlockListFragment;

import java.util.concurrent.Future;

import pl.meldetro.securemail.utils.StepInterpolator;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.activity.wizard.Wizard;

public class CertificateManagerListFragment extends SherlockListFragment implements Wizard {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy unregisters under the same activity check.
        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter(
                    "pl.meldetro.securephone.android.activity.certmanager.ACTION_STORE_CHANGED");
            getActivity().registerReceiver(storeReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            getActivity().unregisterReceiver(storeReceiver);
        }
        // Cancels background work so a late result does not reach this destroyed fragment;
        // fetchTask is nulled so a later reload starts a new fetch.
        if (future != null) {
            future.cancel(true);
        }
        if (fetchTask != null) {
            fetchTask.cancel(true);
            fetchTask = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sb_certificate_manager_tab_layout, null);
        ListView listView = (ListView) root.findViewById(android.R.id.list);

        View emptyView = inflater.inflate(R.layout.certificate_list_view_empty, null);
        Animation hyperspaceJump = AnimationUtils.loadAnimation(getActivity(),
                R.anim.msm_progress_wheel);
        hyperspaceJump.setInterpolator(new StepInterpolator());
        ProgressBar progressBar = (ProgressBar) emptyView.findViewById(R.id.progressBar1);
        progressBar.startAnimation(hyperspaceJump);
        // Kept as a field because FetchingCertsTask and reload advance it once data is available.
        switcher = (ViewSwitcher) emptyView.findViewById(R.id.viewSwitcher1);

        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(switcher);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        reload(false);
    }

    /**
     * force starts a new fetch even while the current task runs or has finished; the arguments
     * must carry a serializable helper under "getter".
     */
    protected void reload(boolean force) {
        Bundle args = getArguments();
        CertificateManagerActivity$CertificateListHelper helper =
                (CertificateManagerActivity$CertificateListHelper) args.getSerializable("getter");

        // start a new fetch unless a live task exists and no reload was requested
        if (fetchTask == null || fetchTask.isCancelled() || force || reloadPending) {
            fetchTask = new CertificateManagerListFragment$FetchingCertsTask(this,
                    (CertificateManagerActivity) getActivity(), helper);
            fetchTask.execute();
            // Clearing the flag here means a broadcast received while hidden is satisfied by this
            // fetch.
            reloadPending = false;
        } else {
            // Reattaching the same adapter gives showDisabledHeader the chance to add its header
            // first.
            ListAdapter adapter = getListAdapter();
            setListAdapter(null);
            showDisabledHeader(helper);
            setListAdapter(adapter);
        }

        // Runs after either branch so a store that became enabled loses its header.
        hideDisabledHeader(helper);

        // A task that already finished sends no further update to advance the switcher, so it is
        // advanced here.
        if (fetchTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
            // data has already been fetched
            if (switcher.getDisplayedChild() == 0) {
                switcher.showNext();
            }
        }
    }

    @Override
    public void onResume() {
        getListView().setEnabled(true);
        super.onResume();
    }

    /**
     * The list view's tag records that a header was added, so repeated calls add it only once.
     */
    void showDisabledHeader(CertificateManagerActivity$CertificateListHelper helper) {
        if (!helper.isEnabled()) {
            ListView listView = (ListView) getView().findViewById(android.R.id.list);

            if (listView.getTag() == null) {
                headerView = getLayoutInflater(null).inflate(
                        R.layout.sb_certificate_manager_disabled_certstore_header, null);
                headerView.findViewById(R.id.sb_disabled_certstore_info_settings)
                        .setOnClickListener(new SettingsClickListener(this));
                listView.addHeaderView(headerView);
                listView.setTag(headerView);
            }
        }
    }

    private void hideDisabledHeader(CertificateManagerActivity$CertificateListHelper helper) {
        // Removing the header and clearing the tag undoes showDisabledHeader, so a header can be
        // added again later.
        if (helper.isEnabled() && headerView != null) {
            ListView listView = (ListView) getView().findViewById(android.R.id.list);
            listView.removeHeaderView(headerView);
            listView.setTag(null);
            headerView = null;
        }
    }

    ViewSwitcher switcher;
    private Future<?> future;
    private CertificateManagerListFragment$FetchingCertsTask fetchTask;
    private View headerView;

    /**
     * Set by StoreChangeReceiver when a change arrives while the fragment is hidden; the next
     * reload then fetches afresh.
     */
    boolean reloadPending;
    private BroadcastReceiver storeReceiver = new StoreChangeReceiver(
            this);
}
