/*
 * Builds the security dashboard screen, with a tile per secure app, a PC adapter tile with an
 * on/off switch, license and certificate buttons, social links, and a header logo whose height
 * follows the logo image's aspect ratio. Each tile's status is worked out by createProductInfo and
 * stored in products, keyed by view id, so that onClick can later choose the right action for that
 * tile. Tiles are bound in onStart and bound again whenever the license controller reports a
 * change. A broadcast receiver and the switch listener keep the adapter switch in step with the
 * adapter service.
 */
package pl.meldetro.securephone.ui.contacts.security;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.text.DateFormat;
import java.util.Date;

import org.holoeverywhere.widget.Switch;

import pl.meldetro.pcadapter.PcAdapterService;
import pl.meldetro.securephone.AppResources;
import pl.meldetro.securephone.AppStatus;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.activity.license.LicenseManagementActivity;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.certmanager.SecurePhoneCertificateManagerActivity;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.ShoppingMall;
import pl.meldetro.securephone.lic.BundleLicenseManagementActivity;
import pl.meldetro.securephone.lic.PcAdapterLicenseManagementActivity;
import pl.meldetro.securephone.pcadapter.SPPcAdapterService;
import pl.meldetro.securephone.remote.ClientInfo;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.securephone.remote.client.SecurePhoneHelper;
import pl.meldetro.smimelib.SmimeLib;

/**
 * Serves as its own click, switch and license-change listener, so every handler dispatches on the
 * view id.
 */
public class MainFragment extends SherlockFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LicenseController$OnLicenseChangeListener {
    private View mailView, voiceView, smsView, browserView, adapterView, licenseView, certificateView;
    private View facebookView, twitterView, youtubeView;

    /**
     * Maps each tile's view id to the ProductInfo last computed for it; it is rebuilt on each bind
     * and read only by onAppClick.
     */
    private SparseArray<ProductInfo> products = new SparseArray<ProductInfo>();

    private ImageView logoImage;

