/*
 * Main screen of the app: a pager of three pages (tiles, favourites, contact list) kept in step
 * with action-bar tabs, under an overlay drawer on the end edge that holds the invitations
 * fragment. onCreate builds the pager, then the drawer, then the tabs, and starts the background
 * license checks. onStart checks the installed SecureMail version and may start keystore
 * migration. onResume and handleIntent react to intent extras for invitations and page slides. The
 * drawer state sets the invitations fragment's notify flag, which back presses and page changes
 * read to decide whether to close the drawer.
 */
package pl.meldetro.securephone;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.activity.base.MEFragmentActivity;
import pl.meldetro.securephone.android.crypto.AndroidCertHelpers;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.broadcast.ContactsNotificationReceiver;
import pl.meldetro.securephone.gcm.utils.ContactExchangeHelper;
import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory;
import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory$UserCertRequestData;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.migration.CopyKeystoresTask;
import pl.meldetro.securephone.migration.MigrationUtils;
import pl.meldetro.securephone.review.ReviewContext;
import pl.meldetro.securephone.ui.AddNewContactActivity;
import pl.meldetro.securephone.ui.contacts.common.SimpleSearchEvent;
import pl.meldetro.securephone.ui.contacts.invitations.InvitationsFragment;
import pl.meldetro.smimelib.SmimeLib;

