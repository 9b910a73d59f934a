/*
 * Lets the user pick a certificate provider for a certificate request or renewal. When the view is
 * first built, a background FetchingProvidersTask asks SmimeLib for the providers and appends them
 * to the providers list it shares with the fragment. On the UI thread, a notifier then fills the
 * spinner from that list. Because the fragment is retained, later view rebuilds reuse the cached
 * list and the earlier choice instead of fetching again. Notifiers that arrive before
 * onActivityCreated wait in pendingActions until the activity exists. The user's choice is handed
 * to the listener when the wizard asks to move on through checkBackAllowed.
 */
package pl.meldetro.securephone.wizard.csr.screens;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.actionbarsherlock.internal.widget.IcsSpinner;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.ParcelableCertificateProvider;
import pl.meldetro.securephone.android.SpinnerOption;
import pl.meldetro.securephone.wizard.OnWizardScreenStateChangeListener;
import pl.meldetro.securephone.wizard.WizardNavigationListener;
import pl.meldetro.securephone.wizard.csr.CsrWizardParameters;
import pl.meldetro.securephone.wizard.csr.CsrWizardScreen;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;

public class CertificateProviderChooser extends CsrWizardScreen {

    /**
     * Read from the fragment arguments in onCreate. It only chooses between the "choose" and
     * "choose to renew" title strings.
     */
    private boolean renewAction;

    private TextView nameView;
    private TextView descriptionView;
    private TextView pricingView;

    IcsSpinner spinner;
    /**
     * The same list instance is passed to the fetch task, which appends to it on a background
     * thread. The UI reads it only after onPostExecute, once the task has finished.
     */
    private List<ParcelableCertificateProvider> providers;
    /**
     * Saved in checkBackAllowed, so that after the spinner is rebuilt the same provider, matched
     * by common name, can be selected again.
     */
    ParcelableCertificateProvider selectedProvider;

    private FetchingProvidersTask fetchTask;
    /**
     * Written by the fetch task, including from doInBackground. A true value means the providers
     * list holds a complete fetched set and the spinner can be rebuilt without a new request.
     */
    boolean providersLoaded;

    // set once the activity is created; until then actions are queued in pendingActions
    boolean attached;
    /**
     * Filled by runWhenAttached while attached is false, and drained in arrival order by
     * onActivityCreated.
     */
    protected List<Runnable> pendingActions = new LinkedList<Runnable>();


    public CertificateProviderChooser() {
    }

