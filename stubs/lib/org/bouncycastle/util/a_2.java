package lib.org.bouncycastle.util;

import lib.javame.b.u;

/**
 * Replacement for the app's patched Bouncy Castle Arrays, relocated and obfuscated as
 * lib.org.bouncycastle.util.a_2: a(byte[], int, int) = copyOfRange, b(byte[]) = clone,
 * a(int[], int) and a(Object[], Object) = index of the value (-1 if absent), a(Object[]) = the
 * items as a list (empty for null: chains are built with no intermediate certificates given).
 */
public class a_2 {
    public static byte[] a(byte[] data, int from, int to) {
        return org.bouncycastle.util.Arrays.copyOfRange(data, from, to);
    }

    public static byte[] b(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    public static int a(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) return i;
        }
        return -1;
    }

    public static int a(Object[] values, Object value) {
        return java.util.Arrays.asList(values).indexOf(value);
    }

    public static u a(Object[] values) {
        u list = new lib.javame.b.g();
        if (values != null) {
            java.util.Collections.addAll(list, values);
        }
        return list;
    }
}
