package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Plain stand-in for the GCM client's registrar (kept under its short name a; push messaging
 * can't be had here). Registering makes up a registration id on this device and hands it to the
 * app's GCMIntentService, which keeps it in these preferences; unregistering hands back its
 * removal the same way. Nothing is sent anywhere.
 */
public final class a {

    private static final String PREFERENCES = "com.google.android.gcm";

    private static final String PROPERTY_REG_ID = "regId";

    private a() {
    }

    /** Checks the device can take push messages; every device here can. */
    public static void a(Context context) {
    }

    /** Checks the manifest declares what push messaging needs; nothing is needed here. */
    public static void b(Context context) {
    }

    /** The registration id kept, or "" when not registered. */
    public static String f(Context context) {
        return preferences(context).getString(PROPERTY_REG_ID, "");
    }

    /** True when a registration id is kept. */
    public static boolean g(Context context) {
        return f(context).length() > 0;
    }

    /** Registers for the given senders: a new id reaches the app's GCMIntentService. */
    public static void a(Context context, String... senderIds) {
        context.startService(serviceIntent(context)
                .putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, UUID.randomUUID().toString()));
    }

    /** Unregisters: the removal reaches the app's GCMIntentService. */
    public static void c(Context context) {
        context.startService(serviceIntent(context)
                .putExtra(GCMBaseIntentService.EXTRA_UNREGISTERED, context.getPackageName()));
    }

    static void setRegistrationId(Context context, String registrationId) {
        preferences(context).edit().putString(PROPERTY_REG_ID, registrationId).commit();
    }

    private static Intent serviceIntent(Context context) {
        return new Intent(GCMBaseIntentService.ACTION_REGISTRATION)
                .setClassName(context, context.getPackageName() + ".GCMIntentService");
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
