/*
 * Maps numeric license-server error codes to string resources. match resolves an int, or a string
 * parsed as one, to the first constant with that code, and falls back to UNKNOWN. getMessage
 * formats the resource with a string taken from the current shop.
 */
package pl.meldetro.securephone.android.license;

import android.content.Context;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.ShoppingMall;

/**
 * Error codes of license responses, mapped to user messages.
 */
public enum LicenseResponseError {

    UNKNOWN(0, R.string.general_unknown_error),
    INACTIVE(2005, R.string.remote_deactivation_err_already_deactivated),
    NO_GP_LICENSE_FOR_CODE(2007, R.string.remote_deactivation_err_no_gp_license),
    ORDER_ID_ALREADY_USED(2008, 0);

    final int code;
    private final int message;

    LicenseResponseError(int code, int message){
        this.code = code;
        this.message = message;
    }

    public String getMessage(Context ctx) {
        String shopName = ctx.getString(ShoppingMall.getShop().getApiVersion());
        return ctx.getString(message, shopName);
    }

    public static LicenseResponseError match(int code){
        for (LicenseResponseError e : LicenseResponseError.values()){
            if (e.code == code) return e;
        }
        // Example: match(2007) gives NO_GP_LICENSE_FOR_CODE; match(1234) finds nothing and gives
        // UNKNOWN.
        return LicenseResponseError.UNKNOWN;
    }

    public static LicenseResponseError match(String code){
        LicenseResponseError result;
        try {
            result = match(Integer.parseInt(code));
        } catch (NumberFormatException e) {
            result = UNKNOWN;
        }
        return result;
    }
}
