package pl.meldetro.pcadapter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.meldetro.mtpserver.MtpBinder;
import pl.meldetro.securephone.android.MLog;

/**
 * This class is called when connection to local MTP Service is established or terminated.
 */
class MtpServiceConnection implements ServiceConnection {
    final PcAdapterService service;

    MtpServiceConnection(PcAdapterService service) {
        this.service = service;
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        MLog.debug(PcAdapterService.logTag, "MTP service disconnected");
        service.mtpBound = false;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        MLog.debug(PcAdapterService.logTag, "MTP service connected");
        ((MtpBinder) service).setListenerFactory(this.service);

        // set the service foreground with a notification (notification ID 8413)
        this.service.startForeground(8413, this.service.createNotificationBuilder().build());

        this.service.mtpBound = true;
    }
}
