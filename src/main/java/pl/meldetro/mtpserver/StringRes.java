/*
 * Holds four compile-time integer constants named for strings; as static final primitives with
 * constant initializers, their values are inlined wherever they are referenced.
 */
package pl.meldetro.mtpserver;

public final class StringRes {
    public StringRes() {}

    public static final int app_name = (int) 0x7f09002f;
    public static final int mtp_error_security_exception = (int) 0x7f0904c3;
    public static final int mtp_error_mac_verification_failed = (int) 0x7f0904c2;
    public static final int mtp_error_unexpected_exception_ = (int) 0x7f0904c4;
}
