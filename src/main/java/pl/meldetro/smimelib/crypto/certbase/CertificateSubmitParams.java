package pl.meldetro.smimelib.crypto.certbase;

/**
 * Device data sent along with a submitted certificate. The version name goes in the imei field.
 */
public class CertificateSubmitParams {

    private final String imsi;
    private final String imei;
    private final String iccid;

    public CertificateSubmitParams(String imsi, String versionName, String iccid) {
        this.imsi = imsi;
        this.imei = versionName;
        this.iccid = iccid;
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
}
