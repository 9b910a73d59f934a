/*
 * Shows the user's contact invitations (received and pending, sent, and refused) in a
 * pinned-header list, and reloads them whenever contact data on the device changes. In onAttach a
 * content observer is registered and given this fragment's handler, whose callback restarts the
 * loader. onActivityCreated creates the adapter once and starts the loader. The nested loader
 * reads the three invitation stores from PendingInvitationsHelper and looks up each email in the
 * contacts provider to build ContactWrapper items. onLoadFinished passes the result to the adapter
 * and switches between the list and the empty view.
 */
package pl.meldetro.securephone.ui.contacts.invitations;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.List;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.broadcast.ContactsNotificationReceiver;
import pl.meldetro.securephone.gcm.utils.PendingInvitationsHelper;
import pl.meldetro.securephone.gcm.utils.PendingInvitationsHelper$RefusedInvitations;
import pl.meldetro.securephone.gcm.utils.PendingInvitationsHelper$SentInvitations;
import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory;
import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory$UserCertRequestData;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.PhoneNumber;
import pl.meldetro.securephone.remote.contacts.SPContactsContract;
import pl.meldetro.securephone.remote.contacts.SecureContact;
import pl.meldetro.securephone.ui.AddNewContactActivity;
import pl.meldetro.securephone.ui.ContactsContentObserver;
import pl.meldetro.securephone.ui.contacts.common.PinnedHeaderListView;

public class InvitationsFragment extends SherlockFragment implements LoaderCallbacks<List<ContactWrapper>>, PinnedHeaderListView.OnStickyHeaderOffsetChangedListener {

    /**
     * Shared by initLoader, restartLoader, getLoader and destroyLoader so that all of them address
     * the same loader.
     */
    private static final int LOADER_ID = 2;

    private InvitationsAdapter adapter;
    private ContentObserver contactsObserver;

    private View inviteButton;
    private PinnedHeaderListView listView;
    private View emptyView;

