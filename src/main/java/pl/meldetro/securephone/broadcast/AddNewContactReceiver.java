/*
 * Imports certificates received in a broadcast. Each byte array in the intent's ByteWrapper is
 * parsed into a holder, and only holders that match nothing in the crypto config are imported in
 * the background. When an import succeeds, the certificate store and contact observers are
 * notified. A contact is then created for the holder's email value if no secure contact exists for
 * it yet.
 */
package pl.meldetro.securephone.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import java.io.IOException;
import java.util.List;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.activity.CertificateImportConfirmationDialogFragment;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper;
import pl.meldetro.securephone.contacts.ByteWrapper;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.securephone.ui.ContactsContentObserver;
import pl.meldetro.securephone.ui.contacts.common.ContactCreationHandler;
import pl.meldetro.smimelib.SmimeLib;

public class AddNewContactReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "pl.meldetro.securephone.ADD_NEW_CONTACT_RECEIVER_INTENT":
                SecureContactsHolder parsedData = parseContactsHolder(intent);
                importContacts(parsedData);
                break;
        }
    }

    private SecureContactsHolder parseContactsHolder(Intent intent) {
        // A missing extra leaves certificatesWrapper null, and the next line then throws.
        ByteWrapper certificatesWrapper = (ByteWrapper) intent.getSerializableExtra("cert_encoded_extra");
        SecureContactsHolder parsedData = new SecureContactsHolder();
        parsedData.setContacts(certificatesWrapper.getListOfArrays());
        return parsedData;
    }

    private void importContacts(SecureContactsHolder parsedData) {
        List<byte[]> contacts = parsedData.getContacts();
        // A null or empty list does nothing.
        if (contacts != null && !contacts.isEmpty()) {
            // One try wraps the whole loop, so an IOException from any entry stops processing of
            // every entry after it.
            try {
                for (byte[] certsBytes : contacts) {
                    final b certificateHolder = new b(certsBytes);
                    final String email = certificateHolder.o();

                    // A size of zero means no stored entry matches this certificate, so only
                    // unknown certificates are imported. Known ones are skipped without any
                    // message.
                    boolean shouldShowInfo = SmimeLib.getCryptoConfig().getMatches(new CertificateSelector(certificateHolder)).size() == 0;

                    if (shouldShowInfo) {
                        // The listener uses the application context from
                        // AndroidConfigurationProvider, not the receiver's context.
                        CertificateImportHelper.importOtherInBackground(certificateHolder, new CertificateImportConfirmationDialogFragment.CertificateImportResultListener() {
                            @Override
                            public void onImportResult(boolean success, Object data, CertificateImportHelper.ImportType importType) {
                                if (success) {
                                    CertificateManagerActivity.notifyStoreChanged();
                                    ContactsContentObserver.notifyContactsChanged(AndroidConfigurationProvider.getInstance().getContext());
                                    List<Long> secContacts = SecureContactsProviderHelper.getSecureContactIds(
                                            AndroidConfigurationProvider.getInstance().getContext(), email);
                                    // A null result is treated like an existing contact and
                                    // creates nothing. Only an empty list leads to contact
                                    // creation.
                                    if (secContacts != null && secContacts.isEmpty()) {
                                        try {
                                            ContactCreationHandler
                                                    .createContact(AndroidConfigurationProvider.getInstance().getContext(), email);
                                            // Observers are notified a second time so they see the
                                            // new contact as well as the imported certificate.
                                            ContactsContentObserver.notifyContactsChanged(AndroidConfigurationProvider.getInstance().getContext());
                                        } catch (RemoteException e) {
                                            e.printStackTrace();
                                        } catch (OperationApplicationException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }

        }
    }

    /**
     * Plain holder for the parsed list. It is not static, so it keeps a reference to the receiver.
     */
    private class SecureContactsHolder {
        private List<byte[]> contacts;

        protected List<byte[]> getContacts() {
            return contacts;
        }

        protected void setContacts(List<byte[]> contacts) {
            this.contacts = contacts;
        }
    }
}
