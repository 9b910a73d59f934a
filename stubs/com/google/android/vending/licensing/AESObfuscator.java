package com.google.android.vending.licensing;

/**
 * Plain stand-in for Google Play licensing's obfuscator of the cached licence response (the
 * licensing service can't be had here). No response is ever cached, so it holds nothing.
 */
public class AESObfuscator {

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
