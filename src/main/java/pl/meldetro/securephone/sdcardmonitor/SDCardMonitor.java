package pl.meldetro.securephone.sdcardmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the media broadcasts while at least one activity is bound (SDCardActivityStub) and
 * tells the listeners whether the card is in. When the last activity unbinds, the listeners hear
 * that the monitor is disconnected.
 */
public class SDCardMonitor extends BroadcastReceiver {

    private static final List<ISDCardListener> listeners = new CopyOnWriteArrayList<ISDCardListener>();
    private static int bindings;

    public static void addListener(ISDCardListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(ISDCardListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean cardIn = Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction());
        for (ISDCardListener listener : listeners) {
            listener.onCardStateChanged(cardIn);
        }
    }

    public static IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addDataScheme("file");
        return filter;
    }

    static synchronized void bound() {
        bindings++;
    }

    static synchronized void unbound() {
        if (--bindings == 0) {
            for (ISDCardListener listener : listeners) {
                listener.onMonitorDisconnected();
            }
        }
    }
}
