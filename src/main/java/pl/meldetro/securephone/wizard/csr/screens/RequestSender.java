/*
 * A wizard screen that runs a certificate signing request, or a renewal of an existing
 * certificate, for one key slot and shows its progress as two steps. newInstance packs the wizard
 * parameters into fragment arguments, onCreate reads them back and builds a UI handler for failure
 * messages, and initLayout starts the request by itself once the user has confirmed.
 * generateAndSendCsr builds either CertificateRequestParameters or CertificateRequestParameters2
 * and starts the matching library task, whose EventListener turns event types 1, 2 and 4 into step
 * updates, success or failure. Progress is kept in static flags shared by every instance; the
 * listener writes them and the posted runnables and restoreProgressState read them to redraw the
 * icons. Back and next stay blocked until requestFinished is set.
 */
package pl.meldetro.securephone.wizard.csr.screens;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collection;

import pl.meldetro.securemail.utils.StepInterpolator;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.ParcelableCertificateProvider;
import pl.meldetro.securephone.certmanager.RenewCertificateDialogFragment;
import pl.meldetro.securephone.csr.CSRPersistenceUtil;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingMall;
import pl.meldetro.securephone.lic.SecurePhoneLicenseController;
import pl.meldetro.securephone.lic.SecurePhoneLicenseController.GooglePlayLicenseUpdater;
import pl.meldetro.securephone.wizard.WizardNavigationListener;
import pl.meldetro.securephone.wizard.csr.CsrWizardParameters;
import pl.meldetro.securephone.wizard.csr.CsrWizardScreen;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.config.EventListener;
import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.CertificateRenewalTask;
import pl.meldetro.smimelib.crypto.csr.CertificateRequestParameters;
import pl.meldetro.smimelib.crypto.csr.CertificateRequestParameters2;
import pl.meldetro.smimelib.crypto.csr.CertificateRequestTask;
import pl.meldetro.smimelib.crypto.csr.ParcelableSlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.events.ProgressListener;

public class RequestSender extends CsrWizardScreen {

    /**
     * These four values come from the arguments in readArguments; hasRequiredArguments needs all
     * of them to be non-null before the layout is set up.
     */
    private ParcelableCertificateProvider certificateProvider;
    private String slotUniqueName;
    protected String userEmail;
    private ParcelableSlotPersonalizationParameters slotParams;

    /**
     * Chooses the renewal path (CertificateRenewalTask) over the new-request path; it is
     * overwritten from the arguments in readArguments.
     */
    boolean renewAction = false;

    private Animation spinAnimation;

    /**
     * Being static, these flags are shared by all instances and outlive a recreated fragment,
     * which is how restoreProgressState can redraw finished steps on a new view.
     */
    static boolean slotInitDone = false;
    static boolean slotInitSkipped = false;
    static boolean certStepDone = false;
    static boolean keyPairOnlyDone = false;
    static boolean csrSent = false;

    Button actionButton ;
    TextView statusText;
    ProgressBar slotProgress;
    ImageView slotIcon;
    TextView stepLabel;
    ProgressBar keyProgress;
    ImageView keyIcon;
    TextView finalLabel;
    /**
     * requestFinished alone gates back and next; requestSucceeded separates a finished failure,
     * which brings back the retry button, from a success.
     */
    static boolean requestSucceeded = false;
    static boolean requestFinished = false;
    static boolean slotInitializing = false;
    static boolean keyPairGenerating = false;
    /**
     * currentStep holds the last step number reported by event type 1, and the failure handler
     * uses it to decide which step flag to clear.
     */
    static String failureReason = "";
    static int currentStep = 0;

    private boolean userConfirmed = false;

    /**
     * Created in onCreate; it receives only failure messages as Messages, while step and success
     * updates are posted to it as Runnables.
     */
    Handler uiHandler;

    private CertificateRequestTask csrTask;
    private CertificateRenewalTask renewTask;

