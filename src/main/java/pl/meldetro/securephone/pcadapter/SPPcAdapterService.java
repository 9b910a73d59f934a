/*
 * Customises the PC adapter service for this app. It builds the slot table from FlurrySlotsStore
 * and sends SAS verification and security alerts to this app's activities. It brands the
 * notification and ties MTP availability to the USB adapter license. The service registers for
 * license changes in onCreate and unregisters in onDestroy, and between those it stops itself once
 * the license stops being valid.
 */
package pl.meldetro.securephone.pcadapter;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import pl.meldetro.mtpserver.security.alert.ActivityAlerter;
import pl.meldetro.mtpserver.security.alert.Alerter;
import pl.meldetro.mtpserver.security.sas.SasDialogLauncher;
import pl.meldetro.mtpserver.security.sas.SasDialogStarter;
import pl.meldetro.pcadapter.PcAdapterService;
import pl.meldetro.pkiapplet.SlotTable;
import pl.meldetro.securephone.MainActivity;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.remote.client.RemoteOwnKeyStore;
import pl.meldetro.smimelib.SmimeLib;

public class SPPcAdapterService extends PcAdapterService implements LicenseController$OnLicenseChangeListener {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is paired with the removal in onDestroy. Without that removal, the license
        // controller would keep calling a destroyed service.
        SmimeLib.getLicenseController().addOnLicenseChangeListener((LicenseController$OnLicenseChangeListener) this);
    }

    @Override
    public void onDestroy() {
        SmimeLib.getLicenseController().removeOnLicenseChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected SlotTable createKeyStore(RemoteOwnKeyStore remoteKeyStore) {
        return new FlurrySlotsStore(remoteKeyStore);
    }

    @Override
    protected SasDialogStarter createSasHandler() {
        return new SasDialogLauncher(this, SPSasVerificationActivity.class);
    }

    @Override
    protected Alerter createAlertHandler() {
        return new ActivityAlerter(this, SPAlertActivity.class);
    }

    @Override
    protected NotificationCompat.Builder createNotificationBuilder() {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // NEW_TASK is needed because a service, not an activity, starts MainActivity.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 747 is the request code. With flags 0, an existing matching PendingIntent is reused as
        // it is.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 747, notificationIntent, 0);
        return super.createNotificationBuilder().setContentTitle(getString(R.string.pc_adapter_notification_title))
                .setContentText(getString(R.string.pref_pc_adapter_service_running))
                .setSmallIcon(R.drawable.ic_menu_st)
                .setContentIntent(contentIntent);
    }

    @Override
    protected boolean isMtpEnabled() {
        // MTP is offered only while the USB adapter license is valid.
        return isUsbAdapterLicensed();
    }

    private boolean isUsbAdapterLicensed() {
        return SmimeLib.getLicenseController().getLicense(ApplicationType.USB_ADAPTER).isValid();
    }

    @Override
    public void onLicenseChanged() {
        // A change that leaves the license valid keeps the service running; only an invalid
        // license stops it.
        if (!isUsbAdapterLicensed())
            stopSelf();
    }
}
