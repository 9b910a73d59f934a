/*
 * Passes the stream to a library helper and wraps that helper's result in a new bd. Any
 * IOException is rethrown unchecked, and the options argument is not read.
 */
package pl.meldetro.contrib.bc.asn1;

import java.io.IOException;
import java.io.InputStream;

import lib.org.bouncycastle.asn1.bd;

public class DefaultAsnParser extends AsnParser {
	@Override
	public bd parse(InputStream inputStream, ParseOptions options) {
		try {
			return new bd(
					lib.org.bouncycastle.util.b.a.a(inputStream));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
