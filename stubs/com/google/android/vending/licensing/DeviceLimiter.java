package com.google.android.vending.licensing;

/**
 * Plain stand-in for Google Play licensing's device limiter (the licensing service can't be had
 * here): asked with the licensed user id whether this device may use the licence.
 */
public interface DeviceLimiter {

    int isDeviceAllowed(String userId);
}
