package pl.meldetro.securephone.lic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.activity.license.SecurePhoneProductLicenseHandler;
import pl.meldetro.securephone.android.license.DeviceIDGenerator;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.broadcast.SubscriptionRefreshingReceiver;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.CertProduct;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.inapp.LicenseProduct;
import pl.meldetro.securephone.inapp.PurchaseHandler;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingException;
import pl.meldetro.securephone.inapp.ShoppingMall;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.license.LicenseRecord;
import pl.meldetro.smimelib.license.LicenseResponse;
import pl.meldetro.smimelib.license.LicenseStatus;

/**
 * The app's licence state: one stored licence per product (SecurePhoneProductLicenseHandler),
 * filled from the licence server's responses (storeLicense) and from the store's purchases of the
 * subscriptions (checkLicense). With no stored licence every product is unlicensed. The
 * certificate products bought in the store are counted as the certificates still to be requested.
 */
public class SecurePhoneLicenseController implements LicenseController {

    private final Map<ApplicationType, SecurePhoneProductLicenseHandler> licenses =
            new EnumMap<ApplicationType, SecurePhoneProductLicenseHandler>(ApplicationType.class);
    private final Map<ApplicationType, String> licenseTokens =
            new EnumMap<ApplicationType, String>(ApplicationType.class);
    private final List<LicenseController$OnLicenseChangeListener> listeners =
            new CopyOnWriteArrayList<LicenseController$OnLicenseChangeListener>();
    private int licenseCount = 0;

    @Override
    public synchronized LicenseStatus getLicense(ApplicationType applicationType) {
        return getHandler(applicationType);
    }

    private synchronized SecurePhoneProductLicenseHandler getHandler(ApplicationType applicationType) {
        SecurePhoneProductLicenseHandler license = licenses.get(applicationType);
        if (license == null) {
            license = new SecurePhoneProductLicenseHandler(applicationType);
            licenses.put(applicationType, license);
        }
        return license;
    }

    /**
     * As the clients read it (LicenseInfoListener): issued carries the days remaining, trial the
     * answer of the daily check. No stored licence is a trial, so active is false.
     */
    @Override
    public LicenseInfo getLicenseInfo(ApplicationType applicationType) throws IllegalArgumentException {
        LicenseStatus license = getLicense(applicationType);
        Date expiry = license.getExpiryDate();
        return new LicenseInfo(applicationType.getApplicationCode(), license.isValid(), license.getDaysRemaining(),
                license.performDailyCheck(), expiry == null ? 0L : expiry.getTime(), false);
    }

    @Override
    public boolean isLicensed() {
        return getLicense(ApplicationType.SECURE_PHONE).isValid();
    }

    @Override
    public boolean isLicensedBy(Distributor distributor) {
        return isLicensed() && distributor == getLicense(ApplicationType.SECURE_PHONE).getDistributor();
    }

    /**
     * Takes the store's subscriptions as licences (LicenseRecord.fromPurchase) and counts the
     * certificate products bought there, then tells the listeners. Blocking.
     */
    @Override
    public boolean checkLicense(Context context) {
        int certificates = 0;
        for (ShopProduct product : new GooglePlayLicenseUpdater().fetchProducts(context)) {
            if (CertProduct.fromSKU(product.sku) != null) {
                certificates++;
            } else if (LicenseProduct.fromSKU(product.sku) != null) {
                applyLicense(context, LicenseRecord.fromPurchase(product, Distributor.GOOGLE_PLAY));
            }
        }
        licenseCount = certificates;
        notifyListeners();
        return isLicensed();
    }

    /**
     * Sends the store's licence purchases to the licence server through the shop's licence
     * purchase handler, which stores the licence that comes back.
     *
     * @return true if a licence was activated
     */
    @Override
    public boolean tryAutoActivate(Activity activity) {
        boolean activated = false;
        PurchaseHandler handler = ShoppingMall.getLicensePurchaseHandler(activity);
        for (ShopProduct product : new GooglePlayLicenseUpdater().fetchProducts(activity)) {
            if (LicenseProduct.fromSKU(product.sku) != null) {
                try {
                    handler.onPurchaseStateChanged(product);
                    activated = true;
                } catch (ShoppingException e) {
                    MLog.error(MLog.tagFor(this), "Auto-activation of " + product.sku + " failed: " + e.activationResult, e);
                }
            }
        }
        return activated;
    }

