/*
 * Holds four compile-time integer constants named for views; because they are static final
 * primitives, their values are inlined wherever they are used.
 */
package pl.meldetro.mtpserver;

public final class IdRes {
	public IdRes() {
	}

	public static final int btn_negative = (int) +0x7f10019d;

	public static final int btn_positive = (int) +0x7f10019e;

	public static final int pc_app_info = (int) +0x7f10019b;

	public static final int sas = (int) +0x7f10019c;
}
