/*
 * Shows alerts by launching the configured activity with the alert level and text as intent
 * extras; send resolves a string resource and passes the text to sendMessage. Nothing is shown
 * when no activity class was given.
 */
package pl.meldetro.mtpserver.security.alert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Activity based alert system.
 */
public class ActivityAlerter implements Alerter {
    private Context context;
    private Class<? extends Activity> activityClass;

    public ActivityAlerter(Context context, Class<? extends Activity> activityClass) {
        this.context = context;
        this.activityClass = activityClass;
    }

    public void sendMessage(byte level, String message) {
        if (activityClass != null) {
            Intent intent = new Intent(context, activityClass);
            // Required when the context used to start the activity is not itself an Activity, such
            // as an application or service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("level", level);
            intent.putExtra("message", message);
            context.startActivity(intent);
        }
    }

    @Override
    public void send(byte level, int messageResourceId) {
        sendMessage(level, context.getString(messageResourceId));
    }
}
