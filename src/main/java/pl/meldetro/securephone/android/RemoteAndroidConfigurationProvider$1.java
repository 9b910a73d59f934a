/*
 * Reacts to the SecurePhoneService connection state on behalf of a
 * RemoteAndroidConfigurationProvider. On connect it stores the client, starts the background swap
 * to remote stores and loads the license. On disconnect it restores the mock stores and the
 * default license.
 */
package pl.meldetro.securephone.android;

import pl.meldetro.securephone.remote.ClientInfo;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.securephone.remote.client.SecurePhoneClient;
import pl.meldetro.securephone.remote.client.SecurePhoneClient.Callback;
import pl.meldetro.securephone.remote.client.SecurePhoneException;

class RemoteAndroidConfigurationProvider$1 extends Callback {
    final RemoteAndroidConfigurationProvider provider;
    
    RemoteAndroidConfigurationProvider$1(RemoteAndroidConfigurationProvider provider) {
        super();
        this.provider = provider;
    }
    
    @Override
    public void onConnected(SecurePhoneClient client) {
        if (MLog.debugFlag) {
            MLog.debug(MLog.tagFor(RemoteAndroidConfigurationProvider.class), "SecurePhoneService connected");
        }
        // Must be set before the initialization thread starts, because that thread skips the swap
        // when the client is null.
        provider.client = client;
        provider.startRemoteFactoriesInit();
        try {
            ClientInfo clientInfo = new ClientInfo(0);
            LicenseInfo info = client.getLicense(clientInfo);
            provider.licenseManager.updateLicenseInfo(info);
            // The listener is registered only after the first fetch succeeds. If getLicense
            // throws, the provider falls back to the default license and registers no listener.
            client.registerLicenseListener(provider.licenseManager, clientInfo);
        } catch (SecurePhoneException e) {
            provider.licenseManager.updateLicenseInfo(RemoteAndroidConfigurationProvider.defaultLicenseInfo);
        }
    }
    
    @Override
    public void onDisconnected(SecurePhoneClient client) {
        if (MLog.debugFlag) {
            MLog.debug(MLog.tagFor(RemoteAndroidConfigurationProvider.class), "SecurePhoneService disconnected");
        }
        // Under the lock that the store initialization thread holds, so the two swaps can't mix.
        synchronized (provider.lock) {
            provider.client = null;
            provider.initMockCertStores();
        }
        provider.licenseManager.refreshLicenseInfo(RemoteAndroidConfigurationProvider.defaultLicenseInfo);
        client.unbind();
    }
}
