package pl.meldetro.securephone.inapp;

import pl.meldetro.securephone.android.R;

/**
 * List of result types and messages form shop purchases.
 */
public enum ActivationResult {
    /**
     * OK and OK_SILENT share title and message. They differ only in the flag: OK_SILENT uses the
     * two-argument constructor and is not positive.
     */
    OK(R.string.inapp_result_ok_title,
            R.string.inapp_result_ok_message, true),
    OK_SILENT(R.string.inapp_result_ok_title,
            R.string.inapp_result_ok_message),
    /**
     * Result informing that subscription has been prolonged.
     */
    OK_PROLONGATION(R.string.inapp_result_ok_prolong_title,
            R.string.inapp_result_ok_prolong_message, true),
    ERR_UNKNOWN(R.string.inapp_result_err_unknown_title,
            R.string.inapp_result_err_unknown_message),
    ERR_NOT_PURCHASED(R.string.inapp_result_err_not_purchase_title,
            R.string.inapp_result_err_not_purchase_message),
    ERR_NETWORK(R.string.inapp_result_err_network_title,
            R.string.inapp_result_err_network_message),
    ERR_LICENCE(R.string.inapp_result_err_license_title,
            R.string.inapp_result_err_license_message),
    ERR_CONFIRMATION(R.string.inapp_result_err_confirmation_title,
            R.string.inapp_result_err_confirmation_message),
    ERR_PROLONG_NO_LICENSE(R.string.inapp_result_err_prolong_no_lic_title,
            R.string.inapp_result_err_prolong_no_lic_message),
    /**
     * Reuses the title and message of other features rather than inapp_result_* strings.
     */
    ERR_UNSUPPORTED_PRODUCT(R.string.inapp_request_failed_title, R.string.pro_features_unknown_product);
    /** Resource ID pointing to the shop result dialog title */
    public final int dialogTitleResID;
    /** Resource ID pointing to the shop result dialog message */
    public final int dialogMessageResID;
    /**
     * Flag indicating whether this result is positive.
     */
    public final boolean isPositiveResponse;

    /**
     * Constructor for result than is not considered positive.
     * @param dialogTitleResID Resource ID pointing to the shop result dialog title
     * @param dialogMessageResID Resource ID pointing to the shop result dialog message
     */
    ActivationResult(int dialogTitleResID, int dialogMessageResID) {
        // Defaults to not positive, so only OK and OK_PROLONGATION report isPositiveResponse.
        this(dialogTitleResID, dialogMessageResID, false);
    }

    /**
     * @see #ActivationResult(int, int)
     * @param dialogTitleResID Resource ID pointing to the shop result dialog title
     * @param dialogMessageResID Resource ID pointing to the shop result dialog message
     * @param positive Is this result "positive"?
     */
    ActivationResult(int dialogTitleResID, int dialogMessageResID, boolean positive) {
        this.dialogTitleResID = dialogTitleResID;
        this.dialogMessageResID = dialogMessageResID;
        this.isPositiveResponse = positive;
    }
}
