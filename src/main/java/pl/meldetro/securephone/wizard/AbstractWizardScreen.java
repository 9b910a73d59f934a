package pl.meldetro.securephone.wizard;

import android.app.Activity;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;

import pl.meldetro.securephone.activity.theme.ThemedActivityStub;

/**
 * A page of a wizard. The hosting activity is its listener; the activity asks the screen whether
 * the user may leave it (canGoBack, by default whether the screen's input is valid) and whether
 * the last page may be closed (canGoNext).
 */
public abstract class AbstractWizardScreen extends SherlockFragment implements WizardNavigationListener {

    protected OnWizardScreenStateChangeListener listener;

    protected ThemedActivityStub themeResolver;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (OnWizardScreenStateChangeListener) activity;
        themeResolver = new ThemedActivityStub(activity);
    }

    @Override
    public boolean canGoNext() {
        return checkNextAllowed();
    }

    @Override
    public boolean canGoBack() {
        return checkBackAllowed();
    }

    protected boolean checkNextAllowed() {
        return true;
    }

    protected boolean checkBackAllowed() {
        return isScreenValid();
    }

    protected boolean isScreenValid() {
        return true;
    }

    protected Toast makeToast(String text, int duration) {
        return Toast.makeText(getActivity(), text, duration);
    }
}
