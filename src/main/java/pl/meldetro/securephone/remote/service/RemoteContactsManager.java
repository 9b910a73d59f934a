/*
 * Answers remote requests for secure contacts by reading contact wrappers from
 * SecureContactsProviderHelper and flattening them into a RemoteContactList. The public getters
 * differ only in the key they pass to getContactsByType, which decides how each wrapper is
 * expanded: one entry per certificate, one per pair of phone number and certificate, or one for
 * the online contact. Each entry carries the encoded best certificate, found by looking up
 * certificates for the e-mail alias in the crypto config, keeping those whose SHA-1 fingerprint
 * matches and taking the maximum under BestCertificateComparator.
 */
package pl.meldetro.securephone.remote.service;

import android.content.Context;
import android.os.RemoteException;
import android.util.Base64;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lib.javame.util.ObjectCollection;
import lib.javame.util.ObjectIterator;
import lib.org.bouncycastle.cert.b;

import pl.meldetro.contrib.bc.util.CertificateNameSelector;
import pl.meldetro.securephone.android.util.BestCertificateComparator;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.IRemoteContactsManager$Stub;
import pl.meldetro.securephone.remote.contacts.PhoneNumber;
import pl.meldetro.securephone.remote.contacts.RemoteContact;
import pl.meldetro.securephone.remote.contacts.RemoteContactList;
import pl.meldetro.securephone.remote.contacts.SecureContact;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.smimelib.SmimeLib;

public class RemoteContactsManager extends IRemoteContactsManager$Stub {

    private Context context;

    public RemoteContactsManager(Context context) {
        this.context = context;
    }

    @Override
    public RemoteContactList getContacts(ExceptionInfo exceptionInfo) throws RemoteException {
        return getContactsByType(10001);
    }

    @Override
    public RemoteContactList getRecentContacts(ExceptionInfo exceptionInfo) throws RemoteException {
        return getContactsByType(10002);
    }

    @Override
    public RemoteContactList getFavoriteContacts(ExceptionInfo exceptionInfo) throws RemoteException {
        return getContactsByType(10003);
    }

    private List<ContactWrapper> getContactWrappers() {
        return SecureContactsProviderHelper.getContactWrappers(context);
    }

    /**
     * Key 10001 comes from getContacts, 10002 from getRecentContacts and 10003 from
     * getFavoriteContacts; any other key leaves the list empty. Wrappers are reloaded from the
     * provider on every call.
     */
    private RemoteContactList getContactsByType(int key) {
        List<RemoteContact> remoteContacts = new ArrayList<RemoteContact>();
        RemoteContactList remoteContactList = new RemoteContactList(remoteContacts);

        List<ContactWrapper> contactWrappers = getContactWrappers();
        for (ContactWrapper wrapper : contactWrappers) {
            if (key == 10002) {
                remoteContactList.getContacts().addAll(buildPhoneContacts(wrapper));
            } else if (key == 10001) {
                remoteContactList.getContacts().addAll(buildCertificateContacts(wrapper));
            } else if (key == 10003) {
                remoteContactList.getContacts().addAll(buildOnlineContacts(wrapper));
            }
        }
        return remoteContactList;
    }

