/*
 * Int resource identifiers for drawables; PcAdapterService uses ic_launcher as its notification's
 * small icon.
 */
package pl.meldetro.pcadapter;

public final class DrawableRes
{
  public static final int ic_launcher;
  public static final int ic_message_view_cert_check = 2130838194;
  public static final int ic_message_view_cert_download = 2130838195;
  public static final int ic_message_view_cert_expired = 2130838196;
  public static final int ic_message_view_cert_nocert = 2130838197;
  public static final int ic_message_view_cert_ok = 2130838198;
  public static final int ic_message_view_cert_revoked = 2130838199;
  public static final int ic_message_view_cert_unknown = 2130838200;
  public static final int ic_message_view_cert_warning = 2130838201;

  /**
   * Because ic_launcher is assigned here rather than inline, it is not a compile-time constant, so
   * other classes read it at run time instead of inlining it.
   */
  static
  {
    ic_launcher = 2130838186;
  }
}
