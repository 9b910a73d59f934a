/*
 * Floating dialog where the user enters a license code, in activate or deactivate mode chosen by
 * the intent action, which also picks the title, prompt and button labels. The keyboard Done/Enter
 * key or the positive button starts a SendCodeTask. The task sends the code to the license server
 * in the background, shows its steps in the progress panel, and then finishes the activity on
 * success or shows an error toast and re-enables input on failure. A static inProgress flag is
 * shared by every instance and keeps a second request from starting while one is running.
 */
package pl.meldetro.securephone.android.activity.license;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Hashtable;

import lib.org.bouncycastle.util.a.a;

import pl.meldetro.securephone.activity.base.MESherlockActivity;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.review.ReviewContext;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.license.LicenseParams;
import pl.meldetro.smimelib.license.LicenseParser;
import pl.meldetro.smimelib.license.LicenseResponse;

/**
 * Activity shows edit box and button to enter activation or deactivation code.
 */
public class LicenseActivationActivity extends MESherlockActivity implements View.OnClickListener {

    private TextView notificationText;
    private Button cancelButton;

    //positive button
    Button positiveButton;

    //code content
    EditText codeInput;

    //inProgress flag
    static boolean inProgress = false;

    //Action flag
    boolean activating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activityOptions.setFloating(true);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.license_activate);
        // The panel stays hidden until a task starts; the task's constructor hides it again as
        // well.
        findViewById(R.id.progress_dialog_layout_root).setVisibility(View.GONE);

        TextView actionName = (TextView) findViewById(R.id.alterTitle);

        // The intent must carry one of these two action strings; any other action makes onCreate
        // throw.
        if (getIntent().getAction().equals("pl.meldetro.securephone.android.activity.license.LicenseActivationActivity.ACTION_ACTIVATE")) {
            activating = true;
            // The title view is null-checked, so layouts without it still work.
            if (actionName != null) {
                actionName.setText(getString(R.string.activate_new_license_title));
            }
        } else if (getIntent().getAction().equals("pl.meldetro.securephone.android.activity.license.LicenseActivationActivity.ACTION_DEACTIVATE")) {
            activating = false;
            if (actionName != null) {
                actionName.setText(getString(R.string.deactivate_new_license_title));
            }
        } else {
            throw new RuntimeException("Unknown action for enterCodeActivity");
        }

        notificationText = (TextView) findViewById(R.id.license_prolongation_notification_dialog);
        notificationText.setText(activating ? getString(R.string.license_enter_activation_code) : getString(R.string.license_enter_deactivation_code));

        positiveButton = (Button) findViewById(R.id.license_prolongation_positive);
        positiveButton.setText(activating ? R.string.license_activate : R.string.license_deactivate);

        cancelButton = (Button) findViewById(R.id.license_prolongation_cancel);

        // This EditText has the same id that LayoutManagingAsyncTask uses as its request view, so
        // the task hides the input field while a request runs and shows it again afterwards.
        codeInput = (EditText) findViewById(R.id.progress_dialog_request);

        codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME Done action or a hardware Enter key-down; when actionId is
                // DONE the check stops before the event is read.
                if ((actionId == EditorInfo.IME_ACTION_DONE)
                        || ((actionId == EditorInfo.IME_NULL) && (event.getAction() == KeyEvent.ACTION_DOWN)
                                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    new SendCodeTask(LicenseActivationActivity.this, LicenseActivationActivity.this).startRequest();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        positiveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // show virtual keyboard for entering the code
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.license_prolongation_positive) {
            // An empty code does nothing and gives the user no message.
            if (codeInput.getText().toString().length() > 0) {
                new SendCodeTask(this, this).startRequest();
            }
        } else if (view.getId() == R.id.license_prolongation_cancel) {
            finish();
        }
    }

    /**
     * Task which performs HTTP request to server and shows response status in activity.
     * If request was successful activity is finished.
     */
    class SendCodeTask extends LayoutManagingAsyncTask {
        /**
         * Typed reference to the activity, used to reach positiveButton and codeInput, which the
         * base class's Activity field cannot see.
         */
        final LicenseActivationActivity activity2;
        /**
         * Written on the background thread by activate or deactivate before they return false,
         * then read on the UI thread by onFailure.
         */
        String errorMessage = "";

        public SendCodeTask(LicenseActivationActivity activity, Activity forLayout) {
            super(forLayout, true);
            activity2 = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity2.findViewById(R.id.progress_dialog_layout_root).setVisibility(View.VISIBLE);
            activity2.positiveButton.setText(activating ? R.string.license_activating_in_progress : R.string.license_deactivating_in_progress);
            // Disabling the button blocks repeat clicks in this instance; the static flag guards
            // across instances.
            activity2.positiveButton.setEnabled(false);
        }

        @Override
        public void onSuccess() {
            // Uses the application context so the toast stays visible after finish() closes this
            // dialog.
            Toast.makeText(activity2.getApplication(), activating ?
                    R.string.license_code_activation_successful : R.string.license_code_deactivation_successful, Toast.LENGTH_LONG).show();
            activity2.finish();
        }

        @Override
        public void onFailure() {
            if (errorMessage != null) {
                Toast.makeText(activity2.getApplication(), errorMessage.toString(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity2.getApplication(), activity2.getString(R.string.license_unknown_error), Toast.LENGTH_LONG).show();
            }
            activity2.positiveButton.setEnabled(true);
            activity2.positiveButton.setText(activating ? R.string.license_activate : R.string.license_deactivate);
            // requestButton is the code input here; it was hidden in onPreExecute and comes back
            // so the user can fix the code.
            requestButton.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return request(params);
        }

        /**
         * Check and set run on the UI thread before execute(), so a second call while a request
         * runs only shows a toast.
         */
        protected void startRequest() {
            if (!inProgress) {
                inProgress = true;
                execute();
            } else {
                Toast.makeText(activity2, R.string.license_operation_in_progress, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Sends the entered code for activation or deactivation.
         *
         * @return true if the request succeeded
         */
        protected Boolean request(Void... params) {
            // The finally clears the flag on success, failure and thrown exceptions alike, before
            // onPostExecute runs.
            try {
                return activating ? activate(activity2.codeInput.getText().toString()) : deactivate(activity2.codeInput.getText().toString());
            } finally {
                inProgress = false;
            }

        }

        /**
         * Builds the parameter table, posts it, and reports three progress steps; a 200 status
         * returns true, and any other status or error stores a message in errorMessage and returns
         * false.
         */
        private boolean deactivate(String code) {
            String version = AndroidConfigurationProvider.getInstance().getVersionName();
            boolean result = false;
            try {
                publishProgress(activity2.getString(R.string.license_activation_progress_gen_deac_req));
                Hashtable<String, String> deactivateParams = new Hashtable<String, String>();
                LicenseParams.putLicenseParams(deactivateParams, version, true);
                // Java evaluates arguments first, so putActivationParams adds the code to the
                // table before putSignedParams receives its returned string as bytes.
                LicenseParams.putSignedParams(deactivateParams, LicenseParams.putActivationParams(deactivateParams, code, version).getBytes(), version);

                publishProgress(activity2.getString(R.string.license_activation_progress_sending_deac));
                HttpResponse2 responseBody = SmimeLib.getOptions().postHashtable("license-server.example", "/LicenseService2/license/deactivate", deactivateParams,
                        true, 8444);

                publishProgress(activity2.getString(R.string.license_activation_progress_gen_deac_recieving));

                // Any non-200 status, for example 404 or 500, is turned into a RequestException
                // carrying that status.
                if (200 == responseBody.getStatusCode()) {
                    SmimeLib.getLicenseController().setLicenseFlag(true);
                    return true;
                } else {
                    throw new RequestException(responseBody.getStatusCode());
                }
            } catch (RequestException e) {
                MLog.error(MLog.tagFor(this), "Deactivation failed", e);
                // A RequestException without a message falls back to the generic
                // communication-error string, while other exceptions fall back to the
                // unknown-error string.
                errorMessage = (e.getMessage() == null) ? activity2.getString(R.string.license_server_communication_error) : e.getMessage();
            } catch (Exception e) {
                MLog.error(MLog.tagFor(this), "Deactivation failed", e);
                errorMessage = (e.getMessage() == null) ? activity2.getString(R.string.license_unknown_error) : e.getMessage();
            }
            return result;
        }

        /**
         * Unlike deactivate, this sends the profile's public key as applicationKey and adds no
         * signed parameters; its version comes from SmimeLib, not the configuration provider.
         */
        private boolean activate(String code) {
            publishProgress(activity2.getString(R.string.license_activation_progress_gen_req));

            // When the profile reports it is not ready, it is reset before its public key is read
            // below.
            if (!AndroidConfigurationProvider.getInstance().getProfile().isReady()) {
                AndroidConfigurationProvider.getInstance().getProfile().reset();
            }

            // The code is read from requestButton, which is the same EditText as codeInput.
            publishProgress(String.format(activating ? activity.getString(R.string.license_requesting_activation_for_code) :
                    activity.getString(R.string.license_requesting_deactivation_for_code), ((EditText) requestButton).getText()));

            try {
                AppKeyState ds = AndroidConfigurationProvider.getInstance().getProfile();
                String applicationKey = new String(a.a(ds.getPublicKey()));

                Hashtable<String, String> params = new Hashtable<String, String>();
                params.put("applicationKey", applicationKey);
                LicenseParams.putLicenseParams(params, SmimeLib.getVersionName(), true);
                LicenseParams.putActivationParams(params, code, SmimeLib.getVersionName());

                HttpResponse2 response2 = SmimeLib.getOptions().postHashtable("license-server.example", "/LicenseService2/license/activate", params,
                        true, 8444);

                // On 200 the body is parsed, the certificate is set only if a signature is
                // present, and then the license is stored and the review context is told; a parse
                // or storage exception goes to the generic catch.
                if (200 == response2.getStatusCode()) {
                    LicenseResponse resp = LicenseParser.parse(response2.getBody());
                    byte[] cert = resp.getSignature();
                    if (null != cert) {
                        ds.setCertificate(cert);
                    }
                    SmimeLib.getLicenseController().storeLicense(resp);
                    ReviewContext.getInstance().activateLicense();
                    return true;
                } else {
                    throw new RequestException(response2.getStatusCode());
                }
            } catch (RequestException e) {
                MLog.error(MLog.tagFor(this), "Activation failed", e);
                errorMessage = (e.getMessage() == null) ? activity2.getString(R.string.license_server_communication_error) : e.getMessage();
                return false;
            } catch (Exception e) {
                MLog.error(MLog.tagFor(this), "Activation failed", e);
                errorMessage = (e.getMessage() == null) ? activity2.getString(R.string.license_unknown_error) : e.getMessage();
                return false;
            }
        }

        @Override
        public void onClick(View view) {
            // A new task is built because an AsyncTask instance can be executed only once.
            new SendCodeTask(activity2, activity).startRequest();
        }
    }

    /**
     * The action must be one of the two strings checked in onCreate, or the activity fails when it
     * starts.
     */
    public static void start(Activity activity, String action) {
        activity.startActivity(new Intent().
                setClass(activity, LicenseActivationActivity.class).
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                setAction(action));
    }
}
