/*
 * Fragment for managing the app license. It shows tiles to activate, deactivate or remotely
 * deactivate a license, and shows the deactivate tile only when a voucher provides the license.
 * The action-bar refresh item holds a custom progress layout whose click starts a
 * RefreshLicenseTask. That task and the listener classes read the package-private fields
 * refreshing, menuCreated, refreshItem, progressLayout and progressImage directly. License changes
 * may arrive off the UI thread through onLicenseChanged and are posted to it before updateViews
 * runs. The static launchPurchase starts the certificate purchase from any activity.
 */
package pl.meldetro.securephone.android.activity.license;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.inapp.CertProduct;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.inapp.PurchaseHandler.NullPurchaseHandler;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingMall;
import pl.meldetro.smimelib.SmimeLib;

public class LicenseManagementFragment extends SherlockFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LicenseController$OnLicenseChangeListener {


    /**
     * Request code for the activation screen that the activate tile starts.
     */
    private static final int REQUEST_ACTIVATE = 1654;

    private TextView deviceIdView;
    private CheckBox checkBox;
    private View deactivateTile;
    private String account;
    LicenseController licenseController;
    MenuItem refreshItem;
    LinearLayout progressLayout;
    /**
     * True from the refresh task's onPreExecute until its onPostExecute. The refresh view ignores
     * clicks while it is set, and onCreateOptionsMenu uses it to restore the spinner state.
     */
    boolean refreshing;
    /**
     * Set once onCreateOptionsMenu has run. Before that, refreshItem, progressLayout and
     * progressImage are null, so the refresh task checks this flag before touching them.
     */
    boolean menuCreated;
    ImageView progressImage;
    private Animation spinnerAnimation;
    protected boolean fromMessageCompose;
    boolean isWizard;

    private Menu menu;
    private MenuInflater menuInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fromMessageCompose = getActivity().getIntent().getBooleanExtra("from_message_compose", false);
        super.onCreate(savedInstanceState);
        // Fetched once here and then reused for listener registration, the refresh task and the
        // notifications check box.
        licenseController = SmimeLib.getLicenseController();
        account = getActivity().getIntent().getStringExtra("account");
        isWizard = getActivity().getIntent().getBooleanExtra("isWizard", false);
        setHasOptionsMenu(true);

