package pl.meldetro.securephone.review;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.commons.io.IOUtils;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;

/**
 * Class representing the current state of the "Rate the app" dialog. It is responsible for
 * choosing the proper state, handling the dialog (by creating it) and properly react on button
 * clicks.
 *
 * In other words, this class serves as the the Context of a State pattern while ReviewStates act
 * as concrete states.
 */
public class ReviewContext implements Serializable {

    /**
     * Saved state is read back with Java serialization. Changing this value, or renaming or
     * reshaping any ReviewContext$ state class, makes load fail for existing files, and a fresh
     * context starts over.
     */
    private static final long serialVersionUID = 1L;
    private static ReviewContext instance;

    private ReviewState state;

    /**
     * state must be set before save(), because save writes this whole object, state included.
     */
    private ReviewContext() {
        state = new ReviewContext$FreewareState();
        save();
    }

    /**
     * Returns one and only one (singleton) instance of ReviewContext.
     *
     * @return ReviewContext instance
     */
    public static ReviewContext getInstance() {
        // The file is read only on the first call. Only when that yields nothing is a fresh
        // FreewareState context created, and it is saved at once.
        if (instance == null) {
            instance = load();
            if (instance == null) {
                if (MLog.infoFlag) MLog.info(MLog.tagFor(ReviewContext.class),"Initializing new review state");
                instance = new ReviewContext();
            }
        }
        return instance;
    }

    /**
     * Loads ReviewContext state (if the serialization file exists).
     *
     * @return ReviewContext instance or null if there was no previous state
     */
    private static ReviewContext load() {
        FileInputStream fis = null;
        ObjectInputStream is = null;
        // Any failure, such as no file yet or unreadable data, ends in null, so getInstance starts
        // a fresh context.
        try {
            fis = AndroidConfigurationProvider.getInstance().getContext().openFileInput("reviewcontextstate");
            is = new ObjectInputStream(fis);
            ReviewContext context = (ReviewContext) is.readObject();
            if  (MLog.infoFlag) MLog.info(MLog.tagFor(ReviewContext.class), "Review state loaded: "+context.state);
            // A context whose state is null is treated as missing.
            return context != null && context.state != null ? context : null;
        } catch (Exception ex) {
            return null;
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(fis);
        }
    }

    /**
     * Serializes ReviewContext state.
     */
    public void save() {
        FileOutputStream output = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            // The inner finally closes both streams on every path. The outer catch only logs, so
            // callers never see a failed save.
            try {
                output = AndroidConfigurationProvider.getInstance().getContext().openFileOutput("reviewcontextstate", Context.MODE_PRIVATE);
                objectOutputStream = new ObjectOutputStream(output);
                objectOutputStream.writeObject(this);
                if (MLog.infoFlag)  MLog.info(MLog.tagFor(this),"Review state saved: "+state);
            } finally {
                IOUtils.closeQuietly(objectOutputStream);
                IOUtils.closeQuietly(output);
            }
        } catch (IOException e) {
            if (MLog.verboseFlag) MLog.error(MLog.tagFor(this),"Failed to save review context state!",e);
        }
    }

    /**
     * Package-private so only states switch the state. The shown states call save right after.
     */
    final void setState(ReviewState state) {
        this.state = state;
    }

    public ReviewState getState() {
        return state;
    }

    public void increaseAskCount() {
        state.increaseAskCount(this);
    }

    public void activateLicense() {
        state.activateLicense(this);
    }

    public boolean shouldAsk() {
        return state.shouldAsk();
    }

    /**
     * Returns null when the current state shows no dialog.
     */
    public Dialog getDialog(Context appContext, DialogFragment fragment) {
        return state.getDialog(this, appContext, fragment);
    }
}
