/*
 * Shows a help page with a title, an optional subtitle and a YouTube player that cues one video.
 * It wraps the player view built by YouTubePlayerSupportFragment inside its own layout, then
 * initializes the player with itself as the listener. On success it cues the video named by the
 * holder's string resource. On failure it either shows the library's recovery dialog and retries
 * when that dialog returns, or shows a toast. As in HelpPageFragment, the holder travels through
 * the saved-state bundle under "holder".
 */
package pl.meldetro.securephone.android.activity.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import lib.org.bouncycastle.util.h;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.android.activity.help.Tutorial.TutorialFactory;

public class YouTubeHelpPageFragment extends YouTubePlayerSupportFragment implements YouTubePlayer.OnInitializedListener {
    /**
     * Adds a video resource id to a page description. Its four-argument super call leaves the skip
     * button off, and generateFragment makes the YouTube fragment instead of a plain page.
     */
    public static class YTPageItemHolder extends HelpPageFragment.PageItemHolder {
        private static final long serialVersionUID = 698011780205750312L;

        final int ytCueLinkResID;

        public YTPageItemHolder(TutorialFactory factory, int titleResID, int subtitleResID, int layoutResID, int ytCueLinkResID) {
            super(factory, titleResID, subtitleResID, layoutResID);
            this.ytCueLinkResID = ytCueLinkResID;
        }

        @Override public Fragment generateFragment() {
            YouTubeHelpPageFragment f = new YouTubeHelpPageFragment();
            f.setHolder(this);
            return f;
        }
    }

    private YTPageItemHolder holder;

    private View contentView;
    /**
     * Request code for the recovery dialog. onActivityResult compares against it to know that a
     * result belongs to this retry.
     */
    private int requestCode = 1;


    /**
     * Unlike HelpPageFragment.setHolder, this only stores the holder. The views are filled in
     * onCreateView, which needs the holder to be set or restored by then.
     */
    public void setHolder(YTPageItemHolder holder) {
        this.holder = holder;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (holder == null && savedInstanceState != null) {
            holder = (YTPageItemHolder) savedInstanceState.getSerializable("holder");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (holder == null && savedInstanceState != null) {
            holder = (YTPageItemHolder) savedInstanceState.getSerializable("holder");
        }

        contentView = inflater.inflate(R.layout.help_page_yt, null);

        ((TextView)contentView.findViewById(R.id.help_title)).setText(holder.titleResID);

        String subtitle = getString(holder.subtitleResID);
        TextView subtitleTV = (TextView)contentView.findViewById(R.id.help_subtitle);
        subtitleTV.setVisibility(h.a(subtitle) ? View.GONE : View.VISIBLE);
        subtitleTV.setText(holder.subtitleResID);

        ((LinearLayout)contentView.findViewById(R.id.yt_fragment)).addView(super.onCreateView(inflater, container, savedInstanceState));
        // Initialization runs on every view creation and reports back to this fragment through the
        // listener methods below.
        initialize("YOUR_YOUTUBE_API_KEY", this);

        return contentView;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("holder", holder);
    }

    @Override public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its earlier video, so the video is cued only on a fresh start.
        // cueVideo loads the video without starting playback.
        if (!wasRestored) {
            try {
                player.cueVideo(getString(holder.ytCueLinkResID));
            } catch (Exception ex) {
                MLog.logException(MLog.tagFor(this), "Failed to cueVideo", ex);
            }
        }
    }

    @Override public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Activity activity = getActivity();
        // Recoverable errors show the library's dialog with requestCode, and its result comes back
        // through onActivityResult, which retries. Other errors show a toast with the result's
        // text, and any exception while building the toast is only logged.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(activity, requestCode).show();
        } else {
            try {
                String errorMessage = String.format(activity.getString(R.string.help_yt_error_player), youTubeInitializationResult.toString());
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                MLog.logException(MLog.tagFor(this), "Failed to fail YT error!", e);
            }
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == this.requestCode) {
                initialize("YOUR_YOUTUBE_API_KEY", this);
            }
    }
}
