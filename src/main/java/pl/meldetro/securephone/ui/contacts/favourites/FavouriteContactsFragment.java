package pl.meldetro.securephone.ui.contacts.favourites;

import android.app.Activity;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.service.SecureIdentityHelper;
import pl.meldetro.securephone.ui.ContactsContentObserver;
import pl.meldetro.smimelib.SmimeLib;

/**
 * Fragment showing the list of favourite contacts.
 */
public class FavouriteContactsFragment extends SherlockFragment implements LoaderManager.LoaderCallbacks<List<ContactWrapper>>, LicenseController$OnLicenseChangeListener {

    /**
     * Shared with the handler callback, which restarts the loader under this same id.
     */
    static int loaderId = 1;

    /**
     * Contacts shown as a tiles.
     */
    ContactTileAdapter adapter;

    /**
     * Listener to contact status changes.
     */
    private Handler handler = new Handler(new FavouriteContactsFragment$1(this));

    /**
     * View switcher for general layout.
     */
    private ViewSwitcher viewSwitcher;

    /**
     * View shown when there are no contacts to show.
     */
    private TextView emptyView;

    /**
     * ListView representing favourites contacts, and the {@link #identityView}.
     */
    ListView listView;

    /**
     * Listener of contact clicks.
     */
    private ContactTileAdapter$Listener tileListener = new FavouriteContactsFragment$6(this);

    /**
     * Identity view header.
     */
    SecureIdentityView identityView;

    /**
     * Current identity.
     */
    SecureIdentity identity;

    /**
     * Menu drawer.
     */
    MenuDrawer menuDrawer;

    /**
     * Indicates whether an identity load job is running.
     */
    boolean loading = false;

    /**
     * Observes for contacts changes.
     */
    private ContentObserver contactsObserver;

    /**
     * The adapter and the contacts observer are created here rather than with the view, so the
     * retained instance keeps them across view recreation.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setupAdapter(activity);

        // prepare contacts observer
        contactsObserver = new ContactsContentObserver(handler);
        // With the descendants flag set to true, a change anywhere under the contacts data URI
        // reaches the handler, which reloads both the identity and the contacts.
        getActivity().getContentResolver().registerContentObserver(ContactsContract.Data.CONTENT_URI, true, contactsObserver);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If a loader with this id already exists, initLoader reuses it, so its cached contacts
        // are delivered again rather than loaded anew.
        getLoaderManager().initLoader(loaderId, null, this);
        // A license change only redraws the tiles; see FavouriteContactsFragment$7.
        SmimeLib.getLicenseController().addOnLicenseChangeListener(this);
    }

    /**
     * Setups and initializes the adapter.
     * @param context Context used to create an adapter.
     */
    private void setupAdapter(Activity context) {
        // The column count comes from resources, so it can differ per configuration. The adapter
        // receives the screen width in pixels together with it.
        int columns = getResources().getInteger(R.integer.contacts_grid_view_columns_count);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        adapter = new ContactTileAdapter(context, screenWidth, null, null, columns, tileListener);
    }

