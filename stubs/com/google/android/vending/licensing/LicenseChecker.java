package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Plain stand-in for Google Play's licence checker (the licensing service can't be had here). Like
 * a licence server that always refuses, every check answers "not licensed": the callback's
 * dontAllow is called and the device limiter is never asked.
 */
public class LicenseChecker {

    /** The reason handed to dontAllow: the server answered that the user is not licensed. */
    public static final int NOT_LICENSED = 0x0231;

    public LicenseChecker(Context context, s policy, String publicKey) {
    }

    /** Checks the licence and answers the callback. */
    public synchronized void a(LicenseCheckerCallback callback, DeviceLimiter deviceLimiter) {
        callback.dontAllow(NOT_LICENSED);
    }
}