public class MainActivity extends MEFragmentActivity implements ViewPager.OnPageChangeListener,
        ActionBar.TabListener, MenuDrawer.OnDrawerStateChangeListener, LicenseController$OnLicenseChangeListener{

    /**
     * Called by the license controller after onCreate registers this activity; invalidating the
     * menu makes onPrepareOptionsMenu decide again which license-dependent items to show.
     */
    @Override
    public void onLicenseChanged() {
        supportInvalidateOptionsMenu();
    }

    private static boolean sInitialized = false;

    /**
     * Equals the number of PagePosition constants, 3; the adapter count and the offscreen page
     * limit (2) derive from it.
     */
    static final int PAGE_COUNT = MainActivity$PagePosition.byCode.size();
    public ViewPager pager;
    /**
     * Package-private because the delayed runnables and the pager adapter reach it directly.
     */
    MenuDrawer menuDrawer;
    private MainActivity$ScreenSlidePagerAdapter pagerAdapter;
    private InvitationsFragment invitationsFragment;
    /**
     * Handler for the delayed drawer open and close runnables in handleIntent.
     */
    private Handler handler = new Handler();


    /**
     * Both dialogs are kept in fields so onStop can dismiss whichever is showing.
     */
    private Dialog updateDialog;
    private Dialog infoDialog;

    /**
     * Static, so it holds the manager of the most recently created instance; onDestroy clears it
     * only while it still belongs to this instance, so a newer activity's value survives an older
     * one's destruction.
     */
    private static FragmentManager fragmentManager;

    public final MainActivity$TabController tabController = new MainActivity$TabController(this);
    /**
     * The same object as tabController, reachable under two names.
     */
    public final MainActivity$TabController sectionSwitcher = tabController;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.fragment_page);

        // Registered so that license changes refresh the options menu through onLicenseChanged.
        SmimeLib.getLicenseController().addOnLicenseChangeListener(this);

        fragmentManager = getSupportFragmentManager();

        // Locate the ViewPager
        pager = (ViewPager) findViewById(R.id.pager);

        // Set a PagerAdapter that wraps a collection of view objects
        pagerAdapter = new MainActivity$ScreenSlidePagerAdapter(this, fragmentManager);
        pager.setAdapter(pagerAdapter);
        // Keep all other pages in memory
        pager.setOffscreenPageLimit(PAGE_COUNT - 1);
        // Starts on the favourites page, position 1, matching the tab that setupActionBar selects.
        pager.setCurrentItem(MainActivity$PagePosition.PAGE_FREQUENTLY.ordinal());
        // Listen for page changes to keep the tabs in sync
        pager.setOnPageChangeListener(this);

        // The drawer is attached to the activity and the pager becomes its content view, so the
        // pager sits inside the drawer layout and the menu slides over it from the end edge.
        menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.OVERLAY, Position.END);
        // Starts at touch mode 0; onDrawerStateChange sets it to 2 when the drawer opens and back
        // to 0 when it closes.
        menuDrawer.setTouchMode(0);
        menuDrawer.setContentView(pager);
        menuDrawer.setMenuView(R.layout.notify_menu_drawer);
        // Menu width comes from computeMenuSize and is at most 360dp.
        menuDrawer.setMenuSize(computeMenuSize());
        menuDrawer.setOnDrawerStateChangeListener((MenuDrawer.OnDrawerStateChangeListener) this);

        // Later used by onBackPressed, onPageSelected and onDrawerStateChange to read or set the
        // notify flag.
        invitationsFragment = (InvitationsFragment) fragmentManager.findFragmentById(R.id.invitationsFragment);

        // Tabs are built after the pager exists, because selecting a tab calls
        // pager.setCurrentItem through onTabSelected.
        setupActionBar();

        // Both checks may start background threads; they share the auto_activate preferences file.
        autoActivateLicense();
        checkExpiringLicense();

        // readAgain is false, so the defaults from settings are applied only if they have not been
        // applied before.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.menu_top_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        // Search and add-contact stay only when a license is active and at least one certificate
        // exists; otherwise both are removed from the freshly inflated menu.
        if (!(SmimeLib.getLicenseController().isLicensed() && !AndroidCertHelpers.getAllCertificates().isEmpty())) {
            menu.removeItem(R.id.action_search);
            menu.removeItem(R.id.action_add_new_contact);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_search:
                openSearch();
                break;
            case R.id.action_add_new_contact:
                addNewContact();
                break;
            case R.id.action_help:
                openHelp();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the version check, the update dialog and the migration check
        // repeat each time the activity becomes visible.
        checkSecureMailVersion();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed on stop so no dialog stays attached while the activity is hidden; onStart may
        // build a new update dialog.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (fragmentManager == getSupportFragmentManager()) {
            fragmentManager = null;
        }
        super.onDestroy();
    }

    private void openSearch() {
        // Switches to the contact list, then posts a sticky SimpleSearchEvent, which EventBus also
        // hands to subscribers that register after the post.
        pager.setCurrentItem(MainActivity$PagePosition.PAGE_LIST.ordinal());
        EventBus.getDefault().postSticky(new SimpleSearchEvent());
    }

    private void openHelp() {
        Intent intent = new Intent(this, SPHelpPickerActivity.class);
        startActivity(intent);
    }

    private void addNewContact() {
        AddNewContactActivity.start(this);
    }

    /**
     * This method checks version of SecureMail installed on this device. If it's lower than required, Dialog with
     * recommendation for update is displayed. Otherwise certificates are migrated from SecureMail, unless the
     * migration was already performed or there is nothing to migrate.
     */
    private void checkSecureMailVersion() {
        try {
            // Throws NameNotFoundException when SecureMail is not installed, which the catch below
            // treats as no migration needed.
            final PackageInfo smInfo = getPackageManager().getPackageInfo("pl.meldetro.securemail", 0);
            MLog.logDebug("MainActivity",
                    String.format("mSM version code: %d, min required: %d",
                            smInfo.versionCode, 6613));
            // Any version code below 6613 shows the update dialog; 6613 or higher goes on to the
            // migration checks.
            if (smInfo.versionCode < 6613) {
                MLog.logDebug("MainActivity", "update required");
                updateDialog = createUpdateDialog();
                updateDialog.show();
            } else {
                MLog.logDebug("MainActivity", "no need to update");
                // Migration starts only when it has not been recorded as done and the provider is
                // available.
                if (!MigrationUtils.isAlreadyMigrated(getApplicationContext())) {
                    if (MigrationUtils.isProviderAvailable(getApplicationContext())) {
                        MLog.logDebug("MainActivity", "starting migration task...");
                        new CopyKeystoresTask(this).execute();
                    } else {
                        MLog.logDebug("MainActivity", "nothing to migrate");
                    }
                } else {
                    MLog.logDebug("MainActivity", "migration already performed");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            MLog.logDebug("MainActivity", "mSM is not installed, migration not required");
            // mSM is not installed => no need for migration
        }
    }

    /**
     * Computes menu size based on DisplayMetrics
     *
     * @return preferred menu size
     */
    private int computeMenuSize() {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen width minus a 32dp margin; for example, 1080px at density 3 gives 1080 - 96 =
        // 984.
        int width = metrics.widthPixels - (int) (32 * metrics.density);
        // On narrow screens the margin is dropped; for example, 480px at density 1 gives 448,
        // which is below 480, so width becomes 480.
        if (width < 480) {
            width = metrics.widthPixels;
        }
        final int maxSize = (int) (360 * metrics.density);
        // Result is the smaller of 360dp and the width: 984 against 1080 gives 984, and 480
        // against 360 gives 360.
        return maxSize <= width ? maxSize : width;
    }

    /**
     * Set up the action bar, causing it to display tabs for
     * switching between the pages.
     */
    private void setupActionBar() {


        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        // Tabs must be added in page order, because onTabSelected and onPageSelected use the tab
        // position directly as the pager index.
        addTab2(MainActivity$PagePosition.PAGE_TILES.ordinal(), R.drawable.ic_tab_0);
        addTab2(MainActivity$PagePosition.PAGE_FREQUENTLY.ordinal(), R.drawable.ic_tab_1);
        addTab2(MainActivity$PagePosition.PAGE_LIST.ordinal(), R.drawable.ic_tab_2);

        // Selecting favourites moves the pager there as well, through onTabSelected.
        getSupportActionBar().setSelectedNavigationItem(MainActivity$PagePosition.PAGE_FREQUENTLY.ordinal());

    }

    /**
     * Adds one icon tab with this activity as its listener. index does not place the tab; it only
     * verifies where addTab put it, and a mismatch throws.
     */
    private void addTab2(int index, int resource) {
        ActionBar.Tab tab = getSupportActionBar().newTab();
        tab.setIcon(resource);
        tab.setTabListener(this);
        getSupportActionBar().addTab(tab);

        if (index != tab.getPosition()) {
            throw new IllegalStateException("Tabs must be created in the right order");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // Checked on every resume against the intent that getIntent returns.
        if (intent.getBooleanExtra("pl.meldetro.securephone.EXTRA_ACCEPT_ALL_INVITATIONS", false)) {
            //Cancel notification
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes the notification posted under id 12345.
            notificationManager.cancel(12345);

            UserCertRequestFactory$UserCertRequestData requestData = (UserCertRequestFactory$UserCertRequestData)
                    getIntent().getSerializableExtra("pl.meldetro.securephone.EXTRA_INVITATIONS_DATA");
            if (requestData != null) {
                // Only an invitation still marked as pending is accepted, and it is removed from
                // the pending set right away, so a later resume carrying the same extra only logs.
                if (ContactExchangeHelper.isPendingInvitation(requestData.getRequestorEmail())) {
                    //accept new cert
                    ContactExchangeHelper.acceptCertificateRequestInBackground(requestData);
                    ContactExchangeHelper.removePendingInvitation(requestData.getRequestorEmail());
                } else {
                    MLog.logDebug(MLog.getLogTagForObject(this), "All invitations are already accepted");
                }
            }
        }
        // The tag lookup prevents a second review dialog while one is already shown; each dialog
        // shown raises the ask count.
        if (ReviewContext.getInstance().shouldAsk() && getSupportFragmentManager().findFragmentByTag("review") == null) {
            ReviewContext.getInstance().increaseAskCount();
            new MainActivity$ReviewDialogFragment().show(getSupportFragmentManager(), "review");
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, so the pager and the drawer exist when the launching
        // intent is handled.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that arrive while the activity already exists get the same handling.
        handleIntent(intent);
    }

    /**
     * Each slide extra is removed from the intent once handled, so the same intent does not
     * trigger the slide again if it is handled a second time.
     */
    private void handleIntent(Intent intent) {
        if (intent.getBooleanExtra("pl.meldetro.securephone.MainActivity.EXTRA_SLIDE", false)) {
            intent.removeExtra("pl.meldetro.securephone.MainActivity.EXTRA_SLIDE");
            pager.setCurrentItem(MainActivity$PagePosition.PAGE_FREQUENTLY.ordinal());
            // The drawer opens 1000 ms later, after the pager has been moved to favourites.
            handler.postDelayed(new MainActivity$1(this), 1000);
        } else if (intent.getBooleanExtra("contacts_tab_slide", false)) {
            intent.removeExtra("contacts_tab_slide");
            // A close is scheduled only when the menu is visible; the page switch below happens
            // either way.
            if (menuDrawer.isMenuVisible()) {
                handler.postDelayed(new MainActivity$2(this), 1000);
            }

            String constraint = intent.getStringExtra("contacts_tab_slide_constraint");

            if (constraint != null) {
            }

            pager.setCurrentItem(MainActivity$PagePosition.PAGE_LIST.ordinal());
        }
    }

    @Override
    public void onBackPressed() {
        // The notify flag follows the drawer: onDrawerStateChange sets it true on STATE_OPEN and
        // false on CLOSING and CLOSED. Back goes to menuDrawer.closeMenu() in that state and leaves the
        // activity otherwise.
        if (invitationsFragment.getNotifyEnabled()) {
            menuDrawer.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Keeps the selected tab in step with swiped pages and closes the drawer whenever the notify
     * flag shows it is open.
     */
    public void onPageSelected(int arg0) {
        getSupportActionBar().setSelectedNavigationItem(arg0);
        if (invitationsFragment.getNotifyEnabled()) {
            menuDrawer.closeMenu();
        }
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab arg0,
                                FragmentTransaction arg1) {

    }

    @Override
    public void onTabSelected(ActionBar.Tab tab,
                              FragmentTransaction arg1) {
        // Show the selected page
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab arg0,
                                FragmentTransaction arg1) {

    }

    @Override
    public void onDrawerSlide(float openRatio, int offsetPixels) {
        //do nothing
    }

    /**
     * Only CLOSED, CLOSING and OPEN change anything. The notify flag is true from OPEN until the
     * next CLOSING or CLOSED. Opening also cancels contact notifications.
     */
    @Override
    public void onDrawerStateChange(int oldState, int newState) {

        switch (newState) {
            case MenuDrawer.STATE_CLOSED:
                menuDrawer.setTouchMode(0);
                if (invitationsFragment != null) {
                    invitationsFragment.setNotifyEnabled(false);
                }
                break;
            case MenuDrawer.STATE_CLOSING:
                if (invitationsFragment != null) {
                    invitationsFragment.setNotifyEnabled(false);
                }
                break;
            case MenuDrawer.STATE_OPEN:
                ContactsNotificationReceiver.cancelNotifications(this);
                menuDrawer.setTouchMode(2);
                if (invitationsFragment != null) {
                    invitationsFragment.setNotifyEnabled(true);
                }
                break;
            default:
                break;
        }
    }

    private void autoActivateLicense() {
        SharedPreferences preferences = getSharedPreferences("auto_activate", Context.MODE_PRIVATE);
        // The flag is written only after a successful activation, so a failed attempt is retried
        // on the next onCreate.
        if (!preferences.getBoolean("alreadyChecked", false)) {
            new Thread(new MainActivity$3(this, preferences)).start();
        } else {
            MLog.logInfo(MLog.getLogTagForObject(this), "Already tried to auto-activate license");
        }
    }   

    /**
     * Goes through the published application types and acts on the first license whose expiry date
     * lies after the moment three days before now. For example, an expiry yesterday counts and an
     * expiry four days ago does not; licenses without an expiry date are skipped.
     */
    private void checkExpiringLicense() {
        for (final ApplicationType applicationType : ApplicationType.values()) {
            if (!applicationType.isPublished()) continue;
            Date date = SmimeLib.getLicenseController().getLicense(applicationType).getExpiryDate();
            if (date == null) continue;
            Calendar expireDate = Calendar.getInstance();
            expireDate.setTime(date);

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -3);

            boolean expires = expireDate.after(calendar);

            if (expires) {
                SharedPreferences preferences = getSharedPreferences("auto_activate", Context.MODE_PRIVATE);
                // Defaults to 0, so when no attempt has succeeded yet the ten-hour window is
                // always passed.
                long last = preferences.getLong("soonToExpireCheckedDay", 0);

                long now = new Date().getTime();

                // 10 * 60 * 60 * 1000 = 36,000,000 ms, which is ten hours; an attempt within that
                // time of the last recorded success is skipped.
                if (now - last < 10 * 60 * 60 * 1000) {
                    MLog.logDebug(MLog.getLogTagForObject(MainActivity.this), "license expires soon but was already checked " + new Date(last));
                    return;
                }
                new Thread(new MainActivity$4(this, preferences)).start();

                // Returns after the first qualifying license, so each call starts at most one
                // thread.
                return;
            }
        }
    }

    /**
     * Method creates Dialog which informs user about necessity of updating SecureMail.
     *
     * @return the update dialog
     */
    private Dialog createUpdateDialog() {
        // Not cancelable, so the dialog closes only through its buttons: update opens the shop URI
        // and cancel finishes the activity.
        Dialog updateDialog = DialogBuilder.newBuilderWithTheme(this, R.style.Theme_SecureMail_HoloRed).
                setTitleResource(R.string.update_required).
                setMessageResource(R.string.we_recommend_you_to_update_secure_mail_to_latest_version).
                setPositiveButtonResource(R.string.update, new MainActivity$6(this)).
                setNegativeButtonResource(R.string.cancel, new MainActivity$5(this)).
                setCancelable(false).create();
        return updateDialog;
    }

    /**
     * Called by CopyKeystoresTask when the copy is over; a migration that was not recorded as done
     * failed, and the user is told.
     */
    public void onKeystoresCopied() {
        if (!MigrationUtils.isAlreadyMigrated(getApplicationContext())) {
            showInfoDialog();
        }
    }

    public void showInfoDialog() {
        Dialog dialog = DialogBuilder.newBuilderWithTheme(this, R.style.Theme_SecureMail_HoloRed).setTitleResource(R.string.information).setMessageResource(R.string.import_fail_info).setPositiveDismissButton().create();
        // Stored so onStop can dismiss it.
        infoDialog = dialog;
        dialog.show();
    }
}
