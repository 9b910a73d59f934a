package pl.meldetro.securephone.ui.contacts.favourites;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import java.util.List;

import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;

/**
     * Loader of the secure contacts.
     */
public class FavouriteContactsFragment$SecureContactsLoader extends AsyncTaskLoader<List<ContactWrapper>> {

    private List<ContactWrapper> contacts;
    private Context context;

    public FavouriteContactsFragment$SecureContactsLoader(Context context, Bundle args) {
        super(context);
        this.context = context;
    }

    /**
     * Cached contacts are delivered at once. A new load starts only when takeContentChanged() returns true or
     * nothing is cached yet.
     */
    @Override
    protected void onStartLoading() {
        // deliver a contacts we have
        if (contacts != null) {
            deliverContacts(contacts);
        }

        // restart contacts loading if it has changed
        if (takeContentChanged() || contacts == null) {
            forceLoad(); // restart load
        }
    }

    @Override
    protected void onStopLoading() {
        // stop loading
        cancelLoad();
    }

    /**
     * Dropping the cache means the next call to onStartLoading() loads from the provider again.
     */
    @Override
    protected void onReset() {
        super.onReset();

        // make sure loading is stopped
        onStopLoading();

        // drop the cached contacts
        contacts = null;
    }

    @Override
    public List<ContactWrapper> loadInBackground() {
        return loadContacts();
    }

    /**
     * Loads a contacts from the external provider.
     */
    public List<ContactWrapper> loadContacts() {
        // The result is cached as well as returned, so a later onStartLoading() can deliver it without loading.
        contacts = SecureContactsProviderHelper.getSecureContacts(context);

        return contacts;
    }

    @Override
    public void deliverResult(List<ContactWrapper> data) {
        deliverContacts(data);
    }

    /**
     * Delivers a given contact to the subscribers.
     */
    public void deliverContacts(List<ContactWrapper> contacts) {
        // The contacts are cached even when isStarted() is false, so a later onStartLoading() can still deliver them.
        this.contacts = contacts;
        if(isStarted()) {
            super.deliverResult(contacts);
        }
    }
}
