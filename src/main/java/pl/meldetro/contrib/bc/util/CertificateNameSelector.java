/*
 * Matches objects of type cert.b whose o() value equals the configured name, ignoring case. Every
 * other object gives false.
 */
package pl.meldetro.contrib.bc.util;

import pl.meldetro.smimelib.SmimeLib;

public class CertificateNameSelector implements NameSelector {
	private final String name;
	public CertificateNameSelector(String pname){
		if(pname==null){
			// Rejecting null here keeps this.name non-null, so the equalsIgnoreCase call below
			// cannot throw.
			throw new IllegalArgumentException(SmimeLib.getText(161));
		}
		this.name = pname;
	}
	@Override
	public boolean a(Object obj) {
		if(obj instanceof lib.org.bouncycastle.cert.b){
			// If o() returns null, equalsIgnoreCase returns false and the object does not match.
			String name = ((lib.org.bouncycastle.cert.b)obj).o();
			if(this.name.equalsIgnoreCase(name)){
				return true;
			}
		}
		return false;
	}
	@Override
	public String getName() {
		return name;
	}

}