        ShopProduct addcsrProduct = new ShopProduct();
        addcsrProduct.sku = CertProduct.ADD_CSR.productId;
        // Binds the shop to this screen's activity; onDestroy disposes the shop again.
        ShoppingMall.getShop().bindActivity(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.license_management, null);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on resume lets onLicenseChanged keep the tiles current. The direct
        // updateViews call catches changes made while the screen was away.
        licenseController.addOnLicenseChangeListener(this);
        updateViews();
    }

    @Override
    public void onDestroy() {
        // Releases the shop that onCreate bound to this activity.
        ShoppingMall.getShop().dispose();
        super.onDestroy();
    }

    private void initViews(View view) {
        deviceIdView = (TextView) view.findViewById(R.id.license_management_device_id);
        checkBox = (CheckBox) view.findViewById(R.id.license_management_checkbox);
        checkBox.setOnCheckedChangeListener(this);

        setupTiles(view);
    }

    /**
     * Looks up the three tiles, fills each with its header, button and instruction strings, and
     * routes their clicks to onClick, which tells them apart by view id. Only the deactivate tile
     * is kept in a field, because updateViews toggles its visibility.
     */
    private void setupTiles(View root) {
        deactivateTile = root.findViewById(R.id.license_management_tile_deactivate);
        View activateTile = root.findViewById(R.id.license_management_tile_activate);
        View remoteDeactivateTile = root.findViewById(R.id.license_management_tile_deactivate_remotely);

        setTileTexts(deactivateTile,
                R.string.license_management_deactivate_header,
                R.string.license_management_deactivate_button,
                R.string.license_management_deactivation_instr);
        setTileTexts(activateTile,
                R.string.license_management_activate_header,
                R.string.license_management_activate_button,
                R.string.license_management_activation_instr);
        setTileTexts(remoteDeactivateTile,
                R.string.license_management_deactivate_remotely_header,
                R.string.license_management_deactivate_remotely_button,
                R.string.license_management_remote_deactivation_instr);

        deactivateTile.setOnClickListener(this);
        activateTile.setOnClickListener(this);
        remoteDeactivateTile.setOnClickListener(this);
    }

    /**
     * root must contain the title, button and description text views of the horizontal tile
     * layout; if one is missing, the cast view is null and setText throws.
     */
    private void setTileTexts(View root, int headerId, int buttonId, int descriptionId) {
        ((TextView) root.findViewById(R.id.tile_horizontal_title)).setText(headerId);
        ((TextView) root.findViewById(R.id.tile_horizontal_button)).setText(buttonId);
        ((TextView) root.findViewById(R.id.tile_horizontal_description)).setText(descriptionId);
    }

    private void hideDeviceInfo() {
        checkBox.setVisibility(View.GONE);
        deviceIdView.setVisibility(View.GONE);
    }

    /**
     * Always hides the check box and device id. It then shows the deactivate tile only for a
     * voucher license: isLicensedBy(VOUCHER) true gives VISIBLE, false gives GONE. It touches
     * views, so it must run on the UI thread.
     */
    final void updateViews() {
        hideDeviceInfo();
        boolean voucherExists = licenseController.isLicensedBy(Distributor.VOUCHER);
        deactivateTile.setVisibility(voucherExists ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the animation on first use and caches it, so the refresh task and menu creation start
     * the same Animation instance.
     */
    public Animation getSpinnerAnimation() {
        if (spinnerAnimation == null) {
            spinnerAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.sb_spinner);
        }
        return spinnerAnimation;
    }

    /**
     * Replaces the refresh item's view with the progress layout, so clicks and long presses on it
     * go to the listeners set here. The spinner state is rebuilt from refreshing, because the menu
     * can be recreated mid-refresh.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.license_management, menu);
        // Refresh button.
        refreshItem = menu.findItem(R.id.refresh);
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressLayout = (LinearLayout) li.inflate(R.layout.pb_actionbar, null);
        if (progressLayout != null) {
            progressLayout.setOnClickListener(new LicenseManagementFragment$1(this));
            progressLayout.setOnLongClickListener(new LicenseManagementFragment$2(this));

            progressImage = (ImageView) progressLayout.findViewById(R.id.actionbar_pb);
            TextView progressText = (TextView) progressLayout.findViewById(R.id.actionbar_pb_text);
            if (progressText != null) {
                progressText.setText(R.string.refresh_action_1);
            }
            if (progressImage != null) {
                if (refreshing) {
                    progressImage.startAnimation(getSpinnerAnimation());
                } else {
                    progressImage.clearAnimation();
                }
            }

            // Matches the window's indeterminate progress indicator to the current refresh state.
            getActivity().setProgressBarIndeterminateVisibility(refreshing);
            if (refreshItem != null) {
                refreshItem.setActionView(progressLayout);
            }
        }
        // Menu and inflater are kept so onConfigurationChanged can clear and rebuild the menu.
        menuCreated = true;
        this.menu = menu;
        this.menuInflater = inflater;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This path starts a task without checking refreshing, unlike the progress layout's click
        // listener.
        if (item.getItemId() == R.id.refresh) {
            new LicenseManagementFragment$RefreshLicenseTask(this, this).execute();
        }
        // The home (up) button closes the hosting activity.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the in-app purchase flow for the certificate product.
     */
    public static void launchPurchase(Activity launchingActivity) {
        // Builds a product with the certificate SKU, binds the shop to the launching activity and
        // starts the purchase. Results go to a no-op handler, while an already-owned product
        // triggers the background license re-check in LicenseManagementFragment$3.
        ShopProduct product = new ShopProduct();
        product.sku = CertProduct.ADD_CSR.productId;
        Shop shop = ShoppingMall.getShop();
        shop.bindActivity(launchingActivity);
        shop.purchaseProduct(launchingActivity, product, new NullPurchaseHandler(),
                new LicenseManagementFragment$3(launchingActivity));
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Stores the check box's new state directly as the notifications setting.
        licenseController.setNotificationsEnabled(b);
    }

    @Override
    public void onLicenseChanged() {
        // getActivity returns null once the fragment is detached, and the change is then dropped.
        // Otherwise it is posted to the UI thread, because checkLicense may report from the
        // refresh task's background thread.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new LicenseManagementFragment$4(this));
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the menu for the new configuration. This is skipped until onCreateOptionsMenu
        // has stored both the menu and the inflater.
        if (menu != null && menuInflater != null) {
            menu.clear();
            onCreateOptionsMenu(menu, menuInflater);
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onClick(View v) {
        // Activation is started for a result with REQUEST_ACTIVATE, and deactivation goes through
        // LicenseActivationActivity.start with the deactivate action. Remote deactivation is shown
        // as a dialog fragment.
        if (v.getId() == R.id.license_management_tile_activate) {
            Intent activate = new Intent().setAction("pl.meldetro.securephone.android.activity.license.LicenseActivationActivity.ACTION_ACTIVATE")
                    .setClass(getActivity(), LicenseActivationActivity.class);
            startActivityForResult(activate, REQUEST_ACTIVATE);
        } else if (v.getId() == R.id.license_management_tile_deactivate) {
            LicenseActivationActivity.start(getActivity(),
                    "pl.meldetro.securephone.android.activity.license.LicenseActivationActivity.ACTION_DEACTIVATE");
        } else if (v.getId() == R.id.license_management_tile_deactivate_remotely) {
            // launch remote deactivation
            new RemoteDeactivationDialogFragment().show(getActivity().getSupportFragmentManager(), "s");
        }
    }
}
