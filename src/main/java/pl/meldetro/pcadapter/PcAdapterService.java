package pl.meldetro.pcadapter;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import pl.meldetro.mtpserver.ListenerFactory;
import pl.meldetro.mtpserver.PortListener;
import pl.meldetro.mtpserver.security.ProtocolSession;
import pl.meldetro.mtpserver.security.alert.ActivityAlerter;
import pl.meldetro.mtpserver.security.alert.AlertActivity;
import pl.meldetro.mtpserver.security.alert.Alerter;
import pl.meldetro.mtpserver.security.sas.SasDialogLauncher;
import pl.meldetro.mtpserver.security.sas.SasDialogStarter;
import pl.meldetro.mtpserver.security.sas.SasVerificationActivity;
import pl.meldetro.pkiapplet.SlotTable;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.client.RemoteOwnKeyStore;
import pl.meldetro.securephone.remote.client.SecurePhoneClient;

/**
 * This service connects to SecurePhone through SecurePhoneClient and uses local MTP service as PC
 * adapter socket server.
 */
public class PcAdapterService extends Service implements ListenerFactory {

    static final String logTag = MLog.tagFor(PcAdapterService.class);

    private static boolean running = false;

    SecurePhoneClient client;

    SlotTable keyStore;

    private SecurePhoneClient.Callback clientCallback = new SecurePhoneCallback(this);

    boolean mtpBound = false;

    final ServiceConnection mtpConnection = new MtpServiceConnection(this);

    @Override
    public IBinder onBind(final Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (isMtpEnabled()) {
            setRunning(true);
            SecurePhoneClient.create(this, clientCallback);
        } else {
            stopSelf();
        }
    }

    /**
     * This method creates SasDialogStarter class which asks the user for SAS verification. Default
     * implementation creates SasDialogLauncher which starts SasVerificationActivity.
     */
    protected SasDialogStarter createSasHandler() {
        return new SasDialogLauncher(this, SasVerificationActivity.class);
    }

    /**
     * This method creates a class which displays alert messages generated during the communication.
     * Default implementation creates ActivityAlerter which starts AlertActivity.
     */
    protected Alerter createAlertHandler() {
        return new ActivityAlerter(this, AlertActivity.class);
    }

    /**
     * This method creates notification builder to be used as a notification when running in foreground. You can
     * override this method to provide your own notification.
     */
    protected NotificationCompat.Builder createNotificationBuilder() {
        return new NotificationCompat.Builder(this)
                .setContentTitle(getString(StringRes.pcadapter_notif_title))
                .setContentText(getString(StringRes.pcadapter_notif_text))
                .setSmallIcon(DrawableRes.ic_launcher)
                .setWhen(0);
    }

    /**
     * Override this method and return false to disable MTP server.
     */
    protected boolean isMtpEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        if (mtpBound) {
            unbindService(mtpConnection);
        }
        if (client != null) {
            client.unbind();
        }
        setRunning(false);
        super.onDestroy();
    }

    /**
     * @param keyStore keyStore requested by remote client
     * @return keyStore to be returned to remote client. Default implementation creates
     * RemoteKeyStoreAdapter wrapper which provides access to keyStore directly. You can override
     * this method to implement your own logic.
     */
    protected SlotTable createKeyStore(RemoteOwnKeyStore keyStore) {
        return new RemoteKeyStoreAdapter(keyStore);
    }

    @Override
    public PortListener createListener() {
        ProtocolSession session = new ProtocolSession();
        session.setSasStarter(createSasHandler());
        session.setAlertHandler(createAlertHandler());
        session.setFilter(new ApduHandler(this));
        return session;
    }

    public static boolean isRunning() {
        return running;
    }

    private void setRunning(boolean running) {
        this.running = running;
        sendBroadcast(new Intent("pl.meldetro.pcadapter.PcAdapterService.ACTION_STATE_CHANGED"));
    }
}
