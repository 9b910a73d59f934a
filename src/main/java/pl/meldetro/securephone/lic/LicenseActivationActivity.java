/*
 * Lets the user enter a license code and then either activate or deactivate the license. The mode
 * is fixed once in onCreate from the intent action. Submitting, by the button or by the keyboard's
 * Done or Enter key, starts a SendCodeTask. Its doInBackground posts the code to the licensing
 * service and returns success or failure. onSuccess then closes the screen, while onFailure shows
 * errorMessage and re-enables the button. A static flag shared by all task instances lets only one
 * request run at a time, and both network paths turn any exception into errorMessage instead of
 * letting it escape.
 */
package pl.meldetro.securephone.lic;

import android.app.Activity;
import android.content.Context;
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

import pl.meldetro.securephone.activity.base.MESDSherlockActivity;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.android.activity.license.LayoutManagingAsyncTask;
import pl.meldetro.securephone.review.ReviewContext;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.license.LicenseParams;
import pl.meldetro.smimelib.license.LicenseParser;
import pl.meldetro.smimelib.license.LicenseResponse;
import pl.meldetro.smimelib.license.LicenseStatus;

public class LicenseActivationActivity extends MESDSherlockActivity implements View.OnClickListener {

    private TextView statusView;
    Button submitButton;
    private Button cancelButton;
    EditText codeInput;

    private LicenseStatus license;
    /**
     * True for activation and false for deactivation. It is set in onCreate and read by the task
     * on its background thread to pick the request and the labels.
     */
    boolean activating;

    /**
     * Static, so it is shared across task instances and activity instances. It is set in sendCode
     * and cleared in doInBackground's finally block, so it stays set from the start of one request
     * until its background work ends.
     */
    static boolean sendInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LicenseFlags.setEnabled(true);
        super.onCreate(savedInstanceState);
        requestWindowFeature((long) Window.FEATURE_NO_TITLE);
        setContentView(R.layout.enter_code);
        View progress = findViewById(R.id.progress);
        // The spinner stays hidden until a task's onPreExecute shows it.
        progress.setVisibility(View.GONE);

        TextView activationHeader = (TextView) findViewById(R.id.header);
        // The intent action decides the mode. Any action other than these two ends creation with a
        // RuntimeException, so the screen must be started with one of them.
        if(getIntent().getAction().equals("pl.meldetro.securephone.android.activity.license.LicenseActivationActivity.ACTION_ACTIVATE")) {
            activating = true;
            if(activationHeader != null) {
                activationHeader.setText(getString(R.string.license_status_activate_button));
            }
        }
        else if(getIntent().getAction().equals("pl.meldetro.securephone.android.activity.license.LicenseActivationActivity.ACTION_DEACTIVATE")) {
            activating = false;
            if(activationHeader != null) {
                activationHeader.setText(getString(R.string.license_status_deactivate_button));
            }
        }
        else {
            throw new RuntimeException("Unknown action for enterCodeActivity");
        }

        license = SmimeLib.getLicense();

        statusView = (TextView) findViewById(R.id.activationmode);
        statusView.setText(activating ? getString(R.string.activate_your_secure_phone) : getString(R.string.deactivate_your_secure_phone));


        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setText(activating ? R.string.submit : R.string.deactivate);

