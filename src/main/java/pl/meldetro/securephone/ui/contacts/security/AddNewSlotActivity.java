/*
 * Shows three option rows, each of which starts a separate certificate path: a provider wizard, a
 * trial CSR wizard, or a certificate import wizard. On API levels below 11 the first row opens a
 * web page instead of its wizard. The activity listens for license changes from onCreate until
 * onDestroy. In onStart, and on every license change, it re-reads the license count and rebinds
 * the row texts on the UI thread. Results coming back to it are routed by request code: one code
 * goes to purchase handling, which runs on background threads, and two others reopen the
 * certificate manager when the result code is 1.
 */
package pl.meldetro.securephone.ui.contacts.security;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MESherlockActivity;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.PurchaseListener;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.ShoppingException;
import pl.meldetro.securephone.inapp.ShoppingMall;
import pl.meldetro.securephone.inapp.googleplay.ShopProductCreation;
import pl.meldetro.securephone.remote.client.SecurePhoneHelper;
import pl.meldetro.securephone.wizard.comodo.ComodoFirstStepActivity;
import pl.meldetro.securephone.wizard.csr.CsrScreensAdapter;
import pl.meldetro.securephone.wizard.csr.CsrWizardActivity;
import pl.meldetro.securephone.wizard.csr.GP_CSRPurchaseHandler;
import pl.meldetro.securephone.wizard.ipt.ImportWizardActivity;
import pl.meldetro.smimelib.SmimeLib;