    /**
     * A retained instance survives configuration changes, but onCreateView still runs again, so
     * the view fields below are reassigned each time.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_security, container, false);

        logoImage = (ImageView) view.findViewById(R.id.logo);

        mailView = view.findViewById(R.id.mail);
        voiceView = view.findViewById(R.id.voice);
        smsView = view.findViewById(R.id.sms);
        browserView = view.findViewById(R.id.browser);
        adapterView = view.findViewById(R.id.adapter);
        licenseView = view.findViewById(R.id.license);
        certificateView = view.findViewById(R.id.certificate);
        facebookView = view.findViewById(R.id.facebook);
        twitterView = view.findViewById(R.id.twitter);
        youtubeView = view.findViewById(R.id.youtube);

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupLogo(logoImage);
    }

    /**
     * Reached from onActivityCreated, once the views from onCreateView exist.
     */
    private void setupLogo(ImageView image) {
        image.setOnClickListener(this);

        final ImageView logo = image;
        // Keep the logo's aspect ratio when it is stretched to the full width
        image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                Drawable bg = getResources().getDrawable(R.drawable.logomanager);
                int width = bg.getIntrinsicWidth();
                int height = bg.getIntrinsicHeight();
                int fullWidth = logo.getWidth();
                // Scales the drawable's intrinsic height by the ratio of actual width to intrinsic
                // width; for example, a 200x50 drawable in an 800 px wide view gives 50 * 800 /
                // 200 = 200 px.
                int fullHeight = height * fullWidth / width;
                logo.getLayoutParams().height = fullHeight;
            }
        });
    }

    /**
     * The bind calls come before the listener and receiver are registered, so the first paint does
     * not depend on any callback.
     */
    @Override public void onStart() {
        super.onStart();
        bindAppViews();
        bindAdapterView();
        bindLicenseButtons();
        bindSocialButtons();
        SmimeLib.getLicenseController().addOnLicenseChangeListener(this);
        MLog.logAppError("NASŁUCH");
        // Registered here and removed in onStop, so adapter state broadcasts only reach the
        // fragment while it is started.
        getActivity().registerReceiver(stateReceiver, stateFilter);
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, so the switch reflects the service state even if it changed while
        // the fragment was paused.
        refreshAdapterSwitch();
    }

    /**
     * Undoes both registrations from onStart in the opposite order.
     */
    @Override public void onStop() {
        getActivity().unregisterReceiver(stateReceiver);
        SmimeLib.getLicenseController().removeOnLicenseChangeListener(this);
        super.onStop();
    }

    final void bindAppViews() {
        // Clearing first means a tile whose bind fails leaves no stale entry behind;
        // bindAdapterView must run after this, or its entry would be wiped.
        products.clear();
        bindAppView(mailView, AppResources.MAIL, ApplicationType.SECURE_MAIL);
        bindAppView(voiceView, AppResources.VOICE, ApplicationType.SECURE_VOICE);
        bindAppView(smsView, AppResources.SMS, ApplicationType.SECURE_SMS);
        bindAppView(browserView, AppResources.BROWSER, ApplicationType.SECURE_BROWSER);
    }

    /**
     * Sets the tile's logo, icon and text for the status of the given type, and records that
     * status in products under the view's id.
     */
    private void bindAppView(View view, AppResources appResources, ApplicationType type) {
        view.setOnClickListener(this);

        TextView text = (TextView) view.findViewById(R.id.text);
        ImageView logo = (ImageView) view.findViewById(R.id.app_logo);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);

        logo.setImageResource(appResources.getLogoId());
        icon.setImageResource(appResources.getIconId());

        ProductInfo productInfo = createProductInfo(type);
        products.put(view.getId(), productInfo);

        // The status level selects the matching state in level-list drawables, so logo, icon and
        // the text's left drawable all show the same state.
        int level = productInfo.status.getLevel();
        logo.getDrawable().setLevel(level);
        icon.getDrawable().setLevel(level);

        Drawable[] drawables = text.getCompoundDrawables();
        drawables[0].setLevel(level);
        text.setTextColor(getResources().getColor(productInfo.status.getColorId()));

        switch (productInfo.status) {
            case VALID:
            case TRIAL:
                FragmentActivity activity = getActivity();
                // The expiry date is added only for non-Google Play licenses. VALID and TRIAL are
                // only ever created together with a LicenseInfo, so info is non-null here; a null
                // distributor also takes this branch.
                if (activity != null && productInfo.distributor != Distributor.GOOGLE_PLAY) {
                    DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(activity);
                    String date = dateFormat.format(new Date(productInfo.info.getExpiry()));
                    text.setText(getString(productInfo.status.getStringId()) + "\n" + date);
                } else {
                    text.setText(productInfo.status.getStringId());
                }
                break;
            default:
                text.setText(productInfo.status.getStringId());
        }
    }

    /**
     * Picks a status in priority order: unpublished types show as coming soon, missing packages as
     * download, and otherwise the license controller decides.
     */
    private ProductInfo createProductInfo(ApplicationType type) {
        ProductInfo productInfo;

        if (!type.isPublished()) {
            productInfo = new ProductInfo(type, AppStatus.COMING_SOON, null);
        } else if (type != ApplicationType.USB_ADAPTER && !isPackageInstalled(type.getPackageName())) {
            productInfo = new ProductInfo(type, AppStatus.DOWNLOAD, null);
        } else {
            try {
                LicenseInfo info = SmimeLib.getLicenseController().getLicenseInfo(type);
                Distributor distributor = SmimeLib.getLicenseController().getLicense(type).getDistributor();
                // An invalid license gives ACTIVATE, a valid and active one gives TRIAL, and a
                // valid inactive one gives VALID.
                AppStatus status = !info.isValid() ? AppStatus.ACTIVATE : info.isActive() ? AppStatus.TRIAL : AppStatus.VALID;
                productInfo = new ProductInfo(type, status, info, distributor);
            } catch (Exception e) {
                MLog.logErrorWithThrowable("MainFragment", e.getMessage(), e);
                productInfo = new ProductInfo(type, AppStatus.ACTIVATE, null);
            }
        }
        return productInfo;
    }

    /**
     * PackageManager throws NameNotFoundException for unknown packages, so reaching the assignment
     * means the package is installed.
     */
    private boolean isPackageInstalled(String web_type) {
        boolean installed = false;
        try {
            AndroidConfigurationProvider.getInstance().getContext().getPackageManager().getPackageInfo(web_type, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }

    /**
     * The controller may call this from any thread, so the rebind is posted to the UI thread;
     * nothing happens while the fragment is detached.
     */
    @Override public void onLicenseChanged() {
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    bindAppViews();
                    bindAdapterView();
                    bindLicenseButtons();
                    bindSocialButtons();
                }
            });
    }

    /**
     * Binds the tile like an app tile, then shows the switch only when the adapter license is
     * valid; INVISIBLE keeps its space in the layout.
     */
    final void bindAdapterView() {
        bindAppView(adapterView, AppResources.ADAPTER, ApplicationType.USB_ADAPTER);
        LicenseInfo info = SmimeLib.getLicenseController().getLicenseInfo(ApplicationType.USB_ADAPTER);

        Switch pcAdapterSwitch = (Switch) adapterView.findViewById(R.id.pc_adapter_switch);
        pcAdapterSwitch.setOnCheckedChangeListener(this);
        pcAdapterSwitch.setVisibility(info.isValid() ? View.VISIBLE : View.INVISIBLE);
    }

    final void bindLicenseButtons() {
        licenseView.setOnClickListener(this);
        certificateView.setOnClickListener(this);
        certificateView.setEnabled(true);
    }

    final void bindSocialButtons() {
        facebookView.setOnClickListener(this);
        twitterView.setOnClickListener(this);
        youtubeView.setOnClickListener(this);
    }

    /**
     * The four app tiles share onAppClick, which looks up their stored ProductInfo; the adapter
     * tile opens its own license screen instead.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logo:
                openBundleLicense(v);
            case R.id.mail:
            case R.id.voice:
            case R.id.sms:
            case R.id.browser:
                onAppClick(v);
                break;
            case R.id.adapter:
                openPcAdapterLicense();
                break;
            case R.id.license:
                openLicenseManagement(v);
                break;
            case R.id.certificate:
                openCertificateManager(v);
                break;
            case R.id.facebook:
                openFacebook(v);
                break;
            case R.id.twitter:
                openTwitter(v);
                break;
            case R.id.youtube:
                openYoutube(v);
                break;
        }
    }

    private void openBundleLicense(View v) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, BundleLicenseManagementActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Ids with no stored ProductInfo are ignored.
     */
    private void onAppClick(View v) {
        ProductInfo productInfo = products.get(v.getId());
        if (productInfo != null) {
            switch (productInfo.status) {
                case DOWNLOAD:
                    String url;

                    Shop shoppingMall = ShoppingMall.getShop();
                    // Asks the current shop for a URL for the package and opens it with whatever
                    // app handles that URI.
                    url = shoppingMall.getSkuInfo(productInfo.type.getPackageName());

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    break;
                case COMING_SOON:
                    break;
                default:
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // Launches the installed app by type id; the no-op handler is used when
                        // that package cannot be found.
                        SecurePhoneHelper.launchApplication(activity, new SecurePhoneHelper.NoOpNoPackageHandler(), new ClientInfo(productInfo.type.getId()));
                    }
                    break;
            }
        }
    }

    private void openPcAdapterLicense() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PcAdapterLicenseManagementActivity.class);
            startActivity(intent);
        }
    }

    private void openLicenseManagement(View v) {
        LicenseManagementActivity.start(getActivity(), LicenseManagementActivity.class);
    }

    private void openCertificateManager(View v) {
        SecurePhoneCertificateManagerActivity.launch(getActivity());
    }

    private void openFacebook(View v) {
        // Opens the Facebook app's profile URI only when its package is installed, and falls back
        // to the web page otherwise.
        if (isPackageInstalled("com.facebook.katana")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000001"));
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleApp"));
            startActivity(intent);
        }
    }

    private void openTwitter(View v) {
        // Here the fallback relies on startActivity throwing, for example
        // ActivityNotFoundException when no app handles the twitter scheme.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=ExampleApp"));
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleApp"));
            startActivity(intent);
        }
    }

    private void openYoutube(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/user/ExampleCompany"));
        startActivity(intent);
    }

    /**
     * Every matching broadcast simply re-reads the service state; the intent's contents are not
     * used.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            refreshAdapterSwitch();
        }
    };

    /**
     * Matches the adapter service's state-change action string exactly; a broadcast with any other
     * action is not delivered.
     */
    private final IntentFilter stateFilter = new IntentFilter("pl.meldetro.pcadapter.PcAdapterService.ACTION_STATE_CHANGED");

    final void refreshAdapterSwitch() {
        Switch pcAdapterSwitch = (Switch) adapterView.findViewById(R.id.pc_adapter_switch);
        // The check listener is attached in bindAdapterView, so if this changes the switch state
        // it also fires onCheckedChanged.
        pcAdapterSwitch.setChecked(PcAdapterService.isRunning());
    }

    /**
     * Turning the switch on starts the adapter service and turning it off stops it; other buttons
     * are ignored.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Context context = getActivity();
        switch (buttonView.getId()) {
            case R.id.pc_adapter_switch: {
                if (isChecked) {
                    context.startService(new Intent(context, SPPcAdapterService.class));
                } else {
                    context.stopService(new Intent(context, SPPcAdapterService.class));
                }
                break;
            }
        }
    }

    /**
     * Holds one tile's computed state. info is null for COMING_SOON, DOWNLOAD and failed lookups,
     * and distributor is null unless the four-argument constructor was used.
     */
    class ProductInfo {
        ApplicationType type;
        AppStatus status;
        LicenseInfo info;
        Distributor distributor;

        public ProductInfo(ApplicationType type, AppStatus status, LicenseInfo info, Distributor distributor) {
            this.type = type;
            this.status = status;
            this.info = info;
            this.distributor = distributor;
        }

        /**
         * Used wherever no distributor is known, so distributor is left null.
         */
        public ProductInfo(ApplicationType type, AppStatus status, LicenseInfo info) {
            this(type, status, info, null);
        }
    }
}
