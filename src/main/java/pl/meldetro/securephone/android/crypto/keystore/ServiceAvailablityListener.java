/*
 * Callback passed to the SEService constructor. When the service connects, it stores the service
 * in the wrapper, marks it INITIALIZED and wakes threads waiting on the wrapper's lock in
 * waitForInitialization.
 */
package pl.meldetro.securephone.android.crypto.keystore;

import com.mobilesecuritycard.openmobileapi.SEService;
import com.mobilesecuritycard.openmobileapi.SEService.CallBack;

class ServiceAvailablityListener implements CallBack {
    final SmartcardClientWrapper wrapper;

    ServiceAvailablityListener(SmartcardClientWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void serviceConnected(SEService service) {
        synchronized (wrapper.lock) {
            wrapper.service = service;
            wrapper.state = ServiceState.INITIALIZED;
            wrapper.lock.notifyAll();
        }
    }
}
