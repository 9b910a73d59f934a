/*
 * Combines several g stores into one: a(selector) queries each added store in insertion order. It
 * passes each result to b on a single new s, which it returns.
 */
package pl.meldetro.contrib.bc.util;

import java.util.Vector;

import lib.javame.b.h;
import lib.javame.b.s;
import lib.org.bouncycastle.util.StoreException;
import lib.org.bouncycastle.util.f;
import lib.org.bouncycastle.util.g;

public class SelectorCollection implements g {
	private Vector selectors = new Vector();
	@Override
	public h a(f selector)
			throws StoreException {
		s out = new s();
		for (int i = 0; i < selectors.size(); i++) {
			// Any StoreException from one store stops the loop and is passed on to the caller, so
			// no partial s is returned.
			out.b(((g) selectors.elementAt(i)).a(selector));
		}
		return out;
	}
	
	public void add(g store){
		selectors.addElement(store);
	}

}
