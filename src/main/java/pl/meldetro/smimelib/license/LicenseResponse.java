/*
 * Holds one parsed license reply: the license records, the optional sig bytes, the app code and
 * the type byte. All four are set in the constructor, and the shown code only reads them
 * afterwards.
 */
package pl.meldetro.smimelib.license;

import java.util.ArrayList;
import java.util.List;

public class LicenseResponse {

    private List<LicenseRecord> licenses;
    private byte[] signature;
    private String appCode;
    private int type;

    public List<LicenseRecord> getLicenses() {
        return licenses;
    }

    public byte[] getSignature() {
        return signature;
    }

    public LicenseResponse(List<LicenseRecord> licenses, byte[] signature, String appCode, int type) {
        this.licenses = licenses;
        this.signature = signature;

        this.appCode = appCode;
        this.type = type;
    }

    public String getAppCode() {
        return appCode;
    }

    public int getType() {
        return type;
    }

    /**
     * Reply with an empty record list, a null signature and app code, and type 0.
     */
    public static LicenseResponse empty() {
        return new LicenseResponse(new ArrayList<LicenseRecord>(), null, null, 0);
    }

}
