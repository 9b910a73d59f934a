package pl.meldetro.securephone.remote.service;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;

class SecurePhoneService$2 implements Runnable {

	final SecurePhoneService service;

	SecurePhoneService$2(final SecurePhoneService service) {
		this.service = service;
	}

	/**
	 * Reads the root store once, platform CA certificates included, so the first client check
	 * does not wait for it. The stores have no initialize(); they load when built.
	 */
	@Override
	public void run() {
		AndroidConfigurationProvider.getInstance().getCipher().getAllCertificates();
	}
}
