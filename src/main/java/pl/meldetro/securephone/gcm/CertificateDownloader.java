/*
 * Fetches the certificate chain issued for a pending signing request on a background thread,
 * stores it, and then offers the user an import notification. downloadCertificate resolves the
 * request id to a key slot with getKeySlot and builds signed form parameters with
 * buildRequestParams. It posts them to a path made by buildDownloadUrl and hands the response body
 * to CSRToChainMapper under the same id. getCertificateChain reads that stored chain back, and
 * installCertificates places each entry of a chain into the slot or into the root store.
 */
package pl.meldetro.securephone.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.a.a;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.activity.CertificateImportConfirmationDialogFragment;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper;
import pl.meldetro.securephone.certmanager.SecurePhoneCertificateManagerActivity;
import pl.meldetro.securephone.csr.CSRToChainMapper;
import pl.meldetro.securephone.csr.CSRToSlotMapper;
import pl.meldetro.securephone.gcm.utils.CSRDataFactory;
import pl.meldetro.securephone.gcm.utils.CSRDataFactory$CSRData;
import pl.meldetro.securephone.ui.contacts.security.ImportPushedCertificatesActivity;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.LabelFilter;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeySlotException;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.http.HttpResponse2;

public class CertificateDownloader {

    /**
     * Returns at once because all work runs on a new unnamed thread, so callers get no result and
     * see no exception; failures are only logged. RequestException and CryptoEngineException are
     * caught, and any other runtime exception ends the thread uncaught.
     */
    public static void downloadCertificate(final CSRDataFactory$CSRData csr) {

        new Thread() {
            @Override
            public void run() {
                try {
                    MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Preparing to download certificate...");
                    final String host = csr.getProvider();
                    final long csrId = csr.getId();

                    // A null slot means that either no slot label is mapped to this id or no key
                    // slot carries that label; in both cases nothing is sent and only an error is
                    // logged.
                    KeySlot slot = getKeySlot(csrId);
                    if (slot != null) {
                        // Both addresses are read from the same slot description, so requestor and
                        // originator hold the same string here.
                        final String  requestorEmail = slot.getSlotDescription();
                        final String originatorEmail = slot.getSlotDescription();

                        // prepare required request parameters
                        Hashtable<String, String> params = buildRequestParams(requestorEmail, originatorEmail);
                        // These puts run after buildRequestParams, so the address keys and
                        // deviceId sit alongside signature, applicationCertificate and lang in the
                        // same table; deviceId takes its value from SmimeLib.getVersionName().
                        params.put("requestorEmail", originatorEmail);
                        params.put("email", requestorEmail);
                        params.put("deviceId", SmimeLib.getVersionName());

                        // initiate download
                        String downloadUrl = "/CertEnrollmentService2/cert/certwithpath";
                        // Only the path depends on the request; host and port for the connection
                        // are fixed in the next call.
                        downloadUrl = buildDownloadUrl(downloadUrl, host, csrId);
                        MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Downloading...");
                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, raises RequestException, which the outer catch logs.
                        HttpResponse2 response = SmimeLib.getOptions().postHashtable("certs.example", downloadUrl, params, true, 8443);
                        if (200 != response.getStatusCode()) {
                            MLog.logError(MLog.getLogTagForClass(CertificateDownloader.class), "Downloading failed with " + response.getStatusCode() + " status code!");
                            throw new RequestException("Failed to download (" + response.getStatusCode() + ") ");
                        }

                        // save certificate chain
                        MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Download completed. Saving certificate...");
                        // The raw body is stored against the request id, the same key that
                        // getCertificateChain and CertificateInstallThread later pass to
                        // loadChain.
                        CSRToChainMapper.saveChain(csrId, response.getBody());

                        // notify
                        CertificateManagerActivity.notifyStoreChanged();

                        // show a notification only when the slot has no certificate yet
                        if (slot.getCertificate() == null) {
                            // Reached only when the slot has no certificate at this point; the
                            // notification's intent carries csrId, and its text names the provider
                            // and the slot description.
                            showDownloadNotification(csrId, slot.getSlotDescription(), host);
                        }
                    } else {
                        MLog.logError(MLog.getLogTagForClass(CertificateDownloader.class), "Failed to prepare required parameters: unknown email address!");
                    }
                } catch (RequestException e) {
                    MLog.logErrorWithThrowable(MLog.getLogTagForClass(CertificateDownloader.class), "RequestExcpetion while downloading certificate: " + e.getLocalizedMessage(), e);
                } catch (CryptoEngineException e) {
                    MLog.logErrorWithThrowable(MLog.getLogTagForClass(CertificateDownloader.class), "CryptoEngineException while downloading certificate: " + e.getLocalizedMessage(), e);
                }

            }
        }.start();

    }

    /**
     * Delegates to CSRToChainMapper.loadChain; what an id that was never saved returns is decided
     * by that mapper.
     */
    public static ArrayList<b> getCertificateChain(long csrId) {
        return CSRToChainMapper.loadChain(csrId);
    }

    /**
     * Encodes only the host and appends the id as a decimal long, so host "ca one" and id 42 give
     * "/CertEnrollmentService2/cert/certwithpath/ca%20one/42".
     */
    private static String buildDownloadUrl(String certUrl, String host, long id) {
        return certUrl + "/" + Uri.encode(host) + "/" + id;
    }

