package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Plain stand-in for Google Play licensing's server-managed policy (kept under its short name s;
 * the licensing service can't be had here). No server answers, so it keeps no response.
 */
public class s {

    public s(Context context, AESObfuscator obfuscator) {
    }
}