    /**
     * Every message this handler receives, whatever its content, triggers a reload on the looper
     * of the thread that created the fragment.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            reloadContacts();
            return true;
        }
    });

    /**
     * Set from outside the fragment; when true, contact notifications are cancelled on resume if
     * the list is visible.
     */
    private boolean notifyEnabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_invitation_fragment, container, false);

        inviteButton = v.findViewById(R.id.invitations_invite_button);
        listView = (PinnedHeaderListView) v.findViewById(R.id.list);
        emptyView = v.findViewById(R.id.empty_list);

        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNewContactActivity.start(InvitationsFragment.this.getActivity(),"");
            }
        });

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is kept across configuration changes, so its adapter field survives, which
        // is why onActivityCreated only builds an adapter when it is null.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false while the fragment is hidden or not added, so notifications are
        // cleared only when the user can see the list.
        if (isVisible() && getNotifyEnabled()) {
            ContactsNotificationReceiver.cancelNotifications(getActivity());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The screen width is measured every time but reaches only a newly created adapter; a
        // retained adapter keeps the width it was built with.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int pxLeft = metrics.widthPixels;

        if (adapter == null) {
            adapter = new InvitationsAdapter(getActivity(), pxLeft);
        }
        listView.setVisibility(View.VISIBLE);
        listView.setStickyHeadersEnabled(true);
        listView.setOnStickyHeaderOffsetChangedListener(this);
        listView.setDrawingBelowStickyHeader(true);
        listView.setScrollIndexShown(false);
        listView.setPinnedHeaderAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        // initLoader reuses an existing loader with this id, and forceLoad then starts a fresh
        // query anyway, so the list is refreshed each time the activity is created.
        getLoaderManager().initLoader(LOADER_ID, null, this).forceLoad();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With notifyForDescendants true, a change to any row under the contacts Data URI is
        // reported to this observer, which is given the reload handler.
        contactsObserver = new ContactsContentObserver(handler);
        getActivity().getContentResolver().registerContentObserver(ContactsContract.Data.CONTENT_URI, true, contactsObserver);
    }

    @Override
    public void onDetach() {
        // The observer is removed while getActivity still returns the activity; stopping and then
        // destroying the loader cancels a running load and drops the loader's cached list.
        getActivity().getContentResolver().unregisterContentObserver(contactsObserver);
        Loader loader = getLoaderManager().getLoader(LOADER_ID);
        if (loader != null) {
            loader.stopLoading();
        }
        getLoaderManager().destroyLoader(LOADER_ID);
        super.onDetach();
    }

    public boolean getNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    /**
     * A content change can arrive while the fragment is detached, so nothing is done then;
     * restartLoader discards the old loader and builds a new one through onCreateLoader.
     */
    final void reloadContacts() {
        if (getActivity() != null) {
            LoaderManager loaderManager = getLoaderManager();
            loaderManager.restartLoader(LOADER_ID, null, this);
        }
    }

    // Used for changing stickyheader UI when need
    @TargetApi(11)
    @Override
    public void onStickyHeaderOffsetChanged(PinnedHeaderListView l, View header, int offset) {
        // setAlpha exists only from API 11, so on older devices the header title stays opaque.
        // Example: header height 40 px, offset 10 gives 0.25, so the title alpha is 0.75; at
        // offset 40 the title is fully transparent.
        if (Build.VERSION.SDK_INT >= 11) {
            View v = header.findViewById(R.id.list_header_title);
            float alpha = ((float) offset) / ((float)header.getMeasuredHeight());
            v.setAlpha(1 - alpha);
        }
    }

    @Override
    public Loader<List<ContactWrapper>> onCreateLoader(int id, Bundle args) {
        // Each new loader starts with no cached list, so its onStartLoading always forces a query.
        return new InvitationsAsyncTaskLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<ContactWrapper>> loader, List<ContactWrapper> data) {
        showInvitations(loader, data);
    }

    /**
     * The adapter receives the list even when it is null or empty; exactly one of the list view
     * and the empty view is left visible.
     */
    public void showInvitations(Loader<List<ContactWrapper>> loader, List<ContactWrapper> data) {
        adapter.setContacts(data);
        if (data == null || data.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: the adapter keeps the last list it was given until the next load finishes.
     */
    @Override
    public void onLoaderReset(Loader<List<ContactWrapper>> loader) {
    }

    /**
     * Static, so it keeps no reference to the fragment, only the context; it caches its last list
     * and delivers it again when started.
     */
    static class InvitationsAsyncTaskLoader extends AsyncTaskLoader<List<ContactWrapper>> {

        /**
         * Null means nothing has been loaded yet or the loader was reset.
         */
        List<ContactWrapper> contacts;

        /**
         * Used on API 10 and below, where the PHOTO_URI column is not available.
         */
        private final String[] basicProjection = {
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                "display_name",
        };

        private final String[] photoProjection = {
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                "display_name",
                ContactsContract.CommonDataKinds.Email.PHOTO_URI,
        };

        public InvitationsAsyncTaskLoader(Context context) {
            super(context);
        }

        /**
         * Results are listed in a fixed order: received pending invitations first, then sent, then
         * refused.
         */
        public List<ContactWrapper> queryInvitations() {
            List<ContactWrapper> result = new ArrayList<ContactWrapper>();
            result.addAll(queryContacts(SPContactsContract.SPContact.ContactType.PENDING_INVITATION));
            result.addAll(queryContacts(SPContactsContract.SPContact.ContactType.SENT_INVITATION));
            result.addAll(queryContacts(SPContactsContract.SPContact.ContactType.REFUSED_INVITATION));
            contacts = result;
            return result;
        }

        @Override
        protected void onStartLoading() {
            // A cached list is delivered at once so the UI has data; a new query is forced only if
            // content changed while stopped or nothing is cached.
            if (contacts != null) {
                setResult(contacts);
            }
            if (takeContentChanged() || contacts == null) {
                forceLoad();
            }
        }

        @Override
        protected void onStopLoading() {
            // Cancels a background load that has not finished, so its result is not delivered.
            cancelLoad();
        }

        @Override
        protected void onReset() {
            super.onReset();
            onStopLoading();
            // Clearing the cache makes the next start run a new query.
            contacts = null;
        }

        @Override
        public void deliverResult(List<ContactWrapper> data) {
            // Every delivery goes through setResult, so the cache is updated even while the loader
            // is stopped.
            setResult(data);
        }

        public void setResult(List<ContactWrapper> result) {
            contacts = result;
            if (isStarted()) {
                // A null result is cached as null but delivered as an empty list; while stopped,
                // nothing is delivered and the cache waits for onStartLoading.
                super.deliverResult((result == null) ? new ArrayList<ContactWrapper>() : result);
            }
        }

        @Override
        public List<ContactWrapper> loadInBackground() {
            return queryInvitations();
        }

        /**
         * Builds the wrappers for one invitation type; any other type yields an empty list.
         */
        private List<ContactWrapper> queryContacts(SPContactsContract.SPContact.ContactType type) {
            List<ContactWrapper> list = new ArrayList<ContactWrapper>();
            ContentResolver contentResolver = getContext().getContentResolver();
            switch (type) {
                case PENDING_INVITATION:
                    List<String> pendingInvitations = PendingInvitationsHelper.getPendingInvitations();
                    // Each stored invitation is fetched and parsed on its own; an exception skips
                    // only that entry. Only these entries carry a phone number, taken from the
                    // parsed request.
                    for(String invitation : pendingInvitations) {
                        try {
                            String certificateRequest = PendingInvitationsHelper.getPendingInvitation(invitation);
                            UserCertRequestFactory$UserCertRequestData requestData = UserCertRequestFactory.parseUserCertRequest(certificateRequest);
                            list.add(buildWrapperWithPhone(contentResolver, requestData.getRequestorEmail(), requestData.getRequestorPhone(), SPContactsContract.SPContact.ContactType.PENDING_INVITATION));
                        } catch (Exception e) {
                            // Skip invitations that cannot be read
                        }
                    }
                    break;
                case SENT_INVITATION:
                    for(String email : PendingInvitationsHelper$SentInvitations.getSentInvitations()) {
                        list.add(buildWrapper(contentResolver, email, SPContactsContract.SPContact.ContactType.SENT_INVITATION));
                    }
                    break;
                case REFUSED_INVITATION:
                    for(String email : PendingInvitationsHelper$RefusedInvitations.getRefusedInvitations()) {
                        list.add(buildWrapper(contentResolver, email, SPContactsContract.SPContact.ContactType.REFUSED_INVITATION));
                    }
                    break;
                default:
                    break;
            }
            return list;
        }

        private ContactWrapper buildWrapper(ContentResolver resolver, String email, SPContactsContract.SPContact.ContactType sPContactType) {
            return buildWrapperWithPhone(resolver, email, null, sPContactType);
        }

        private ContactWrapper buildWrapperWithPhone(ContentResolver resolver, String email, String phone, SPContactsContract.SPContact.ContactType sPContactType) {
            return createWrapper(resolver, email, phone, sPContactType, null);
        }

        @SuppressWarnings("deprecation")
        private ContactWrapper createWrapper(ContentResolver resolver, String email, String phone, SPContactsContract.SPContact.ContactType sPContactType, String text) {
            // Defaults used when the email matches no contact: id 0, no photo, and the email
            // itself as the display name.
            long contactId = 0;
            String displayName = null;
            String photoUri = null;

            boolean isSupportPhotoUri = Build.VERSION.SDK_INT > 10;
            String[] projection = isSupportPhotoUri ? photoProjection : basicProjection;

            Uri findUri = ContactsContract.CommonDataKinds.Email.CONTENT_LOOKUP_URI;
            // The email is encoded as a single path segment of the email lookup URI, so characters
            // such as '/' do not break the URI.
            findUri = Uri.withAppendedPath(findUri, Uri.encode(email));
            Cursor cursor = resolver.query(findUri, projection, null, null, null);

            if (cursor != null) {
                try {
                    // When an address belongs to several contacts, only the first returned row is
                    // used.
                    if (cursor.moveToFirst()) {
                        contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID));
                        displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                        if (isSupportPhotoUri) {
                            photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.PHOTO_URI));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }

            if (displayName == null) {
                displayName = email;
            }
            List<SecureContact> secureContacts = new ArrayList<SecureContact>();
            // Each wrapper holds exactly one SecureContact, for this email, tagged with the
            // invitation type.
            secureContacts.add(new SecureContact(photoUri, displayName, email, null, false, false, false, sPContactType));

            // Add phone numbers
            List<PhoneNumber> phones = new ArrayList<PhoneNumber>();
            if (phone != null) {
                // Only a non-null phone from the request is added, so sent and refused invitations
                // have an empty phone list.
                phones.add(new PhoneNumber(phone, 0, null, false));
            }

            // text is null on every path in this loader, because buildWrapperWithPhone always
            // passes null.
            return new ContactWrapper(contactId, displayName, photoUri != null ? Uri.parse(photoUri) : null, text, secureContacts, phones);
        }
    }

}
