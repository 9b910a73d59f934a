package pl.meldetro.securephone.wizard;

/**
 * A wizard screen as its activity sees it: the activity asks the screen of the current page
 * before it moves on (canGoBack, the screen's checkBackAllowed) or leaves the last page
 * (canGoNext, the screen's checkNextAllowed).
 */
public interface WizardNavigationListener {

    boolean canGoNext();

    boolean canGoBack();
}
