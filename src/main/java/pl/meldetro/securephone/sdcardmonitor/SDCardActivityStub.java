/*
 * Gives one activity its own SDCardMonitor receiver and counts it in the monitor's shared binding
 * count; unbinding reverses both, and the last unbind overall makes the monitor tell its listeners
 * it is disconnected.
 */
package pl.meldetro.securephone.sdcardmonitor;

import android.app.Activity;

/**
 * Binds an activity to the SD-card monitor between its onStart and onStop.
 */
public class SDCardActivityStub {

    private final Activity activity;
    private SDCardMonitor monitor;

    public SDCardActivityStub(Activity activity) {
        this.activity = activity;
    }

    public void bindToMonitor() {
        // The null check keeps repeat calls from registering twice, so each stub adds at most one
        // binding and removes it once.
        if (monitor == null) {
            monitor = new SDCardMonitor();
            activity.registerReceiver(monitor, SDCardMonitor.createFilter());
            SDCardMonitor.bound();
        }
    }

    public void unbindFromMonitor() {
        if (monitor != null) {
            activity.unregisterReceiver(monitor);
            monitor = null;
            SDCardMonitor.unbound();
        }
    }
}
