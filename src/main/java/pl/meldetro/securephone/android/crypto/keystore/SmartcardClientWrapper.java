/*
 * Holds one process-wide binding to the Open Mobile API SEService and hands it out through
 * getService. The first getService call constructs an SEService with a ServiceAvailablityListener.
 * It then waits on lock until that callback stores the service and sets state to INITIALIZED. The
 * fields service, state and lock are package-visible so the listener can update them; every access
 * in this class holds lock. reset shuts the current binding down and swaps in a fresh instance, so
 * the next getService binds again.
 */
package pl.meldetro.securephone.android.crypto.keystore;

import android.content.Context;

import com.mobilesecuritycard.openmobileapi.SEService;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.crypto.exception.SmartCardEngineException;

/**
 * Keeps a single connection to the smartcard service and provides access to the
 * SEService.
 */
public class SmartcardClientWrapper {

    /**
     * Created when the class loads; replaced only by reset.
     */
    private static SmartcardClientWrapper instance = new SmartcardClientWrapper();

    SEService service;
    /**
     * Goes from OFF to INITIALIZING in startBinding and to INITIALIZED in the listener callback.
     * It goes back to OFF on a binding failure or on disconnect.
     */
    ServiceState state = ServiceState.OFF;

    Object lock = new Object();

    private SmartcardClientWrapper() {
    }

    /**
     * Holds lock across binding and waiting, so no other caller can start a second binding in
     * between. The wait inside waitForInitialization releases the monitor fully, even though
     * callers also hold it, so the callback can still enter.
     */
    private boolean initialize() {
        synchronized (lock) {
            if (startBinding(AndroidConfigurationProvider.getInstance().getContext())) {
                return waitForInitialization();
            } else {
                return false;
            }
        }
    }

    private boolean startBinding(Context context) {
        synchronized (lock) {
            // Each instance allows one binding attempt until disconnect resets state to OFF. While
            // an attempt's callback has not arrived, state stays INITIALIZING and later calls fail
            // here.
            if (state != ServiceState.OFF) {
                if (MLog.verboseFlag) {
                    MLog.error(MLog.tagFor(this), "Cannot initialize the smartcard service twice.");
                }

                return false;
            }

            state = ServiceState.INITIALIZING;

            try {
                // The constructed object is not kept here; the service reaches this wrapper only
                // through the listener's serviceConnected.
                new SEService(context, new ServiceAvailablityListener(this));
            } catch (SecurityException e) {
                if (MLog.verboseFlag) {
                    MLog.info(MLog.tagFor(this), "Binding to smartcard service not allowed, SMARTCARD permission?", e);
                }

                state = ServiceState.OFF;
                return false;
            } catch (Exception e) {
                if (MLog.verboseFlag) {
                    MLog.info(MLog.tagFor(this), "Failed to bind to smartcard service: " + e.getMessage(), e);
                }

                state = ServiceState.OFF;
                return false;
            }
            return true;
        }
    }

    /** Ensures the service exists and returns it. */
    static public SEService getService() throws SmartCardEngineException {
        return instance.requireService();
    }

    private SEService requireService() throws SmartCardEngineException {
        synchronized (lock) {
            // If an earlier wait ran out, service is still null and state is INITIALIZING. In that
            // case initialize fails and getService throws until the callback arrives.
            if (service == null) {
                // we need to initialize it
                if (!initialize()) {
                    throw new SmartCardEngineException("Failed to initialize SmartCard client");
                }
            }

            if (state == ServiceState.INITIALIZED) {
                return service;
            } else {
                throw new SmartCardEngineException("SmartCard exists but is not initialized");
            }
        }
    }

    /**
     * Runs when the collector reclaims an instance, such as one replaced by reset. For an instance
     * already disconnected, this only sets state to OFF again.
     */
    @Override protected void finalize() throws Throwable {
        disconnect();
        super.finalize();
    }

    private void disconnect() {
        if (MLog.infoFlag) {
            MLog.info(MLog.tagFor(this), "Destroying smartCard client");
        }

        synchronized (lock) {
            if (service != null && service.isConnected()) {
                service.shutdown();
                service = null;
            }
            // State returns to OFF even when no connected service was found, so a later
            // startBinding is allowed again.
            state = ServiceState.OFF;
        }
    }

    /** Waits briefly until the smartcard service reports that it is connected */
    private boolean waitForInitialization() {
        synchronized (lock) {
            // tries starts at 2 and is decremented before each test, so the loop waits at most
            // once, for up to 1000 ms. An interrupt or a spurious wake-up also ends the waiting
            // after that one pass.
            int tries = 2;
            while (ServiceState.INITIALIZING == state && --tries > 0) {
                try {
                    lock.wait(1000L);
                } catch (InterruptedException e) {
                    if (MLog.errorFlag) {
                        MLog.error(MLog.tagFor(this),
                                "Interrupted while waiting for smartcardClient initialization end",
                                e);
                    }
                }
            }
            return ServiceState.INITIALIZED == state;
        }
    }

    /** Restarts the smartCard client */
    static public void reset() {
        if (MLog.infoFlag) {
            MLog.info("SmartcardClientWrapper", "Restarting smartCard client");
        }

        // A late callback for the old binding updates only the discarded instance, since each
        // listener keeps the wrapper that created it.
        if (instance != null) {
            instance.disconnect();
        }
        instance = new SmartcardClientWrapper();
    }

}
