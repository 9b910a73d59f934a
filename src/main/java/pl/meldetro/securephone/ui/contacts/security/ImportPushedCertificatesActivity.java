/*
 * Imports a certificate chain that was downloaded earlier under a numeric id, filling the fields
 * of ImportCertificatesActivity from its initialize hook. createIntent, used by start, puts the id
 * and a silent-import flag into the intent. initialize reads both back, fetches the chain from
 * CertificateDownloader, and throws InitializationException when the id is negative or no chain is
 * found.
 */
package pl.meldetro.securephone.ui.contacts.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.gcm.CertificateDownloader;

public class ImportPushedCertificatesActivity extends ImportCertificatesActivity {


    public static Intent createIntent(Context context, long certificateId, boolean silent) {
        Intent intent = new Intent(context, ImportPushedCertificatesActivity.class);
        // These extra keys must match the keys read back in initialize, or the id and flag fall
        // back to their defaults.
        intent.putExtra("pl.meldetro.securephone.csr.CertificateDownloadHelper.EXTRA_CERTIFICATE_ID", certificateId);
        intent.putExtra("pl.meldetro.securephone.ui.ImportCertificatesActivity.KEY_EXTRA_SILENT_IMPORT", silent);
        return intent;
    }

    public static void start(Activity activity, long certificateId, boolean silent) {
        activity.startActivity(createIntent(activity, certificateId, silent));
    }

    @Override
    protected void initialize() throws InitializationException {
        // A missing extra yields -1, which the negative check below treats as an invalid id.
        final long certificateId = getIntent()
                .getLongExtra("pl.meldetro.securephone.csr.CertificateDownloadHelper.EXTRA_CERTIFICATE_ID", -1);
        ArrayList downloadedCertificates = null;

        if (certificateId < 0) {
            MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Ooops! Invalid certificate id.");
        } else {
            downloadedCertificates = CertificateDownloader.getCertificateChain(certificateId);
        }

        // Covers both a negative id, which skips the lookup, and a lookup that returned null.
        if (downloadedCertificates == null) {
            throw new InitializationException(getString(R.string.activity_importwizard_title),
                    "No downloaded certificates found for csr id: " + certificateId);
        }

        // Duplicates collapse in the set, and the chain's order is not kept.
        certificateSet = new HashSet<>(downloadedCertificates);
        description = getString(R.string.certificate_downloading_wizard_description);
        // Decided by the list size before deduplication; for example, a chain of 3 gives the
        // plural label, and 0 or 1 gives the singular.
        if (downloadedCertificates.size() <= 1) {
            certificatesLabel = getString(R.string.certificate_downloading_wizard_certificate);
        } else {
            certificatesLabel = getString(R.string.certificate_downloading_wizard_certificates);
        }
        // An absent flag means the import is not silent.
        silentImport = getIntent()
                .getBooleanExtra("pl.meldetro.securephone.ui.ImportCertificatesActivity.KEY_EXTRA_SILENT_IMPORT",
                        false);
    }

}
