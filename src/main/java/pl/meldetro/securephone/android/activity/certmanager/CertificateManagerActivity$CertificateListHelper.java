/*
 * Each constant describes one certificate tab: getItems builds that tab's CertificateModel rows
 * from its own store, and the other methods choose the fragment class, the list adapter, how a
 * removal is carried out, whether the tab is enabled and whether online status checks are forced.
 * The constant is stored in a Bundle under "getter", where the tab adapter reads it to pick the
 * fragment class, and the activity keys its status controllers by it. Only OWN keeps state:
 * getItems first refreshes two sets of e-mail addresses from the CSR mappers, and statusOf then
 * reads them for slots that have no certificate yet.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.support.v4.app.ListFragment;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.Utils;
import pl.meldetro.securephone.android.crypto.AndroidRootCertStore;
import pl.meldetro.securephone.csr.CSRToChainMapper;
import pl.meldetro.securephone.csr.CSRToSlotMapper;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;

/**
 * Enumeration of possible certificate sources - for internal use only.
 */
enum CertificateManagerActivity$CertificateListHelper implements Serializable {
    OWN {
        @Override
        List<CertificateModel> getItems() {
            ArrayList<CertificateModel> certificates = new ArrayList<CertificateModel>();
            // This must run before the slot loop, because statusOf reads the sets it fills;
            // otherwise the sets would still be null on the first call and every pending slot
            // would fall back to STATUS_UNKNOWN.
            loadStatusSets();

            // One row per slot across all key stores. An exception from one store is logged only
            // in verbose mode and ends that store's loop, but rows already added from it stay and
            // the next store is still read.
            for (SlotInfo tokenInfo : SmimeLib.getKeyStores()) {

                try {
                    for (KeySlot slot : tokenInfo.getSlots()) {
                        // A slot with a certificate is shown as installed, built from its encoded
                        // bytes; a slot without one is listed only if it has a description, with
                        // its state looked up by the slot's e-mail; slots with neither are
                        // skipped.
                        if (slot.getCertificate() != null) {
                            byte[] cert = slot.getCertificate().getEncoded();
                            certificates.add(new SlotModel(slot, slot.getSlotName(), new X509CertificateHolder(cert), SlotModel$CertificateIssueStatus.STATUS_INSTALLED));
                        }
                        else if (slot.getSlotDescription() != null) {
                            SlotModel$CertificateIssueStatus statusOf = statusOf(slot.getEmail());
                            certificates.add(new SlotModel(slot, slot.getSlotName(), null, statusOf));
                        }
                    }
                } catch (CryptoEngineException e) {
                    if (MLog.verboseFlag)
                        MLog.error(MLog.tagFor(this), "Engine exception while fetching user certificates: " +
                            e.getMessage());
                } catch (IOException e) {
                    if (MLog.verboseFlag)
                        MLog.error(MLog.tagFor(this), "Exception while fethcing user certificates: " +
                            e.getMessage());
                } catch (NullPointerException e) {
                    if (MLog.verboseFlag)
                        MLog.error(MLog.tagFor(this), "Exception while fethcing user certificates: " +
                            e.getMessage());
                }
            }
            return certificates;
        }

        //pre-collect CSR statuses
        private Set<String> readyToInstall;
        // Both sets are filled by loadStatusSets and replaced on every getItems call; they are
        // null before the first call, which statusOf checks for.
        private Set<String> requested;
        // Keys of the CSR-to-slot map are compared with the stored chain ids: the value's toString
        // for each key that has a chain goes into readyToInstall, and all values minus those go
        // into requested. Example: map {k1→a@x, k2→b@x} with chains {k1} gives readyToInstall
        // {a@x} and requested {b@x}. If two keys share one value and only one of them has a chain,
        // removeAll drops that value from requested, so it counts as ready.
        private void loadStatusSets() {
            Map<?, ?> keys = CSRToSlotMapper.getAllSlots();
            Set<String> chains = CSRToChainMapper.getStoredChainIds();
            readyToInstall = new HashSet<String>();
            for (String keyID: chains) {
                if (keys.containsKey(keyID)) {
                    readyToInstall.add(keys.get(keyID).toString());
                }
            }
            requested = new HashSet<String>();
            for (Map.Entry<?, ?> entry : keys.entrySet()) {
                requested.add(entry.getValue().toString());
            }
            requested.removeAll(readyToInstall);
        }

        // requested is checked first, but loadStatusSets keeps the two sets disjoint, so the order
        // does not change the result; an e-mail found in neither set stays STATUS_UNKNOWN.
        private SlotModel$CertificateIssueStatus statusOf(String email) {
            SlotModel$CertificateIssueStatus status = SlotModel$CertificateIssueStatus.STATUS_UNKNOWN;
            if (    requested             != null &&
                    requested.contains(email)) {
                status = SlotModel$CertificateIssueStatus.STATUS_REQUESTED;
            }
            else if (readyToInstall             != null &&
                    readyToInstall.contains(email)) {
                status = SlotModel$CertificateIssueStatus.STATUS_READY_TO_INSTALL;
            }
            return status;
        }

        // OWN is the only list that replaces both the default fragment class and the default
        // adapter, using a slot adapter built from the same arguments.
        @Override
        Class<?> getFragmentClass() {
            return CertificateManagerOwnListFragment.class;
        }

        @Override
        CertificatesCustomArrayAdapter getAdapter(CertificateManagerActivity ctx, ListFragment fragment, List<CertificateModel> items) {
            return new SlotsCustomArrayAdapter(ctx, fragment, items, this);
        }
    },
    OTHERS {
        @Override
        List<CertificateModel> getItems() {
            List<CertificateModel> certificates = new ArrayList<CertificateModel>();
            // OTHERS reads the crypto config's certificates and SERVERS the signature factory's;
            // each row is labelled with the string form of certHolder.f().
            List<lib.org.bouncycastle.cert.b> certHolders = Arrays.asList(AndroidConfigurationProvider.getInstance().getCryptoConfig().getAllCertificates()); // people
            for (lib.org.bouncycastle.cert.b certHolder : certHolders) {
                certificates.add(new CertificateModel(certHolder.f().toString(), certHolder));
            }
            return certificates;
        }

        @Override
        CertificatesCustomArrayAdapter getAdapter(CertificateManagerActivity ctx, ListFragment fragment, List<CertificateModel> items) {
            // OTHERS and SYSTEM use the five-argument adapter constructor with false, while the
            // default getAdapter uses the four-argument one.
            return new CertificatesCustomArrayAdapter(ctx, fragment, items, this, false);
        }
    },
    SERVERS {
        @Override
        List<CertificateModel> getItems() {
            List<CertificateModel> certificates = new ArrayList<CertificateModel>();
            List<lib.org.bouncycastle.cert.b> certHolders = Arrays.asList(AndroidConfigurationProvider.getInstance().getSignatureFactory().getAllCertificates()); // servers
            for (lib.org.bouncycastle.cert.b certHolder : certHolders) {
                certificates.add(new CertificateModel(certHolder.f().toString(), certHolder));
            }
            return certificates;
        }

        // Only SERVERS and AUTHORITIES override removal, sending it to the signature factory and
        // the cipher; for the other lists removeCertificate does nothing.
        @Override
        void removeCertificate(lib.org.bouncycastle.cert.b certificateHolder) {
            SmimeLib.getSignatureFactory().removeCertificate(certificateHolder);
        }
    },
    AUTHORITIES {
        @Override
        List<CertificateModel> getItems() {
            List<CertificateModel> certificates = new ArrayList<CertificateModel>();
            // AUTHORITIES and SYSTEM both cast the configured cipher to AndroidRootCertStore and
            // list its user or system root certificates; a cipher of another type makes the cast
            // throw ClassCastException.
            for (X509CertificateHolder certHolder :
                    ((AndroidRootCertStore) AndroidConfigurationProvider.getInstance().getCipher()).getUserRootCertificates()) { // CAs
                certificates.add(new CertificateModel(certHolder.f().toString(), certHolder));
            }
            return certificates;
        }

        @Override
        void removeCertificate(lib.org.bouncycastle.cert.b certificateHolder) {
            SmimeLib.getCipher().removeCertificate(certificateHolder);
        }

        // Only AUTHORITIES and SYSTEM depend on a trust-store setting; every other list uses the
        // default and is always enabled.
        @Override
        boolean isEnabled() {
            return Utils.isAppTrustStoreEnabled();
        }
    },
    SYSTEM {
        @Override
        List<CertificateModel> getItems() {
            List<CertificateModel> certificates = new ArrayList<CertificateModel>();
            for (X509CertificateHolder certHolder :
                    ((AndroidRootCertStore) AndroidConfigurationProvider.getInstance().getCipher()).getSystemRootCertificates()) { // CAs
                certificates.add(new CertificateModel(certHolder.f().toString(), certHolder));
            }
            return certificates;
        }

        @Override
        CertificatesCustomArrayAdapter
        getAdapter(CertificateManagerActivity ctx, ListFragment fragment, List<CertificateModel> items) {
            return new CertificatesCustomArrayAdapter(ctx, fragment, items, this, false);
        }

        @Override
        boolean isEnabled() {
            return Utils.isSystemTrustStoreEnabled();
        }
    };

    /**
     * Every constant overrides this and builds a new list on each call.
     */
    abstract List<CertificateModel> getItems();

    /**
     * Removes the certificate. Default implementation: does nothing.
     * @param certificateHolder - certificate to delete.
     */
    void removeCertificate(lib.org.bouncycastle.cert.b certificateHolder) { }

    /**
     *
     * @return fragment class for given list type
     */
    Class<?> getFragmentClass() {
        return CertificateManagerListFragment.class;
    }

    /**
     *
     * @return adapter for each list type
     */
    CertificatesCustomArrayAdapter
    getAdapter(CertificateManagerActivity ctx, ListFragment fragment, List<CertificateModel> items) {
        return new CertificatesCustomArrayAdapter(ctx, fragment, items, this);
    }


    /**
     * Checks if particular view should be enabled (and
     * thus visible). Defaults to true.
     */
    boolean isEnabled() {
        return true;
    }

    /**
     * Checks if particular online certificate validation should be
     * forced when process of checking certificates status starts.
     */
    boolean forceOnlineCertificateStatusCheck() {
        // No constant overrides this, so every list returns true.
        return true;
    }
}
