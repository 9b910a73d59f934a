/*
 * Builds the ordered list of fragments for a tutorial from page holders, always ending with a
 * close page whose button finishes the activity. TutorialFactory is the serializable handle that
 * HelpStarter puts in the intent. It names the tutorial, produces it, and supplies skipAll for the
 * skip button.
 */
package pl.meldetro.securephone.android.activity.help;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.android.activity.help.HelpPageFragment.PageItemHolder;

public class Tutorial {
    public interface TutorialFactory extends Serializable {
        String getName();
        Tutorial getTutorial();
        int getTitleId();
        void skipAll(Context context);
    }

    /**
     * Holds one fragment per holder in collection order, plus the close page at the end. An empty
     * collection gives a list holding only the close page.
     */
    final ArrayList<Fragment> fragments;

    public Tutorial(Collection<PageItemHolder> pageHolders) {
        // Sized for the pages plus the close page; for example, three holders give a capacity of
        // four.
        fragments = new ArrayList<Fragment>(pageHolders.size() + 1);

        for(PageItemHolder holder : pageHolders)
            fragments.add(holder.generateFragment());
        fragments.add(new ClosePageFragment());
    }

    /**
     * The final page uses the same asset font as the help pages, applied to every TextView in its
     * layout. Its close button finishes the hosting activity.
     */
    public static class ClosePageFragment extends Fragment {
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.help_page_close, null);
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "help_fonts/pt_sans.ttf");
            applyTypeface((ViewGroup) v, typeface);
            v.findViewById(R.id.help_close).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    getActivity().finish();
                }
            });
            return v;
        }

        // Recursively sets the typeface on every TextView in the hierarchy.
        private void applyTypeface(ViewGroup layout, Typeface typeface) {
            int count = layout.getChildCount();
            if(count != 0) {
                for (int i = 0; i < count; i++) {
                    View v = layout.getChildAt(i);
                    if (v instanceof ViewGroup) {
                        applyTypeface((ViewGroup) v, typeface);
                    } else if (v instanceof TextView ) {
                        ((TextView)v).setTypeface(typeface);
                    }
                }
            }
        }
    }
}
