package pl.meldetro.contrib.bc.crypto.params;

import lib.org.bouncycastle.asn1.j.k;
import lib.org.bouncycastle.crypto.h.u;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.CertKeySlot;
import pl.meldetro.smimelib.crypto.keystore.KeySlotManager;

public class DelegatedRsaKey extends u {

	private KeySlotManager engine;
	private CertKeySlot keyEntry;

	/**
	 * If getPublicKey throws CryptoEngineException, it propagates unchanged.
	 */
	public DelegatedRsaKey(CertKeySlot keyEntry, KeySlotManager engine) throws CryptoEngineException {
		super(true, null, null); // private key whose material stays in the
									// external engine; the values from the
									// public key are set below
		this.keyEntry = keyEntry;
		this.engine = engine;
		k publicKeyS = keyEntry.getPublicKey();
		// Copied so that block-size code reading key.b() works, even though the key material
		// itself stays in the external engine.
		this.b = publicKeyS.e();
		this.c = publicKeyS.f();
	}

	public KeySlotManager getEngine() {
		return engine;
	}

	public CertKeySlot getKeyEntry() {
		return keyEntry;
	}

}
