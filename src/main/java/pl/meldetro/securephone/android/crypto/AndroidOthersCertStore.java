/*
 * Persistent store, named OthersCertStore, for certificates that do not match the user's own keys.
 * Additions refuse any certificate for which b(true) returns true, persist through save() and
 * announce changes with a store-changed broadcast. Per-certificate settings are kept as an integer
 * in additional-data slot 0. The alias-based entry methods keep nothing.
 */
package pl.meldetro.securephone.android.crypto;

import android.content.Intent;

import java.io.IOException;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.CertStoreException;
import pl.meldetro.smimelib.crypto.CertificateStoreSettings;
import pl.meldetro.smimelib.crypto.EncodedKeyHolder;
import pl.meldetro.smimelib.crypto.WritableCertificateStore;
import pl.meldetro.smimelib.crypto.cert.CertificateMatcher;

public class AndroidOthersCertStore extends AndroidPersistableCertStore implements WritableCertificateStore {

    public AndroidOthersCertStore() {
        super("OthersCertStore");
    }

    @Override
    public void addCertificate(b certificate) throws CertStoreException {
        // Rejected before any state changes, with a CertStoreException.
        if (certificate.b(true)) {
            throw new CertStoreException("Cannot add a root CA certificate via this method");
        }

        // Saves and broadcasts, with the certificate's encoding attached, only when
        // acceptsCertificate reports a change.
        if (acceptsCertificate(certificate)) {
            save();
            sendCertificateBroadcast(certificate);
        }
    }

    @Override
    public void addCertificates(b[] certificates) {
        // Saves at most once for the whole batch; no broadcast is sent here.
        boolean save = false;

        // A certificate is considered only when b(true) is false and the key store has no
        // certificate matching it.
        for (int i = 0; i < certificates.length; i++) {
            b cert = certificates[i];

            // avoid certificate from own keys
            if (!cert.b(true) && SmimeLib.getKeyStore().findCertificates(new CertificateSelector(cert)).isEmpty()) {
                if (acceptsCertificate(cert)) {
                    save = true;
                }
            }
        }

        if (save)
            save();
    }

    @Override
    public boolean containsCertificate(b certificate) {
        // A hit also sends the store-changed broadcast, without any certificate extra.
        boolean result = super.containsCertificate(certificate);
        if (result) {
            reset();
        }
        return result;
    }

    @Override
    public void addCertificate(b cert, CertificateStoreSettings settings) throws CertStoreException {
        // Only members can carry settings; any other certificate throws.
        if (entries.containsKey(cert)) {
            CertificateMatcher matcher = new CertificateMatcher(new CertificateSelector(cert));
            // Settings are stored and saved only when no key slot matches. For the user's own
            // certificates the call is logged, if error logging is on, and nothing is written.
            if (SmimeLib.getKeyStore().findKeySlot(matcher) == null) {
                // if not an own certificate, save new settings
                setAdditionalData(cert, 0, settings.toInteger());
                save();
            }
            else {
                if (MLog.errorFlag) {
                    MLog.log(MLog.tagFor(this), "Not saving SMIME capabilities for OWN CERTIFICATE " + cert.p() + " (hash " + cert.hashCode() + ")");
                }
            }
        }
        else
            throw new CertStoreException("Certificate is not member of this store");
    }

    @Override
    public CertificateStoreSettings getSettings(b cert) {
        // A stored Integer in slot 0 takes precedence; otherwise the default depends on whether a
        // matching key slot exists.
        Object value = getAdditionalData(cert, 0);
        if (value != null && value instanceof Integer) {
            return new CertificateStoreSettings((Integer)value);
        }

        CertificateMatcher matcher = new CertificateMatcher(new CertificateSelector(cert));
        return CertificateStoreSettings.getInstance(SmimeLib.getKeyStore().findKeySlot(matcher) != null);
    }


    @Override
    protected void onReset() {
        super.onReset();
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // Announces the freshly loaded contents with a broadcast that has no certificate.
        reset();
    }

    private void reset() {
        sendCertificateBroadcast(null);
    }

    /**
     * The extra is attached only for a non-null certificate. An IOException from encoding cancels
     * the broadcast and is logged only when verbose logging is on.
     */
    private void sendCertificateBroadcast(b certificate) {
        try {

            Intent intent = new Intent("pl.meldetro.smimelib.crypto.OthersCertStore.OTHERS_CERT_STORE_CHANGED");
            if (certificate != null) {
                intent.putExtra("pl.meldetro.smimelib.crypto.OthersCertStore.EXTRA_CERTIFICATE_ENCODED", certificate.l());
            }
            AndroidConfigurationProvider.getInstance().getContext().sendBroadcast(intent);
        }
        catch (IOException e) {
            if (MLog.verboseFlag)
                MLog.error(MLog.tagFor(this), "unable to send broadcast after certificate added: " + e.getMessage(), e);
        }
    }

    @Override
    public void putEntry(String alias, EncodedKeyHolder entry) {

    }

    @Override
    public EncodedKeyHolder getEntry(String alias) {
        // Entries are not kept by alias, so every lookup returns null.
        return null;
    }
}
