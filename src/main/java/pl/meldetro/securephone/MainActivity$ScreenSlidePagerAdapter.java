/*
 * Pager adapter that supplies the fragment for each page of the main pager: tiles, favourite
 * contacts or the contact list. Created fragments are cached by position and removed when the
 * pager destroys that item. A repeated getItem therefore reuses the live instance, and a position
 * that was destroyed gets a new one. The number of pages comes from MainActivity.PAGE_COUNT.
 */
package pl.meldetro.securephone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.HashMap;
import java.util.Map;

import pl.meldetro.securephone.ui.contacts.favourites.FavouriteContactsFragment;
import pl.meldetro.securephone.ui.contacts.list.ContactsFragment;
import pl.meldetro.securephone.ui.contacts.security.MainFragment;

class MainActivity$ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
    final MainActivity activity;

    /**
     * Cache from position to fragment; an entry exists only between the getItem that creates it
     * and the destroyItem for that position.
     */
    Map<Integer, SherlockFragment> fragments = new HashMap<Integer, SherlockFragment>();

    public MainActivity$ScreenSlidePagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, and every one of those is the ordinal
        // of a PagePosition.
        MainActivity$PagePosition code = MainActivity$PagePosition.forCode(position);
        SherlockFragment fragment;

        if (fragments.containsKey(position)) {
            fragment = fragments.get(position);
        } else {
            switch (code) {

                case PAGE_FREQUENTLY:
                    fragment = new FavouriteContactsFragment();
                    Bundle extras = new Bundle();
                    // The favourites fragment gets the drawer view's id in its arguments under
                    // extras_menu_drawer_id.
                    extras.putInt("extras_menu_drawer_id", activity.menuDrawer.getId());
                    fragment.setArguments(extras);
                    break;

                case PAGE_LIST:
                    fragment = new ContactsFragment();
                    break;


                case PAGE_TILES:
                    fragment = new MainFragment();
                    break;
                default:
                    fragment = new MainActivity$ScreenSlidePageFragment();
            }


            // Cached before returning, so a second call for the same position returns the same
            // fragment.
            fragments.put(position, fragment);
        }

        return fragment;
    }


    @Override
    public int getCount() {
        return MainActivity.PAGE_COUNT;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Both destroyItem overloads let the base class remove the fragment first, then drop the
        // cache entry so getItem builds a fresh fragment for that position.
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }
}
