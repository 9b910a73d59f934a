/*
 * Shows the license state of one application and lets the user buy a license of one of three
 * durations, activate a voucher, or open a store page. onCreate resolves the application type from
 * the launching intent, loads and sorts its products and initializes the shop. onStart registers
 * the activity as a license change listener and calls refreshLicenseState, which picks which cards
 * to show from the distributor of a valid license. Prices are fetched on a background AsyncTask
 * that writes the shared price fields and then refills the cards on the UI thread. Purchase
 * results come in through onActivityResult, are handled on a worker thread and are reported as
 * dialogs on the UI thread. The listener is removed in onStop and the shop is disposed in
 * onDestroy.
 */
package pl.meldetro.securephone.lic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MESherlockActivity;
import pl.meldetro.securephone.android.activity.license.LicenseManagementActivity;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.android.util.DeviceInformationHelper;
import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.inapp.LicenseProduct;
import pl.meldetro.securephone.inapp.PurchaseListener;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.ShoppingException;
import pl.meldetro.securephone.inapp.ShoppingMall;
import pl.meldetro.securephone.inapp.googleplay.ShopProductCreation;
import pl.meldetro.securephone.remote.ClientInfo;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.license.LicenseStatus;

public class ClientLicenseManagementActivity extends MESherlockActivity implements View.OnClickListener, LicenseController$OnLicenseChangeListener, PurchaseListener{
	/**
	 * Three duration cards plus the voucher and not-purchased cards; the show methods and
	 * refreshCards switch their visibility between VISIBLE and GONE.
	 */
	View cardShort, cardMedium, cardLong, cardVoucher, cardNotPurchased;
	/**
	 * Each starts as the same placeholder text. loadProductPrices overwrites them on a background
	 * thread, and onPostExecute reads them afterwards.
	 */
	String shortPrice, mediumPrice, longPrice;
	private ApplicationType applicationType;
	/**
	 * Sorted by validity months, ascending. Indexes 0, 1 and 2 are read as the short, medium and
	 * long products, so the list needs at least three entries.
	 */
	List<LicenseProduct> products;
	/**
	 * Product of the current valid license, or null when there is none. In onClick, null sends
	 * purchases through the in-app shop.
	 */
	private LicenseProduct selectedProduct = null;
	/**
	 * Ensures an invalid license triggers reloadLicenses at most once per activity instance, even
	 * though refreshLicenseState runs again on every onStart and license change.
	 */
	private boolean expiryNotified = false;

	private Comparator<LicenseProduct> productComparator = new Comparator<LicenseProduct>() {
		@Override
		public int compare(LicenseProduct lp1, LicenseProduct lp2) {
			// Orders products by validity months, ascending. With products of 1 and 12 months, 1 -
			// 12 = -11, so the 1-month product comes first.
			return lp1.getValidForMonths() - lp2.getValidForMonths();
		}
	};

	protected int getLayoutId() { return R.layout.activity_mea_license_management; }
	protected ApplicationType getApplicationType() {
		// Reads the ClientInfo parcelable stored under the client_info extra and maps it to an
		// ApplicationType.
		return ApplicationType.from((ClientInfo) getIntent().getParcelableExtra("client_info"));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		ScreenSecurity.setSecure(false);
		super.onCreate(savedInstanceState);

		setContentView(getLayoutId());

		cardShort = findViewById(R.id.client_buy_1_month);
		cardShort.setOnClickListener(this);

		cardMedium = findViewById(R.id.client_buy_12_months);
		cardMedium.setOnClickListener(this);

		cardLong = findViewById(R.id.client_buy_24_months);
		cardLong.setOnClickListener(this);

		cardVoucher = findViewById(R.id.client_activate_voucher);
		cardVoucher.setOnClickListener(this);

		cardNotPurchased = findViewById(R.id.client_not_purchased);
		cardNotPurchased.setOnClickListener(this);

		shortPrice = getString(R.string.ca_product_price);
		mediumPrice = getString(R.string.ca_product_price);
		longPrice = getString(R.string.ca_product_price);

		// Must run before loadLicenseProducts and updateActionBar, because both read
		// applicationType.
		applicationType = getApplicationType();

		products = loadLicenseProducts(applicationType);

		updateActionBar();

		// Initializing shop
		ShoppingMall.getShop().initialize(this);
	}

