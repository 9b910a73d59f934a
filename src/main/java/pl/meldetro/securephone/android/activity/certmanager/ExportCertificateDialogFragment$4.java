/*
 * Background task that writes the fragment's key slot, a private key plus its certificate, into a
 * password-protected PKCS#12 file on external storage. It disables the OK button while it runs,
 * derives a free file name from the issuer name, fills an empty in-memory KeyStore and stores it
 * to that file, then shows a finish dialog and dismisses the fragment. On any failure it closes
 * and deletes the partial file and may toast the error. The button is re-enabled on every path.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.Certificate;

import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.android.Utils;
import pl.meldetro.smimelib.crypto.keystore.KeyConverter;

class ExportCertificateDialogFragment$4 implements Runnable {
    final ExportCertificateDialogFragment owner;
    final String password;

    ExportCertificateDialogFragment$4(ExportCertificateDialogFragment owner, String password) {
        this.owner = owner;
        this.password = password;
    }

    @Override
    public void run() {
        // Stops a second export from being started while this one runs; the finally block
        // re-enables the button.
        owner.setExportEnabled(false);

        String prefix = ExportCertificateDialogFragment.sanitizeFileName(owner.issuerName);
        File path = ExportCertificateDialogFragment.uniqueFile(Environment.getExternalStorageDirectory().getPath() + "/" + prefix + ".p12");
        BufferedOutputStream os = null;
        try {
            if (!ExportCertificateDialogFragment.isExternalStorageMounted()) {
                throw new IOException(owner.getString(R.string.certificate_export_sdcard_not_writable));
            }

            os = new BufferedOutputStream(new FileOutputStream(path));

            KeyStore ks = KeyStore.getInstance("PKCS12");
            // load(null, null) initialises an empty keystore; entries cannot be set before this.
            ks.load(null, null);

            // The same password protects both the key entry and the whole file, and the slot
            // description is the entry alias.
            ks.setKeyEntry(owner.slot.getSlotDescription(), KeyConverter.toPrivateKey(owner.slot.getPrivateKeyWrapper()), password.toCharArray(), new Certificate[] { KeyConverter.toX509Certificate(owner.slot.getCertificate()) });
            ks.store(os, password.toCharArray());

            os.flush();
            os.close();

            Utils.showFinishDialogWithResId(owner.getSherlockActivity(), R.string.operation_success,
                    owner.getString(R.string.certificate_export_successful, owner.issuerName, path));

            owner.dismiss();
        } catch (Exception e) {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            // path is computed before the try, so it is never null here; a partly written file is
            // removed when it still exists.
            if (path.exists() && path.canWrite()) {
                path.delete();
            }
            // Only report error if we are not visible
            if (!(owner.isVisible())) {
                if (owner.getSherlockActivity() != null) {
                    owner.getActivity().runOnUiThread(new ExportCertificateDialogFragment$4$1(this, e));
                }
            }
            e.printStackTrace();
        } finally {
            // Runs after both success and failure, so the OK button never stays disabled.
            owner.setExportEnabled(true);
        }
    }
}