    /**
     * Posted when step 3 starts. If step 2 was reported, the label moves on to sending the CSR;
     * otherwise key work is treated as finished and keyPairOnlyDone is set. If step 1 never came,
     * slot initialization is marked done and skipped. Either way the slot spinner is swapped for
     * the done icon.
     */
    Runnable keyPairDoneTask = new Runnable() {
        @Override
        public void run() {
            try {
                MLog.logInfo(MLog.getLogTagForObject(this), "Key-pair generated");
                String stepLabelNewText;
                if (keyPairGenerating) {
                    stepLabelNewText = getString(R.string.csr_wizard_sending_csr_message);
                } else {
                    stepLabelNewText = getString(R.string.csr_wizard_hardware_securing_completed);
                    keyPairOnlyDone = true;
                }
                stepLabel.setText(stepLabelNewText);

                if (!slotInitializing) {
                    slotInitDone = true;
                    slotInitSkipped = true;
                }
                slotProgress.setBackgroundResource(0);
                slotProgress.setVisibility(View.GONE);
                slotIcon.setBackgroundResource(R.drawable.about_icon_done);
                slotIcon.setVisibility(View.VISIBLE);
            } catch (IllegalStateException e) {
                MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "Illegal state excpetion while updating screen status [3]: " + e.getMessage(), e);
            }
        }
    };

    /**
     * Replaced by the localized please-wait text in generateAndSendCsr just before it is handed to
     * the task.
     */
    private String progressMessage = "en";

    /**
     * Posted on success, before the success runnable. If step 2 was never reported, both key flags
     * are set and the completed label is shown; otherwise the sending label is shown only when
     * certStepDone holds. The key spinner is then swapped for the done icon.
     */
    Runnable csrSentTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (!slotInitializing) {
                    slotInitDone = true;
                    slotInitSkipped = true;
                }

                if (!keyPairGenerating) {
                    certStepDone = true;
                    keyPairOnlyDone = true;
                    stepLabel.setText(getString(R.string.csr_wizard_hardware_securing_completed));
                }
                else {

                    if(certStepDone)
                    stepLabel.setText(getString(R.string.csr_wizard_sending_csr_message));
                }
                csrSent = true;
                finalLabel.setText(getString(R.string.csr_wizard_finishing_message));
                keyProgress.setBackgroundResource(0);
                keyProgress.setVisibility(View.GONE);
                keyIcon.setBackgroundResource(R.drawable.about_icon_done);
                keyIcon.setVisibility(View.VISIBLE);
            } catch (IllegalStateException e) {
                MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "Illegal state excpetion while updating screen status [4]: " + e.getMessage(), e);
            }
        }
    };

    /**
     * The argument keys here must match those in readArguments; the wizard's validation result is
     * stored as the user-confirmed flag that lets initLayout start the request by itself.
     */
    public static RequestSender newInstance(CsrWizardParameters parameters) {
        RequestSender result = new RequestSender();
        Bundle bundle = new Bundle();
        bundle.putParcelable("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_CERTIFICATE_PROVIDER", parameters.getCertificateProvidersModel().getProvider());
        bundle.putString("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_USER_EMAIL", parameters.getUserDataModel().getEmail());
        bundle.putParcelable("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_SLOT_PERSONALIZATION_PARAMS", parameters.getSlotParametersModel().getSlotPersonalizationParameters());
        bundle.putString("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_SLOT_UNIQUE_NAME", parameters.getSlotParametersModel().getSlotUniqeName());
        bundle.putBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION", parameters.isRenewAction());
        bundle.putBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_USER_CONFIRMED_CSR", parameters.isValidationPassed());
        result.setArguments(bundle);
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle avedInstanceState) {
        // All views are looked up before the argument check, so they are bound even when
        // initLayout is skipped.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.sim_sdcard_csr_01_final, container, false);

        actionButton = (Button) root.findViewById(R.id.sim_sdcard_csr_01_f_button);
        statusText = (TextView) root.findViewById(R.id.sim_sdcard_csr_01_input_not_allowed_text);
        slotProgress = (ProgressBar) root.findViewById(R.id.sim_sdcard_csr_01_progress_1);
        slotIcon = (ImageView) root.findViewById(R.id.sim_sdcard_csr_01_step1_icon);
        stepLabel = (TextView) root.findViewById(R.id.sim_sdcard_csr_01_summary_label);
        keyProgress = (ProgressBar) root.findViewById(R.id.sim_sdcard_csr_01_progress_2);
        keyIcon = (ImageView) root.findViewById(R.id.common_ok_16);
        finalLabel = (TextView) root.findViewById(R.id.sim_sdcard_csr_01_final_summary_label);

        // With any required argument missing, no click listener is set, nothing starts and
        // spinAnimation stays null.
        if (hasRequiredArguments()) {
            initLayout(root);
        }

        return root;
    }

    private void initLayout(RelativeLayout root) {
        spinAnimation = AnimationUtils.loadAnimation(getSherlockActivity(), R.anim.spin);
        spinAnimation.setInterpolator(new StepInterpolator());

        // Retry path: clears the shared result, hides the button, starts both spinners and the
        // request, and then redraws from the static flags as they stand when generateAndSendCsr
        // returns, so steps finished earlier keep their done icons.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFinished = false;
                requestSucceeded = false;

                actionButton.setVisibility(View.GONE);
                startProgressAnimations();
                generateAndSendCsr();
                restoreProgressState();
            }
        });

        // Shows the retry button on a rebuilt view when the shared flags record a finished request
        // that failed.
        if (requestFinished && !requestSucceeded) actionButton.setVisibility(View.VISIBLE);
        final String stepsLabel = !renewAction ? getString(R.string.csr_wizard_register_new_device_label) : getString(R.string.new_smime_key);
        final TextView authenticationLabel = (TextView) root.findViewById(R.id.sim_sdcard_csr_01_description_label);
        authenticationLabel.setText(stepsLabel);

        // Once the CSR is confirmed, the listener is told and the request is started straight away
        // when the layout is first built; the arguments keep that it was sent, so a rebuilt or
        // recreated screen doesn't send it again. resetForRetry needs spinAnimation, which is
        // loaded at the top of this method.
        if (isUserConfirmed()) {
            getRequestListener().onCsrReady(this);
            if (!getArguments().getBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_CSR_SENT")) {
                getArguments().putBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_CSR_SENT", true);
                resetForRetry();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the shop that onCreate initializes, keeping the two calls paired over the
        // fragment's lifetime.
        ShoppingMall.getShop().dispose();
        super.onDestroy();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// initialize Shop
		ShoppingMall.getShop().initialize(getActivity());
		readArguments();

        
		// A Handler built without a Looper binds to the calling thread's looper; onCreate runs on
		// the main thread, so handleMessage and every posted runnable run there and may touch
		// views.
		uiHandler = new Handler() {
			@Override
            public void handleMessage(Message msg) {
				try {
					requestSucceeded = false;
					requestFinished = true;
					stopAnimations();
					Bundle data = msg.getData();
					failureReason = data.getString("pl.meldetro.securebrowser.CsrSendingActivity.FAILURE_REASON");
					if (!renewAction) {
						// Clears the flag of the step that failed, so a later restoreProgressState
						// shows it as pending again. Example: a failure while currentStep is 2
						// clears certStepDone, and the slot step goes back to a spinner. An
						// unknown step clears nothing.
						switch (currentStep) {
						case 1:
							slotInitDone = false;
							stepLabel.setText(getString(R.string.csr_wizard_hardware_securing_required));
							finalLabel.setText(getString(R.string.csr_wizard_retry_message));
							MLog.logError(MLog.getLogTagForObject(this), "Slot initialization failed!");
							break;
						case 2:
							certStepDone = false;
							stepLabel.setText(getString(R.string.csr_wizard_hardware_securing_required));
							finalLabel.setText(getString(R.string.csr_wizard_retry_message));
							MLog.logError(MLog.getLogTagForObject(this), "Generating key pair failed!");
							break;
						case 3:
							csrSent = false;
							finalLabel.setText(getString(R.string.csr_wizard_retry_message));
							MLog.logError(MLog.getLogTagForObject(this), "Sending CSR failed!");
							break;
						}
					} else {
						switch (currentStep) {
						case 1:
							slotInitDone = false;
							stepLabel.setText(getString(R.string.csr_wizard_hardware_securing_required));
							finalLabel.setText(getString(R.string.csr_wizard_retry_message));
							MLog.logError(MLog.getLogTagForObject(this), "Slot initialization failed!");
							break;
						case 2:
							certStepDone = false;
							stepLabel.setText(getString(R.string.csr_wizard_hardware_securing_required));
							finalLabel.setText(getString(R.string.csr_wizard_retry_message));
							MLog.logError(MLog.getLogTagForObject(this), "Generating key pair failed!");
							break;
						case 3:
							csrSent = false;
							finalLabel.setText(getString(R.string.csr_wizard_retry_message));
							MLog.logError(MLog.getLogTagForObject(this), "Sending CSR failed!");
							break;
						}
					}
					// The reason is the exception message put in by reportFailure; a null reason
					// is shown as the literal word unknown.
					statusText.setText(getString(R.string.csr_sending_activity_failed));
					statusText.append("\n");
					if (failureReason != null) {
						statusText.append(failureReason);
					} else {
						statusText.append("unknown");
					}
					MLog.logError(MLog.getLogTagForObject(this), "CSR sending failed...");
					// Re-enables and shows the button so the user can retry through the click
					// listener.
					actionButton.setEnabled(true);
					actionButton.setVisibility(View.VISIBLE);

				} catch (Exception e) {
					MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "Illegal state excpetion while updating screen status [0]: " + e.getMessage(), e);
				}
			}
		};
	}

    /**
     * With no arguments bundle every field keeps its default, so hasRequiredArguments returns
     * false and both booleans stay false.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            certificateProvider = args.getParcelable("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_CERTIFICATE_PROVIDER");
            slotUniqueName = args.getString("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_SLOT_UNIQUE_NAME");
            userEmail = args.getString("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_USER_EMAIL");
            slotParams = args.getParcelable("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_SLOT_PERSONALIZATION_PARAMS");
            renewAction = args.getBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION", false);
            userConfirmed = args.getBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_USER_CONFIRMED_CSR", false);
        }
    }

    private boolean hasRequiredArguments() {
        return certificateProvider != null &&
                slotUniqueName != null &&
                userEmail != null &&
                slotParams != null;
    }

    private boolean isUserConfirmed() {
        return userConfirmed;
    }

    /**
     * Back and next use the same rule: blocked with a toast until requestFinished is set. The flag
     * is static, so a request finished by an earlier instance unblocks this one too.
     */
    @Override
    protected boolean checkBackAllowed() {
        if (!requestFinished) {
            makeToast(getString(R.string.csr_wizard_validation_required_lbl), Toast.LENGTH_SHORT).show();
        }
        return requestFinished;
    }

    @Override
    protected boolean checkNextAllowed() {
        if (!requestFinished) {
            makeToast(getString(R.string.csr_wizard_validation_required_lbl), Toast.LENGTH_SHORT).show();
        }
        return requestFinished;
    }

    /**
     * Automatic start from initLayout: re-attaches the spin animation loaded there to both
     * spinners and starts the request. Unlike the click path, it does not call
     * startProgressAnimations.
     */
    private void resetForRetry() {
        requestFinished = false;
        spinAnimation.reset();
        slotProgress.setAnimation(spinAnimation);
        keyProgress.setAnimation(spinAnimation);
        requestSucceeded = false;
        generateAndSendCsr();
    }

    /**
     * Both spinners share one Animation object, which is reset before each is attached. Each call
     * hides the done or error icons, shows the themed loader and clears the status text and
     * labels.
     */
    protected void startProgressAnimations() {

        spinAnimation = AnimationUtils.loadAnimation(getSherlockActivity(),R.anim.spin);
        spinAnimation.setInterpolator(new StepInterpolator());

        slotIcon.setVisibility(View.GONE);
        slotIcon.setBackgroundResource(0);
        stepLabel.setText(getString(R.string.csr_wizard_hardware_securing_progress));
        keyIcon.setVisibility(View.GONE);
        finalLabel.setText(getString(R.string.csr_wizard_please_wait_message));
        keyIcon.setBackgroundResource(0);
        spinAnimation.reset();
        slotProgress.setBackgroundResource(0);
        slotProgress.setBackgroundResource(themeResolver.resolveThemeAttr(R.attr.loader));
        slotProgress.setAnimation(spinAnimation);
        slotProgress.startAnimation(spinAnimation);
        slotProgress.setVisibility(View.VISIBLE);
        // animate second progress icon...
        spinAnimation.reset();
        keyProgress.setBackgroundResource(0);
        keyProgress.setBackgroundResource(themeResolver.resolveThemeAttr(R.attr.loader));
        keyProgress.setAnimation(spinAnimation);
        keyProgress.startAnimation(spinAnimation);
        keyProgress.setVisibility(View.VISIBLE);
        statusText.setText("");
    }
    /**
     * Redraws the two steps from the static flags after a restart. When certStepDone is set,
     * keyPairOnlyDone picks between the completed label and the sending label; csrSent decides
     * whether the key step shows the done icon or a running spinner.
     */
    final void restoreProgressState() {

        spinAnimation = AnimationUtils.loadAnimation(getSherlockActivity(),R.anim.spin);
        spinAnimation.setInterpolator(new StepInterpolator());
        
        if (certStepDone) {
            slotProgress.setBackgroundResource(0);
            slotProgress.setVisibility(View.GONE);
            slotIcon.setBackgroundResource(R.drawable.about_icon_done);
            slotIcon.setVisibility(View.VISIBLE);
            String stepLabelText;
            if (keyPairOnlyDone) {
                stepLabelText = getString(R.string.csr_wizard_hardware_securing_completed);
            } else {
                stepLabelText = getString(R.string.csr_wizard_sending_csr_message);
            }
            stepLabel.setText(stepLabelText);
        } else {
            spinAnimation.reset();

            slotProgress.setVisibility(View.VISIBLE);
            slotProgress.setBackgroundResource(themeResolver.resolveThemeAttr(R.attr.loader));
            slotProgress.setAnimation(spinAnimation);
        }

        if (csrSent) {
            keyProgress.setBackgroundResource(0);
            keyProgress.setVisibility(View.GONE);
            keyIcon.setBackgroundResource(R.drawable.about_icon_done);
            keyIcon.setVisibility(View.VISIBLE);
        } else {
            spinAnimation.reset();
            keyProgress.setBackgroundResource(0);
            keyProgress.setBackgroundResource(themeResolver.resolveThemeAttr(R.attr.loader));
            keyProgress.setAnimation(spinAnimation);
            keyProgress.startAnimation(spinAnimation);
            keyProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the spinners and hides any that are visible; any step icon still hidden then gets
     * the error icon, so steps that never finished show as failed.
     */
    protected void stopAnimations() {
        if (spinAnimation != null) spinAnimation.cancel();
        if (slotProgress.getVisibility() == View.VISIBLE) {
            slotProgress.setVisibility(View.GONE);
            slotProgress.setBackgroundResource(0);
        }
        if (keyProgress.getVisibility() == View.VISIBLE) {
            keyProgress.setVisibility(View.GONE);
            keyProgress.setBackgroundResource(0);
        }

        if(slotIcon.getVisibility() == View.GONE) {
            slotIcon.setBackgroundResource(R.drawable.common_error_lg);
            slotIcon.setVisibility(View.VISIBLE);
        }
        if(keyIcon.getVisibility() == View.GONE) {
            keyIcon.setBackgroundResource(R.drawable.common_error_lg);
            keyIcon.setVisibility(View.VISIBLE);
        }

    }
    
	/**
	 * Builds the event listener and the parameters for the chosen path, then starts exactly one
	 * task. The request is skipped only when slotParams, userEmail and certificateProvider are all
	 * null.
	 */
	protected void generateAndSendCsr() {

		CertificateProvider certProvider;

		if (slotParams != null || userEmail != null || certificateProvider != null) {

			// Event types: 1 carries a step number, 2 means success, 4 carries the failure cause;
			// other types are ignored. Renewal and new requests map them the same way.
			EventListener eventListener = new EventListener() {
				@Override
				public void onEvent(String sourceId, int eventType, Object other) {
					// Switch according to operation.
					if (renewAction == false) {
						switch (eventType) {
						case 1:
							handleStep(other);
							break;
						case 2:
							reportSuccess();
							break;
						case 4:
							reportFailure(other);
							break;
						}
					} else {
						switch (eventType) {
						case 1:
							handleStep(other);
							break;
						case 2:
							reportSuccess();
							break;
						case 4:
							reportFailure(other);
							break;
						}
					}
				}

				// The failure reason is the exception's message; a payload that is not an
				// Exception makes the cast throw ClassCastException, and the localized
				// unknown-error text is used.
				private void reportFailure(Object otherEventInfo) {
					Message msg = new Message();
					Bundle data = new Bundle();

					if (otherEventInfo instanceof Exception) {
						MLog.logInfo(MLog.getLogTagForObject(this), "other data is an instanceof Exception");
					} else {
						MLog.logInfo(MLog.getLogTagForObject(this), "other data is NOT an instanceof Exception");
					}
					try {
						Exception e = (Exception) otherEventInfo;
						data.putString("pl.meldetro.securebrowser.CsrSendingActivity.FAILURE_REASON", e.getMessage());
					}
					catch (ClassCastException cce) {
						data.putString("pl.meldetro.securebrowser.CsrSendingActivity.FAILURE_REASON", getString(R.string.unknown_error_message));
					}
					msg.setData(data);
					// The result is kept here too, so a screen that replaced this one unblocks back
					// and next.
					requestSucceeded = false;
					requestFinished = true;
					// The message is sent only while the fragment is added, since the handler
					// reads resources and views; the flags above are set either way.
					if (isAdded()) {
					    uiHandler.sendMessage(msg);
					}
				}

				// csrSent and the result are set here, outside postToUi, so the flags still hold
				// when the fragment is detached and the posted runnables are dropped.
				private void reportSuccess() {
					csrSent = true;
					requestSucceeded = true;
					requestFinished = true;
					postToUi(csrSentTask);
					postToUi(createSuccessRunnable());
					MLog.logInfo(MLog.getLogTagForObject(this), "CSR has been successfully sent");
				}

				// The payload is unboxed as an Integer; any other type is logged and the event is
				// dropped, leaving currentStep unchanged.
				private void handleStep(Object otherEventInfo) {
					try {
						currentStep = (int) otherEventInfo;
						MLog.logInfo(MLog.getLogTagForObject(this), "Step #" + currentStep);
					} catch (ClassCastException e) {
						MLog.logError(MLog.getLogTagForObject(this), "Class cast exception while getting CSR preparing&sending phase");
						return;
					}
					// update UI information about progress
					if (renewAction == false) {
						// Example: events 1, 2, 3 set slotInitializing, then slotInitDone and
						// keyPairGenerating, then certStepDone and post keyPairDoneTask, which
						// shows the sending label. If only step 3 arrives, that task marks the
						// slot as done and skipped and shows the completed label.
						switch (currentStep) {
						case 1:
							slotInitializing = true;
							MLog.logInfo(MLog.getLogTagForObject(this), "Slot initializing...");
							break;
						case 2:
							slotInitDone = true;
							keyPairGenerating = true;
							MLog.logInfo(MLog.getLogTagForObject(this), "Key-pair generating...");
							break;
						case 3:
							certStepDone = true;
							postToUi(keyPairDoneTask);
							MLog.logInfo(MLog.getLogTagForObject(this), "Requesting certificate...");
							break;
						}
					} else {
						switch (currentStep) {
						case 1:
							slotInitializing = true;
							MLog.logInfo(MLog.getLogTagForObject(this), "Slot initializing...");
							break;
						case 2:
							slotInitDone = true;
							keyPairGenerating = true;
							MLog.logInfo(MLog.getLogTagForObject(this), "Key-pair generating...");
							break;
						case 3:
							certStepDone = true;
							postToUi(keyPairDoneTask);
							MLog.logInfo(MLog.getLogTagForObject(this), "Renewing certificate...");
							break;
						}
					}

				}
			};

			// the comparison result is not used
			SlotInfo[] keyStores = AndroidConfigurationProvider.getInstance().getKeyStores();
			for (SlotInfo ksi : keyStores) {
			 if(ksi.getAlias().equals(slotParams.getSlotFactory().getAlias())){
			 }
			 
			
			}
			// New request: the parcelable provider is copied field by field into the library's
			// CertificateProvider and combined with device data, installation id and in-app
			// products; the parameters are then saved under the slot name.
			CertificateRequestParameters params = null;
			if (renewAction == false) {
				certProvider = new CertificateProvider(certificateProvider.getId(), certificateProvider.getCommonName(), certificateProvider.getDescription(),
						certificateProvider.getPricingInfo(), certificateProvider.isKeysRegenerationOnCertRenewalRequired(), certificateProvider.getCertRenewalDayLimit(),
						certificateProvider.getMinimumKeyLength(), certificateProvider.getFriendlyName());
				String version = AndroidConfigurationProvider.getInstance().getVersionName();
				String imsi = AndroidConfigurationProvider.getInstance().getImsi();
				String iccid = AndroidConfigurationProvider.getInstance().getIccid();
				GooglePlayLicenseUpdater gpl = new SecurePhoneLicenseController.GooglePlayLicenseUpdater();
				Collection<ShopProduct> inAppProducts = gpl.fetchProducts(getActivity());
				params = new CertificateRequestParameters(certProvider, userEmail, imsi, version, iccid, SmimeLib.getLicenseController().getInstallationId(),
						inAppProducts);
				// persist parameters for later usage
				CSRPersistenceUtil.saveParameters(slotUniqueName, params);
			}
			// Renewal: the installation id goes into the city field, the email into both email and
			// common name, the organization is empty, and the current certificate's subject goes
			// into country; if reading the certificate throws CryptoEngineException, setCountry is
			// skipped.
			CertificateRequestParameters2 params2 = null;
			if (renewAction == true) {
				params2 = new CertificateRequestParameters2();
				params2.setCity(SmimeLib.getLicenseController().getInstallationId());
				params2.setEmail(userEmail);
				params2.setCommonName(userEmail);
				params2.setOrganization("");
				try {
					params2.setCountry(getRenewController().getCertificate().getSubject().toString());
				} catch (CryptoEngineException e) {
					e.printStackTrace();
				}
			}
			progressMessage = getString(R.string.csr_please_wait);

			if (renewAction == false)
				csrTask = new CertificateRequestTask(eventListener, userEmail, slotUniqueName, params, slotParams, progressMessage, new ProgressListener() {
					@Override
					public void onStarted() {
						SmimeLib.getLicenseController().checkLicense(getActivity());

					}

					@Override
					public void onMessage(int level, String message) {
					}

					@Override
					public void onFinished() {
					}

					@Override
					public void onCancelled() {
					}
				});
			else
				renewTask = new CertificateRenewalTask(eventListener, getRenewController(), slotUniqueName, params2, slotParams, progressMessage, new ProgressListener() {
					@Override
					public void onStarted() {
					}

					@Override
					public void onMessage(int level, String message) {
					}

					@Override
					public void onFinished() {
					}

					@Override
					public void onCancelled() {
					}
				});

			// The branch matches the one that built the task above, so the task started is never
			// null.
			if (renewAction == false)
				csrTask.start();
			else
				renewTask.start();

			

		} else {
			MLog.logInfo(MLog.getLogTagForObject(this), "Unable to prepare CSR. Some data is missing...");
		}
	}

    protected KeySlot getRenewController() {
        // Returns the key store held by RenewCertificateDialogFragment; because this method is
        // protected, a subclass can supply another slot.
        return RenewCertificateDialogFragment.getKeyStore();
    }

    private void postToUi(Runnable task) {
	    // A task is dropped when there is no handler yet or the fragment is not added, so no
	    // runnable touches views of a detached fragment.
	    if (uiHandler != null && isAdded()) uiHandler.post(task);
    }


    /**
     * Sets the success flags again on the UI thread, stops the spinners and shows the finished
     * text with the user's email. csrSentTask is posted first, so the key icon is already done; a
     * slot icon still hidden here gets the error icon.
     */
    protected Runnable createSuccessRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    MLog.logInfo(MLog.getLogTagForObject(this), "Success!");

                    requestSucceeded = true;
                    requestFinished = true;
                    stopAnimations();
                    statusText.setText(String.format(getString(R.string.csr_wizard_finished_msg), userEmail));
                    if(slotIcon.getVisibility() == View.GONE) {
                        slotIcon.setBackgroundResource(R.drawable.common_error_lg);
                        slotIcon.setVisibility(View.VISIBLE);
                    }
                    if(keyIcon.getVisibility() == View.GONE) {
                        keyIcon.setBackgroundResource(R.drawable.common_error_lg);
                        keyIcon.setVisibility(View.VISIBLE);
                    }
                } catch (IllegalStateException e) {
                    MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "Illegal state excpetion while updating screen status [1]: " + e.getMessage(), e);
                }
            }
        };
    }

    //***** Interface for fragment communication *****
    public interface OnRequestSenderListener {
        /**
         * Receives this screen itself; getRequestListener casts the inherited listener to this
         * interface, so a listener that doesn't implement it throws ClassCastException in
         * initLayout.
         */
        public void onCsrReady(WizardNavigationListener navigationListener);
    }

    private OnRequestSenderListener getRequestListener() {
        return (OnRequestSenderListener) listener;
    }

}
