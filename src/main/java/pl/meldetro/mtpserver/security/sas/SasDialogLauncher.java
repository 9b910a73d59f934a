/*
 * Starts the SAS confirmation activity and routes its answer back to a listener through local
 * broadcasts keyed by the SAS code. start registers a one-shot SasResultReceiver for that code's
 * action before launching the activity, and sendResult, called from the activity side, broadcasts
 * the accepted flag on the same action. The EXTRA_ keys are shared by both sides.
 */
package pl.meldetro.mtpserver.security.sas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import pl.meldetro.mtpserver.PcAppInfo;

public class SasDialogLauncher implements SasDialogStarter {
    private Context context;
    private Class<? extends Activity> activityClass;

    public SasDialogLauncher(Context context, Class<? extends Activity> activityClass) {
        this.context = context;
        this.activityClass = activityClass;
    }

    @Override
    public void start(String sasCode, PcAppInfo pcAppInfo, SasResultListener sasResultListener) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // Registering before startActivity ensures the receiver is in place before any result can
        // be sent.
        localBroadcastManager.registerReceiver(new SasResultReceiver(this, sasResultListener, localBroadcastManager), new IntentFilter(actionFor(sasCode)));
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SasDialogLauncher.EXTRA_SAS, sasCode);
        intent.putExtra(SasDialogLauncher.EXTRA_PC_APP_INFO, pcAppInfo);
        context.startActivity(intent);
    }

    public static void sendResult(Context context, String sasCode, boolean accepted) {
        Intent result = new Intent(actionFor(sasCode));
        result.setPackage(context.getPackageName());
        result.putExtra(SasDialogLauncher.EXTRA_SAS_ACCEPTED, accepted);
        LocalBroadcastManager.getInstance(context).sendBroadcast(result);
    }

    final static String EXTRA_SAS = "extra_sas";
    final static String EXTRA_PC_APP_INFO = "extra_pc_app_info";
    final static String EXTRA_SAS_ACCEPTED = "extra_sas_accepted";

    /**
     * Example: a code "1234" yields the fixed prefix followed by ".1234", so dialogs with
     * different codes reach different receivers.
     */
    public static String actionFor(String sasCode) {
        return String.format("pl.meldetro.mtpserver.security.sas.DialogSasVerifier.ACTION_SAS_VERIFICATION_FINISHED.%s", sasCode);
    }
}
