package pl.meldetro.contrib.bc.crypto.signers;

import lib.org.bouncycastle.crypto.g_2;
import lib.org.bouncycastle.crypto.j.d;

import pl.meldetro.contrib.bc.crypto.engines.DelegatedRsaEngine;

/**
 * Signer whose RSA operations are delegated to the external crypto engine.
 */
public class DelegatedRsaSigningCipher extends d {
	public DelegatedRsaSigningCipher(g_2 key) {
		super(key);
		// Created with encrypting set to true. Block processing therefore calls encryptData, never
		// signHash.
		a = new lib.org.bouncycastle.crypto.b.a(new DelegatedRsaEngine(true));
	}
}
