/*
 * Int string resource identifiers; PcAdapterService reads the two pcadapter_notif values for its
 * foreground notification title and text.
 */
package pl.meldetro.pcadapter;

public final class StringRes
{
  public static final int app_name = 2131296303;
  public static final int cert_view_ca = 2131296458;
  public static final int cert_view_self = 2131296459;
  public static final int mtp_error_mac_verification_failed = 2131297474;
  public static final int mtp_error_security_exception = 2131297475;
  public static final int mtp_error_unexpected_exception_ = 2131297476;
  public static final int pcadapter_notif_text;
  public static final int pcadapter_notif_title;

  /**
   * Because these two are assigned here, they are not compile-time constants, so callers read them
   * at run time.
   */
  static
  {
    pcadapter_notif_text = 2131297357;
    pcadapter_notif_title = 2131297358;
  }
}
