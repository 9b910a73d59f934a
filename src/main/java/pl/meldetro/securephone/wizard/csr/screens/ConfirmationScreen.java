/*
 * Shows the user a final summary of their certificate request before it is sent. The wizard
 * parameters are packed into fragment arguments, read back in onCreate and turned into the summary
 * text in onCreateView. Renewal and new requests use different wording. When the wizard moves on,
 * checkBackAllowed reports the confirmation to the listener.
 */
package pl.meldetro.securephone.wizard.csr.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.ParcelableCertificateProvider;
import pl.meldetro.securephone.wizard.OnWizardScreenStateChangeListener;
import pl.meldetro.securephone.wizard.WizardNavigationListener;
import pl.meldetro.securephone.wizard.csr.CsrWizardParameters;
import pl.meldetro.securephone.wizard.csr.CsrWizardScreen;
import pl.meldetro.smimelib.crypto.csr.ParcelableSlotPersonalizationParameters;

public class ConfirmationScreen extends CsrWizardScreen {

    private boolean renewAction;
    private ParcelableCertificateProvider provider;
    private String email;
    private ParcelableSlotPersonalizationParameters slotParams;

    private TextView summaryView;

    public ConfirmationScreen() {
    }

    /**
     * The provider, email and slot parameters are all required by hasRequiredArguments. The email
     * is stored even for a renewal, whose summary does not show it.
     */
    public static ConfirmationScreen newInstance(CsrWizardParameters parameters) {
        ConfirmationScreen fragment = new ConfirmationScreen();
        Bundle args = new Bundle();
        args.putParcelable("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_CERTIFICATE_PROVIDER",
                parameters.getCertificateProvidersModel().getProvider());
        args.putString("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_USER_EMAIL",
                parameters.getUserDataModel().getEmail());
        args.putParcelable("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_SLOT_PERSONALIZATION_PARAMS",
                parameters.getSlotParametersModel().getSlotPersonalizationParameters());
        args.putBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION",
                parameters.isRenewAction());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.support_fragment_confirmation, container, false);

        summaryView = (TextView) rootView.findViewById(R.id.parameters_summary);

        // If any argument is missing, the summary stays empty and the screen is not registered as
        // a navigation listener.
        if (hasRequiredArguments()) {
            populateSummary(rootView);
            getListener().setNavigationListener3(this);
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadArguments();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            provider = args.getParcelable("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_CERTIFICATE_PROVIDER");
            email = args.getString("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_USER_EMAIL");
            slotParams = args.getParcelable("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_SLOT_PERSONALIZATION_PARAMS");
            renewAction = args.getBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION");
        }
    }

    private boolean hasRequiredArguments() {
        // All three values must be non-null, whether or not this is a renewal.
        return provider != null && email != null && slotParams != null;
    }

    /**
     * The summary is built in a fixed order: an opening line, then the key length, then the
     * provider line. For a new request the provider line shows the provider id and the email, and
     * for a renewal only the provider id.
     */
    private void populateSummary(View rootView) {
        StringBuilder summaryText = new StringBuilder();
        if (!renewAction) {
            summaryText.append(this.getString(R.string.activate_wizard_selected_confirm_start));
        } else {
            summaryText.append(this.getString(R.string.activate_wizard_selected_confirm_start_to_renew));
        }
        // The key length from the slot parameters is filled into the localized format string with
        // String.format.
        summaryText.append(String.format(this.getString(R.string.activate_wizard_selected_confirm_parameter), slotParams.getKeyLength()));
        if (!renewAction) {
            summaryText.append(String.format(this.getString(R.string.activate_wizard_selected_confirm_providers), provider.getId(), email));
        } else {
            summaryText.append(String.format(this.getString(R.string.activate_wizard_selected_confirm_providers_to_renew), provider.getId()));
        }
        summaryView.setText(summaryText.toString());

        TextView summaryTitleView = (TextView) rootView.findViewById(R.id.parameters_summary_warning);
        summaryTitleView.setText(!renewAction ?
                this.getString(R.string.activate_wizard_selected_confirm_details_warning) :
                this.getString(R.string.activate_wizard_selected_confirm_details_warning_to_renew));
    }

    @Override
    protected boolean checkBackAllowed() {
        // Reaching this screen and moving on is itself the confirmation, so the flag is set and
        // leaving is always allowed.
        getListener().setConfirmed(true);
        return true;
    }

    private OnCsrConfirmationListener getListener() {
        // The inherited listener must implement OnCsrConfirmationListener, or this cast throws
        // ClassCastException.
        return (OnCsrConfirmationListener) listener;
    }

    public interface OnCsrConfirmationListener extends OnWizardScreenStateChangeListener {
        void setConfirmed(boolean completed);

        void setNavigationListener3(WizardNavigationListener navigationListener);
    }
}
