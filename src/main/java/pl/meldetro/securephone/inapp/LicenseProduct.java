package pl.meldetro.securephone.inapp;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps store SKUs to an application type, a duration in months and a shop product type.
 */
public enum LicenseProduct {
    // SIMPLE SUBSCRIPTIONS (IN APP)
    ASM_1M("asm.sub.1m", 1, ApplicationType.SECURE_MAIL),
    ASM_12M("asm.sub.12m", 12, ApplicationType.SECURE_MAIL),
    ASB_1M("asb.sub.1m", 1, ApplicationType.SECURE_BROWSER),
    ASB_12M("asb.sub.12m", 12, ApplicationType.SECURE_BROWSER),
    ASS_1M("ass.sub.1m", 1, ApplicationType.SECURE_SMS),
    ASS_12M("ass.sub.12m", 12, ApplicationType.SECURE_SMS),
    ASV_1M("asv.sub.1m", 1, ApplicationType.SECURE_VOICE),
    ASV_12M("asv.sub.12m", 12, ApplicationType.SECURE_VOICE),
    ASA_1M("adapter.sub.1m", 1, ApplicationType.USB_ADAPTER),
    ASA_12M("adapter.sub.12m", 12, ApplicationType.USB_ADAPTER),
    ASX_1M("asx.sub.1m", 1, ApplicationType.BUNDLE),
    ASX_12M("asx.sub.12m", 12, ApplicationType.BUNDLE),
    ASE_1M("ase.sub.1m", 1, ApplicationType.SECURE_EXCHANGE),
    ASE_12M("ase.sub.12m", 12, ApplicationType.SECURE_EXCHANGE),
    ASX_PLUS_1M("asf.sub.1m", 1, ApplicationType.BUNDLE_PLUS),
    ASE_PLUS_12M("asf.sub.12m", 12, ApplicationType.BUNDLE_PLUS),
    /* Subscriptions NOT ON GOOGLE PLAY */
    ADAPTER_FROM_APP(ApplicationType.USB_ADAPTER.getPackageName(), 1, ApplicationType.USB_ADAPTER),
    ASV_FROM_APP(ApplicationType.SECURE_VOICE.getPackageName(), 1, ApplicationType.SECURE_VOICE),
    ASS_FROM_APP(ApplicationType.SECURE_SMS.getPackageName(), 1, ApplicationType.SECURE_SMS),
    ASB_FROM_APP(ApplicationType.SECURE_BROWSER.getPackageName(), 2, ApplicationType.SECURE_BROWSER),
    ASP_FROM_APP(ApplicationType.SECURE_PHONE.getPackageName(), 0, ApplicationType.SECURE_PHONE),
    ASM_FROM_APP(ApplicationType.SECURE_MAIL.getPackageName(), 1, ApplicationType.SECURE_MAIL),
    ASE_FROM_APP(ApplicationType.SECURE_EXCHANGE.getPackageName(), 1, ApplicationType.SECURE_EXCHANGE),

    // LIFETIME PRODUCTS (IN APP)
    ASM_LIFETIME("asm.lifetime", 1200, ApplicationType.SECURE_MAIL, Shop.ShopProduct.Type.INAPP),
    ASB_LIFETIME("asb.lifetime", 1200, ApplicationType.SECURE_BROWSER, Shop.ShopProduct.Type.INAPP),
    ASS_LIFETIME("ass.lifetime", 1200, ApplicationType.SECURE_SMS, Shop.ShopProduct.Type.INAPP),
    ASV_LIFETIME("asv.lifetime", 1200, ApplicationType.SECURE_VOICE, Shop.ShopProduct.Type.INAPP),
    ASA_LIFETIME("adapter.lifetime", 1200, ApplicationType.USB_ADAPTER, Shop.ShopProduct.Type.INAPP),
    ASX_LIFETIME("asx.lifetime", 1200, ApplicationType.BUNDLE, Shop.ShopProduct.Type.INAPP),
    ASX_PLUS_LIFETIME("asf.lifetime", 1200, ApplicationType.BUNDLE_PLUS, Shop.ShopProduct.Type.INAPP),
    ASE_LIFETIME("ase.lifetime", 1200, ApplicationType.SECURE_EXCHANGE, Shop.ShopProduct.Type.INAPP),

