/*
 * Final wizard screen that shows a summary of the PKCS#12 import before it is confirmed.
 * newInstance puts the import parameters into the arguments bundle, onCreate reads them back, and
 * onCreateView builds the message from the slot key length and the certificate's email address.
 * The screen registers itself with the host as a navigation listener, and it re-enables Next
 * whenever going back is requested.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.wizard.ipt.ImportWizardParameters;
import pl.meldetro.securephone.wizard.ipt.ImportWizardScreen;

public class Pkcs12ConfirmationScreen extends ImportWizardScreen {

    private TextView messageView;
    private ImportWizardParameters wizardParameters;

    public static Fragment newInstance(ImportWizardParameters parameters) {
        Pkcs12ConfirmationScreen screen = new Pkcs12ConfirmationScreen();
        Bundle args = new Bundle();
        args.putSerializable("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_SLOT_INIT_PARAMS",
                parameters);
        screen.setArguments(args);
        return screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView view = (ScrollView) inflater.inflate(R.layout.screen_pkcs12_confirmation, container, false);

        messageView = (TextView) view.findViewById(R.id.confirmation_text_view);

        fillConfirmationText(view);

        // Passing this works because the ImportWizardScreen base type is used as a
        // WizardNavigationListener.
        getListener().registerNavigationListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on newInstance having set the arguments; an instance built any other way throws
        // a NullPointerException here.
        wizardParameters = (ImportWizardParameters) getArguments().getSerializable(
                "pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_SLOT_INIT_PARAMS");
    }

    private void fillConfirmationText(ScrollView view) {
        String confirmationTitleText = getString(R.string.settings_pkcs12_import_confirmation_title);
        // The key length from the slot personalization parameters fills the placeholder in the
        // algorithm format string.
        String confirmationAlgorithmText = String.format(getString(R.string.settings_pkcs12_import_confirmation_algorithm),
                wizardParameters.getSlotParametersModel().getSlotPersonalizationParameters().getKeyLength());
        String emailAddress = wizardParameters.getCurrentPkcs12VerificationModel().getEmailAddressFromCertificate();
        String confirmationEmailText = String.format(getString(R.string.settings_pkcs12_import_confirmation_email), emailAddress);
        // The three parts are joined with no separator, so any spacing or line breaks must come
        // from the string resources themselves.
        messageView.setText(confirmationTitleText + confirmationAlgorithmText +
                confirmationEmailText);
    }

    @Override
    protected boolean checkBackAllowed() {
        // Next is re-enabled before back navigation is allowed, so the button is not left disabled
        // on the screen the user returns to.
        getListener().setNextEnabled(true);
        return true;
    }

    private Pkcs12ConfirmationScreen$OnPkcs12ConfirmationListener getListener() {
        return (Pkcs12ConfirmationScreen$OnPkcs12ConfirmationListener) listener;
    }
}
