/*
 * Abstract contract for parsing: subclasses turn an input stream plus options into a bd.
 */
package pl.meldetro.contrib.bc.asn1;

import java.io.InputStream;

import lib.org.bouncycastle.asn1.bd;

public abstract class AsnParser {
	public abstract bd parse(InputStream inputStream, ParseOptions options);
}
