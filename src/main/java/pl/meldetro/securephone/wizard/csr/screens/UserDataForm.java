/*
 * Screen of the certificate-request wizard that collects and checks the user's e-mail address.
 * newInstance packs the renew flag, the editability flag and the previously known e-mail into the
 * fragment arguments, and onCreate unpacks them into fields before onCreateView uses them. The
 * view wires an autocomplete list fed by the accounts content provider, then may prefill or lock
 * the field and registers this screen with the host listener. When the wizard asks whether it may
 * go back, the typed address is validated and, if accepted, handed to the host through
 * submitEmail.
 */
package pl.meldetro.securephone.wizard.csr.screens;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.ParcelableIdentity;
import pl.meldetro.securephone.share.AccountsProviderContract;
import pl.meldetro.securephone.wizard.OnWizardScreenStateChangeListener;
import pl.meldetro.securephone.wizard.WizardNavigationListener;
import pl.meldetro.securephone.wizard.csr.CsrWizardParameters;
import pl.meldetro.securephone.wizard.csr.CsrWizardScreen;

public class UserDataForm extends CsrWizardScreen {

    /**
     * Unpacked from the arguments in onCreate; stays null when the arguments carry no identity.
     */
    private ParcelableIdentity identity;
    /**
     * Both flags default to false until loadArguments runs, so configureEmailField relies on
     * onCreate having run before onCreateView.
     */
    private boolean renewAction;
    private boolean emailEditable;

    /**
     * Assigned only in onCreateView; checkBackAllowed dereferences it, so it needs the view to
     * exist.
     */
    private AutoCompleteTextView emailInput;

    /**
     * Model class preserving all data collected on this screen.
     */
    public static class UserDataModel {
        private String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * The argument keys written here must match the ones read in loadArguments. The e-mail from
     * the user data model travels as a ParcelableIdentity so a renewal can prefill the field.
     */
    public static UserDataForm newInstance(CsrWizardParameters parameters,
                                           boolean emailEditable) {
        UserDataForm instance = new UserDataForm();

        Bundle arguments = new Bundle();

        arguments.putBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_EMIAL_EDITABLE", emailEditable);
        arguments.putBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION", parameters.isRenewAction());
        ParcelableIdentity identity = new ParcelableIdentity(parameters.getUserDataModel().getEmail());
        arguments.putParcelable("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_PARCELABLE_IDENTITY", identity);

        instance.setArguments(arguments);
        return instance;
    }

    /**
     * The six-argument SimpleCursorAdapter constructor does not exist before Honeycomb; the
     * version check below keeps it off older devices.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.wizard_csr_user_data_form, container, false);

        emailInput = (AutoCompleteTextView) layout.findViewById(R.id.email_input);

        // A null constraint asks the provider for the unfiltered list used before anything is
        // typed.
        Cursor accountNames = queryAccounts(null);
        SimpleCursorAdapter adapter;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            adapter = new SimpleCursorAdapter(
                    getActivity(),
                    android.R.layout.simple_list_item_1,
                    accountNames,
                    new String[]{"email"},
                    new int[]{android.R.id.text1});
        } else {
            // Flags 0 turns off both auto-requery and content-observer registration; filtering
            // goes only through the query provider below.
            adapter = new SimpleCursorAdapter(
                    getActivity(),
                    android.R.layout.simple_list_item_1,
                    accountNames,
                    new String[]{"email"},
                    new int[]{android.R.id.text1},
                    0);
        }

        // Each change of the typed text triggers a fresh provider query with that text as the
        // constraint.
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                return queryAccounts((constraint == null) ? null : constraint.toString());
            }
        });

        // Without this converter, picking a suggestion would insert the cursor's toString instead
        // of the e-mail column value.
        adapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
            @Override
            public CharSequence convertToString(Cursor cursor) {
                final int columnIndex = cursor.getColumnIndex("email");
                return cursor.getString(columnIndex);
            }
        });
        emailInput.setAdapter(adapter);
        // Suggestions appear after the first typed character.
        emailInput.setThreshold(1);

        configureEmailField(layout);
        return layout;
    }

    /**
     * The constraint becomes the single selection argument, and how the "email" selection uses it
     * is up to the provider. getActivity must be non-null, so this runs only while attached.
     */
    final Cursor queryAccounts(final String constraint) {
        return getActivity().getContentResolver().query(AccountsProviderContract.CONTENT_URI,
                AccountsProviderContract.PROJECTION,
                "email",
                new String[]{constraint},
                null);
    }

    private void configureEmailField(RelativeLayout layout) {
        // Prefill and disable only for a renewal with a non-empty known address; a new request
        // keeps the field blank and enabled.
        if (renewAction && identity != null && !identity.getEmail().equalsIgnoreCase("")) {
            emailInput.setText(identity.getEmail());
            emailInput.setEnabled(false);
        }

        // A non-editable field stays enabled but cannot take focus or clicks, so the user cannot
        // type into it.
        if (!emailEditable) {
            emailInput.setFocusable(false);
            emailInput.setClickable(false);
            emailInput.setFocusableInTouchMode(false);
        }

        // Registration happens on every view creation, so a recreated view registers again.
        getListener().setNavigationListener2(this);
    }

    @Override
    public void onDestroyView() {
        // changeCursor(null) closes the adapter's current cursor, so the provider cursor does not
        // outlive the view.
        if (emailInput != null && emailInput.getAdapter() instanceof SimpleCursorAdapter) {
            ((SimpleCursorAdapter) emailInput.getAdapter()).changeCursor(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            renewAction = arguments.getBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION");
            emailEditable = arguments.getBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_EMIAL_EDITABLE");

            Parcelable parcelable = arguments.getParcelable("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_PARCELABLE_IDENTITY");
            identity = (ParcelableIdentity) parcelable;
        }
    }

    /**
     * Returns whether leaving is allowed; on success the address is submitted before returning, on
     * failure checkEmail has already shown a toast and only a log entry is added here.
     */
    @Override
    protected boolean checkBackAllowed() {
        String email = emailInput.getText().toString();
        boolean result = checkEmail(email);
        if (result) {
            getListener().submitEmail(email);
        } else {
            MLog.logError(MLog.getLogTagForObject(this), "Wrong or incomplete data in user form");
        }
        return result;
    }

    /**
     * Just checks the email correctness
     *
     * @param email value to verify
     * @return true if email is correct
     */
    private boolean checkEmail(String email) {
        boolean result = false;
        if (!email.equals("")) {
            if (isValidEmail(email)) {
                result = true;
            } else {
                makeToast(getString(R.string.wizard_csr_invalid_email), Toast.LENGTH_SHORT).show();
            }
        } else {
            makeToast(getString(R.string.wizard_csr_field_is_empty), Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * A null address makes the matcher throw NullPointerException, which is caught and turned into
     * false.
     */
    protected boolean isValidEmail(String email) {
        boolean valid = false;
        try {
            valid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        } catch (NullPointerException e) {
            return valid;
        }
        return valid;
    }

    /**
     * Receives the e-mail provided on this screen.
     */
    public interface OnUserDataProvidedListener extends OnWizardScreenStateChangeListener {
        /**
         * Called with an address that has already passed validation.
         */
        void submitEmail(String email);
        void setNavigationListener2(WizardNavigationListener listener);
    }

    /**
     * Casts the inherited listener; a host that does not implement this interface causes a
     * ClassCastException on first use.
     */
    public OnUserDataProvidedListener getListener() {
        return (OnUserDataProvidedListener) listener;
    }

}
