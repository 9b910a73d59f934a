/*
 * Hooks an operator builder so that the object it produces is a DelegatedRsaSigningCipher. That
 * signer sends its RSA work through DelegatedRsaEngine in encrypting mode.
 */
package pl.meldetro.contrib.bc.operator.bc;

import lib.org.bouncycastle.crypto.g_2;
import lib.org.bouncycastle.crypto.l;
import lib.org.bouncycastle.operator.OperatorCreationException;
import lib.org.bouncycastle.operator.a.m;

import pl.meldetro.contrib.bc.crypto.signers.DelegatedRsaSigningCipher;

public class CipherOperatorBuilder extends lib.org.bouncycastle.operator.a.a {
	public CipherOperatorBuilder(lib.org.bouncycastle.asn1.j.a signatureAlgorithm,
			lib.org.bouncycastle.asn1.j.a cipherAlgorithm) {
		super(signatureAlgorithm, cipherAlgorithm);
	}
	@Override
	protected l a(
			lib.org.bouncycastle.asn1.j.a signatureAlgorithm, lib.org.bouncycastle.asn1.j.a cipherAlgorithm)
			throws OperatorCreationException {
		// Only cipherAlgorithm is used: m.a turns it into the g_2 the signer is built around, and
		// signatureAlgorithm is ignored here.
		g_2 key = m.a(cipherAlgorithm);
		return new DelegatedRsaSigningCipher(key);
	}
}
