package pl.meldetro.securephone.inapp;

import pl.meldetro.securephone.inapp.googleplay_v2.Consts;

/**
 * Certificate products
 */
public enum CertProduct {
    ADD_CSR("certs.csr.1", 0, 0);

    public final String productId;
    public final int nameResId;
    public final int detailsResId;
    public final boolean available;
    public final Consts.Managed managed;


    /**
     * Defaults to available and Consts.Managed.UNMANAGED.
     */
    CertProduct(String productId, int nameResId, int detailsResId) {
        this(productId, nameResId, detailsResId, true, Consts.Managed.UNMANAGED);
    }

    CertProduct(String productId,  int nameResId, int detailsResId,
                boolean available,  Consts.Managed managed) {
        this.productId = productId;
        this.nameResId = nameResId;
        this.detailsResId = detailsResId;
        this.available = available;
        this.managed = managed;
    }

    /**
     * @param sku Product ID to retrieve enum value for.
     * @return The enum value for given product id or {@code null} if not found.
     */
    public static CertProduct fromSKU(String sku) {
        // Exact, case-sensitive match; a null sku matches nothing and gives null.
        CertProduct result = null;
        for (CertProduct product : values()) {
            if (product.productId.equals(sku)) {
                result = product;
                break;
            }
        }
        return result;
    }
}
