/*
 * Certificate manager screen that turns a long-press on a key slot into a custom list dialog of
 * actions and then runs the chosen action. The actions offered depend on the slot's class, its key
 * and certificate state, its request status and the license state. onCreateContextMenu records the
 * pressed slot in selectedSlot and builds the dialog. A row click parses the row's id back into
 * handleMenuItem, which also handles the options menu. Actions either launch other activities and
 * dialog fragments or run one of two AsyncTasks: one checks revocation before offering the revoke
 * dialog, the other re-sends a stored certificate request behind a progress fragment.
 */
package pl.meldetro.securephone.certmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockDialogFragment;

import java.io.IOException;
import java.util.Date;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securemail.utils.ListDialogBuilder;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.ParcelableIdentity;
import pl.meldetro.securephone.android.PinManagementActivity;
import pl.meldetro.securephone.android.activity.CertificateDetailsActivity;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity$Action;
import pl.meldetro.securephone.android.activity.certmanager.ExportCertificateDialogFragment;
import pl.meldetro.securephone.android.activity.certmanager.RevokeCertificateDialogFragment;
import pl.meldetro.securephone.android.activity.certmanager.SlotModel;
import pl.meldetro.securephone.android.activity.certmanager.SubmitCertificateDialogFragment;
import pl.meldetro.securephone.android.activity.help.Tutorial;
import pl.meldetro.securephone.android.activity.license.LicenseManagementActivity;
import pl.meldetro.securephone.android.activity.license.LicenseManagementFragment;
import pl.meldetro.securephone.android.crypto.keystore.AndroidMicroSDEngine;
import pl.meldetro.securephone.android.crypto.keystore.AndroidMicroSDSlot;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.csr.CSRPersistenceUtil;
import pl.meldetro.securephone.csr.CSRToSlotMapper;
import pl.meldetro.securephone.help.SecurePhoneTutorialFactory;
import pl.meldetro.securephone.inapp.ShoppingMall;
import pl.meldetro.securephone.share.ShareUtils;
import pl.meldetro.securephone.ui.contacts.security.AddNewSlotActivity;
import pl.meldetro.securephone.ui.contacts.security.ImportPushedCertificatesActivity;
import pl.meldetro.securephone.wizard.ipt.ImportWizardActivity;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertFlags;
import pl.meldetro.smimelib.crypto.csr.CertificateRequestParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeySlot;

/**
 * Adds this app's slot menus, license gating and shared microSD switch to the shared certificate
 * manager, and registers itself as a license listener in onCreate.
 */
public class SecurePhoneCertificateManagerActivity extends CertificateManagerActivity implements LicenseController$OnLicenseChangeListener {

    /**
     * Renewal window of 14 days in milliseconds: 1000 * 60 * 60 * 24 * 14 = 1,209,600,000. The
     * 1000L literal makes the whole product long arithmetic.
     */
    private static long renewalWindowMillis = 1000L * 60 * 60 * 24 * 14;

