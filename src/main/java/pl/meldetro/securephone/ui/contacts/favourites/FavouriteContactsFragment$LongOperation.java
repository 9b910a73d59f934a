/*
 * Background task that loads the current secure identity and shows it in the fragment's header.
 * The fragment's loading flag is set before and during the load and is cleared once the result is
 * shown, so startIdentityLoad starts no second task in the meantime.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.os.AsyncTask;
import android.widget.ListView;

/**
     * Async identity load task.
     */
class FavouriteContactsFragment$LongOperation extends AsyncTask<Void, Void, SecureIdentity> {
	final FavouriteContactsFragment fragment;

	FavouriteContactsFragment$LongOperation(FavouriteContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute()
	{
		fragment.loading = true;
	}

	@Override
	protected SecureIdentity doInBackground(Void... params)
	{
		fragment.loading = true;
		return SecureIdentityView.loadIdentity(fragment.getActivity());
	}

	@Override
	protected void onPostExecute(SecureIdentity result)
	{
		showIdentity(result);
	}

	@Override
	protected void onProgressUpdate(Void... values)
	{
	}

	protected void showIdentity(SecureIdentity result) {
		fragment.identity = result;
		// A null result hides the list, and the identity header with it.
		if (fragment.identity != null) {
			fragment.listView.setVisibility(ListView.VISIBLE);
			fragment.identityView.setIdentity(fragment.identity);
		}
		else
			fragment.listView.setVisibility(ListView.INVISIBLE);

		fragment.loading = false;
	}
}
