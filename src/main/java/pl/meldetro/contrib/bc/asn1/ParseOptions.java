/*
 * Holds a public limit value passed along to AsnParser.parse.
 */
package pl.meldetro.contrib.bc.asn1;

public class ParseOptions {
	public int limit;
}