    /**
     * Returns one remote contact for each certificate of the contact
     */
    private List<RemoteContact> buildCertificateContacts(ContactWrapper wrapper) {
        List<RemoteContact> remoteContacts = new ArrayList<RemoteContact>();
        // An entry whose construction throws, for example during the certificate lookup, is logged
        // and skipped, so the result can have fewer entries than there are certificates.
        for (SecureContact secureContact : wrapper.mContactCertificates) {
            try {
                RemoteContact rc = new RemoteContact();
                rc.setSecureContactName(wrapper.name);
                // A wrapper without a primary SMS number gets an empty phone string, not null.
                rc.setSecureContactPhone(wrapper.getPrimarySMSNumber() != null ? wrapper.getPrimarySMSNumber().getNumber() : "");
                rc.setSecureContactEmail(secureContact.getEmailAddress());
                rc.setSecureContactCertificate(findBestCertificate(secureContact.getEmailAddress(), secureContact.getFingerprint()));
                rc.setSecureContactPhotoUriString(wrapper.photoUri != null ? wrapper.photoUri.toString() : null);
                remoteContacts.add(rc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return remoteContacts;
    }

    /**
     * Returns one remote contact for each pair of phone number and certificate of the contact
     */
    private List<RemoteContact> buildPhoneContacts(ContactWrapper wrapper) {
        List<RemoteContact> remoteContacts = new ArrayList<RemoteContact>();
        // Entries form a cross product: a wrapper with 2 phone numbers and 3 certificates yields 6
        // entries, and a wrapper with no certificates yields none.
        for (PhoneNumber phoneNumber : wrapper.mPhoneNumbers) {
            for (SecureContact secureContact : wrapper.mContactCertificates) {
                try {
                    RemoteContact rc = new RemoteContact();
                    rc.setSecureContactName(wrapper.name);
                    rc.setSecureContactPhone(phoneNumber.getNumber());
                    rc.setSecureContactEmail(secureContact.getEmailAddress());
                    rc.setSecureContactCertificate(findBestCertificate(secureContact.getEmailAddress(), secureContact.getFingerprint()));
                    rc.setSecureContactPhotoUriString(wrapper.photoUri != null ? wrapper.photoUri.toString() : null);
                    remoteContacts.add(rc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return remoteContacts;
    }

    /**
     * Returns the list of secure online contacts
     */
    private List<RemoteContact> buildOnlineContacts(ContactWrapper wrapper) {
        List<RemoteContact> remoteContacts = new ArrayList<RemoteContact>();
        // Gives at most one entry, and none when the wrapper has no online contact or when
        // building the entry throws.
        SecureContact contact = wrapper.getOnlineContact();

        try {
            if (contact != null) {
                RemoteContact rc = new RemoteContact();
                rc.setSecureContactName(wrapper.name);
                rc.setSecureContactPhone(wrapper.getPrimarySMSNumber() != null ? wrapper.getPrimarySMSNumber().getNumber() : "");
                rc.setSecureContactEmail(contact.getEmailAddress());
                rc.setSecureContactCertificate(findBestCertificate(contact.getEmailAddress(), contact.getFingerprint()));
                rc.setSecureContactPhotoUriString(wrapper.photoUri != null ? wrapper.photoUri.toString() : null);
                remoteContacts.add(rc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return remoteContacts;
    }

    /**
     * alias selects the candidates by name through CertificateNameSelector; fingerprint then
     * narrows them to those whose SHA-1 digest of l(), Base64-encoded with Base64.DEFAULT, equals
     * it when case is ignored.
     */
    private Collection<b> findCertificatesByFingerprint(String alias, String fingerprint) throws NoSuchAlgorithmException, IOException {
        CertificateNameSelector selector = new CertificateNameSelector(alias);
        ObjectCollection certs = SmimeLib.getCryptoConfig().getMatches(selector);
        Collection<b> filteredCerts = new ArrayList<b>();
        ObjectIterator it = certs.iterator();

        while (it.hasNext()) {
            b certificateHolder = (b) it.next();
            // A fresh MessageDigest for each certificate means no digest state carries over
            // between candidates.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] digestCertDer = digest.digest(certificateHolder.l());
            String certDerString = Base64.encodeToString(digestCertDer, Base64.DEFAULT);
            if (certDerString.equalsIgnoreCase(fingerprint)) {
                filteredCerts.add(certificateHolder);
            }

        }
        return filteredCerts;
    }



    /**
     * Returns the bytes from l() of the best matching certificate, or null when no certificate
     * matches.
     */
    private byte[] findBestCertificate(String alias, String fingerprint) throws IOException, NoSuchAlgorithmException {
        Collection<b> filteredCerts = findCertificatesByFingerprint(alias, fingerprint);

        // Collections.max throws on an empty collection, so the empty case has to return before
        // that call.
        if (filteredCerts != null && filteredCerts.size() == 0) {
            return null;
        }
        // BestCertificateComparator decides which of several certificates with the same
        // fingerprint wins; with a single match, that certificate is the result.
        b certificateHolder = Collections.max(filteredCerts, new BestCertificateComparator(SmimeLib.getCryptoService()));
        return certificateHolder != null ? certificateHolder.l() : null;
    }
}
