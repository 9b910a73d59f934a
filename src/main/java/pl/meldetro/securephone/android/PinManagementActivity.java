/*
 * Shows a PIN, PUK or password dialog for a key slot and hands the entered codes back to whoever
 * started it. Static fields carry the requested action, the slot and the result between the
 * starting thread and the activity instance. authorise starts the activity and blocks on
 * resultLock until closeWithResult or cancel notifies it; launchChangeAuth and launchUnlock start
 * it without waiting. On OK, submit validates the input, stores the action's result and runs
 * performAction on a worker thread. Depending on the outcome, the worker then closes the dialog or
 * re-enables OK.
 */
package pl.meldetro.securephone.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.EnumMap;

import pl.meldetro.securephone.activity.base.MESherlockActivity;
import pl.meldetro.securephone.android.crypto.keystore.AndroidMicroSDSlot;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.AliasFilter;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeySlot;

public class PinManagementActivity extends MESherlockActivity {

    private static final String KEY_ACTION = "KEY_ACTION";
    private static final String KEY_KS_NAME = "KEY_KS_NAME";
    private static final String KEY_KS_FACTORY_NAME = "KEY_KS_FACTORY_NAME";
    private static final String EXTRA_OPERATION_ID = "EXTRA_OPERATION_ID";

    /**
     * Remember-duration choices in spinner order. Each value is also the key for its label in
     * durationLabels and is the number savePin receives.
     */
    static final int[] durationValues = new int[] {
            0,
            60000,
            300000,
            3600000,
            Integer.MAX_VALUE
    };

    static final SparseIntArray durationLabels = new SparseIntArray();

    static {
        durationLabels.put(durationValues[0], R.string.cache_duration_none);
        durationLabels.put(durationValues[1], R.string.cache_duration_1_minute);
        durationLabels.put(durationValues[2], R.string.cache_duration_5_minutes);
        durationLabels.put(durationValues[3], R.string.cache_duration_60_minutes);
        durationLabels.put(durationValues[4], R.string.cache_duration_max);
    }

    /**
     * Static so that the static launchers and the activity instance share them; authorise clears
     * action and slot when it returns.
     */
    static PinManagementActivity$Action action;
    static KeySlot slot;
    static int operationId;

    /**
     * Guards sharedResult and is the monitor that authorise waits on and that closeWithResult and
     * cancel notify.
     */
    private static Object resultLock = new Object();

    /**
     * Rows of the current form, recreated in each onCreate and cleared and nulled when authorise
     * returns.
     */
    static EnumMap<PinManagementActivity$PinDialogField, PinManagementActivity$GuiField> guiFields;
    static PinManagementActivity$Result sharedResult = new PinManagementActivity$Result();

