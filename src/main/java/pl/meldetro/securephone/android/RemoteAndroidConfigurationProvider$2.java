/*
 * Background thread that replaces the provider's mock certificate stores with remote wrappers
 * while holding the provider lock, so the swap cannot interleave with a disconnect that restores
 * the mocks.
 */
package pl.meldetro.securephone.android;

import pl.meldetro.securephone.remote.client.SecurePhoneException;

class RemoteAndroidConfigurationProvider$2 extends Thread {
    final RemoteAndroidConfigurationProvider provider;
    
    RemoteAndroidConfigurationProvider$2(RemoteAndroidConfigurationProvider provider, String name) {
        super(name);
        this.provider = provider;
    }
    
    @Override
    public void run() {
        synchronized (provider.lock) {
            try {
                // A disconnect that came first has already put the mocks back.
                if (provider.client != null)
                    provider.initRemoteCertStores();
            } catch (SecurePhoneException e) {
                // The failure is not rethrown, and it is logged only when verbose logging is on.
                if (MLog.verboseFlag) {
                    MLog.error(MLog.tagFor(RemoteAndroidConfigurationProvider.class), "Failed to initialize remote cert stores", e);
                }
            }
        }
    }
}
