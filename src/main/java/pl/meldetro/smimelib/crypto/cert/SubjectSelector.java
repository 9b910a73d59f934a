/*
 * Matches objects of type b whose f() equals the subject fixed at construction; any other object,
 * null included, gives false, and a null subject is refused up front.
 */
package pl.meldetro.smimelib.crypto.cert;

import lib.org.bouncycastle.asn1.i.c;
import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.f;

public class SubjectSelector implements f {
	private final c subject;

	public SubjectSelector(c subject) {
		if (subject == null) {
			throw new IllegalArgumentException("Non-null subject is required for this selector.");
		}
		this.subject = subject;
	}

	@Override
	public boolean a(Object o) {
		if (o instanceof b) {
			return subject.equals(((b) o).f());
		}
		return false;
	}
}
