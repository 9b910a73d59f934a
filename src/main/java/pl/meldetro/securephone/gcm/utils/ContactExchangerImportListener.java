/*
 * Adapts a certificate-import result to ContactExchanger$IContactDownloadListener by calling
 * onImported whatever resultOk says.
 */
package pl.meldetro.securephone.gcm.utils;

import pl.meldetro.securephone.android.activity.CertificateImportConfirmationDialogFragment.CertificateImportResultListener;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper.ImportType;

final class ContactExchangerImportListener implements CertificateImportResultListener {
    ContactExchanger$IContactDownloadListener listener;

    @Override
    public void onImportResult(final boolean resultOk, final Object args, final ImportType importType) {
        // listener is never set by a constructor and has no null check, so it must be assigned
        // before any import result arrives.
        this.listener.onImported();
    }
}
