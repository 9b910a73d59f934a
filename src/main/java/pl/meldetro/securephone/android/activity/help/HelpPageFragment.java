/*
 * Shows one page of a help tutorial: a title, an optional subtitle, a page-specific layout inside
 * a scroll view, and an optional skip button. A PageItemHolder carries the page's resource ids and
 * its tutorial factory, and generateFragment binds it to a new fragment. The holder is written to
 * the saved-state bundle so that a fragment recreated by the system can read it back in onCreate
 * or onCreateView. refreshPage fills the views only once both the holder and the inflated view
 * exist, so it can be called from both setHolder and onCreateView.
 */
package pl.meldetro.securephone.android.activity.help;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.Serializable;

import lib.org.bouncycastle.util.h;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.activity.theme.ThemeManager;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.android.activity.help.Tutorial.TutorialFactory;

public class HelpPageFragment extends Fragment {
    /**
     * Describes one page by resource ids. It is Serializable, and so is its TutorialFactory,
     * because the whole holder is stored in the fragment's saved-state bundle under the key
     * "holder".
     */
    public static class PageItemHolder implements Serializable {
        private static final long serialVersionUID = -814870930756550688L;
        final int titleResID;
        final int subtitleResID;
        final int layoutResID;
        final TutorialFactory factory;
        final boolean showSkipButton;

        /**
         * Pages built with this constructor hide the skip button.
         */
        public PageItemHolder(TutorialFactory factory, int titleResID, int subtitleResID, int layoutResID) {
            this(factory, titleResID, subtitleResID, layoutResID, false);
        }

        public PageItemHolder(TutorialFactory factory, int titleResID, int subtitleResID, int layoutResID, boolean showSkipButton) {
            this.factory = factory;
            this.titleResID = titleResID;
            this.subtitleResID = subtitleResID;
            this.layoutResID = layoutResID;
            this.showSkipButton = showSkipButton;
        }

        /**
         * Each call makes a fresh fragment bound to this holder, so one holder can back several
         * fragment instances.
         */
        public Fragment generateFragment() {
            HelpPageFragment f = new HelpPageFragment();
            f.setHolder(this);
            return f;
        }
    }

    private LayoutInflater layoutInflater;
    private View contentView;

    /**
     * Set by setHolder for a new fragment, or restored from the saved bundle after recreation.
     * refreshPage does nothing while it is null.
     */
    PageItemHolder holder = null;
    private DisplayMetrics displayMetrics;

    /**
     * Before onCreateView runs, contentView is null, so this refreshPage call only takes effect
     * when the holder arrives after the view already exists.
     */
    public void setHolder(PageItemHolder holder) {
        this.holder = holder;
        refreshPage();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        contentView = inflater.inflate(R.layout.help_page, null, false);

        // The skip button asks for confirmation first. On the positive button the factory's
        // skipAll runs before the activity is finished, so the whole tutorial is left, not just
        // this page.
        contentView.findViewById(R.id.help_skip).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                DialogBuilder.newBuilderWithTheme(getActivity(), ThemeManager.getCurrentTheme().getDialogTheme())
                        .setTitleResource(R.string.help_skip).setMessageResource(R.string.help_skip_message)
                        .setPositiveButtonResource(DialogBuilder.POSITIVE_BUTTON_TEXT, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                holder.factory.skipAll(getActivity());
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        }).setNegativeDismissButton().create().show();
            }
        });

        // A holder set through setHolder takes precedence over the saved copy. The bundle is read
        // only when nothing was set directly.
        if (holder == null && savedInstanceState != null) {
            holder = (PageItemHolder) savedInstanceState.getSerializable("holder");
        }
        refreshPage();

        return contentView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Stores the holder so that a fragment rebuilt by the system, which gets no setHolder call,
     * can recover its page.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("holder", holder);
    }

    @SuppressLint("NewApi")
    private void refreshPage() {
        if(holder != null && contentView != null) {
            ((TextView)contentView.findViewById(R.id.help_title)).setText(holder.titleResID);

            // The subtitle string is resolved only to choose the view's visibility. The text
            // itself is set from the resource id.
            String subtitle = getString(holder.subtitleResID);
            TextView subtitleTV = (TextView)contentView.findViewById(R.id.help_subtitle);
            subtitleTV.setVisibility(h.a(subtitle) ? View.GONE : View.VISIBLE);
            subtitleTV.setText(holder.subtitleResID);

            // The font is loaded from the app assets on every refresh. It is applied to each
            // TextView of the page layout, but not to the title and subtitle of the outer layout.
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "help_fonts/pt_sans.ttf");
            ScrollView pageContent = (ScrollView)contentView.findViewById(R.id.page_content_scroll_view);
            // The page layout is inflated without a parent and must have a ViewGroup root, since
            // it is cast and walked for TextViews.
            ViewGroup layout = (ViewGroup) layoutInflater.inflate(holder.layoutResID, null);
            applyTypeface(layout, typeface);
            pageContent.addView(layout);
            contentView.findViewById(R.id.help_skip).setVisibility(holder.showSkipButton ? View.VISIBLE : View.GONE);
        }
    }

    // Recursively sets the typeface on every TextView in the hierarchy.
    private void applyTypeface(ViewGroup layout, Typeface typeface) {
        // A ViewGroup child is recursed into instead of styled, and an empty group returns at
        // once. For example, a LinearLayout holding a TextView and a FrameLayout with one TextView
        // ends with the font set on both TextViews.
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

    /**
     * Restores the holder from the saved bundle when no setHolder call happened, as when the
     * system recreates the fragment. The metrics of the default display are also read into a field
     * here.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (holder == null && savedInstanceState != null) {
            holder = (PageItemHolder) savedInstanceState.getSerializable("holder");
        }
        super.onCreate(savedInstanceState);
    }
}
