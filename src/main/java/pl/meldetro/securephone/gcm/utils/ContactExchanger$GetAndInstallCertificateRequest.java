/*
 * Posts a certificate-download request and handles the reply. On status 200 the body is passed
 * through a.b and wrapped in b, then checked against the crypto config. An unmatched certificate
 * is imported in the background, with CertificateInstallListener forwarding the outcome to the
 * listener. A matched one is added as a contact and reported through onSaved. The sent-invitation
 * entry keyed by o() is removed in both branches.
 */
package pl.meldetro.securephone.gcm.utils;

import java.io.IOException;
import java.util.Hashtable;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.a.a;

import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper;
import pl.meldetro.securephone.android.http.SimplePOSTRequest;
import pl.meldetro.securephone.contacts.SPContactsManager;
import pl.meldetro.securephone.contacts.SPContactsManager.AddContactException;
import pl.meldetro.securephone.ui.ContactsContentObserver;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.http.HttpResponse2;

class ContactExchanger$GetAndInstallCertificateRequest extends SimplePOSTRequest {
    private static final long serialVersionUID = -1727707480313274691L;
    /**
     * transient, so Java serialization skips it; it may be null, and every use below checks for
     * that.
     */
    transient ContactExchanger$IContactDownloadListener listener;

    public ContactExchanger$GetAndInstallCertificateRequest(final String host, final String path, final Hashtable params,
                                                            final boolean secure, final int port,
                                                            final ContactExchanger$IContactDownloadListener listener) {
        super(host, path, params, secure, port);
        this.listener = null;
        this.listener = listener;
    }

    @Override
    protected boolean processResponse(final HttpResponse2 httpResponse2) {
        boolean result = true;
        // Only a non-200 status makes processResponse return false; failures after a 200 are
        // logged and reported through onFailed while the result stays true.
        if (httpResponse2.getStatusCode() == 200) {
            try {
                final b certificateHolder = new b(a.b(httpResponse2.getBody()));
                // The certificate counts as new only when getMatches for a CertificateSelector
                // built from it returns an empty collection.
                boolean notInKeyStore = SmimeLib.getCryptoConfig().getMatches(new CertificateSelector(certificateHolder)).size() == 0;
                if (notInKeyStore) {
                    // The import runs in the background, so the sent invitation is removed and
                    // observers are notified before the import result exists; the outcome reaches
                    // the listener later through CertificateInstallListener.
                    CertificateImportHelper.importOtherInBackground(certificateHolder, new CertificateInstallListener(this));
                    PendingInvitationsHelper$SentInvitations.removeSentInvitation(certificateHolder.o());
                    ContactsContentObserver.notifyContactsChanged(AndroidConfigurationProvider.getInstance().getContext());
                } else if (this.listener != null) {
                    PendingInvitationsHelper$SentInvitations.removeSentInvitation(certificateHolder.o());
                    SPContactsManager.addContact(certificateHolder);
                    this.listener.onSaved();
                }
            } catch (AddContactException e) {
                MLog.logErrorWithThrowable(MLog.getLogTagForClass(ContactExchanger.class), e.getMessage(), e);
                if (this.listener != null) {
                    this.listener.onFailed();
                }
            } catch (IOException e) {
                MLog.logErrorWithThrowable(MLog.getLogTagForClass(ContactExchanger.class), e.getMessage(), e);
                if (this.listener != null) {
                    this.listener.onFailed();
                }
            }
        } else {
            MLog.logError(MLog.getLogTagForClass(ContactExchanger.class), "Downloading requested certificate. Got response: "
                    + httpResponse2.getStatusCode());
            result = false;
        }
        return result;
    }

}