        cancelButton = (Button) findViewById(R.id.cancel_button);
        codeInput = (EditText) findViewById(R.id.code_edit);
        // Done, or a raw Enter key press, sends the code and hides the keyboard. Unlike the submit
        // button, this path does not check that the code is non-empty.
        codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (actionId == EditorInfo.IME_NULL && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    new SendCodeTask(LicenseActivationActivity.this).sendCode();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.submit_button) {
            // Empty input is ignored here without any message.
            if (codeInput.getText().toString().length() > 0) {
                new SendCodeTask(LicenseActivationActivity.this).sendCode();
            }
        }
        else if(v.getId() == R.id.cancel_button) {
            finish();
        }
    }

    /**
     * Handles one submission. A new instance is made for each send, because an AsyncTask can be
     * executed only once.
     */
    class SendCodeTask extends LayoutManagingAsyncTask {

        /**
         * Filled by activate or deactivate when they fail, from the exception message or a
         * fallback string, and shown by onFailure.
         */
        String errorMessage = "";

        public SendCodeTask(Activity activity) {
            super(activity, true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            findViewById(R.id.progress).setVisibility(View.VISIBLE);
            // The button shows a progress label and stays disabled until onFailure restores it. On
            // success the activity finishes instead.
            submitButton.setText(activating ? R.string.activating : R.string.deactivating);
            submitButton.setEnabled(false);
        }

        protected void sendCode() {
            // Only one request runs at a time. A send made while one is running shows a toast and
            // does not start this task.
            if(!sendInProgress) {
                sendInProgress = true;
                execute();
            }
            else {
                Toast.makeText(LicenseActivationActivity.this, 2131296912, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                if(activating) {
                    return activate(codeInput.getText().toString());
                }
                else {
                    return deactivate(codeInput.getText().toString());
                }
            }
            finally {
                // Cleared in finally, so the flag is reset whether the call returns or throws and
                // later sends are not blocked.
                sendInProgress = false;
            }

        }

        @Override
        protected void onSuccess() {
            Toast.makeText(getApplication(), activating ? R.string.license_activate_success : R.string.license_deactivate_success, Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        protected void onFailure() {
            if(errorMessage != null) {
                Toast.makeText(getApplication(), errorMessage.toString(), Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(getApplication(), getString(R.string.license_general_failure), Toast.LENGTH_LONG).show();
            }
            submitButton.setEnabled(true);
            submitButton.setText(activating ? R.string.submit : R.string.deactivate);
            requestButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            // Each click makes a fresh task, since this one may already have run.
            new SendCodeTask(activity).sendCode();
        }

        private boolean deactivate(String serial) {
            String appVersion = AndroidConfigurationProvider.getInstance().getVersionName();
            Hashtable<String, String> params;
            try {
                publishProgress(getString(R.string.deactivate_program));

                params = new Hashtable<String, String>();
                LicenseParams.putLicenseParams(params, appVersion, true);
                // The inner putActivationParams call runs first and adds its entries. The bytes of
                // the string it returns are then passed to putSignedParams, which writes into the
                // same table.
                LicenseParams.putSignedParams(params, LicenseParams.putActivationParams(params, serial, appVersion).getBytes(), appVersion);

                publishProgress(getString(R.string.sending_request));
                HttpResponse2 response = SmimeLib.getOptions().postHashtable("licensing.vendor.example", "/LicenseService2/license/deactivate", params, true, 8444);

                publishProgress(getString(R.string.processing_http_result));

                // Only status 200 counts as success. Any other status becomes a RequestException
                // carrying the code, which the catch below turns into errorMessage. For example, a
                // 500 reply makes deactivate return false with the exception's message, or the
                // server-error string if that message is null.
                if(200 == response.getStatusCode()) {
                    SmimeLib.getProfile().onLicenseDeactivated();
                    return true;
                }
                else {
                    throw new RequestException(response.getStatusCode());
                }
            }
            catch(RequestException e) {
                errorMessage = e.getMessage()==null ? getString(R.string.license_server_error) : e.getMessage();
            }
            catch(Exception e) {
                // Any other failure, such as a network error, gets the general-failure string when
                // it has no message.
                errorMessage = e.getMessage()==null ? getString(R.string.license_general_failure) : e.getMessage();
            }
            // Reached only after one of the catches has set errorMessage.
            return false;
        }

        private boolean activate(String serial) {
            publishProgress(getString(R.string.generating_csr));
            // A profile that is not ready is reset before its public key is read below.
            if(!AndroidConfigurationProvider.getInstance().getProfile().isReady()) {
                AndroidConfigurationProvider.getInstance().getProfile().reset();
            }
            publishProgress(String.format(activating ? activity.getString(R.string.activating_license_s) : activity.getString(R.string.deactivating_license_s), ((EditText) requestButton).getText()));
            try {
                Hashtable<String, String> params;

                AppKeyState profile = AndroidConfigurationProvider.getInstance().getProfile();
                // The profile's public key is passed through a.a and sent as the applicationKey
                // parameter.
                String applicationKey = new String(a.a(profile.getPublicKey()));
                params = new Hashtable<String, String>();
                params.put("applicationKey", applicationKey);
                LicenseParams.putLicenseParams(params, SmimeLib.getVersionName(), true);
                LicenseParams.putActivationParams(params, serial, SmimeLib.getVersionName());
                HttpResponse2 response = SmimeLib.getOptions().postHashtable("licensing.vendor.example", "/LicenseService2/license/activate", params, true, 8444);

                // On 200 the body is parsed. A signature, when present, is stored as the profile's
                // certificate. The license controller then gets the parsed response and the review
                // context is told of the activation. Any exception from parsing or these updates
                // goes to the general catch and yields false.
                if(200 == response.getStatusCode()) {
                    LicenseResponse licenseResponse = LicenseParser.parse(response.getBody());
                    licenseResponse.getLicenses();
                    byte[] signature = licenseResponse.getSignature();
                    if(signature != null) {
                        profile.setCertificate(signature);
                    }
                    SmimeLib.getLicenseController().updateLicense(licenseResponse);
                    ReviewContext.getInstance().activateLicense();
                    return true;
                }
                else {
                    throw new RequestException(response.getStatusCode());
                }
            }
            catch(RequestException e) {
                errorMessage = e.getMessage()==null ? getString(R.string.license_server_error) : e.getMessage();
            }
            catch(Exception e) {
                errorMessage = e.getMessage()==null ? getString(R.string.license_general_failure) : e.getMessage();
            }
            return false;
        }
    }
}
