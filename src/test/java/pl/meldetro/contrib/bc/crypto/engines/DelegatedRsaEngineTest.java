/*
 * Expects DelegatedRsaEngine.a to throw IllegalArgumentException for a plain u built from fixed
 * numbers, which is not a delegated key.
 */
package pl.meldetro.contrib.bc.crypto.engines;

import java.math.BigInteger;

import org.junit.Test;

import lib.org.bouncycastle.crypto.h.u;

public class DelegatedRsaEngineTest {

    @Test(expected = IllegalArgumentException.class)
    public void refusesAKeyThatIsNotDelegated() {
        new DelegatedRsaEngine(true).a(true, new u(true, BigInteger.valueOf(3233), BigInteger.valueOf(17)));
    }
}
