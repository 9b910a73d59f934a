/*
 * Builds a new c_2 from an algorithm identifier by comparing its e() value with fixed constants.
 * k.B selects one wrapped construction, and any of three b.b constants selects another. Every
 * other identifier ends in OperatorCreationException.
 */
package pl.meldetro.contrib.bc.operator.bc;

import lib.org.bouncycastle.asn1.e.k;
import lib.org.bouncycastle.crypto.c_2;
import lib.org.bouncycastle.operator.OperatorCreationException;

public class CipherFactory {
	public static c_2 createCipher(lib.org.bouncycastle.asn1.j.a algorithmIdentifier)
			throws OperatorCreationException {
		c_2 rawDigest;
		// Matching uses equals on e() only, and each call creates fresh objects rather than
		// sharing instances.
		if (algorithmIdentifier.e().equals(
				k.B)) {
			rawDigest = new lib.org.bouncycastle.crypto.f.a(new lib.org.bouncycastle.crypto.c.c());

		} else if (algorithmIdentifier.e().equals(lib.org.bouncycastle.asn1.b.b.h)
				|| algorithmIdentifier.e().equals(lib.org.bouncycastle.asn1.b.b.o)
				|| algorithmIdentifier.e().equals(lib.org.bouncycastle.asn1.b.b.v)) {
			rawDigest = new lib.org.bouncycastle.crypto.f.a(new lib.org.bouncycastle.crypto.c.a());

		} else {
			throw new OperatorCreationException("cannot recognise cipher");
		}
		return rawDigest;
	}
}