    /**
     * The contacts list must not be null. An empty list shows the empty view and still reaches the
     * adapter, so old tiles are cleared.
     */
    private void updateContacts(List<ContactWrapper> contacts) {
        // deliver contacts
        if (contacts.size() > 0) { // has some contacts
            emptyView.setVisibility(View.GONE);
        } else {                   // no contacts
            emptyView.setVisibility(View.VISIBLE);
        }

        adapter.setContacts(contacts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        // This reverses onAttach. The observer is removed first, so no reload is triggered while
        // the loader is torn down.
        getActivity().getContentResolver().unregisterContentObserver(contactsObserver);
        Loader loader = getLoaderManager().getLoader(loaderId);
        if (loader != null) {
            loader.stopLoading();
        }
        // destroyLoader runs whether or not a loader existed; the null check only guards the call
        // on the loader itself.
        getLoaderManager().destroyLoader(loaderId);

        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is retained across configuration changes, so the adapter, the observer and
        // a running identity task all stay bound to this same fragment.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return createContentView(inflater, container, savedState, R.layout.contacts_activity);
    }

    /**
     * The layout is a parameter so this setup can be reused with another layout. That layout must
     * contain the flipper, empty and list ids.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedState, int contentLayout) {
        View view = inflater.inflate(contentLayout, container, false);

        // set empty view text
        viewSwitcher = (ViewSwitcher) view.findViewById(R.id.flipper);
        emptyView = (TextView) view.findViewById(R.id.empty);
        emptyView.setText(getEmptyText());

        // prepare list view
        listView = (ListView) view.findViewById(R.id.list);
        // Lets focusable children inside rows take focus instead of the whole row.
        listView.setItemsCanFocus(true);

        // add header
        identityView = (SecureIdentityView) inflater.inflate(R.layout.contacts_identity, null, false);
        identityView.getContentLayout().setOnClickListener(new FavouriteContactsFragment$2(this));
        identityView.getStatusView().setOnClickListener(new FavouriteContactsFragment$3(this));
        // Started before the header is attached. If a load is already running, no second task is
        // started.
        startIdentityLoad();
        // Added before setAdapter, since older platform versions reject headers added after an
        // adapter is set.
        listView.addHeaderView(identityView);
        listView.setAdapter(adapter);

        // get menu drawer
        int menuDrawerId = getArguments().getInt("extras_menu_drawer_id");
        // The drawer is looked up in the activity, not in this view. Its id must be passed in the
        // arguments under "extras_menu_drawer_id"; if it is missing, getInt returns 0.
        menuDrawer = (MenuDrawer) getActivity().findViewById(menuDrawerId);

        return view;
    }

    /**
     * Loads secure identity into the view.
     */
    final void startIdentityLoad() {
        // While loading is true, no new task is started. The flag is cleared once the result has
        // been shown.
        if (!loading) {
            new FavouriteContactsFragment$LongOperation(this).execute();
        }
    }

    /**
     * Re-evaluated on every resume, because the license and the primary identity can change while
     * the fragment is paused.
     */
    @Override
    public void onResume() {
        super.onResume();

        // check if we have secure payload identity
        if (hasSecureIdentity()) { // we have identity - contact list will be shown
            // Child 0 is the contacts list and child 1 the setup prompt. Clearing the listener
            // stops taps on the list from running the prompt action.
            viewSwitcher.setDisplayedChild(0);
            viewSwitcher.setOnClickListener(null);
        } else { // view switcher with info that we don't have configured payload identity
            viewSwitcher.setDisplayedChild(1);

            // check if we have primary key identity
            boolean hasKeyIdentity = SecureIdentityHelper.getPrimaryIdentity(getActivity()) != null;

            // get contacts & description view from switcher
            TextView title = (TextView)viewSwitcher.findViewById(R.id.contacts_security_add_payload_contacts_title);
            TextView description = (TextView)viewSwitcher.findViewById(R.id.contacts_security_add_payload_contacts_description);

            // toggle the shown text and the click action depending on the key identity
            if (hasKeyIdentity) {
                // A primary identity exists here only when the license is not valid.
                title.setVisibility(View.GONE);
                description.setVisibility(View.VISIBLE);
                viewSwitcher.setOnClickListener(new FavouriteContactsFragment$4(this));
            } else {
                // No primary identity exists, so a tap starts adding a new key slot.
                title.setVisibility(View.VISIBLE);
                description.setVisibility(View.GONE);
                viewSwitcher.setOnClickListener(new FavouriteContactsFragment$5(this));
            }
        }
    }

    /**
     * @return True if there is any secure identity.
     */
    private boolean hasSecureIdentity() {
        // Both a valid license and a primary identity are required; if either is missing, the
        // setup prompt is shown.
        return SmimeLib.getLicenseController().isLicensed()
                && SecureIdentityHelper.getPrimaryIdentity(getActivity()) != null;
    }

    /**
     * @return Message to be shown in the empty view.
     */
    private String getEmptyText() {
        return getString(R.string.contacts_empty_message);
    }

    @Override
    public void onLicenseChanged() {
        // The callback is not assumed to arrive on the UI thread, so the adapter refresh is posted
        // to it.
        getActivity().runOnUiThread(new FavouriteContactsFragment$7(this));
    }

    @Override
    public Loader<List<ContactWrapper>> onCreateLoader(int i, Bundle bundle) {
        // The bundle is always null here, since initLoader and restartLoader are both given null.
        return new FavouriteContactsFragment$SecureContactsLoader(getActivity(), bundle);
    }

    @Override
    public void onLoadFinished(Loader<List<ContactWrapper>> listLoader, List<ContactWrapper> contactWrappers) {
        deliverContacts(listLoader, contactWrappers);
    }

    /**
     * Shows the loaded contacts.
     */
    public void deliverContacts(Loader<List<ContactWrapper>> listLoader, List<ContactWrapper> contactWrappers) {
        updateContacts(contactWrappers);
    }

    @Override
    public void onLoaderReset(Loader<List<ContactWrapper>> listLoader) {
        // nothing to do
    }
}
