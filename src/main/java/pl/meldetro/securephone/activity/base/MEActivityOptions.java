package pl.meldetro.securephone.activity.base;

import pl.meldetro.securephone.activity.theme.ThemedActivityStub;

/**
 * Settings a subclass makes before super.onCreate: the dialog look (the current theme's dialog
 * style), theming on or off, and whether the screen takes part in the licence check.
 */
public class MEActivityOptions {

    private final ThemedActivityStub themedStub;
    private boolean licenseCheck = true;

    MEActivityOptions(ThemedActivityStub themedStub) {
        this.themedStub = themedStub;
    }

    public void setDialogStyle(boolean dialogStyle) {
        themedStub.setDarkActionBar(dialogStyle);
    }

    public void setFloating(boolean floating) {
        setDialogStyle(floating);
    }

    public void setEnabled(boolean enabled) {
        themedStub.setThemingEnabled(enabled);
    }

    public void setLicenseCheck(boolean licenseCheck) {
        this.licenseCheck = licenseCheck;
    }
}
