/*
 * Pager adapter that serves one page per fragment in the tutorial's fragment list, by index.
 */
package pl.meldetro.securephone.android.activity.help;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HelpActivity$HelpPagerAdapter extends FragmentPagerAdapter {

        private Tutorial tutorial;
        final HelpActivity activity;

        public HelpActivity$HelpPagerAdapter(HelpActivity activity, FragmentManager fm, Tutorial tutorial) {
            super(fm);
            this.activity = activity;
            this.tutorial = tutorial;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the tutorial's stored fragment instances directly; FragmentPagerAdapter
            // keeps created pages in the FragmentManager and calls getItem only for positions it
            // has not yet added.
            return tutorial.fragments.get(i);
        }

        @Override
        public int getCount() {
            return tutorial.fragments.size();
        }
    }