    public static CertificateProviderChooser newInstance(CsrWizardParameters parameters) {
        CertificateProviderChooser fragment = new CertificateProviderChooser();
        Bundle args = new Bundle();
        // The key matches the one loadArguments reads, so renewAction survives fragment
        // re-creation through the arguments bundle.
        args.putBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION",
                parameters.isRenewAction());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.support_fragment_certificate_provider_chooser, container, false);

        nameView = (TextView) rootView.findViewById(R.id.provider_name);
        descriptionView = (TextView) rootView.findViewById(R.id.provider_description);
        pricingView = (TextView) rootView.findViewById(R.id.provider_pricing_info);

        spinner = (IcsSpinner) rootView.findViewById(R.id.spinner);

        spinner.setOnItemSelectedListener(new IcsAdapterView.OnItemSelectedListener() {
            public void onItemSelected(IcsAdapterView<?> parent, View v, int position, long id) {
                SpinnerOption selectedItem = (SpinnerOption) parent.getItemAtPosition(position);
                // Details are shown only for this spinner and only when the option carries a
                // non-null provider value.
                if (parent == spinner) {
                    ParcelableCertificateProvider value = (ParcelableCertificateProvider) selectedItem.value;
                    if (value != null) {
                        showProviderDetails(value);
                    }
                }
            }

            public void onNothingSelected(IcsAdapterView<?> arg0) {/*do nothing*/}
        });

        TextView actionTitleView = (TextView) rootView.findViewById(R.id.cert_provider_chooser_title);
        actionTitleView.setText(!renewAction ?
                getString(R.string.activate_wizard_choose_cert_provider) :
                getString(R.string.activate_wizard_choose_cert_provider_to_renew));

        // Runs on every view creation. Since the instance is retained, this either starts or waits
        // for the fetch, or rebuilds the spinner from providers already loaded.
        loadProviders();

        // Registers this screen with the wizard so the wizard can call checkBackAllowed on it.
        getListener().setNavigationListener4(this);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained fragment keeps its fields across configuration changes and onCreate is not
        // called again. The reset of providersLoaded and providers below therefore happens once,
        // while onCreateView runs again for each new view.
        setRetainInstance(true);
        providersLoaded = false;
        providers = new ArrayList<ParcelableCertificateProvider>();

        loadArguments();
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            renewAction = args.getBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION");
        }
    }

    private void loadProviders() {
        if (!providersLoaded) {
            // A task that is still PENDING or RUNNING will deliver its result later through
            // notifyChooser, so starting a second task would add the providers to the list twice.
            if (fetchTask != null && fetchTask.getStatus() != AsyncTask.Status.FINISHED) {
                // a fetch is still running; its result arrives through fragmentNotifier
                return;
            }
            MLog.logInfo(MLog.getLogTagForObject(this), "Creating new providers fetching task");
            fetchTask = new FetchingProvidersTask(this, providers);
            fetchTask.execute();
        } else {
            // The cached list is reused here. If the user had already moved forward, their earlier
            // provider is selected again.
            if (selectedProvider != null) {
                populateSpinner(selectedProvider.getCommonName());
            } else {
                populateSpinner((String) null);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the flag makes notifiers that arrive while no activity is attached wait in
        // pendingActions instead of calling getSherlockActivity().
        attached = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The flag is set before the queue is drained, so any action that calls runWhenAttached
        // while it runs goes straight to the activity.
        attached = true;

        // The size is taken once, so exactly the actions queued before this call are removed from
        // the front and run.
        int pendingActionsCount = pendingActions.size();
        while (pendingActionsCount-- > 0) {
            getSherlockActivity().runOnUiThread(pendingActions.remove(0));
        }
    }

    /**
     * Task callbacks must not touch widgets while no activity is attached. This either hands the
     * action to the activity's UI thread now or keeps it until onActivityCreated.
     */
    public void runWhenAttached(Runnable action) {
        if (attached) {
            getSherlockActivity().runOnUiThread(action);
        } else {
            pendingActions.add(action);
        }
    }

    @Override
    protected boolean checkBackAllowed() {
        // The screen can only be left once the spinner has a selected option with a provider
        // value. With an empty or unloaded list this returns false and the listener is not told.
        boolean ok = false;

        // save user's choice
        selectedProvider = (ParcelableCertificateProvider) getSelectedValue(spinner);
        if (selectedProvider != null) {
            // push the user's choice to the listener
            getListener().onProviderChosen(selectedProvider);
            ok = true;
        }

        return ok;
    }

    /**
     * For providers [A, B, C] and a default of "B", the loop sets selectedPosition to 1 and the
     * spinner is set to 1. With a null default or no match it stays -1 and setSelection is not
     * called.
     */
    private void populateSpinner(String defaultProviderName) {

        SpinnerOption[] array = new SpinnerOption[providers.size()];
        int selectedPosition = -1;
        for (int i = 0; i < providers.size(); i++) {
            String commonName = providers.get(i).getCommonName();
            array[i] = new SpinnerOption(providers.get(i), commonName);
            if (defaultProviderName != null && providers.get(i).getCommonName().equals(defaultProviderName)) {
                selectedPosition = i;
            }
        }

        ArrayAdapter<Object> spinnerAdapter = new ArrayAdapter<Object>(getSherlockActivity(),
                R.layout.support_spinner_item, array);
        spinnerAdapter.setDropDownViewResource(R.layout.support_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setBackgroundResource(R.drawable.btn_dropbox);

        if (selectedPosition > 0) {
            // preselect the provider used in the current action
            spinner.setSelection(selectedPosition, true);
        }
        // With an empty list the spinner is disabled, so no selection can be made and
        // checkBackAllowed keeps returning false.
        if (providers.size() <= 0) {
            spinner.setEnabled(false);
        }
    }

    /**
     * Utility method for getting known value from spinner
     *
     * @param spinner Spinner to be checked for value
     * @return selected value or null if none
     */
    private Object getSelectedValue(IcsSpinner spinner) {
        SpinnerOption selectedItem = (SpinnerOption) spinner.getSelectedItem();
        return selectedItem != null ? selectedItem.value : null;
    }

    private void showProviderDetails(ParcelableCertificateProvider provider) {
        nameView.setText(provider.getCommonName());

        // \n in the strings imported in GUI create new line as expected, but the two chars '\' and 'n' are displayed literally
        String description = provider.getDescription().replaceAll(Pattern.quote("\\n"), "\n");
        descriptionView.setText(description);
        pricingView.setText(provider.getPricingInfo());
    }

    /**
     * Empty hook that both notifiers call before touching the spinner. A subclass can override it
     * to react to a finished or cancelled fetch.
     */
    protected void onProvidersChanged() {

    }

    OnCertificateProviderChosenListener getListener() {
        // The inherited listener must implement OnCertificateProviderChosenListener, or this cast
        // throws ClassCastException.
        return (OnCertificateProviderChosenListener) listener;
    }

    // =========================================================================
    // private classes
    // =========================================================================

    private class FetchingProvidersTask extends AsyncTask<String, Integer, Void> {
        final CertificateProviderChooser chooser;
        /**
         * Set to true when the task is constructed. It decides in onPostExecute whether the result
         * refreshes the chooser or only a cancellation toast is shown.
         */
        private boolean active = true; // whether the task is still active
        private List<ParcelableCertificateProvider> providers;
        private StringBuilder errorMessage;

        public FetchingProvidersTask(CertificateProviderChooser chooser, List<ParcelableCertificateProvider> providers) {
            this.chooser = chooser;
            this.providers = providers;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the fetch, so the chooser does not treat a half-filled
            // list as loaded.
            chooser.providersLoaded = false;
        }

        @Override
        protected Void doInBackground(String... params) {
            // fetch certificate providers
            try {
                CertificateProvider[] set = SmimeLib.getCertificateProviders();
                // A null or empty answer is turned into a RequestException, so it takes the same
                // failure path as a failed request.
                if (set == null || set.length == 0) {
                    // no providers available
                    throw new RequestException("no cert providers found");
                } else {
                    for (CertificateProvider certificateProvider : set) {
                        ParcelableCertificateProvider cp = new ParcelableCertificateProvider(
                                certificateProvider.getId(),
                                certificateProvider.getCommonName(),
                                certificateProvider.getDescription(),
                                certificateProvider.getPricingInfo(),
                                certificateProvider.isKeysRegenerationOnCertRenewalRequired(),
                                certificateProvider.getCertRenewalDayLimit(),
                                certificateProvider.getMinimumKeyLength(),
                                certificateProvider.getFriendlyName()
                        );
                        providers.add(cp);
                    }
                    // Set only after every provider has been appended to the shared list.
                    chooser.providersLoaded = true;
                }
            } catch (RequestException e) {
                chooser.providersLoaded = false;
                // Kept so that onPostExecute can show the failure text in a toast on the UI
                // thread.
                errorMessage = new StringBuilder(e.getMessage());
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (!active) {
                chooser.makeToast(chooser.getString(R.string.activate_wizard_task_cancelled), Toast.LENGTH_LONG).show();
            } else {
                // On failure the error toast is shown first. The refresh still runs, and
                // fragmentNotifier then disables the spinner because providersLoaded is false.
                if (!chooser.providersLoaded) {
                    chooser.makeToast(errorMessage.toString(), Toast.LENGTH_LONG).show();
                }
                // refresh the fragment related to providers fetching attempt
                notifyChooser();
            }
        }

        @Override
        protected void onCancelled() {
            MLog.logInfo(MLog.getLogTagForObject(this), "The fetching task has been cancelled");
            // defer the widget update until the fragment is attached
            chooser.runWhenAttached(activityNotifier);
        }

        private void notifyChooser() {
            // refresh the fragment related to providers fetching attempt
            chooser.runWhenAttached(fragmentNotifier);
        }

    }

    /**
     * Holds the certificate provider chosen in the wizard.
     */
    public static class CertificateProvidersModel {
        /**
         * Plain holder with no validation. ConfirmationScreen reads the chosen provider from it
         * through CsrWizardParameters.
         */
        private ParcelableCertificateProvider provider;

        public ParcelableCertificateProvider getProvider() {
            return provider;
        }

        public void setProvider(ParcelableCertificateProvider provider) {
            this.provider = provider;
        }
    }

    /**
     * Run on the UI thread once the fetch ends. It rebuilds the spinner from the shared list,
     * selects the previous choice again if there was one, and disables the spinner when loading
     * failed.
     */
    Runnable fragmentNotifier = new Runnable() {
        @Override
        public void run() {
            MLog.logInfo(MLog.getLogTagForObject(this), "Fragment has been notified on background task completion");
            CertificateProviderChooser.this.onProvidersChanged();
            if (selectedProvider != null) {
                // reselect, if exists
                populateSpinner(selectedProvider.getCommonName());
            } else {
                populateSpinner((String) null);
            }
            if (!providersLoaded) {
                spinner.setEnabled(false);
            }
        }
    };

    /**
     * Used on cancellation. It leaves the adapter unchanged and only disables the spinner so no
     * choice can be made.
     */
    Runnable activityNotifier = new Runnable() {
        @Override
        public void run() {
            MLog.logInfo(MLog.getLogTagForObject(this), "Activity has been notified on background task completion");
            CertificateProviderChooser.this.onProvidersChanged();
            spinner.setEnabled(false);
        }
    };

    // =========================================================================
    // interfaces
    // =========================================================================

    public interface OnCertificateProviderChosenListener extends OnWizardScreenStateChangeListener {
        void onProviderChosen(ParcelableCertificateProvider provider);

        /**
         * Called from onCreateView so the wizard can reach this screen's checkBackAllowed.
         */
        void setNavigationListener4(WizardNavigationListener navigationListener);
    }
}