	private List<LicenseProduct> loadLicenseProducts(ApplicationType applicationType){
		List<LicenseProduct> l = LicenseProduct.forApplicationProducts(applicationType);
		// Sorts the returned list in place and hands it back.
		Collections.sort(l, productComparator);
		return l;
	}

	/**
	 * Returns the label of the installed package that belongs to the type. If the package is not
	 * found, it logs the error and returns null.
	 */
	private String getAppLabel(ApplicationType applicationType){
		try{
			final PackageManager pm = getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(applicationType.getPackageName(), 0);
            return pm.getApplicationLabel(ai).toString();
        } catch (PackageManager.NameNotFoundException e) {
            MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), e.getMessage(), e);
            return null;
		}
	}

	private void updateActionBar() {
        String appName = getAppName();
        ActionBar myActionBar = getSupportActionBar();
        // The title is formatted with the app label, which is null when the package is not
        // installed.
        myActionBar.setTitle(getString(R.string.ca_titlebar, appName));
        myActionBar.setDisplayHomeAsUpEnabled(true);
	}

    protected String getAppName() {
        return getAppLabel(applicationType);
    }

	@Override
	protected void onDestroy() {
		ShoppingMall.getShop().dispose();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SmimeLib.getLicenseController().addOnLicenseChangeListener(this);
		refreshLicenseState();
	}

	final void refreshLicenseState() {
		try {
			// The status decides whether a product was bought; the info supplies the expiry date
			// shown in the info box.
			LicenseStatus licenseStatus = SmimeLib.getLicenseController().getLicense(applicationType);
			LicenseInfo licenseInfo = SmimeLib.getLicenseController().getLicenseInfo(applicationType);

			LicenseProduct licensePurchased = null;
			Distributor distributor = null;

			// For a valid license the purchased product and distributor are kept. Otherwise both
			// stay null, so updateForProduct shows the price cards.
			if(licenseStatus.isValid()){
				licensePurchased = licenseStatus.getLicenseProduct();
				distributor = licenseStatus.getDistributor();
			}else{
				// reload licenses once when the license is not valid
				if(!expiryNotified){
					// The recheck runs on a worker thread; the flag is set straight after starting
					// it.
					reloadLicenses();
					expiryNotified = true;
				}
			}

			updateLicenseInfo(licenseInfo, distributor);
			updateForProduct(licensePurchased, distributor);
		} catch (PackageManager.NameNotFoundException e) {
			MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), e.getMessage(), e);
			// A NameNotFoundException here comes from updateLicenseInfo looking up the package;
			// the activity then closes.
			finish();
		}
	}

	@Override
	protected void onStop() {
		SmimeLib.getLicenseController().removeOnLicenseChangeListener(this);
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Returns null when the result does not belong to a shop purchase; such results go to
			// the superclass unchanged.
			Shop.ShopProduct productToBeHandled = ShopProductCreation.createFromActivityResult(requestCode, resultCode, data, this);
			if (productToBeHandled == null) {
				super.onActivityResult(requestCode, resultCode, data);
			} else {
				final Shop.ShopProduct product = productToBeHandled;

				onHandlingStarted(product);

				// The purchase handler runs off the UI thread. Its outcome reaches
				// onHandlingEnded, which posts the dialog back to the UI thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							ShoppingMall.getLicensePurchaseHandler(ClientLicenseManagementActivity.this).onPurchaseStateChanged(product);
							onHandlingEnded(product, ActivationResult.OK);
						} catch (ShoppingException e) {
							// On failure, the activation result carried by the exception decides
							// which dialog is shown.
							ActivationResult activationResult = (e.activationResult);
							MLog.logErrorWithThrowable(MLog.getLogTagForObject(ClientLicenseManagementActivity.this), "Failed to handle purchase with result: " + activationResult.name(), e);
							onHandlingEnded(product, activationResult);
						}
					}
				}).start();
			}
		} catch (ShoppingException e) {
			MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "Handle purchase response from Google Play", e);
		}
	}

	/**
	 * Sets the logo and icon for the type and writes the package version into the info box.
	 */
	protected void updateLicenseInfo(LicenseInfo licenseInfo, Distributor distributor) throws PackageManager.NameNotFoundException {
		AppResources resources = AppResources.from(applicationType);
		ImageView logo = (ImageView) findViewById(R.id.license_logo);
		logo.setImageResource(resources.getLogoId());

        ImageView icon = (ImageView) findViewById(R.id.license_icon);
        icon.setImageResource(resources.getIconId());

		String versionName = getPackageManager().getPackageInfo(applicationType.getPackageName(), 0).versionName;
		StringBuilder sb = new StringBuilder();

		sb.append(getString(R.string.ma_ma_lic_version, versionName));

        // The expiry line is added only for a valid license whose distributor is not GOOGLE_PLAY;
        // a null distributor also counts. For a voucher license the text becomes the version line,
        // a newline, then the expiry line.
        if(licenseInfo.isValid() && distributor != Distributor.GOOGLE_PLAY){
            sb.append('\n');
            sb.append(formatExpiryDate(licenseInfo));
        }

		((TextView)findViewById(R.id.info_license_box_text)).setText(sb.toString());
	}

	protected String formatExpiryDate(LicenseInfo licenseInfo) {
		// The expiry value goes into Date as epoch milliseconds and is formatted with the device's
		// short date format.
		return getString(R.string.ma_ma_lic_exp, DateFormat.getDateFormat(this).format(new Date(licenseInfo.getExpiry())));
	}

	/**
	 * A null product shows the price cards. GOOGLE_PLAY shows the auto-renewal card and VOUCHER
	 * shows the voucher card. Any other distributor, such as GOOGLE_PLAY_LVL, shows the price
	 * cards plus the not-purchased card.
	 */
	private void updateForProduct(LicenseProduct licensePurchased, Distributor distributor) {
		selectedProduct = licensePurchased;

		if (licensePurchased == null) {
			loadProductPrices();
		} else {
			switch (distributor) {
				case GOOGLE_PLAY:
					showGooglePlayCard();
					break;

				case VOUCHER:
					showVoucherCard();
					break;

				default:
					loadProductPrices();
					showNotPurchasedCard();
					break;
			}
		}
	}

	private void loadProductPrices(){
		// execute() runs onPreExecute at once on the UI thread, so the cards first show the
		// current prices and are filled again once the fetch ends.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {
				refreshCards();
			}

			@Override
			protected Void doInBackground(Void... params) {
				Shop shop = ShoppingMall.getShop();
				// The shop is bound to this activity before any product query is made.
				shop.bindActivity(ClientLicenseManagementActivity.this);
				Shop.ShopProduct.Info shortProductInfo = fetchDetails(shop, products.get(0)),
						mediumProductInfo = fetchDetails(shop, products.get(1)),
						longProductInfo = fetchDetails(shop, products.get(2));

				// Each product whose first query gave no details is queried one more time. A
				// product that still has none keeps its previous price text.
				if(shortProductInfo == null) shortProductInfo = fetchDetails(shop, products.get(0));
				if(mediumProductInfo == null) mediumProductInfo = fetchDetails(shop, products.get(1));
				if(longProductInfo == null) longProductInfo = fetchDetails(shop, products.get(2));
				// The short and medium prices are wrapped in month and year format strings; the
				// long price is shown as the bare description.
				if(shortProductInfo != null) shortPrice = getString(R.string.ca_product_month, shortProductInfo.getDescription());
				if(mediumProductInfo != null) mediumPrice = getString(R.string.ca_product_year, mediumProductInfo.getDescription());
				if(longProductInfo != null) longPrice = longProductInfo.getDescription();

				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				refreshCards();
			}

			private void refreshCards() {
				fillCard(cardShort, getString(R.string.ra_1m_license), shortPrice, getMonthDescription());
				fillCard(cardMedium, getString(R.string.ra_1_year_license), mediumPrice, getSubscriptionText());
				fillCard(cardLong, getString(R.string.ra_2_years_license), longPrice, getRenewalText());

				// Every price refresh hides the voucher and not-purchased cards.
				cardVoucher.setVisibility(View.GONE);
				cardNotPurchased.setVisibility(View.GONE);
			}

			// Builds a query product from the license product's type and SKU. It returns the
			// shop's details, or null when the query throws a NullPointerException.
			private Shop.ShopProduct.Info fetchDetails(Shop shop, LicenseProduct licenseProduct) {
				Shop.ShopProduct product = new Shop.ShopProduct();
				product.type = licenseProduct.type;
				product.sku = licenseProduct.getProductSku();
				Shop.ShopProduct.Info info = null;
				try {
					Shop.ShopProduct responseProduct = shop.queryPurchase(product);
					info = responseProduct.details;
				} catch (NullPointerException e) {
					MLog.logDebugWithThrowable(MLog.getLogTagForObject(this), "Shop probably uninitialized", e);
				}
				return info;
			}
		}.execute();
	}

	private void showGooglePlayCard() {
		// The card is chosen by validity months. Fewer than 2 (for example 1) fills the medium
		// card; 2 to 23 (for example 12) fills the short card; 24 or more fills the long card. The
		// other two duration cards are hidden.
		if(selectedProduct.getValidForMonths() < 2){
			cardShort.setVisibility(View.GONE);
			cardLong.setVisibility(View.GONE);

			fillCard(cardMedium,
					getString(R.string.ra_autorenewal),
					getString(R.string.ra_autorenewal_on),
					getString(R.string.ra_autorenewal_descr, getAppLabel(selectedProduct.applicationProduct)));
		}else if(selectedProduct.getValidForMonths() < 24){
			cardMedium.setVisibility(View.GONE);
			cardLong.setVisibility(View.GONE);

			fillCard(cardShort,
					getString(R.string.ra_autorenewal),
					getString(R.string.ra_autorenewal_on),
					getString(R.string.ra_autorenewal_descr, getAppLabel(selectedProduct.applicationProduct)));
		}else{
			cardMedium.setVisibility(View.GONE);
			cardShort.setVisibility(View.GONE);

			fillCard(cardLong,
					getString(R.string.ra_autorenewal_auto_renew),
					"",
					getString(R.string.ra_autorenewal_descr_2));

			((TextView) cardLong.findViewById(R.id.card_action)).setVisibility(View.GONE);
		}

		cardVoucher.setVisibility(View.GONE);
		cardNotPurchased.setVisibility(View.GONE);
	}

	private void showNotPurchasedCard() {
		cardVoucher.setVisibility(View.GONE);
		fillCard(cardNotPurchased,
				getString(R.string.ra_lcs_inactive),
				getString(R.string.ra_lcs_inactive_descr),
				getString(R.string.please_buy_license, getAppLabel(selectedProduct.applicationProduct)));

		((TextView) cardNotPurchased.findViewById(R.id.card_action)).setVisibility(View.INVISIBLE);
	}

	private void showVoucherCard() {
		// Only the voucher card stays visible for a code-activated license.
		cardShort.setVisibility(View.GONE);
		cardMedium.setVisibility(View.GONE);
		cardLong.setVisibility(View.GONE);
		cardNotPurchased.setVisibility(View.GONE);
		fillCard(cardVoucher,
				getString(R.string.ra_code_activated_license),
				getString(R.string.ra_code_activated_license_description),
				getString(R.string.ra_code_activated_license_product,
						getAppLabel(selectedProduct.applicationProduct)));
	}

	protected String getMonthDescription() {
		// Looks up the month description resource for the type; a type with no AppResources entry
		// throws.
		return getString(AppResources.from(applicationType).getMonthDescriptionId());
	}

	protected String getSubscriptionText() {
		return getString(R.string.ca_product_subscription_text, getAppLabel(applicationType));
	}

	protected String getRenewalText() {
		return getString(R.string.ca_product_renewal_text, getAppLabel(applicationType));
	}

	final void fillCard(View cardView, String title, String price, String description) {
		// Makes the card visible every time it is filled, then sets its title, action and body
		// text.
		cardView.setVisibility(View.VISIBLE);
		((TextView)cardView.findViewById(R.id.card_title)).setText(title);
		((TextView)cardView.findViewById(R.id.card_action)).setText(price);
		((TextView)cardView.findViewById(R.id.card_text)).setText(description);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// The action bar's up button closes this screen.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onMenuItemSelected(featureId, item);
		}
	}

	public void onAppClick(View view) {
		Intent i = getPackageManager().
				getLaunchIntentForPackage(applicationType.getPackageName());
		// REORDER_TO_FRONT brings an existing activity of that app to the front instead of
		// starting a new one.
		i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(i);
	}

	@Override
	public void onClick(View v) {
		LicenseStatus licenseStatus = SmimeLib.getLicenseController().getLicense(applicationType);

		// isWeb is true when there is no valid license, or when the license came from
		// GOOGLE_PLAY_LVL. For example, a voucher license makes it false, so tapping the 1-month
		// card opens the store page instead of buying.
		boolean isWeb = selectedProduct == null || licenseStatus.getDistributor() == Distributor.GOOGLE_PLAY_LVL;
		switch (v.getId()) {
			case R.id.client_buy_1_month:
				if(isWeb) purchaseProduct(products.get(0));
				else openStorePage();
				break;
			case R.id.client_buy_12_months:
				if(isWeb) purchaseProduct(products.get(1));
				else openStorePage();
				break;
			case R.id.client_buy_24_months:
				// The 24-month card only starts a purchase when isWeb is true; it never opens the
				// store page.
				if(isWeb) purchaseProduct(products.get(2));
				break;
			case R.id.client_activate_voucher:
				// The voucher card opens the license management screen for entering a code.
				LicenseManagementActivity.start(this, LicenseManagementActivity.class);
				break;
			default:
				break;
		}
	}

	private void openStorePage(){
		// The URL comes from the shop's SKU info for the BUNDLE package, whichever application
		// type is shown.
		String url =  ShoppingMall.getShop().getSkuInfo(ApplicationType.BUNDLE.getPackageName());
		Uri uri = Uri.parse(url);
		Intent goToMarket = new Intent( Intent.ACTION_VIEW,uri );
		// NO_HISTORY keeps the store page out of the back stack once the user leaves it.
		goToMarket.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		startActivity(goToMarket);
	}

	private void purchaseProduct(LicenseProduct product) {
		Shop.ShopProduct purchase = new Shop.ShopProduct();
		purchase.sku = product.getProductSku();
		// The payload sent with the purchase is the device's hashed IMEI.
		purchase.developerPayload = DeviceInformationHelper.getInstance(getApplicationContext()).getHashedImei();
		purchase.type = product.type;
		// This activity is passed as both the calling activity and the PurchaseListener; the
		// license handler processes the purchase.
		ShoppingMall.getShop().purchaseProduct(this, purchase, ShoppingMall.getLicensePurchaseHandler(this), this);
	}

	/* PurchaseListener */
	@Override
	public void onPurchaseStarted(Shop.ShopProduct product, final Shop.PurchaseState ok) {
		MLog.logInfo(MLog.getLogTagForObject(this), "onPurchaseStarted: ok=" + ok + " " + product);
		// ALREADY_ENTITLED starts a license recheck on a worker thread before the dialog is
		// posted.
		if (ok == Shop.PurchaseState.ALREADY_ENTITLED) {
			reloadLicenses();
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A dialog appears for every state except PURCHASE_STARTED. ALREADY_ENTITLED uses
				// the entitled texts, and any other state uses the already-activated texts.
				if (ok != Shop.PurchaseState.PURCHASE_STARTED) {
					int title = R.string.already_activated_title;
					int message = R.string.already_activated_message;
					if (ok == Shop.PurchaseState.ALREADY_ENTITLED) {
						title = R.string.already_entitled_title;
						message = R.string.already_entitled_message;
					}
					DialogBuilder.newBuilder(ClientLicenseManagementActivity.this)
							.setTitleResource(title)
							.setMessageResource(message)
							.setPositiveDismissButton()
							.setCancelable(true)
							.create()
							.show();
				}
			}
		});
	}

	private void reloadLicenses() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs on a new thread so the license check does not block the UI thread.
				SmimeLib.getLicenseController().checkLicense(ClientLicenseManagementActivity.this);
			}
		}).start();
	}

	@Override
	public void onRestoreStarted(boolean restored) {

	}

	@Override
	public void onHandlingStarted(Shop.ShopProduct product) {

	}

	@Override
	public void onHandlingEnded(Shop.ShopProduct product, ActivationResult activationResult) {
		MLog.logInfo(MLog.getLogTagForObject(this), "onHandlingEnded: activation result: " + activationResult + " " + product);
		Object obj = product.otherData;
		// A purchase counts as a renewal only when otherData holds Boolean true. For a renewal, OK
		// becomes OK_PROLONGATION, so a successful renewal shows the prolongation dialog; other
		// results pass through unchanged.
		boolean isRenewal = obj instanceof Boolean && ((Boolean)obj).booleanValue();
		ActivationResult resultToShow = (isRenewal) ? (activationResult == ActivationResult.OK? ActivationResult.OK_PROLONGATION : activationResult) : activationResult;
		final ActivationResult dialogToShow = resultToShow;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// OK_SILENT shows no dialog; every other result shows its own title and message.
				if (dialogToShow != ActivationResult.OK_SILENT) {
					AlertDialog alertDialog = DialogBuilder.newBuilder(ClientLicenseManagementActivity.this)
							.setTitleResource(dialogToShow.dialogTitleResID)
							.setMessageResource(dialogToShow.dialogMessageResID)
							.setPositiveDismissButton()
							.setCancelable(true)
							.create();
					alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							if (dialogToShow.isPositiveResponse) {
							}
						}
					});
					alertDialog.show();
				}
			}
		});
	}

	/* LicenseController.OnLicenseChangeListener */
	@Override
	public void onLicenseChanged() {
		// Posted to the UI thread because refreshLicenseState updates views.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshLicenseState();
			}
		});
	}

	/**
	 * Maps each supported application type to its logo, black icon and month description
	 * resources.
	 */
	enum AppResources {

		MAIL(R.drawable.logo_securemail, R.drawable.ic_mailapp_black, R.string.month_mail),
		VOICE(R.drawable.logo_securevoice, R.drawable.ic_voiceapp_black, R.string.month_voice),
		SMS(R.drawable.logo_securesms, R.drawable.ic_smsapp_black, R.string.month_sms),
		BROWSER(R.drawable.logo_securebrowser, R.drawable.ic_browserapp_black, R.string.month_browser),
		ADAPTER(R.drawable.logo_usbadapter, R.drawable.ic_usbadapter_black, R.string.month_usb_adapter);

		private final int logoId;
		private final int iconId;
		private final int monthDescriptionId;

		AppResources(int logoId, int iconId, int monthDescriptionId) {
			this.logoId = logoId;
			this.iconId = iconId;
			this.monthDescriptionId = monthDescriptionId;
		}

		public int getLogoId() {
			return logoId;
		}

        public int getIconId() {
            return iconId;
        }

        public int getMonthDescriptionId() {
			return monthDescriptionId;
		}

        /**
         * Types without an entry, for example BUNDLE, throw IllegalArgumentException. That reaches
         * callers such as updateLicenseInfo and getMonthDescription.
         */
        public static AppResources from(ApplicationType type) {
            switch (type) {
                case SECURE_MAIL:
                    return MAIL;
                case SECURE_VOICE:
                   return VOICE;
                case SECURE_SMS:
                    return SMS;
                case SECURE_BROWSER:
                    return BROWSER;
                case USB_ADAPTER:
                    return ADAPTER;
                default:
                    throw new IllegalArgumentException("unsupported application type " + type.name());
            }
        }
	}
}
