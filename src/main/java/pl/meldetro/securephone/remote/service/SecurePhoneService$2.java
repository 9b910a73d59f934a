package pl.meldetro.securephone.remote.service;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;

class SecurePhoneService$2 implements Runnable {

	final SecurePhoneService service;

	SecurePhoneService$2(final SecurePhoneService service) {
		this.service = service;
	}

	@Override
	public void run() {
		AndroidConfigurationProvider.getInstance().getCipher().initialize();
	}
}
