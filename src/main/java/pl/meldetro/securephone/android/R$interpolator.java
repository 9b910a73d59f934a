/*
 * Holds four interpolator resource IDs, 2131034112 to 2131034115, as compile-time constants;
 * decelerate_quad takes 2131034114, one below decelerate_quint.
 */
package pl.meldetro.securephone.android;

public final class R$interpolator {
    public static final int accelerate_quad = 2131034112;
    public static final int decelerate_cubic = 2131034113;
    public static final int decelerate_quint = 2131034115;
    public static final int decelerate_quad = 2131034114;
}
