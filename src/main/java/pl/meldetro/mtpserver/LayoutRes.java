/*
 * Holds one compile-time integer constant alongside a public no-argument constructor.
 */
package pl.meldetro.mtpserver;

public final class LayoutRes {
	public LayoutRes() {
	}

	public static final int sas_dialog = (int) 0x7f030097;
}
