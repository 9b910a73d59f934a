/*
 * Certificate filter whose check returns true for any object, so a search using it keeps
 * everything.
 */
package pl.meldetro.smimelib.crypto.keystore;

class AcceptAllCertFilter implements lib.org.bouncycastle.util.f {
	
	final OwnKeyStore store;
	
	AcceptAllCertFilter(OwnKeyStore store) {
		this.store = store;
	}

	@Override
	public boolean a(Object cert) {
		return true;
	}
}
