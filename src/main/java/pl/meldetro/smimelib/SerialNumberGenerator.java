/*
 * Lazy singleton producing 64-bit ids that join random high 32 bits with the low 32 bits of the
 * current millisecond clock.
 */
package pl.meldetro.smimelib;

import java.util.Date;
import java.util.Random;

public final class SerialNumberGenerator implements UniqueIdSource {
    private static final Random random = new Random();
    private static SerialNumberGenerator instance = null;

    public static SerialNumberGenerator getInstance() {
        if (instance == null) {
            instance = new SerialNumberGenerator();
        }
        return instance;
    }

    private SerialNumberGenerator() {
    }

    @Override
    public long nextId() {
        // The time half wraps every 2^32 ms, about 49.7 days, after which uniqueness rests on the
        // random half.
        return (random.nextLong() & 0xFFFFFFFF00000000L) | (new Date().getTime() & 0x00000000FFFFFFFFL); // random upper half, current time in the lower half
    }
}
