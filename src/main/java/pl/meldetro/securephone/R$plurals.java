package pl.meldetro.securephone;

/**
 * This is a plural string ID, read with getQuantityString, which picks the form matching the given
 * count.
 */
public final class R$plurals {
    public static final int alp_pmsg_connect_x_dots=0x7f080000;
  }