    public static Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message aMessage) {
            return false;
        }
    });
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Slot the current action applies to. onCreateContextMenu sets it from the pressed row,
     * onMenuItemSelected clears it, and most branches of handleMenuItem read it, so a context
     * action must run after the menu for that row was built.
     */
    KeySlot selectedSlot;
    /**
     * License count from the license controller; renewing needs it above zero. onLicenseChanged
     * keeps it current.
     */
    private int licenseCount = 0;

    ContextMenu contextMenu = null;
    /**
     * List dialog shown in place of the platform context menu; kept so a row click can dismiss it
     * before acting.
     */
    AlertDialog contextMenuDialog;
    /**
     * Read once in onCreate; gates adding a private certificate and picks between the view-only
     * and the full context menu.
     */
    boolean licensed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snapshot the license state first, then register so later count changes reach
        // onLicenseChanged.
        licensed = SmimeLib.getLicenseController().isLicensed();
        licenseCount = SmimeLib.getLicenseController().getLicenseCount();
        SmimeLib.getLicenseController().addOnLicenseChangeListener(this);
        ShoppingMall.getLicensePurchaseHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears one fixed notification id each time the screen comes back to the foreground.
        NotificationManager ns = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        ns.cancel(10001);
    }

    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {
        // Context items go through the shared dispatcher before super sees the item.
        handleMenuItem(item.getItemId());
        return super.onContextItemSelected(item);
    }


    /**
     * Single dispatcher for context-dialog rows and options-menu items, mapping a menu id to one
     * action. An id that matches no branch does nothing. Several branches dereference
     * selectedSlot, so they rely on onCreateContextMenu having run for the row.
     */
    private void handleMenuItem(int id) {
        int itemId = id;

        if (itemId == R.id.mnu_cm_add_private_certificate) {
            // Adding a private certificate needs a license, otherwise only a toast appears; the
            // generate-request item below starts the same activity without this check.
            if (licensed) AddNewSlotActivity.start3(this, AddNewSlotActivity.class);
            else{
                Toast.makeText(this, R.string.license_required_toast, Toast.LENGTH_LONG).show();
            }
        } else if (itemId == R.id.mnu_cm_import) {
            // Import is gated neither by the license nor by a selected slot.
            ImportWizardActivity.startImportWizard(this, ImportWizardActivity.class);
        } else if (itemId == R.id.mnu_cm_change_pin) {
            // The PIN item and the password item below both open the same change-auth flow for the
            // slot.
            PinManagementActivity.launchChangeAuth(this, selectedSlot);
        } else if (itemId == R.id.mnu_cm_unlock_slot) {
            PinManagementActivity.launchUnlock(this, selectedSlot);
        } else if (itemId == R.id.mnu_cm_change_password) {
            PinManagementActivity.launchChangeAuth(this, selectedSlot);
        } else if (itemId == R.id.mnu_cm_details) {
            try {
                // Passes the certificate's encoded bytes; on either exception the error is logged
                // and no activity starts.
                CertificateDetailsActivity.start2(this, selectedSlot.getCertificate().getEncoded());
            } catch (CryptoEngineException e) {
                MLog.logError(MLog.getLogTagForObject(this), "Couldnt get certificate for CertificateDetailsActivity, not starting");
                e.printStackTrace();
            } catch (IOException e) {
                MLog.logError(MLog.getLogTagForObject(this), "Couldnt get certificate for CertificateDetailsActivity, not starting");
                e.printStackTrace();
            }
        } else if (itemId == R.id.mnu_cm_revoke_certificate) {
            // Revocation goes through RevokingTask, which checks the certificate's current status
            // in the background before the revoke dialog is offered.
            RevokingTask revokingTask = new RevokingTask(this);
            revokingTask.execute(selectedSlot);

        } else if (itemId == R.id.mnu_cm_renew_certificate) {
            // Renewing needs at least one license; with none the purchase flow opens instead of
            // the dialog.
            if (licenseCount > 0) {
                ParcelableIdentity id1 = null;
                try {
                    // If reading the slot description throws, id1 stays null and the renew dialog
                    // still opens with it.
                    id1 = new ParcelableIdentity(selectedSlot.getSlotDescription());
                } catch (CryptoEngineException e) {
                    e.printStackTrace();
                }
                RenewCertificateDialogFragment.newInstance(selectedSlot, id1).show(getSupportFragmentManager(), "tag2");
            } else {
                LicenseManagementFragment.launchPurchase(this);
            }
        } else if (itemId == R.id.mnu_cm_submit_csr) {
            SubmitCertificateDialogFragment.create(selectedSlot).show(getSupportFragmentManager(), "tag3");
        } else if (itemId == R.id.mnu_cm_export) {
            ExportCertificateDialogFragment.newInstance(selectedSlot, false).show(getSupportFragmentManager(), "tag4");
        } else if (itemId == R.id.mnu_cm_share) {
            try {
                // The share file is named from the certificate's display name plus .cer and is
                // written before the intent that refers to it is built.
                String tmpCertFile = selectedSlot.getCertificate().getDisplayName() + ".cer";
                ShareUtils.saveCertificate(getApplicationContext(), tmpCertFile, selectedSlot.getCertificate().getEncoded());
                Intent shareIntent = ShareUtils.createShareIntent(getApplicationContext(), selectedSlot.getSlotDescription(), getString(R.string.share_certificate_military_intro), getString(R.string.share_certificate_intro), tmpCertFile, false);
                startActivity(shareIntent);
            } catch (android.content.ActivityNotFoundException ex) {
                //no app can share the file
            } catch (CryptoEngineException e) {
                MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "CryptoEngineException while sharing certificate:" + e.getMessage(), e);
            } catch (IOException ioex) {
                MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "IOException while sharing certificate:" + ioex.getMessage(), ioex);
            }
        } else if (itemId == R.id.mnu_cm_generate_request) {
            AddNewSlotActivity.start3(this, AddNewSlotActivity.class);
        } else if (itemId == R.id.mnu_cm_install_certificate) {
            // The install screen opens for the request id mapped from the slot's email address.
            ImportPushedCertificatesActivity.start(this, CSRToSlotMapper.getIdForSlot(selectedSlot.getEmail()), true);
        } else if (itemId == R.id.mnu_cm_retry_certificate_retrieval) {
            // Retry reuses the request parameters stored under the slot's email and passes them,
            // with the fixed language code pl, to RetryAsyncTask.
            CertificateRequestParameters params = CSRPersistenceUtil.loadParameters(selectedSlot.getEmail());
            RetryAsyncTask retryTask = new RetryAsyncTask(this, selectedSlot, params, "pl");
            retryTask.execute();
        }
    }

    /**
     * Builds a custom list dialog instead of filling the platform menu. The items depend, in turn,
     * on an empty slot description, the license, the slot class, whether a certificate object
     * exists, the hasKey and hasCert flags, expiry against the renewal window, key length and the
     * model's issue status. Each buildItems call pairs ids with labels by index, so both arrays
     * must keep the same length and order.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        final ListDialogBuilder listDialog = ListDialogBuilder.createListDialog(this);
        // The pressed row carries its SlotModel as a view tag; selectedSlot is set here so the
        // later row click acts on this slot.
        SlotModel model = (SlotModel) v.getTag(R.id.tag_slot_id);
        selectedSlot = model.getSlot();
        try {
            // A slot with no description gets an error title and a single generate-request item.
            if (TextUtils.isEmpty(model.getSlot().getSlotDescription())) {
                listDialog.setTitleResource(R.string.error);
                listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_generate_request}, new int[]{R.string.menu_generate_request_description}));
            } else {

                //if non-licensed, enter view-only mode
                if (!licensed) {
                    listDialog.setTitleText(selectedSlot.getSlotDescription());
                    listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_details, R.id.mnu_cm_export}, new int[]{R.string.menu_show_certificate_details_description, R.string.menu_export_certificate_description}));
                } else {
                    listDialog.setTitleText(selectedSlot.getSlotDescription());
                    // Cut-off for offering renewal. With the limit at now plus 14 days, a
                    // certificate whose notAfter is 10 days away falls before it and gets the
                    // renew item; one 20 days away does not.
                    Date timeLimit = new Date(System.currentTimeMillis() + renewalWindowMillis);
                    if (selectedSlot instanceof AndroidMicroSDSlot) {
                        // For microSD slots the menu depends on both flags and on whether
                        // getCertificate returns an object; the expiry test reads the certificate
                        // from the model, not from the slot.
                        boolean hasKey = selectedSlot.hasPrivateKey();
                        boolean hasCert = selectedSlot.hasCertificate();
                        if (selectedSlot.getCertificate() != null) {
                            // Key present without the certificate flag: an unlock item is offered
                            // along with the certificate actions.
                            if (hasKey && !hasCert) {
                                if (model.getCertificate().getNotAfter().before(timeLimit)) { //can renew
                                    listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_details, R.id.mnu_cm_unlock_slot, R.id.mnu_cm_revoke_certificate, R.id.mnu_cm_renew_certificate, R.id.mnu_cm_submit_csr, R.id.mnu_cm_export}, new int[]{R.string.menu_show_certificate_details_description, R.string.menu_unlock_slot_description, R.string.menu_revoke_certificate_description, R.string.menu_renew_certificate_description, R.string.menu_generate_certificate_description, R.string.menu_export_certificate_description}));
                                } else { //cant renew
                                    listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_details, R.id.mnu_cm_unlock_slot, R.id.mnu_cm_revoke_certificate, R.id.mnu_cm_submit_csr, R.id.mnu_cm_export}, new int[]{R.string.menu_show_certificate_details_description, R.string.menu_unlock_slot_description, R.string.menu_revoke_certificate_description, R.string.menu_generate_certificate_description, R.string.menu_export_certificate_description}));
                                }

                            } else if (hasCert) { //view details
                                // Certificate flag set: only details and change password.
                                listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_details, R.id.mnu_cm_change_password}, new int[]{R.string.menu_show_certificate_details_description, R.string.menu_change_password_description}));
                            } else {

                                // Neither flag set but a certificate object exists: the change-PIN
                                // variant of the certificate actions.
                                if (model.getCertificate().getNotAfter().before(timeLimit)) { //can renew
                                    listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_details, R.id.mnu_cm_change_pin, R.id.mnu_cm_revoke_certificate, R.id.mnu_cm_renew_certificate, R.id.mnu_cm_submit_csr, R.id.mnu_cm_export}, new int[]{R.string.menu_show_certificate_details_description, R.string.menu_change_pin_description, R.string.menu_revoke_certificate_description, R.string.menu_renew_certificate_description, R.string.menu_generate_certificate_description, R.string.menu_export_certificate_description}));
                                } else { //cant renew
                                    listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_details, R.id.mnu_cm_change_pin, R.id.mnu_cm_revoke_certificate, R.id.mnu_cm_submit_csr, R.id.mnu_cm_export}, new int[]{R.string.menu_show_certificate_details_description, R.string.menu_change_pin_description, R.string.menu_revoke_certificate_description, R.string.menu_generate_certificate_description, R.string.menu_export_certificate_description}));
                                }
                            }
                        } else {
                            // No certificate object: a key-only slot can be unlocked or start a
                            // new request, and a slot with the certificate flag can only change
                            // its password.
                            if (hasKey && !hasCert) {
                                listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_unlock_slot, R.id.mnu_cm_generate_request}, new int[]{R.string.menu_unlock_slot_description, R.string.menu_generate_request_description}));
                            } else if (hasCert) {
                                listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_change_password}, new int[]{R.string.menu_change_password_description}));
                            } else { //no key and no certificate
                                // A key length of zero is handled like an empty slot: only a new
                                // request is offered.
                                if (selectedSlot.getKeyLength() == 0) {
                                    listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_generate_request}, new int[]{R.string.menu_generate_request_description}));
                                } else {
                                    // Otherwise the model's issue status picks the item: a pending
                                    // request can be retried, a ready certificate installed, an
                                    // installed one gets no item, and any other status falls back
                                    // to a new request.
                                    switch (model.getIssueStatus()) {
                                        case STATUS_REQUESTED:
                                            listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_retry_certificate_retrieval}, new int[]{R.string.menu_retry_certificate_description}));
                                            break;
                                        // No items are set for this status, so the dialog opens
                                        // with only its title.
                                        case STATUS_INSTALLED:
                                            break;
                                        case STATUS_READY_TO_INSTALL:
                                            listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_install_certificate}, new int[]{R.string.menu_cm_install_certificate_description}));
                                            break;
                                        default:
                                            listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_generate_request}, new int[]{R.string.menu_generate_request_description}));
                                            break;
                                    }
                                }
                            }
                        }
                    } else if (selectedSlot instanceof SoftwareKeySlot) {
                        // Software slots branch only on whether a certificate exists and on its
                        // expiry; both variants add share, which the microSD menus lack.
                        if (selectedSlot.getCertificate() != null) {
                            if (model.getCertificate().getNotAfter().before(timeLimit)) { //can renew
                                listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_details, R.id.mnu_cm_change_pin, R.id.mnu_cm_revoke_certificate, R.id.mnu_cm_renew_certificate, R.id.mnu_cm_submit_csr, R.id.mnu_cm_export, R.id.mnu_cm_share}, new int[]{R.string.menu_show_certificate_details_description, R.string.menu_change_key_password_description, R.string.menu_revoke_certificate_description, R.string.menu_renew_certificate_description, R.string.menu_generate_certificate_description, R.string.menu_export_certificate_description, R.string.menu_share_certificate_description}));
                            } else { //cant renew
                                listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_details, R.id.mnu_cm_change_pin, R.id.mnu_cm_revoke_certificate, R.id.mnu_cm_submit_csr, R.id.mnu_cm_export, R.id.mnu_cm_share}, new int[]{R.string.menu_show_certificate_details_description, R.string.menu_change_key_password_description, R.string.menu_revoke_certificate_description, R.string.menu_generate_certificate_description, R.string.menu_export_certificate_description, R.string.menu_share_certificate_description}));
                            }
                        } else {
                            // Without a certificate, the same key-length and issue-status rules as
                            // for microSD slots apply.
                            if (selectedSlot.getKeyLength() == 0) {
                                listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_generate_request}, new int[]{R.string.menu_generate_request_description}));
                            } else {

                                switch (model.getIssueStatus()) {
                                    case STATUS_REQUESTED:
                                        listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_retry_certificate_retrieval}, new int[]{R.string.menu_retry_certificate_description}));
                                        break;
                                    case STATUS_INSTALLED:
                                        break;
                                    case STATUS_READY_TO_INSTALL:
                                        listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_install_certificate}, new int[]{R.string.menu_cm_install_certificate_description}));
                                        break;
                                    default:
                                        listDialog.setItems(listDialog.buildItems(new int[]{R.id.mnu_cm_generate_request}, new int[]{R.string.menu_generate_request_description}));
                                        break;
                                }
                            }
                        }
                    } else {
                        // Other slot classes get no items; the dialog below still opens with just
                        // its title.
                        MLog.logError(MLog.getLogTagForObject(this), "Unknown slot class");
                    }
                }
            }
        } catch (CryptoEngineException e) {
            // A crypto failure while reading the slot is logged, and the dialog still opens with
            // whatever items were set before it.
            MLog.logError(MLog.getLogTagForObject(this), "Context menu creation failed: " + e.getMessage());
        }
        // Clicks go to ContextMenuItemClickListener, which dismisses contextMenuDialog; that field
        // is assigned on the next line, before any click can arrive.
        listDialog.getListView().setOnItemClickListener(new ContextMenuItemClickListener());
        contextMenuDialog = listDialog.show();
        contextMenu = menu;
    }


    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        getSupportMenuInflater().inflate(R.menu.menu_certificate_manager_tablet, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        // The shared-SD switch is re-checked from the engine's monitor flag each time the menu is
        // prepared, so it follows onSdSwitchOn and onSdSwitchOff.
        com.actionbarsherlock.view.MenuItem item = menu.findItem(R.id.mnu_cm_shared_sd_switch);
        item.setChecked(AndroidMicroSDEngine.isMonitorEnabled());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, com.actionbarsherlock.view.MenuItem item) {
        // Options-menu actions are not tied to a row, so a slot left from an earlier context menu
        // is cleared first.
        selectedSlot = null;
        handleMenuItem(item.getItemId());
        return super.onMenuItemSelected(featureId, item);
    }


    /**
     * Entry point: starts the shared manager in MAIL mode with this class and the license screen.
     */
    public static void launch(Context context) {
        start(context, CertificateManagerActivity$Action.MAIL, SecurePhoneCertificateManagerActivity.class, LicenseManagementActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a cancelled result for request 4001 that carries the account extra; the
        // extra is checked before it is read, and a missing position defaults to -1.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 4001) {
            if (data != null && data.getParcelableExtra("pl.meldetro.securebrowser.EXTRA_USER_ACCOUNTS") != null) {
                ParcelableIdentity browserIdentity = data.getParcelableExtra("pl.meldetro.securebrowser.EXTRA_USER_ACCOUNTS");
                String selectedIdentity = data.getStringExtra("pl.meldetro.securebrowser.EXTRA_SLOT_EMAIL");
                int accountPosition = data.getIntExtra("pl.meldetro.securebrowser.EXTRA_ACCOUNT_POSITION", -1);

            }
        }
    }

    @Override
    protected Tutorial.TutorialFactory getTutorialFactory() {
        return SecurePhoneTutorialFactory.MANAGE_CERTS;
    }

    @Override
    protected void onSdSwitchOff() {
        // Turns off the engine's microSD monitor and tells the user; onPrepareOptionsMenu reads
        // the same flag back.
        AndroidMicroSDEngine.setMonitorEnabled(false);
        Toast.makeText(this, getString(R.string.shared_sd_off_toast_info), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onSdSwitchOn() {
        // Turns the engine's microSD monitor back on, mirroring onSdSwitchOff.
        AndroidMicroSDEngine.setMonitorEnabled(true);
        Toast.makeText(this, getString(R.string.shared_sd_on_toast_info), Toast.LENGTH_LONG).show();
    }

    /**
     * Closes the dialog first, then runs the clicked row's action through handleMenuItem.
     */
    private class ContextMenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            contextMenuDialog.dismiss();
            // Each row's id view must hold the menu id as decimal text. Integer.parseInt
            // throws NumberFormatException for anything else, so the row text and the ids in
            // handleMenuItem must stay in step.
            handleMenuItem(Integer.parseInt(((TextView) view.findViewById(R.id.id)).getText().toString()));
        }
    }


    /**
     * Checks whether the slot's certificate is already revoked before offering revocation. As a
     * static nested class, its only link to the screen is the activity field. The progress dialog
     * is built in the constructor, which handleMenuItem calls on the UI thread.
     */
    private static class RevokingTask extends AsyncTask<KeySlot, Void, ValidationStatus> {

        private final SecurePhoneCertificateManagerActivity activity;
        AlertDialog progressDialog;
        private KeySlot slot;

        private RevokingTask(SecurePhoneCertificateManagerActivity activity) {
            this.activity = activity;
            // The dialog is cancelable, but cancelling only hides it; the task keeps running and
            // its result is still handled.
            progressDialog = DialogBuilder.newBuilder(activity).setTitleText(activity.getString(R.string.revocation_check_progress_title)).setProgressType(DialogBuilder.ProgressType.INDETERMINATE).setProgressMessage(activity.getString(R.string.revocation_check_progress_message)).setCancelable(true).create();
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected ValidationStatus doInBackground(KeySlot... keySlots) {
            ValidationStatus validationStatus;
            // slot is stored here and read in onPostExecute; AsyncTask makes values set in
            // doInBackground visible there.
            slot = keySlots[0];
            try {
                // Asks the crypto service for the certificate's validity at the current time and
                // converts the returned flags to a ValidationStatus.
                validationStatus = CertFlags.toValidationStatus(SmimeLib.getCryptoService().getValidUntil(keySlots[0].getCertificate(), new Date().getTime(), true, true));
            } catch (CryptoEngineException e) {
                MLog.logError(MLog.getLogTagForObject(this), "Unable to check whether cert is revoked: " + e.getMessage());
                // A failed check becomes UNKNOWN, which onPostExecute handles like any non-revoked
                // status and still offers the revoke dialog.
                validationStatus = ValidationStatus.UNKNOWN;
            }
            return validationStatus;
        }

        @Override
        protected void onPostExecute(ValidationStatus status) {
            try {
                // Any exception from dismiss is logged and does not stop the result handling
                // below.
                progressDialog.dismiss();
            } catch (Exception ex) {
                MLog.logWarningWithThrowable(MLog.getLogTagForObject(this), "failed to dismiss dialog", ex);
            }
            // Only REVOKED ends here with a toast; every other status, UNKNOWN included, opens the
            // revoke dialog.
            if (status == ValidationStatus.REVOKED) {
                Toast.makeText(activity, R.string.revocation_info_is_revoked, Toast.LENGTH_SHORT).show();
            } else {
                try {
                    RevokeCertificateDialogFragment.newInstance(slot).show(activity.getSupportFragmentManager(), "tag1");
                } catch (IllegalStateException ex) {
                    MLog.logWarningWithThrowable(MLog.getLogTagForObject(this), "failed to start revokation fragment", ex);
                }
            }
        }

    }

    /**
     * Re-sends a stored certificate request for a slot in the background, behind a non-cancelable
     * progress fragment. As an inner class, its onPostExecute finds that fragment through the
     * enclosing activity by the tag used in onPreExecute.
     */
    private class RetryAsyncTask extends AsyncTask<Void, Void, Exception> {

        private final SecurePhoneCertificateManagerActivity activity;
        private KeySlot slot;
        private CertificateRequestParameters parameters;
        private String language;

        public RetryAsyncTask(SecurePhoneCertificateManagerActivity activity, KeySlot slot, CertificateRequestParameters parameters, String language) {
            this.activity = activity;
            this.slot = slot;
            this.parameters = parameters;
            this.language = language;
        }

        @Override
        protected void onPreExecute() {
            RetryProgressFragment dialog = new RetryProgressFragment();
            // The tag retry_progress is how onPostExecute finds this fragment again, even if the
            // fragment instance was recreated meanwhile.
            dialog.show(activity.getSupportFragmentManager(), "retry_progress");
            super.onPreExecute();
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            try {
                // Any exception is caught and returned; null means the request was generated
                // without error.
                slot.generateRequest(parameters, language);
            } catch (Exception e) {
                e.printStackTrace();
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception exception) {
            RetryProgressFragment progressDialog = (RetryProgressFragment) SecurePhoneCertificateManagerActivity.this.getSupportFragmentManager().findFragmentByTag("retry_progress");
            if (progressDialog != null) {
                // dismissAllowingStateLoss lets the dialog close even after the activity has saved
                // its state; the null check covers a fragment that is already gone.
                progressDialog.dismissAllowingStateLoss();
            }
            // The toast text depends only on whether doInBackground returned an exception.
            Toast.makeText(activity, exception == null ? "Retry successful!" : "Retry failed!", Toast.LENGTH_LONG).show();
            super.onPostExecute(exception);
        }

    }

    /**
     * Progress dialog for RetryAsyncTask. The public static class and its empty public constructor
     * let the fragment manager recreate it. It cannot be cancelled, so only the task's
     * onPostExecute removes it.
     */
    public static class RetryProgressFragment extends SherlockDialogFragment {

        public RetryProgressFragment() {

        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return DialogBuilder.newBuilder(getActivity()).setTitleText(getString(R.string.retry_progress_dialog_title)).setProgressType(DialogBuilder.ProgressType.INDETERMINATE).setProgressMessage(getString(R.string.progressbar_resuming_certificate_retrieval)).setCancelable(false).create();
        }

    }

    @Override
    public void onLicenseChanged() {
        // Only licenseCount is refreshed here; licensed keeps the value read in onCreate.
        licenseCount = SmimeLib.getLicenseController().getLicenseCount();
    }

}
