/*
 * Hosts the certificate manager screens. onCreate builds one pager tab per certificate list,
 * passing each list's CertificateListHelper in the tab arguments, and can jump to a tab named in
 * the launching intent. Lists call loadCertificates to run a CertificateStatusController for their
 * adapter on a pool of four threads, keyed by list so that a reload stops the previous controller;
 * onDestroy stops all controllers and shuts the pool down. Only one delete ActionMode exists at a
 * time, tracked in actionMode, and subclasses supply the tutorial factory and the SD switch
 * handlers.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import pl.meldetro.securephone.activity.base.MESDSherlockFragmentActivity;
import pl.meldetro.securephone.activity.base.MESherlockFragmentActivity;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.android.activity.help.HelpStarter;
import pl.meldetro.securephone.android.activity.help.Tutorial.TutorialFactory;
import pl.meldetro.securephone.android.activity.license.LicenseManagementActivity;
import pl.meldetro.securephone.android.activity.wizard.backup.SoftwareKeystoreBackupHelper;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.smimelib.SmimeLib;

public abstract class CertificateManagerActivity extends MESDSherlockFragmentActivity {
    private static final String EXTRA_FORCE_HELP = "CertificateManagerActivity.EXTRA_FORCE_HELP";

    /**
     * Points at the most recently created instance; onDestroy sets it back to null.
     */
    static MESherlockFragmentActivity instance;
    CertificateManagerActivity$TabsAdapter tabsAdapter;

    ActionMode actionMode;
    protected LockableViewPager viewPager;
    private ExecutorService executor;

    /**
     * -1 means the intent named no tab.
     */
    private int selectedTab = -1;

    /**
     * Any exception from getting the context or sending the broadcast is swallowed, so callers
     * never see a failure from this notification.
     */
    public static void notifyStoreChanged() {
        try {
            AndroidConfigurationProvider.getInstance().getContext().sendBroadcast(new Intent("pl.meldetro.securephone.android.activity.certmanager.ACTION_STORE_CHANGED"));
        } catch (Exception e) {
            // A failed broadcast is ignored.
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // The help flag is read once and then reset in the intent, so recreating the activity from
        // the same intent does not force the tutorial again.
        boolean forceHelp = getIntent().getBooleanExtra(EXTRA_FORCE_HELP, false);
        getIntent().putExtra(EXTRA_FORCE_HELP, false);

        HelpStarter.startTutorial(this, getTutorialFactory(), forceHelp);

        // Set up action bar.
        setupActionBar();
        // Set up main layout
        setContentView(R.layout.sb_certificate_manager);

        viewPager = (LockableViewPager) findViewById(R.id.viewPager);

        final com.actionbarsherlock.app.ActionBar bar = getSupportActionBar();
        tabsAdapter = new CertificateManagerActivity$TabsAdapter(this, getSupportFragmentManager(), viewPager, bar);
        Bundle args = new Bundle();
        args.putSerializable("getter", CertificateManagerActivity$CertificateListHelper.OWN);
        tabsAdapter.addTab(bar.newTab().setText(R.string.sb_cert_manager_users), args);

        args = new Bundle();
        args.putSerializable("getter", CertificateManagerActivity$CertificateListHelper.OTHERS);
        tabsAdapter.addTab(bar.newTab().setText(R.string.sb_cert_manager_others), args);

        if (isSecureBrowserAvailable()){
            args = new Bundle();
            args.putSerializable("getter", CertificateManagerActivity$CertificateListHelper.SERVERS);
            tabsAdapter.addTab(bar.newTab().setText(R.string.sb_cert_manager_servers), args);
        }

        args = new Bundle();
        args.putSerializable("getter", CertificateManagerActivity$CertificateListHelper.AUTHORITIES);
        tabsAdapter.addTab(bar.newTab().setText(R.string.sb_cert_manager_authorities), args);

        bar.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_TABS);

        args = new Bundle();
        args.putSerializable("getter", CertificateManagerActivity$CertificateListHelper.SYSTEM);
        tabsAdapter.addTab(bar.newTab().setText(R.string.sb_cert_manager_system), args);

        bar.setNavigationMode(com.actionbarsherlock.app.ActionBar.NAVIGATION_MODE_TABS);

        // Tab positions depend on whether SERVERS was added: tab 2 is SERVERS when the secure
        // browser is available and AUTHORITIES otherwise.
        selectedTab = getIntent().getIntExtra("pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity.EXTRA_SELECTED_TAB", -1);
        if (selectedTab != -1) {
            tabsAdapter.viewPager.setCurrentItem(selectedTab);
        }
    }

    /**
     * Returns true only if the secure browser type is published, its package is installed and its
     * license is valid; any failure while reading the license is logged and counts as unavailable.
     */
    private boolean isSecureBrowserAvailable() {
        boolean isSecureBrowserAvailable = false;

        ApplicationType type = ApplicationType.SECURE_BROWSER;
        if (type.isPublished() && isPackageInstalled(type.getPackageName())){
            try {
                isSecureBrowserAvailable = SmimeLib.getLicenseController().getLicense(type).isValid();
            } catch (Exception e) {
                MLog.error(MLog.tagFor(this), e.getMessage(), e);
            }
        }

        return isSecureBrowserAvailable;
    }

    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = AndroidConfigurationProvider.getInstance().getContext().getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the only signal used here.
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Set up the ActionBar.
     */
    private void setupActionBar() {
        final com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.cert_manager_certificate_title));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


    @Override
    protected void onDestroy() {
        instance = null;

        // Every status controller is stopped first, then shutdownNow interrupts running tasks and
        // drops queued ones; if no pool was made yet, getExecutor creates one here that is shut
        // down at once.
        for (Pair<Future<?>, CertificateStatusController> trio : statusControllers.values()) {
            trio.second.stop();
        }
        getExecutor().shutdownNow();

        super.onDestroy();
    }

    public static void start(Context context, CertificateManagerActivity$Action action, Class<? extends CertificateManagerActivity> activityClass,
                             Class<? extends LicenseManagementActivity> licenseManagementActivityClazz) {
        startWithHelpFlag(context, action, activityClass, licenseManagementActivityClazz, false);
    }
    public static void startWithHelpFlag(Context context, CertificateManagerActivity$Action action,
                                         Class<? extends CertificateManagerActivity> activityClass,
                                         Class<? extends LicenseManagementActivity> licenseManagementActivityClazz,
                                         boolean forceTutorial) {
        // The Action's toString becomes the intent action. Without a configured keystore backup,
        // the intent is passed to SoftwareKeystoreBackupHelper instead of being started directly.
        Intent intent = new Intent(context, activityClass).setAction(action.toString());
        intent.putExtra(EXTRA_FORCE_HELP, forceTutorial);

        if (SoftwareKeystoreBackupHelper.isBackupConfigured(context)) {
            context.startActivity(intent);
        } else {
            SoftwareKeystoreBackupHelper.launchIntent(context, intent);
        }
    }

    /**
     * Only one delete mode at a time: a call while one is active is ignored, even for a different
     * adapter.
     */
    public void startDeleteMode(CertificatesCustomArrayAdapter adapter) {
        if (actionMode == null) {
            actionMode = startActionMode(new CertificateManagerActivity$DeleteCertsCallback(this, adapter));
        }
    }

    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getSupportMenuInflater().inflate(R.menu.cert_management_opt, menu);
        return true;
    }

    private void showHelp() {
        HelpStarter.startTutorial(this, getTutorialFactory(), true);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean hasBeenHandled = false;

        if (item.getItemId() == android.R.id.home) {
            finish();
            hasBeenHandled = true;
        } else if (item.getItemId() == R.id.help) {
            showHelp();
        } else if (item.getItemId() == R.id.switch_sd) {
            // The checked state is flipped by hand before it is passed on, so onSdSwitchOn or
            // onSdSwitchOff sees the new state.
            item.setChecked(!item.isChecked());
            onSdSwitchChanged(item.isChecked());
        }

        return hasBeenHandled;
    }

    private void onSdSwitchChanged(boolean switchOn) {
        if (switchOn) {
            onSdSwitchOn();
        } else {
            onSdSwitchOff();
        }
    }

    protected abstract void onSdSwitchOn();

    protected abstract void onSdSwitchOff();

    /**
     * Created lazily with four threads on first use; all status controllers share this pool.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(4);
        }
        return executor;
    }

    /**
     * Holds one controller and its Future per list; a later load for the same list replaces the
     * entry.
     */
    private Map<CertificateManagerActivity$CertificateListHelper, Pair<Future<?>, CertificateStatusController>> statusControllers =
        new HashMap<CertificateManagerActivity$CertificateListHelper, Pair<Future<?>, CertificateStatusController>>();

    /**
     * Synchronized so two loads cannot interleave their stop-and-replace steps. Any earlier
     * controller for the same getter is stopped and its Future cancelled with interruption before
     * the new one is submitted, so each list has at most one controller that has not been told to
     * stop.
     */
    public synchronized void loadCertificates(CertificatesCustomArrayAdapter adapter, final Handler uiHandler, CertificateManagerActivity$CertificateListHelper getter, Collection<lib.org.bouncycastle.cert.b> proposedCerts) {

        if (statusControllers.containsKey(getter)) {
            Pair<Future<?>, CertificateStatusController> trio = statusControllers.get(getter);
            trio.second.stop();                 // Stop the status controller.
            trio.first.cancel(true);            // Stop the thread.
        }

        CertificateStatusController statusController = new CertificateStatusController(adapter, uiHandler, getter, proposedCerts);
        adapter.setStatusController(statusController);
        Future<?> future = getExecutor().submit(statusController);  // Start the thread.
        statusControllers.put(getter,
                new Pair<Future<?>, CertificateStatusController>(future, statusController));

    }

    protected abstract TutorialFactory getTutorialFactory();

}
