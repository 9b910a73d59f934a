package pl.meldetro.securephone.ui.contacts.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.security.interfaces.RSAPublicKey;
import java.util.Set;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MESherlockActivity;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.IssuerSerialFilter;
import pl.meldetro.smimelib.crypto.keystore.KeyConverter;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Base of the screens that install certificates handed to the app. The subclass's initialize()
 * fills certificateSet, description, certificatesLabel and silentImport, or throws when there is
 * nothing to install (shown, then the screen closes). The screen lists the certificates and
 * installs them on its button; a silent import installs at once. Each certificate goes into the
 * key slot that holds its key and no certificate yet; others (such as the issuer's) are left.
 */
public abstract class ImportCertificatesActivity extends MESherlockActivity {

    protected Set<b> certificateSet;
    protected String description;
    protected String certificatesLabel;
    protected boolean silentImport;

    protected abstract void initialize() throws InitializationException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initialize();
        } catch (InitializationException e) {
            new AlertDialog.Builder(this).setTitle(e.getTitle()).setMessage(e.getMessage())
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    }).show();
            return;
        }
        if (silentImport) {
            importCertificates();
            return;
        }
        setContentView(R.layout.message_import_certificates_dialog_content);
        ((TextView) findViewById(R.id.title)).setText(description);
        StringBuilder names = new StringBuilder(certificatesLabel);
        for (b certificate : certificateSet) {
            names.append('\n').append(certificate.p());
        }
        ((TextView) findViewById(R.id.info)).setText(names);
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importCertificates();
            }
        });
    }

    /**
     * Installs what it can in the background (a software slot asks for its password on a screen
     * of its own, which the main thread draws), says whether a certificate was installed, and
     * closes.
     */
    final void importCertificates() {
        new ImportAsyncTask().execute(new Void[0]);
    }

    /**
     * Background task installing the certificates into their slots
     */
    private class ImportAsyncTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            int installed = 0;
            for (b certificate : certificateSet) {
                try {
                    RSAPublicKey key = (RSAPublicKey) KeyConverter.toX509Certificate(certificate).getPublicKey();
                    KeySlot slot = SmimeLib.getKeyStore().findKeySlot(
                            new IssuerSerialFilter(key.getPublicExponent(), key.getModulus()));
                    if (slot != null && slot.matchesCertificate(certificate)) {
                        slot.setCertificate(certificate);
                        installed++;
                    }
                } catch (Exception e) {
                    MLog.logErrorWithThrowable(MLog.getLogTagForObject(ImportCertificatesActivity.this), "Failed to install " + certificate.p(), e);
                }
            }
            CertificateManagerActivity.notifyStoreChanged();
            return installed;
        }

        @Override
        protected void onPostExecute(Object o) {
            int installed = (Integer) o;
            Toast.makeText(ImportCertificatesActivity.this, getString(installed > 0 ? R.string.certificate_import_successful
                    : R.string.certificate_import_failure, String.valueOf(installed)), Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