public class AddNewSlotActivity extends MESherlockActivity implements
        View.OnClickListener, LicenseController$OnLicenseChangeListener {

    /**
     * Opened with ACTION_VIEW only on API levels below 11, where the row's button says "try"
     * rather than "buy".
     */
    private static final Uri COMODO_URL = Uri.parse("http://www.product-site.example/comodo");

    /**
     * Set from the license controller's count each time onLicenseChanged runs its UI-thread task.
     */
    int slotCount = 0;
    private String confirmLabel;

    /**
     * A null class falls back to this activity; passing a subclass launches that subclass instead.
     */
    public static void start3(Activity activity, Class<AddNewSlotActivity> clazz) {
        if (clazz == null)
            clazz = AddNewSlotActivity.class;

        activity.startActivity(new Intent(activity, clazz));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slot_activity_main);

        // All three rows share this activity as their click listener, and onClick tells them apart
        // by view id.
        findViewById(R.id.comodo_layout).setOnClickListener(this);
        findViewById(R.id.trialCSR_layout).setOnClickListener(this);
        findViewById(R.id.import_layout).setOnClickListener(this);

        setupActionBar();

        confirmLabel = getString(R.string.action_confirm);

        // Paired with the removal in onDestroy, so the activity receives license changes only
        // while it exists.
        SmimeLib.getLicenseController().addOnLicenseChangeListener(this);
        ShoppingMall.getLicensePurchaseHandler(this);
    }

    @Override
    protected void onDestroy() {
        SmimeLib.getLicenseController().removeOnLicenseChangeListener(this);
        try {
            // A failure while disposing is logged but not rethrown, so super.onDestroy below still
            // runs.
            ShoppingMall.getShop().dispose();
        } catch (Exception e) {
            MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "Failed to close shop", e);
        }
        super.onDestroy();
    }

    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.label_avaliable_options);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate never fills the rows, so this call is what first populates them; it also
        // refreshes them each time the activity becomes visible.
        onLicenseChanged();
    }

    final void populateOptions() {
        // Uses the same API level 11 split as onClick, so the first row's button label matches
        // what a tap will do.
        if (Build.VERSION.SDK_INT < 11) {
            bindRow(findViewById(R.id.comodo_layout), getString(R.string.csr_provider_comodo),
                    getString(R.string.action_confirm), getString(R.string.comodo_cert_wizard_try));
        } else {
            bindRow(findViewById(R.id.comodo_layout), getString(R.string.csr_provider_comodo),
                    getString(R.string.action_confirm), getString(R.string.comodo_cert_wizard_buy));
        }
        bindRow(findViewById(R.id.trialCSR_layout), getString(R.string.csr_provider_csr_request),
                getString(R.string.action_confirm), getString(R.string.private_CA_wizard_try));
        bindRow(findViewById(R.id.import_layout), getString(R.string.csr_provider_import_certs),
                getString(R.string.choose_certs), getString(R.string.import_certs_import));
    }

    /**
     * Each row layout must contain title, info and button views that are TextViews, or the casts
     * fail.
     */
    private void bindRow(View layout, String heading, String info, String button) {
        ((TextView) layout.findViewById(R.id.title)).setText(heading);
        ((TextView) layout.findViewById(R.id.info)).setText(info);
        ((TextView) layout.findViewById(R.id.button)).setText(button);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trialCSR_layout:
                CsrWizardActivity.startWizard(this, CsrWizardActivity.class, false,
                        CsrScreensAdapter.CertificateProviders.PROVIDER_TRIAL);
                break;

            case R.id.comodo_layout:

                // Older platforms open the web page instead of the wizard
                if (Build.VERSION.SDK_INT < 11) {
                    startActivity(new Intent(Intent.ACTION_VIEW, COMODO_URL));
                } else {
                    Intent intent = new Intent(this, ComodoFirstStepActivity.class);
                    // Forwards whatever extras started this activity to the wizard, and skips the
                    // copy when there are none.
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    startActivity(intent);
                }
                break;

            case R.id.import_layout:
                ImportWizardActivity.startImportWizard(this, ImportWizardActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        // Unmatched request codes fall through to the superclass's default handling.
        switch (requestCode) {
            case 15462:
                handlePurchaseResult(requestCode, resultCode, i);
                break;
            case 101:
                returnToSecurePhone(requestCode, resultCode, i);
                break;
            case 1001:
                restartSecurePhone(requestCode, resultCode, i);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, i);
        }
    }

    private void handlePurchaseResult(int requestCode, int resultCode, Intent i) {
        try {
            // A null product means the result was not recognised as a purchase, so default
            // handling is used instead.
            final Shop.ShopProduct product = ShopProductCreation.createFromActivityResult(requestCode, resultCode, i, this);
            if (product == null) {
                super.onActivityResult(requestCode, resultCode, i);
            } else {
                final Activity activity = this;
                // Only onHandlingStarted is overridden: it starts a license check on its own
                // thread and then delegates to the no-op base.
                final PurchaseListener listener = new PurchaseListener.NullPurchaseListener() {
                    @Override
                    public void onHandlingStarted(final Shop.ShopProduct product) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                SmimeLib.getLicenseController().checkLicense(activity);
                            }
                        }).start();
                        super.onHandlingStarted(product);
                    }
                };
                // Called directly, so the license check runs at the same time as the
                // purchase-handling thread started below.
                listener.onHandlingStarted(product);
                // onPurchaseStateChanged runs off the UI thread. Success and ShoppingException both end in
                // onHandlingEnded; other exceptions are not caught here.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new GP_CSRPurchaseHandler(activity, ShoppingMall.getShop()).onPurchaseStateChanged(product);
                            listener.onHandlingEnded(product, ActivationResult.OK);
                        } catch (ShoppingException e) {
                            // The exception carries the activation result, which is logged by name
                            // and passed to onHandlingEnded in place of OK.
                            ActivationResult result = e.activationResult;
                            MLog.logErrorWithThrowable(MLog.getLogTagForObject(listener),
                                    "Failed to handle purchase with result: " + result.name(), e);
                            listener.onHandlingEnded(product, result);
                        }
                    }
                }).start();
            }
        } catch (ShoppingException e) {
            // Reached when building the product from the result fails; the failure is only logged
            // and no purchase handling starts.
            MLog.logErrorWithThrowable(MLog.getLogTagForObject(this),
                    "Handle purchase response from Google Play", e);
        }
    }

    private void restartSecurePhone(int requestCode, int resultCode, Intent i) {
        // Only result code 1 reopens the certificate manager; any other result code does nothing.
        switch (resultCode) {
            case 1:
                Intent intent = SecurePhoneHelper.createCertManagerIntent();
                // If the certificate manager is already in the task, the activities above it are
                // finished and it is brought to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    private void returnToSecurePhone(int requestCode, int resultCode, Intent i) {
        switch (resultCode) {
            case 1:
                Intent intent = SecurePhoneHelper.createCertManagerIntent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }


    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            // The Up button just finishes this screen, returning to whatever started it.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onMenuItemSelected(featureId, item);
        }
    }

    @Override
    public void onLicenseChanged() {
        // License changes may be reported from any thread, so the field update and view binding
        // are posted to the UI thread; runOnUiThread runs them at once if already on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                slotCount = SmimeLib.getLicenseController().getLicenseCount();
                populateOptions();
            }
        });
    }
}