    private Button okButton;
    private Button cancelButton;
    private LinearLayout fieldsWrapper;
    static TextView titleView;
    TextView reasonView;
    TextView usageView;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The action and slot names are saved so that restoreState can find the slot again if the
        // statics were lost; slot must be non-null here.
        outState.putSerializable(KEY_ACTION, action);
        outState.putString(KEY_KS_NAME, slot.getSlotName());
        outState.putString(KEY_KS_FACTORY_NAME, slot.getInfo().getSlotName());
        super.onSaveInstanceState(outState);

    }

    /**
     * Must not be called on the UI thread, because it waits while the dialog, which needs that
     * thread, is shown. Either authorise action is replaced by the one matching the slot type; for
     * example, AUTHORISE_PIN for a SoftwareKeySlot becomes AUTHORISE_PASSWORD. Other actions pass
     * through unchanged.
     */
    public static PinManagementActivity$Result authorise(KeySlot slot, PinManagementActivity$Action action, int opno,
            Context parentContext) {
        if (action == PinManagementActivity$Action.AUTHORISE_PASSWORD
                || action == PinManagementActivity$Action.AUTHORISE_PIN) {
            if (slot instanceof SoftwareKeySlot) {
                action = PinManagementActivity$Action.AUTHORISE_PASSWORD;
            } else if (slot instanceof AndroidMicroSDSlot) {
                action = PinManagementActivity$Action.AUTHORISE_PIN;
            }
        }
        PinManagementActivity.action = action;
        PinManagementActivity.slot = slot;
        PinManagementActivity$Result res = new PinManagementActivity$Result();
        res.success = true;
        Intent pinDialog = new Intent(parentContext, PinManagementActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets parentContext be a context that is not an Activity.
        pinDialog.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pinDialog.putExtra(EXTRA_OPERATION_ID, opno);
        parentContext.startActivity(pinDialog);
        // Blocks until the dialog reports its result.
        synchronized (resultLock) {
            try {
                resultLock.wait();
                // After a completed dialog, success is false because no getResult sets it, and the
                // codes are those entered. After a cancel, success is true and both codes are
                // null.
                res.success = sharedResult.success;
                res.code = sharedResult.code;
                res.newCode = sharedResult.newCode;
            } catch (InterruptedException e) {
                if (MLog.verboseFlag)
                    MLog.error(MLog.tagFor(PinManagementActivity.class),
                            "Interrupted while waiting for PIN dialog");
            }

        }
        // Runs after every wait. Nulling guiFields also makes a late Action$7 return early.
        resetResult();
        PinManagementActivity.action = null;
        PinManagementActivity.slot = null;

        if (guiFields != null) {
            guiFields.clear();
        }
        guiFields = null;
        return res;
    }

    static private void resetResult() {
        synchronized (resultLock) {
            sharedResult.success = true;
            sharedResult.code = null;
            sharedResult.newCode = null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reads the action and slot back from the saved bundle; a null bundle leaves the current
     * statics as they are.
     */
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            action = (PinManagementActivity$Action) savedInstanceState.getSerializable(KEY_ACTION);
            String ksName = savedInstanceState.getString(KEY_KS_NAME);
            String ksFactoryName = savedInstanceState.getString(KEY_KS_FACTORY_NAME);
            slot = SmimeLib.getKeyStore().findKeySlot(new AliasFilter(ksFactoryName, ksName));
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityState.setActive(true);
        // Not behind the app's lock screen: a cancelled unlock would finish this dialog without
        // cancel, and authorise would wait for ever.
        lockscreenStub = null;
        // Restored here because onRestoreInstanceState runs only after onCreate, while
        // initActionGui below already needs action and slot.
        restoreState(savedInstanceState);
        // A touch outside the window would otherwise finish the dialog without notifying
        // resultLock, leaving authorise waiting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            setFinishOnTouchOutside(false);
        // Created before the form is built, since every field row registers itself here.
        guiFields = new EnumMap<PinManagementActivity$PinDialogField, PinManagementActivity$GuiField>(
                PinManagementActivity$PinDialogField.class);
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        // Defaults to -1 when the extra is absent, which getOperationDescription shows as an
        // unknown operation.
        operationId = getIntent().getIntExtra(EXTRA_OPERATION_ID, -1);

        setContentView(R.layout.pin_management);
        titleView = (TextView) findViewById(R.id.alterTitle);
        reasonView = (TextView) findViewById(R.id.pin_opearation_reason);
        usageView = (TextView) findViewById(R.id.pin_usage_description);
        fieldsWrapper = (LinearLayout) findViewById(R.id.pin_fields_content_wrapper);

        cancelButton = (Button) findViewById(R.id.pin_cancel_button);
        cancelButton.setOnClickListener(new PinManagementActivity$1(this));

        okButton = (Button) findViewById(R.id.pin_ok_button);
        okButton.setOnClickListener(new PinManagementActivity$2(this));

        initActionGui();
    }

    /**
     * Picks and builds the form from the slot's type and state, and may override the requested
     * action. For a micro SD slot, CHANGE_PIN is shown only if it was requested and the slot has
     * no private key. Otherwise hasCertificate gives PUK_LOCKED, hasPrivateKey gives UNLOCK_PIN,
     * and the remaining case gives AUTHORISE_PIN. Software slots get CHANGE_PASSWORD if requested,
     * and AUTHORISE_PASSWORD otherwise. The failure handlers also call this to switch forms, and
     * action must be set whenever slot is.
     */
    final void initActionGui() {
        if (slot == null)
            return;
        if (slot instanceof AndroidMicroSDSlot) {
            try {
                if (action.equals(PinManagementActivity$Action.CHANGE_PIN) && !slot.hasPrivateKey())
                    PinManagementActivity$Action.CHANGE_PIN.initGUI(fieldsWrapper, this);
                else
                if (slot.hasCertificate())
                    PinManagementActivity$Action.PUK_LOCKED.initGUI(fieldsWrapper, this);
                else
                if (slot.hasPrivateKey())
                    PinManagementActivity$Action.UNLOCK_PIN.initGUI(fieldsWrapper, this);
                else
                    PinManagementActivity$Action.AUTHORISE_PIN.initGUI(fieldsWrapper, this);
            } catch (CryptoEngineException e) {
                e.printStackTrace();
            }
        } else if (slot instanceof SoftwareKeySlot) {
            if (action.equals(PinManagementActivity$Action.CHANGE_PASSWORD))
                PinManagementActivity$Action.CHANGE_PASSWORD.initGUI(fieldsWrapper, this);
            else
                PinManagementActivity$Action.AUTHORISE_PASSWORD.initGUI(fieldsWrapper, this);

        } else {
            MLog.error(MLog.phoneAppTag, "Unknown slot type!");
        }
    }

    /**
     * Proceeds when preverification is not required or preverify passes. The result is taken on
     * the UI thread before the worker starts, so performAction sees the values present at the
     * click.
     */
    final void submit() {
        if ((action.preverificationRequired() && action.preverify()) ||
                !action.preverificationRequired()) {
            synchronized (resultLock) {
                sharedResult = action.getResult();
                new Thread(new PinManagementActivity$3(this)).start();
            }
        }
    }

    protected void showVerifying() {
        // While the worker runs, OK is disabled, so another click cannot start a second worker.
        okButton.setEnabled(false);
        okButton.setText(getString(R.string.verifying_action));
    }

    protected void showReadyToSubmit() {
        okButton.setEnabled(true);
        okButton.setText(R.string.ok_action);
    }

    protected void closeWithResult() {
        synchronized (resultLock) {
            // Wakes authorise, which then copies sharedResult as submit left it.
            resultLock.notifyAll();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through cancel so the waiting caller is released. Returning true stops the
            // default back handling from finishing the dialog without a notification.
            cancel();
            return true;
        }
        return super.onKeyDown(keyCode, e);
    }

    final void cancel() {
        // Replaces the codes with null before waking authorise, so the caller gets no code after a
        // cancel.
        synchronized (resultLock) {
            sharedResult.success = true;
            sharedResult.code = null;
            sharedResult.newCode = null;
            resultLock.notifyAll();
            finish();
        }
    }


    /**
     * Starts the dialog without waiting for a result; slot types other than the two checked keep
     * the previous action. No FLAG_ACTIVITY_NEW_TASK is set, so context must be able to start
     * activities directly, as an Activity can.
     */
    public static void launchChangeAuth(Context context, KeySlot auth) {
        slot = auth;
        Intent i = new Intent();
        i.setClass(context, PinManagementActivity.class);
        if (auth instanceof AndroidMicroSDSlot) {
            action = PinManagementActivity$Action.CHANGE_PIN;
        } else if (auth instanceof SoftwareKeySlot) {
            action = PinManagementActivity$Action.CHANGE_PASSWORD;
        }
        context.startActivity(i);
    }

    public static void launchUnlock(Context context, KeySlot auth) {
        slot = auth;
        Intent i = new Intent();
        i.setClass(context, PinManagementActivity.class);
        // UNLOCK_PIN is set for any slot type, and initActionGui still picks the form from the
        // slot's state.
        action = PinManagementActivity$Action.UNLOCK_PIN;
        context.startActivity(i);
    }
}
