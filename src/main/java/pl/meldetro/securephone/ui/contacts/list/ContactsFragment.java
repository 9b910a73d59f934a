/*
 * Shows the secure-contacts list with a search field that filters it, or a hint screen when there
 * is no license or no primary identity. ContactsAsyncTaskLoader loads the contacts off the UI
 * thread through LoaderManager, and onLoadFinished hands them to the adapter and applies the saved
 * search text again. A content observer registered in onAttach restarts the loader whenever
 * Android contact data changes. The adapter is created once, in onActivityCreated, with a per-app
 * status map that updateAppStatuses refreshes at creation and on every license change. Filter
 * results come back through adapterHandler, which chooses between the list and the no-match view.
 */
package pl.meldetro.securephone.ui.contacts.list;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.actionbarsherlock.app.SherlockFragment;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.meldetro.securephone.AppStatus;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.MainActivity;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.broadcast.ContactsNotificationReceiver;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.securephone.remote.service.SecureIdentityHelper;
import pl.meldetro.securephone.ui.AddNewContactActivity;
import pl.meldetro.securephone.ui.ContactsContentObserver;
import pl.meldetro.securephone.ui.contacts.common.PinnedHeaderListView;
import pl.meldetro.securephone.ui.contacts.common.PinnedHeaderListView.OnStickyHeaderOffsetChangedListener;
import pl.meldetro.securephone.ui.contacts.common.SimpleSearchEvent;
import pl.meldetro.securephone.ui.contacts.security.AddNewSlotActivity;
import pl.meldetro.smimelib.SmimeLib;

/**
 * Fragment showing the list of secure contacts.
 */
