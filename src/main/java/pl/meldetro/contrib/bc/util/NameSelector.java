/*
 * Adds getName to the f contract so callers can read the name an implementation matches.
 */
package pl.meldetro.contrib.bc.util;

import lib.org.bouncycastle.util.f;

public interface NameSelector extends f {
	public String getName();
}
