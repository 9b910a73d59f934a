/*
 * Matches only objects equal to one fixed certificate, which is also exposed through
 * getCertificate.
 */
package pl.meldetro.contrib.bc.util;

import lib.org.bouncycastle.util.f;

public class CertificateSelector implements f {
	private final lib.org.bouncycastle.cert.b certificate;
	public CertificateSelector(lib.org.bouncycastle.cert.b certificate){
		if(certificate==null){
			throw new IllegalArgumentException("Non-null certificate is required "
					+"for this selector.");
		}
		this.certificate = certificate;
	}
	@Override
	public boolean a(Object obj) {
		// The constructor rejects null, so certificate is always set and the result is just
		// certificate.equals(obj). A null obj therefore gives false.
		return (certificate == null && obj == null)
		|| (certificate != null && certificate.equals(obj));
	}
	public lib.org.bouncycastle.cert.b getCertificate() {
		return certificate;
	}
}
