package pl.meldetro.smimelib.crypto.csr;

import java.io.Serializable;
import java.util.Collection;

import pl.meldetro.securephone.inapp.Shop;

/**
 * What a new certificate request sends besides the CSR. Saved by CSRPersistenceUtil so that a
 * failed request can be sent again. The request carries no separate names: as for a submitted
 * certificate, the e-mail stands for the given name and the surname is empty.
 */
public class CertificateRequestParameters implements Serializable {

    private static final long serialVersionUID = 1L;

    private final CertificateProvider provider;
    private final String emailAddress;
    private final String imsi;
    private final String imei;
    private final String iccid;
    private final String installationId;
    private final Collection<Shop.ShopProduct> shopProducts;
    private byte[] csrSignature;

    public CertificateRequestParameters(CertificateProvider provider, String emailAddress, String imsi,
                                        String version, String iccid, String installationId,
                                        Collection<Shop.ShopProduct> shopProducts) {
        this.provider = provider;
        this.emailAddress = emailAddress;
        this.imsi = imsi;
        this.imei = version;
        this.iccid = iccid;
        this.installationId = installationId;
        this.shopProducts = shopProducts;
    }

    public CertificateProvider getProvider() {
        return provider;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getGivenName() {
        return emailAddress;
    }

    public String getSurname() {
        return "";
    }

    public String getImsi() {
        return imsi;
    }

    public String getImei() {
        return imei;
    }

    public String getIccid() {
        return iccid;
    }

    public String getInstallationId() {
        return installationId;
    }

    public Collection<Shop.ShopProduct> getShopProducts() {
        return shopProducts;
    }

    public byte[] getCsrSignature() {
        return csrSignature;
    }

    public void setCsrSignature(byte[] csrSignature) {
        this.csrSignature = csrSignature;
    }
}
