package com.midavan.gtijni;

/**
 * Plain stand-in for the GTI secure microSD native library (JNI), a device that is not here: no
 * card is present, so opening reports "no device" and every other call reports "not open".
 * Codes as GtiStream reads them: 0 is success, anything else an error.
 */
public class GtiLib {

    /** No secure microSD card at the given path: GtiStream's own code for a failed open. */
    public static final int NO_DEVICE = 772;

    /** The stream is not open. */
    public static final int NOT_OPEN = 774;

    public int dwOpen(byte[] devicePath, int length) {
        return NO_DEVICE;
    }

    public int dwClose() {
        return NOT_OPEN;
    }

    public int dwWriteCmd(byte[] command, int length, int mode) {
        return NOT_OPEN;
    }

    public int dwReadResponse(byte[] response, int[] length, int timeout) {
        return NOT_OPEN;
    }
}
