/*
 * Holds the ID of the single array resource, sd_card_paths, as a compile-time constant.
 */
package pl.meldetro.securephone.android;

public final class R$array {
    public static final int sd_card_paths = 2131623936;
}