public class ContactsFragment extends SherlockFragment implements LoaderManager.LoaderCallbacks<List<ContactWrapper>>,
        OnItemClickListener, LicenseController$OnLicenseChangeListener, OnStickyHeaderOffsetChangedListener {

    /**
     * Created only when null, so the same adapter and its selection are kept when the view is
     * created again.
     */
    ContactsAdapter adapter;
    private View emptyView;
    private ImageButton addButton;
    View noContactsView;
    private ImageButton addWithTextButton;
    private ProgressBar progressBar;
    private ViewSwitcher switcher;
    PinnedHeaderListView listView;
    EditText searchField;
    private boolean contactsChanged;
    /**
     * The same map instance is handed to the adapter and its rows, so writing new statuses here
     * and notifying the adapter is enough to update the rows.
     */
    private final Map<ApplicationType, AppStatus> appStatuses = new HashMap<ApplicationType, AppStatus>();

    /**
     * Handler receiving messages from the contacts content observer when contact data has changed. It
     * restarts the contacts loader.
     */
    private Handler reloadHandler = new Handler(new Handler.Callback() {
        // After detach getActivity is null and no reload is started; otherwise restartLoader drops
        // the current load and starts a new one.
        @Override
        public boolean handleMessage(Message msg) {
        	//check if fragment is still attached to the activity
        	if (getActivity() != null)
            getLoaderManager().restartLoader(LOADER_ID, null, ContactsFragment.this);
            return true;
        }
    });
    
    /**
     * Handler used to overwrite the handleMessage method of base class used to determine if the filtering produced no results
     */
    private Handler adapterHandler = new Handler()
    {
    	@Override
    	public void handleMessage (Message msg)
    	{
    		// getCount counts the filtered rows, so this view means the search matched nothing;
    		// the separate emptyView means no contacts were loaded at all.
    		if (adapter.getCount() > 0 )
    		{
    			listView.setVisibility(View.VISIBLE);
    			noContactsView.setVisibility(View.GONE);
    		}
    		else
    		{
    			listView.setVisibility(View.GONE);
    			noContactsView.setVisibility(View.VISIBLE);
    		}
    	}
    };

	public ContentObserver contentObserver;

    /**
     * The one id used to init, restart, get and destroy the contacts loader.
     */
    private static final int LOADER_ID = 0x5;
    /**
     * Search text restored from saved state and applied again after each load, because setContacts
     * shows the full list.
     */
    private String filterText;

    private void addSearchWatcher(final ContactsAdapter adap)
    {
    	searchField.addTextChangedListener(new TextWatcher()
		   {

		    public void  afterTextChanged(Editable s)
		    {

		    }

		    public void  beforeTextChanged(CharSequence s,int start,int count,int after)
		    {

		    }

		    public void  onTextChanged(CharSequence s,int start,int before,int count)
		    {
		    	// Each change filters with the whole current text; Android's Filter drops earlier
		    	// requests that have not started yet.
		    	adap.getFilter().filter(s);
		    	searchField.setError(null);
		    }
		   });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pinned_header_list_frame, container, false);
        listView = (PinnedHeaderListView) view.findViewById(R.id.list_view);
        emptyView = view.findViewById(R.id.empty_view);
        addButton = (ImageButton) view.findViewById(R.id.add_button);
        noContactsView = (View) view.findViewById(R.id.no_contacts_view);
        addWithTextButton = (ImageButton) view.findViewById(R.id.add_button_2);
        progressBar = (ProgressBar) view.findViewById(R.id.loading_progress_bar);
        switcher = (ViewSwitcher) view.findViewById(R.id.contacts_state);
        searchField = (EditText) view.findViewById(R.id.search_name_field);
        
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Fires on gaining and on losing focus. The keyboard request is posted so it runs
            // after focus handling is done, and isAdded skips it if the fragment has left its
            // activity meanwhile.
            public void onFocusChange(View v, boolean hasFocus) {
                //showing the keyboard
            	searchField.post(new Runnable() {
            
                    public void run() {
                    	if (ContactsFragment.this.isAdded())
                    	{
	                        InputMethodManager inputMethodManager = (InputMethodManager) getActivity ().getSystemService(Activity.INPUT_METHOD_SERVICE);
	                        inputMethodManager.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
                    	}
                    }
                });
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	AddNewContactActivity.start(getActivity());
            }
        });

        addWithTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The current search text is passed to the new-contact screen.
            	AddNewContactActivity.startWithText(getActivity(), searchField.getText().toString());
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // registerSticky also delivers the most recently posted sticky SimpleSearchEvent to
        // onEvent, as well as later posts of that type.
        EventBus.getDefault().registerSticky(this, SimpleSearchEvent.class);
    }

    /**
     * Focuses the search field when a search event is posted.
     */
    public void onEvent(SimpleSearchEvent event){
        searchField.requestFocus();
    }


    /**
     * Shows the contacts list or the activation hints, depending on the license and identity state.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Activated means licensed and having a primary identity. Child 0 of the switcher shows
        // the list and child 1 shows the hints.
        if (isActivated()) {
            switcher.setDisplayedChild(0);
            switcher.setOnClickListener(null);
        } else {
            switcher.setDisplayedChild(1);
            boolean hasIdentity = SecureIdentityHelper.getPrimaryIdentity(getActivity()) != null;
            TextView textNormal = (TextView) switcher.findViewById(R.id.no_access_lic);
            TextView textPrim = (TextView) switcher.findViewById(R.id.create_identity);
            // With an identity but no license, tapping selects tab 0; with no identity, tapping
            // starts slot creation.
            if (hasIdentity) {
                textNormal.setVisibility(View.GONE);
                textPrim.setVisibility(View.VISIBLE);
                switcher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).tabController.selectTab(0);
                    }
                });
            } else {
                textNormal.setVisibility(View.VISIBLE);
                textPrim.setVisibility(View.GONE);
                switcher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddNewSlotActivity.start3(getActivity(), AddNewSlotActivity.class);
                    }
                });
            }
        }
        if (isVisible()) {
            if (isContactsChanged()) {
                ContactsNotificationReceiver.cancelNotifications(getActivity());
            }
        }

    }

    private boolean isActivated() {
        return SmimeLib.getLicenseController().isLicensed() && SecureIdentityHelper.getPrimaryIdentity(getActivity()) != null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restored before the first load, so onContactsLoaded applies it once contacts arrive.
        if (savedInstanceState != null) {
            filterText = savedInstanceState.getString("filter_constraint");
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int displayWidth = displaymetrics.widthPixels;
        // Computed before the adapter exists, so its first rows already have statuses.
        updateAppStatuses();
        if (adapter == null) {
            adapter = new ContactsAdapter(getActivity(), displayWidth, searchField, appStatuses);
            adapter.setHandler(adapterHandler);
        }
        listView.setVisibility(View.VISIBLE);
        listView.setPinnedHeadersEnabled(true);
        listView.setItemClickListener((OnItemClickListener) this);
        listView.setOnStickyHeaderOffsetChangedListener((OnStickyHeaderOffsetChangedListener) this);
        listView.setFastScrollIndexEnabled(true);
        listView.setHeaderDividersShown(false);
        listView.setPinnedHeaderAdapter(adapter);
        addSearchWatcher(adapter);
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        SmimeLib.getLicenseController().addOnLicenseChangeListener(this);

        // initLoader reuses a loader that already has this id, and forceLoad then starts a fresh
        // load even when a result is cached.
        Loader<List<ContactWrapper>> loader = getLoaderManager().initLoader(LOADER_ID, null, this);
        loader.forceLoad();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("filter_constraint", searchField.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the listener added in onActivityCreated.
        SmimeLib.getLicenseController().removeOnLicenseChangeListener(this);
        super.onDestroyView();
    }
    
    @Override
    public void onStop()
    {
    	super.onStop();
    	
    	// The stored sticky event is removed so that a later registerSticky does not deliver it
    	// again.
    	EventBus.getDefault().removeStickyEvent(SimpleSearchEvent.class);
    }
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	// The observer forwards changes to reloadHandler. The true flag also reports changes under
    	// any descendant of the Data URI.
    	contentObserver = new ContactsContentObserver(reloadHandler);
        getActivity().getContentResolver().registerContentObserver(ContactsContract.Data.CONTENT_URI, true, contentObserver);
    	
    }
    
    @Override
    public void onDetach()
    {
    	// Done before super.onDetach while getActivity still returns the activity.
    	getActivity().getContentResolver().unregisterContentObserver(contentObserver);
    	Loader<List<ContactWrapper>> loader = getLoaderManager().getLoader(LOADER_ID);
    	if (loader != null)
    		loader.stopLoading();
   		getLoaderManager().destroyLoader(LOADER_ID);
    	super.onDetach();
    }

    /**
     * Returns whether the contacts have changed.
     */
    public boolean isContactsChanged() {
        return contactsChanged;
    }

    private void updateAppStatuses() {
        appStatuses.put(ApplicationType.SECURE_MAIL, computeAppStatus(ApplicationType.SECURE_MAIL));
        appStatuses.put(ApplicationType.SECURE_VOICE, computeAppStatus(ApplicationType.SECURE_VOICE));
        appStatuses.put(ApplicationType.SECURE_SMS, computeAppStatus(ApplicationType.SECURE_SMS));
    }

    /**
     * Checked in this order: unpublished gives COMING_SOON, package not installed gives DOWNLOAD,
     * license not valid gives ACTIVATE, valid and active gives TRIAL, otherwise VALID. For
     * example, an installed, published app with a valid but inactive license gives VALID. Any
     * exception from the license check is logged and gives ACTIVATE.
     */
    private AppStatus computeAppStatus(final ApplicationType applicationType) {
        AppStatus status;
        if (!applicationType.isPublished()) {
            status = AppStatus.COMING_SOON;
        } else if (!isPackageInstalled(applicationType.getPackageName())) {
            status = AppStatus.DOWNLOAD;
        } else {
            try {
                LicenseInfo licenseInfo = SmimeLib.getLicenseController().getLicenseInfo(applicationType);
                if (!licenseInfo.isValid()) {
                    status = AppStatus.ACTIVATE;
                } else if (licenseInfo.isActive()) {
                    status = AppStatus.TRIAL;
                } else {
                    status = AppStatus.VALID;
                }
            } catch (Exception e) {
                MLog.logErrorWithThrowable( "FragmentContacts", e.getMessage(), e);
                status = AppStatus.ACTIVATE;
            }
        }
        return status;
    }

    private boolean isPackageInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when no such package is installed, which
            // is the only case reported as false.
            AndroidConfigurationProvider.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public void onLicenseChanged() {
        // The map is updated on the calling thread; only the adapter refresh is moved to the UI
        // thread, because adapter notifications must run there.
        updateAppStatuses();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row only expands or collapses it; selection is changed through the element
        // callbacks.
        adapter.toggleExpansion(position);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onStickyHeaderOffsetChanged(PinnedHeaderListView listView, View header, int offset) {
        // View.setAlpha needs Honeycomb, so older devices keep the line fully opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            View line = header.findViewById(R.id.list_header_bottom_line);
            int height = header.getMeasuredHeight();
            // The line fades as the header is pushed up: for a 40-pixel header, offset 0 gives
            // alpha 1, offset 20 gives 0.5 and offset 40 gives 0.
            line.setAlpha((float) (1 - (float)offset/height));
        }
    }

    @Override
    public Loader<List<ContactWrapper>> onCreateLoader(int arg0, Bundle arg1) {
        return new ContactsAsyncTaskLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<ContactWrapper>> loader, List<ContactWrapper> contacts) {
        onContactsLoaded(loader, contacts);
    }

    /**
     * The adapter gets the full list before the empty check, so an empty load shows emptyView
     * rather than the no-match view.
     */
    public void onContactsLoaded(Loader<List<ContactWrapper>> loader, List<ContactWrapper> contacts) {
        adapter.setContacts(contacts);
        if (contacts == null || contacts.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // Applies the saved search text again, because setContacts has just rebuilt the rows from
        // every contact.
        if (filterText != null && !filterText.isEmpty())
        	adapter.getFilter().filter(filterText);
    }

    /**
     * Nothing is cleared, so the adapter keeps showing the last delivered list.
     */
    @Override
    public void onLoaderReset(Loader<List<ContactWrapper>> arg0) {
    }

    /**
     * Loads the secure contacts in the background and keeps the last result.
     */
    static class ContactsAsyncTaskLoader extends AsyncTaskLoader<List<ContactWrapper>> {

        /**
         * The last loaded result, delivered again when the loader restarts without reloading.
         */
        List<ContactWrapper> contacts;

        public ContactsAsyncTaskLoader(Context context) {
            super(context);
        }

        /**
         * Called from loadInBackground on a worker thread; it also stores the result in the cache
         * directly.
         */
        public List<ContactWrapper> loadContacts() {
            contacts = SecureContactsProviderHelper.getContacts(getContext());
            return contacts;
        }

        @Override
        protected void onStartLoading() {
            // hand out the cached contacts, if any
            if (contacts != null) {
                deliverResult(contacts);
            }

            // Reloads when takeContentChanged() is true or when nothing is cached yet.
            if (takeContentChanged() || contacts == null) {
                forceLoad();
            }
        }

        @Override
        protected void onStopLoading() {
            cancelLoad();
        }

        @Override
        protected void onReset() {
            super.onReset();
            onStopLoading();
            // Clearing the cache makes the next start load fresh data instead of delivering an old
            // result.
            contacts = null;
        }

        public void deliverResult(List<ContactWrapper> c) {
            // The result is always cached, but it is passed on only when isStarted() is true.
            this.contacts = c;
            // A result that arrives while stopped is kept and handed out by the next
            // onStartLoading.
            if (isStarted()) {
                super.deliverResult(contacts);
            }
        }

        @Override
        public List<ContactWrapper> loadInBackground() {
            return loadContacts();
        }
    }


}