    /**
     * Builds a fresh Hashtable per call. The signature is profile.encrypt over the originator and
     * requestor bytes (platform default charset), passed through a.a and turned into a String; the
     * profile certificate goes through a.a the same way. lang is the default locale's language
     * code, for example "pl". Hashtable rejects null values, so a null from any of these throws
     * NullPointerException.
     */
    private static Hashtable<String, String> buildRequestParams(final String requestorEmail, final String originatorEmail) {
        Hashtable<String, String> params = new Hashtable<String, String>();

        AppKeyState profile = SmimeLib.getProfile();
        byte[] signedEmail = profile.encrypt(originatorEmail.getBytes(), requestorEmail.getBytes());

        params.put("signature", new String(a.a(signedEmail)));
        params.put("applicationCertificate", new String(a.a(profile.getCertificate())));
        params.put("lang", Locale.getDefault().getLanguage());
        return params;
    }

    /**
     * Also called by CertificateInstallThread. It runs two lookups: id to slot label through
     * CSRToSlotMapper, then label to slot through a LabelFilter search of the key store. When
     * either step finds nothing it logs and returns null. A CryptoEngineException from the key
     * store reaches the caller.
     */
    static KeySlot getKeySlot(final long cid) throws CryptoEngineException {
        KeySlot slot = null;

        String slotLabel = CSRToSlotMapper.getSlot(cid);
        if (slotLabel == null) {
            MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Unable to resolve CSR to slot mapping. No such identifier available!");
        } else {
            slot = SmimeLib.getKeyStore().findKeySlot(new LabelFilter(slotLabel));
            if (slot == null) {
                MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Unable to find keyslot for this CSR request!");
            }
        }

        return slot;
    }

    /**
     * Posts under the fixed id 10001, so a later download notification replaces one that is still
     * shown instead of adding a second.
     */
    private static void showDownloadNotification(final long csrId, final String localCertAlias, final String provider) {

        Context context = AndroidConfigurationProvider.getInstance().getContext();

        Intent importIntent = new Intent(context, ImportPushedCertificatesActivity.class);
        importIntent.putExtra("pl.meldetro.securephone.csr.CertificateDownloadHelper.EXTRA_CERTIFICATE_ID", csrId);
        PendingIntent notificationIntent;
        // From API 11 on, a TaskStackBuilder adds the parent stacks of both activities before the
        // import intent, so back navigation from the import screen goes up those chains. Request
        // code 0 and FLAG_UPDATE_CURRENT mean that an existing matching PendingIntent gets the
        // newest csrId extra.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

            // Adds the back stack for the Intent (but not the Intent itself)
            stackBuilder.addParentStack(SecurePhoneCertificateManagerActivity.class);
            stackBuilder.addParentStack(ImportPushedCertificatesActivity.class);
            // Adds the Intent that starts the Activity to the top of the
            // stack
            stackBuilder.addNextIntent(importIntent);

            notificationIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // With flags 0, an existing matching PendingIntent is returned unchanged and keeps the
            // extras it was first created with.
            notificationIntent = PendingIntent.getActivity(context, 0, importIntent, 0);
        }

        // The format receives provider first and the slot description second, so the placeholders
        // in the string resource must follow that order.
        String certNotificationText = String.format(context.getString(R.string.notification_cert_download_success), provider, localCertAlias);

        // The vibrate pattern starts at once and runs 200 ms on, 200 ms off, 200 ms on;
        // auto-cancel removes the notification when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_certificate_frame))
                .setSmallIcon(R.drawable.ic_stat_certificate)
                .setContentTitle(context.getString(R.string.notification_cert_download_title))
                .setContentText(certNotificationText)
                .setContentIntent(notificationIntent)
                .setVibrate(new long[]{0, 200, 200, 200})
                .setAutoCancel(true);

        int NOTIFICATION_ID = 10001;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.getNotification());
    }

    /**
     * Each entry is first offered to the slot as its own certificate when slot.matchesCertificate
     * accepts it; otherwise it is offered as a root when c(true) returns true and
     * isImportableCertificate(entry, false) accepts it; otherwise it is logged as failed. Root
     * imports run in the background and report through the listener, so this method can return
     * before they finish. An exception on one entry is logged and the loop moves on to the next.
     */
    @Deprecated
    static void installCertificates(KeySlot slot, ArrayList<b> certificates) {
        MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Installing certificates... [STATUS]");
        for (final b certificate : certificates) {
            try {
                // try to install as own
                if (slot.matchesCertificate(certificate)) {
                    slot.setCertificate(certificate);
                    MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Installing " + certificate.p() + " as own [SUCCESS]");
                    // Skips the root attempt, so an entry the slot accepts is never also imported
                    // as a root.
                    continue;
                }

                // try to install as root
                if (certificate.c(true) && CertificateImportHelper.isImportableCertificate(certificate, false)) {
                    CertificateImportHelper.importRootInBackground(certificate, new CertificateImportConfirmationDialogFragment.CertificateImportResultListener() {
                        @Override
                        public void onImportResult(boolean success, Object imported, CertificateImportHelper.ImportType importType) {
                            if (success) {
                                MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Installing " + certificate.p() + " as root [SUCCESS]");
                            } else {
                                MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Installing " + certificate.p() + " as root [FAILED]");
                            }
                        }
                    });
                    // Skips the failure log below; the root outcome is logged only from the
                    // callback.
                    continue;
                }

                MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Installing " + certificate.p() + " [FAILED]");
            } catch (CryptoEngineException e) {
                MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Installing " + certificate.p() + " as own [FAILED]");
                MLog.logErrorWithThrowable(MLog.getLogTagForClass(CertificateDownloader.class), "CryptoEngineException while installing certificate: " + e.getLocalizedMessage(), e);
            } catch (KeySlotException e) {
                MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Installing " + certificate.p() + " as own [FAILED]");
                MLog.logErrorWithThrowable(MLog.getLogTagForClass(CertificateDownloader.class), "KeySlotException while installing certificate: " + e.getLocalizedMessage(), e);
            }
        }
    }

}
