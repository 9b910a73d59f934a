package com.mobilesecuritycard.openmobileapi;

import android.content.Context;

/**
 * Plain stand-in for the Open Mobile API's smart-card service (no secure-element reader can be
 * had here): it connects at once and reports a device with no reader, so no card is ever found.
 */
public class SEService {

    /** Told when the service is connected. */
    public interface CallBack {

        void serviceConnected(SEService service);
    }

    private boolean connected;

    public SEService(Context context, CallBack listener) {
        connected = true;
        listener.serviceConnected(this);
    }

    /** The readers of this device: none. */
    public Reader[] getReaders() {
        return new Reader[0];
    }

    public boolean isConnected() {
        return connected;
    }

    public void shutdown() {
        connected = false;
    }
}