    /**
     * This license should be used for legacy application licensing with only application code used to identify the application (avoiding application product and package name).
     */
    ASM_LEGACY("legacy.asm", 0, ApplicationType.SECURE_MAIL),
    /**
     * forLegacyAppCode and forApplicationProducts depend on the "legacy" SKU prefix. USB_ADAPTER
     * and SECURE_PHONE have no legacy entry, so their codes give null there.
     */
    ASB_LEGACY("legacy.asb", 0, ApplicationType.SECURE_BROWSER),
    ASS_LEGACY("legacy.ass", 0, ApplicationType.SECURE_SMS),
    ASV_LEGACY("legacy.asv", 0, ApplicationType.SECURE_VOICE),
    ASX_LEGACY("legacy.asx", 0, ApplicationType.BUNDLE),
    ASX_PLUS_LEGACY("legacy.asf", 0, ApplicationType.BUNDLE_PLUS),
    ASE_LEGACY("legacy.ase", 0, ApplicationType.SECURE_EXCHANGE);
    public final boolean available;
    private final String productSku;
    private final int validForMonths;
    public final ApplicationType applicationProduct;
    public final Shop.ShopProduct.Type type;

    LicenseProduct(String productSku, int validForMonths, ApplicationType applicationProduct) {
        // Defaults to SUBSCRIPTION. Every constructor path passes available as true, so every
        // constant is available.
        this(productSku, validForMonths, applicationProduct, Shop.ShopProduct.Type.SUBSCRIPTION, true);
    }

    LicenseProduct(String productSku, int validForMonths, ApplicationType applicationProduct, Shop.ShopProduct.Type type) {
        this(productSku, validForMonths, applicationProduct, type, true);
    }

    /**
     * Construct new LicenseProduct
     * @param productSku Product's sku
     * @param validForMonths Number of months for which license obtained through this product is valid
     * @param applicationProduct Application for which license will be valid
     * @param type Product license type (subscription or inapp)
     * @param available Is product available ?
     */
    LicenseProduct(String productSku, int validForMonths, ApplicationType applicationProduct, Shop.ShopProduct.Type type, boolean available) {
        this.available = available;
        this.productSku = productSku;
        this.validForMonths = validForMonths;
        this.applicationProduct = applicationProduct;
        this.type = type;
    }

    public String getProductSku() {
        return productSku;
    }

    public int getValidForMonths() {
        return validForMonths;
    }

    /**
     * @param product Application product to generate list for.
     * @param excludeInternal If set to true, internal products will not be returned.
     * @return The list of all LicenseProducts for given application product.
     */
    public static List<LicenseProduct> forApplicationProducts(ApplicationType product, boolean excludeInternal) {
        List<LicenseProduct> result = new ArrayList<LicenseProduct>();
        for (LicenseProduct licenseProduct : values()) {
            if (licenseProduct.applicationProduct == product) {
                if (excludeInternal) {
                    // This excludes the legacy entries and the entries whose SKU is a package
                    // name.
                    if (licenseProduct.productSku.startsWith("legacy") || licenseProduct.productSku.startsWith("pl.meldetro")) {
                        continue;
                    }
                }
                // The list keeps declaration order.
                result.add(licenseProduct);
            }
        }
        return result;
    }

    /**
     * @param product Application product to generate list for.
     * @return The list of all LicenseProducts for given application product.
     */
    public static List<LicenseProduct> forApplicationProducts(ApplicationType product) {
        // The public listing excludes internal products by default.
        return forApplicationProducts(product, true);
    }

    /**
     * @param sku Product ID to retrieve enumeration value for.
     * @return The enum value for given sku or {@code null} if not found.
     */
    public static LicenseProduct fromSKU(String sku) {
        LicenseProduct result = null;
        for (LicenseProduct product : values()) {
            // A null sku never matches, so null is returned.
            if (product.productSku.equals(sku)) {
                result = product;
                break;
            }
        }
        return result;
    }

    /**
     * @param applicationCode Application code to retrieve license definition.
     * @return The LicenseProduct enum value for given application code or null if not found.
     */
    public static LicenseProduct forLegacyAppCode(String applicationCode) {
        // If the code matches no type, the type is null, no product matches it, and the list is
        // empty, so null is returned. Each type has at most one legacy product.
        for (LicenseProduct product : forApplicationProducts(ApplicationType.forApplicationCode(applicationCode), false)) {
            if (product.productSku.startsWith("legacy")) {
                return product;
            }
        }
        return null;
    }
}
