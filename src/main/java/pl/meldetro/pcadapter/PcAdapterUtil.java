/*
 * Final class with no members; it declares nothing to call.
 */
package pl.meldetro.pcadapter;

public final class PcAdapterUtil {
}