    /**
     * Keeps the licence key (the Google Play licensing user id) of a product; it is sent with the
     * certificate requests (getLicenseToken).
     */
    @Override
    public void activateLicense(ApplicationType applicationType, String activationKey) {
        licenseTokens.put(applicationType, activationKey);
        notifyListeners();
    }

    @Override
    public String getLicenseToken(ApplicationType applicationType) {
        return licenseTokens.get(applicationType);
    }

    /**
     * Stores each licence of a licence server's response under its product.
     */
    @Override
    public void storeLicense(LicenseResponse license) {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        for (LicenseRecord record : license.getLicenses()) {
            applyLicense(context, record);
        }
        notifyListeners();
    }

    /**
     * Merges the record into its product's licence, and has the licence checked again when it
     * expires.
     */
    private void applyLicense(Context context, LicenseRecord record) {
        LicenseStatus license = getLicense(record.getApplicationType());
        license.setLicense(record, true);
        if (license.getExpiryDate() != null) {
            SubscriptionRefreshingReceiver.scheduleRefresh(context, record.getApplicationType(), license.getExpiryDate());
        }
    }

    @Override
    public void setLicenseFlag(boolean flag) {
        getHandler(ApplicationType.SECURE_PHONE).saveLicenseFlag(flag);
    }

    @Override
    public void setNotificationsEnabled(boolean notifications) {
        getHandler(ApplicationType.SECURE_PHONE).setNotificationsEnabled(notifications);
    }

    @Override
    public void setAutoRenewEnabled(boolean autoRenewEnabled) {
    }

    /**
     * Certificates are registered at the licence server, whose address the code does not name.
     */
    @Override
    public boolean verifyCertificate(b certData) throws RequestException {
        throw new RequestException("The licence server is needed to verify a certificate");
    }

    /**
     * The providers are listed by the licence server, whose address the code does not name.
     */
    @Override
    public CertificateProvider[] getCertificateProviders() throws RequestException {
        throw new RequestException("The licence server is needed to list the certificate providers");
    }

    @Override
    public String getLicenseKey() {
        return null;
    }

    /**
     * The device identifier (DeviceIDGenerator) made on first use and kept in the "license"
     * preferences.
     */
    @Override
    public synchronized String getInstallationId() {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        SharedPreferences preferences = context.getSharedPreferences("license", Context.MODE_PRIVATE);
        String id = preferences.getString("installation_id", null);
        if (id == null) {
            id = DeviceIDGenerator.generateID(context);
            preferences.edit().putString("installation_id", id).commit();
        }
        return id;
    }

    @Override
    public int getLicenseStatus() {
        return isLicensed() ? 1 : 0;
    }

    /**
     * The certificate products bought in the store, as the last checkLicense found them.
     */
    @Override
    public int getLicenseCount() {
        return licenseCount;
    }

    @Override
    public void addOnLicenseChangeListener(LicenseController$OnLicenseChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnLicenseChangeListener(LicenseController$OnLicenseChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (LicenseController$OnLicenseChangeListener listener : listeners) {
            listener.onLicenseChanged();
        }
    }

    /**
     * Reads the store's purchases of the licence and certificate products.
     */
    public static class GooglePlayLicenseUpdater {

        /**
         * The purchases the store knows of; each carries its order data and signature. The shop
         * finds the app itself, so the caller's context is not needed.
         */
        public Collection<ShopProduct> fetchProducts(Context context) {
            List<ShopProduct> products = new ArrayList<ShopProduct>();
            Shop shop = ShoppingMall.getShop();
            for (LicenseProduct licenseProduct : LicenseProduct.values()) {
                addPurchase(products, shop, licenseProduct.getProductSku(), licenseProduct.type);
            }
            for (CertProduct certProduct : CertProduct.values()) {
                addPurchase(products, shop, certProduct.productId, ShopProduct.Type.INAPP);
            }
            return products;
        }

        private static void addPurchase(List<ShopProduct> products, Shop shop, String sku, ShopProduct.Type type) {
            ShopProduct product = new ShopProduct();
            product.sku = sku;
            product.type = type;
            ShopProduct purchase = shop.queryPurchase(product);
            if (purchase != null && purchase.purchaseState == Shop.PurchaseState.PURCHASED) {
                products.add(purchase);
            }
        }
    }
}
