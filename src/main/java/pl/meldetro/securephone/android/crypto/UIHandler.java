/*
 * Acts on message code 0 by showing msg.obj as a short toast, and on code 1 by starting an
 * activity in a new task with a boolean extra set. It ignores all other codes and takes its
 * context from AndroidConfigurationProvider on every call.
 */
package pl.meldetro.securephone.android.crypto;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;

public class UIHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        Intent intent;
        switch (msg.what) {
            // show the message text as a toast
            case 0 :
                Toast.makeText(getContext().getApplicationContext(), (String)msg.obj, Toast.LENGTH_SHORT).show();
                break;
            // start an activity marked with the extra info flag
            case 1 :
                intent = new Intent(getContext(), null);
                // Android requires a new task when starting an activity from a context that may
                // not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pl.meldetro.uihandler.ExtraInfo", true);
                getContext().startActivity(intent);
                break;
        }
    }

    private Context getContext() {
        return AndroidConfigurationProvider.getInstance().getContext();
    }
}
