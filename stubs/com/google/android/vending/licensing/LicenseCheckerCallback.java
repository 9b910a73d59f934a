package com.google.android.vending.licensing;

/**
 * Plain stand-in for Google Play licensing's callback (the licensing service can't be had here):
 * the answer of a licence check.
 */
public interface LicenseCheckerCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
