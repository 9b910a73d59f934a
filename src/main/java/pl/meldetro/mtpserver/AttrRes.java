/*
 * Empty holder class with only a public no-argument constructor and no fields.
 */
package pl.meldetro.mtpserver;

public final class AttrRes {
	public AttrRes() {
	}
}
