/*
 * Protection parameters for a slot that is already set up: validation always succeeds and there is
 * no token.
 */
package pl.meldetro.smimelib.crypto.keystore;

import java.io.Serializable;

public class InitializedSlotProtectionParameters implements Serializable, TokenHolder {

    private static final long serialVersionUID = -2568202617185410738L;
    /**
     * This single shared SlotState, marked valid in the static block, is returned by every
     * validate call, so callers must not modify it.
     */
    private static final SlotState validResult = new SlotState();

    static {
        validResult.valid = true;
    }

    @Override
    public SlotState validate() {
        return validResult;
    }
    /**
     * An already initialized slot has no token.
     *
     * @return null
     */
    @Override
    public String getToken() {
        return null;
    }

}
