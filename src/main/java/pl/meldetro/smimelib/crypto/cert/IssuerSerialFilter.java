/*
 * Picks the first key slot whose public key structure matches both a serial number and a key id
 * and that has no certificate; if either value is null, no slot is chosen and null is returned.
 */
package pl.meldetro.smimelib.crypto.cert;

import java.math.BigInteger;

import lib.org.bouncycastle.asn1.j.k;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class IssuerSerialFilter extends KeySlotSelector {
	private final BigInteger serialNumber;
	private final BigInteger publicKeyId;

	public IssuerSerialFilter(BigInteger serialNumber, BigInteger publicKeyId) {
		this.serialNumber = serialNumber;
		this.publicKeyId = publicKeyId;
	}

	@Override
	protected KeySlot select(KeySlot[] slots) {
		KeySlot selectedKeySlot = null;
		if (serialNumber != null && publicKeyId != null) {
			for (KeySlot keySlot : slots) {
				k publicKeyStructure;
				try {
					publicKeyStructure = keySlot.getPublicKey();
					// The serial is compared with f() and the key id with e(); slots that already
					// hold a certificate are passed over.
					if (publicKeyStructure != null && serialNumber.equals(publicKeyStructure.f()) && publicKeyId.equals(publicKeyStructure.e())
							&& keySlot.getCertificate() == null) {
						selectedKeySlot = keySlot;
						break;
					}
				} catch (CryptoEngineException e) {
					e.printStackTrace();
				}
			}
		}
		return selectedKeySlot;
	}
}
