/*
 * Base for billing observers that holds an activity and a Handler. It starts Play's purchase
 * intents from that activity and moves purchase state changes onto the Handler's thread before
 * calling the abstract onPurchaseStateChanged. Subclasses implement the four callbacks, and
 * ResponseHandler calls into the registered instance. startIntent prefers the activity's
 * startIntentSender, looked up once by reflection in the constructor, and falls back to
 * PendingIntent.send when that lookup failed.
 */
package pl.meldetro.securephone.inapp.googleplay_v2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;

import java.lang.reflect.Method;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.inapp.googleplay_v2.BillingService.RequestPurchase;
import pl.meldetro.securephone.inapp.googleplay_v2.BillingService.RestoreTransactions;
import pl.meldetro.securephone.inapp.googleplay_v2.Consts.GPPurchaseState;
import pl.meldetro.securephone.inapp.googleplay_v2.Consts.ResponseCode;

public abstract class PurchaseObserver {
    /**
     * Parameter types of Activity.startIntentSender(IntentSender, Intent, int, int, int), used for
     * the reflective lookup.
     */
    private static final Class<?>[] START_INTENT_SENDER_SIGNATURE = new Class<?>[] {
            IntentSender.class, Intent.class, int.class, int.class, int.class
    };
    private final Activity activity;
    private final Handler handler;
    private Method startIntentSenderMethod;
    /**
     * One argument array is reused across calls; its slots are overwritten on each startIntent.
     */
    private Object[] invokeArgs = new Object[5];

    public PurchaseObserver(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        loadStartIntentSenderMethod();
    }

    private void loadStartIntentSenderMethod() {
        try {
            // getMethod finds public methods including inherited ones; if it fails, the null field
            // makes startIntent use PendingIntent.send instead.
            startIntentSenderMethod = activity.getClass().getMethod("startIntentSender",
                    START_INTENT_SENDER_SIGNATURE);
        } catch (SecurityException e) {
            startIntentSenderMethod = null;
        } catch (NoSuchMethodException e) {
            startIntentSenderMethod = null;
        }
    }

    void startIntent(PendingIntent pendingIntent, Intent intent) {
        if (startIntentSenderMethod != null) {
            try {
                invokeArgs[0] = pendingIntent.getIntentSender();
                invokeArgs[1] = intent;
                // These are flagsMask, flagsValues and extraFlags, all zero, so no intent flags
                // are changed.
                invokeArgs[2] = Integer.valueOf(0);
                invokeArgs[3] = Integer.valueOf(0);
                invokeArgs[4] = Integer.valueOf(0);
                startIntentSenderMethod.invoke(activity, invokeArgs);
            } catch (Exception e) {
                // Failures are only logged; no callback reports them.
                if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Error starting activity");
            }
        } else {
            try {
                // Sends with result code 0 and the request as the fill-in intent, using the
                // activity as context.
                pendingIntent.send(activity, 0, intent);
            } catch (PendingIntent.CanceledException e) {
                if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Error starting activity");
            }
        }
    }

    abstract public void onBillingSupported(boolean supported, String type);

    void postPurchaseStateChange(final GPPurchaseState purchaseState, final String itemId,
                                 final long purchaseTime, final String orderId, final String developerPayload
            , final String rawData, final String signature) {
        // ResponseHandler calls this from a fresh thread, so posting makes onPurchaseStateChanged
        // run on the Handler's thread instead.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onPurchaseStateChanged(purchaseState, itemId, purchaseTime, orderId, developerPayload, rawData, signature);
            }
        });
    }

    abstract public void onPurchaseStateChanged(GPPurchaseState purchaseState, String itemId,
                                                long purchaseTime, String orderId, String developerPayload, String rawData, String signature);

    abstract public void onRequestPurchaseResponse(RequestPurchase request,
                                                   ResponseCode responseCode);

    abstract public void onRestoreTransactionsResponse(RestoreTransactions request,
                                                       ResponseCode responseCode);
}
