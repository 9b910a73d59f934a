package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the GCM client's base service (push messaging can't be had here). It takes
 * the intents the registrar a sends it and the push messages handed to it, and passes each to the
 * subclass's callback: a registration id to onRegistered (after keeping it in the registrar's
 * preferences), its removal to onUnregistered, an error to onError and a message to onMessage.
 */
public abstract class GCMBaseIntentService extends IntentService {

    /** Action of a push message; its payload is in the extras. */
    public static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";

    /** Action of a registration result, with one of the three extras below. */
    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_UNREGISTERED = "unregistered";
    static final String EXTRA_ERROR = "error";

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent);
        } else if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String registrationId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
            String error = intent.getStringExtra(EXTRA_ERROR);
            if (registrationId != null) {
                a.setRegistrationId(context, registrationId);
                onRegistered(context, registrationId);
            } else if (intent.getStringExtra(EXTRA_UNREGISTERED) != null) {
                String oldId = a.f(context);
                a.setRegistrationId(context, "");
                onUnregistered(context, oldId);
            } else if (error != null) {
                onError(context, error);
            }
        }
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);
}
