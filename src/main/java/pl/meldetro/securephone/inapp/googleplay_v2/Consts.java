package pl.meldetro.securephone.inapp.googleplay_v2;

public class Consts {
  /**
   * Marker for a long value that has not been set yet.
   */
  public static long UNSET_VALUE = -1;
}
