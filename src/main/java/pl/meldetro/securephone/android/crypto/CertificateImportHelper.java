/*
 * Works out how a certificate holder should be imported and performs that import into one of three
 * SmimeLib stores. The three stores are the key store for certificates bound to a key slot, the
 * cipher store when holder.b(true) is true, and the crypto config for all others. Every store
 * lookup picks its selector by SmimeLib.isInitialized(): a remote filter-info selector when true,
 * a local CertificateSelector otherwise. detectImportType and isImportableCertificate count
 * matches in those stores and ask findKeySlot whether a slot holds the certificate's public key.
 * The show/create methods open a confirmation dialog bound to a store, while the import methods
 * write on a new thread, report to the listener on that thread and call notifyStoreChanged after a
 * successful write.
 */
package pl.meldetro.securephone.android.crypto;

import android.content.Intent;
import android.util.Pair;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.IOException;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.crypto.h.a;
import lib.org.bouncycastle.crypto.h.u;
import lib.org.bouncycastle.crypto.k.c;
import lib.org.bouncycastle.util.f;

import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.activity.CertificateImportConfirmationDialogFragment;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.remote.filter.PublicRSAKeyFilterInfo;
import pl.meldetro.securephone.remote.smimelib.FilterInfoKeySlotSelectionStrategy;
import pl.meldetro.securephone.remote.smimelib.RemoteSmimelibUtils;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.CertStoreException;
import pl.meldetro.smimelib.crypto.CertificateLookup;
import pl.meldetro.smimelib.crypto.cert.IssuerSerialFilter;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class CertificateImportHelper {
    /**
     * detectImportType only ever returns OWN, ROOT, OTHERS or UNKNOWN.
     */
    public enum ImportType {
        OWN, OTHERS, CA, ROOT, SERVER, UNKNOWN
    }

    /**
     * Branches are tried in order. A key slot that matches gives OWN with true, and a match
     * already in the key store gives OWN with false. holder.b(true) gives ROOT, and anything else
     * gives OTHERS, each with a flag set by its own store check.
     */
    public static Pair<CertificateImportHelper.ImportType, Boolean> detectImportType(b holder) {
        CertificateImportHelper.ImportType type = CertificateImportHelper.ImportType.UNKNOWN;
        Boolean trustedSrc = false;
        try {
            if(canInstallCertificate(holder)) {
                type = CertificateImportHelper.ImportType.OWN;
                trustedSrc = true;
            } else {
                boolean isImported = SmimeLib.getKeyStore().getMatches(getCertificateSelector(holder)).size() != 0;
                if(isImported) {
                    type = CertificateImportHelper.ImportType.OWN;
                } else if(holder.b(true)) {
                    type = CertificateImportHelper.ImportType.ROOT;
                    // ca_imported is true when the cipher store has no match; ca_trusted is true
                    // without any lookup in remote mode, so the CertificateLookup cast runs only
                    // in local mode.
                    boolean ca_imported = SmimeLib.getCipher().getMatches(getCertificateSelector(holder)).size() == 0;
                    boolean ca_trusted = SmimeLib.isInitialized() ? true :
                            ((CertificateLookup)SmimeLib.getCipher()).lookupCertificates(new CertificateSelector(holder))
                                    .size() == 0;
                    trustedSrc = ca_imported && ca_trusted;
                } else {
                    type = CertificateImportHelper.ImportType.OTHERS;
                    // True when the crypto config has no match for the certificate.
                    trustedSrc = SmimeLib.getCryptoConfig().getMatches(getCertificateSelector(holder)).size() == 0;
                }
            }
        } catch (IOException e) {
            // An IOException while building a selector keeps whatever type was set before it
            // (UNKNOWN if none) with the flag still false.
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(CertificateImportHelper.class), "Error when encoding certificate!", e);
            }
        }
        return new Pair(type, trustedSrc);
    }

    private static f getCertificateSelector(b certificateHolder) throws IOException {
        f selector;
        if (SmimeLib.isInitialized()) {
            selector = RemoteSmimelibUtils.filterInfoSelectorFor(certificateHolder);
        } else {
            selector = new CertificateSelector(certificateHolder);
        }
        return selector;
    }

    /**
     * For holder.b(true), returns true when the cipher store has no match and, in local mode,
     * CertificateLookup finds nothing as well. Otherwise it returns true when neither the crypto
     * config nor the key store matches. If that check fails and checkImportStatus is set, a
     * matching key slot decides instead. A null holder or an IOException gives false.
     */
    public static boolean isImportableCertificate(b holder, boolean checkImportStatus) {
        boolean certImported = false;

        if(holder != null) {
            try {
                if (holder.b(true)) {
                    boolean ca_imported = false;
                    boolean ca_trusted  = false;

                    if (SmimeLib.isInitialized()) {
                        f selector = RemoteSmimelibUtils.filterInfoSelectorFor(holder);
                        ca_imported = SmimeLib.getCipher().getMatches(selector).size() == 0;
                        ca_trusted = true;
                    } else {
                        CertificateSelector selector = new CertificateSelector(holder);
                        ca_imported = SmimeLib.getCipher().getMatches(selector).size() == 0;
                        ca_trusted = ((CertificateLookup)SmimeLib.getCipher()).lookupCertificates(new CertificateSelector(holder))
                                .size() == 0;
                    }
                    return ca_imported && ca_trusted;
                } else {
                    f selector = null;
                    if (SmimeLib.isInitialized()) {
                        selector = RemoteSmimelibUtils.filterInfoSelectorFor(holder);
                    } else {
                        selector = new CertificateSelector(holder);
                    }
                    boolean certKSImported = SmimeLib.getCryptoConfig().getMatches(selector).size() == 0;
                    boolean certKSTrusted = SmimeLib.getKeyStore().getMatches(selector).size() == 0;
                    if(certKSImported && certKSTrusted) {
                        certImported = true;
                    } else if (checkImportStatus) {
                        certImported = canInstallCertificate(holder);
                    }
                }
            } catch (IOException e) {
                if (MLog.verboseFlag) {
                    MLog.error(MLog.tagFor(CertificateImportHelper.class), "Error when encoding certificate!", e);
                }
            }
        }

        return certImported;
    }

    /**
     * True only when findKeySlot returns a slot and that slot matches the certificate; a
     * CryptoEngineException is logged and gives false.
     */
    public static boolean canInstallCertificate(b certificate) {
        boolean result = false;
        // lookup matching key slot
        KeySlot slot = findKeySlot(certificate);
        if (slot != null) {
            try {
                result = slot.matchesCertificate(certificate);
            } catch (CryptoEngineException e) {
                SmimeLib.getLogger().logError("Error in canInstallCertificate: " + e.getMessage());
            }
        }
        return result;
    }

    /**
     * Returns null unless the key decoded from certificate.i() is of type u; an IOException is
     * printed and also gives null.
     */
    static KeySlot findKeySlot(b certificate) {
        KeySlot slot = null;
        try {
            a publicKey = c.a(certificate.i());
            if (publicKey instanceof u) {
                u publicRsaKey = (u) publicKey;
                if (SmimeLib.isInitialized()) {
                    // Remote mode passes the two's-complement bytes of b() and c() to the filter
                    // info as its modulus and exponent arguments.
                    byte[] modulus = publicRsaKey.b().toByteArray();
                    byte[] exponent = publicRsaKey.c().toByteArray();
                    PublicRSAKeyFilterInfo pubKeyBI = new PublicRSAKeyFilterInfo(modulus, exponent);
                    FilterInfoKeySlotSelectionStrategy selector = new FilterInfoKeySlotSelectionStrategy(pubKeyBI);
                    slot = SmimeLib.getKeyStore().findKeySlot(selector);
                } else {
                    // Local mode passes the same two values to IssuerSerialFilter in the opposite
                    // order, c() first.
                    IssuerSerialFilter issuerSelector = new IssuerSerialFilter(publicRsaKey.c(), publicRsaKey.b());
                    slot = SmimeLib.getKeyStore().findKeySlot(issuerSelector);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return slot;
    }

    public static void showRootImportDialog(final b holder, SherlockFragmentActivity activity, CertificateImportConfirmationDialogFragment.CertificateImportResultListener listener) {
        CertificateImportConfirmationDialogFragment.showAndWait(activity, holder, SmimeLib.getCipher(),listener);
    }

    /**
     * The listener runs on the worker thread, so any view work it does must be posted to the UI
     * thread.
     */
    public static void importRootInBackground(final b holder, final CertificateImportConfirmationDialogFragment.CertificateImportResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = importRootCertificate(holder);
                listener.onImportResult(success, new String[]{holder.p()}, ImportType.ROOT);
            }
        }).start();
    }

    /**
     * Notifies the certificate manager only after the cipher store accepted the certificate; a
     * CertStoreException returns false.
     */
    public static boolean importRootCertificate(b holder) {
        boolean success = true;
        try {
            SmimeLib.getCipher().addCertificate(holder);
            CertificateManagerActivity.notifyStoreChanged();
        } catch (CertStoreException e) {
            success = false;
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(CertificateImportHelper.class), "Error on importing root certificate", e);
            }
        }
        return success;
    }

    public static void showOtherImportDialog(final b holder, SherlockFragmentActivity activity, CertificateImportConfirmationDialogFragment.CertificateImportResultListener listener) {
        CertificateImportConfirmationDialogFragment.showAndWait(activity, holder,SmimeLib.getCryptoConfig(), listener);
    }

    public static void importOtherInBackground(final b holder, final CertificateImportConfirmationDialogFragment.CertificateImportResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SmimeLib.getCryptoConfig().addCertificate(holder);
                    // The listener is told of success before the store-change notification is
                    // sent.
                    listener.onImportResult(true, new String[]{holder.p()}, ImportType.OTHERS);
                    CertificateManagerActivity.notifyStoreChanged();
                } catch (CertStoreException e) {
                    e.printStackTrace();
                    listener.onImportResult(false, new String[]{holder.p()}, ImportType.OTHERS);
                }
            }
        }).start();
    }

    public static void importOwnInBackground(final b holder, final CertificateImportConfirmationDialogFragment.CertificateImportResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null slot makes setCertificate throw, which the catch reports as a failure
                    // like any other exception.
                    KeySlot slot = findKeySlot(holder);
                    slot.setCertificate(holder);
                    // Success passes slot name, alias and holder.p() with a null type, while
                    // failure passes only holder.p() with OWN, so listeners see two array shapes.
                    listener.onImportResult(true, new String[]{slot.getSlotName(),slot.getAlias(),holder.p()}, null);
                    CertificateManagerActivity.notifyStoreChanged();
                } catch (Exception e) {
                    listener.onImportResult(false, new String[]{holder.p()}, ImportType.OWN);
                    e.printStackTrace();
                } finally {
                    // Runs after both outcomes, leaving the key store disabled once the attempt
                    // ends.
                    SmimeLib.getKeyStore().setEnabled(false);
                }
            }
        }).start();
    }


    public static Intent createOwnImportDialogIntent(b holder, SherlockFragmentActivity activity, CertificateImportConfirmationDialogFragment.CertificateImportResultListener listener) {
        return CertificateImportConfirmationDialogFragment.showAndWait(activity, holder, SmimeLib.getKeyStore(), listener);
    }
}
