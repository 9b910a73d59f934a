/*
 * Applies the current ThemeManager theme to one context unless theming is disabled, and resolves
 * theme attributes against that theme.
 */
package pl.meldetro.securephone.activity.theme;

import android.content.Context;
import android.os.Bundle;

import pl.meldetro.securemail.utils.ThemeAttributes;

public class ThemedActivityStub {

    private Context context;
    private boolean themingEnabled = true;
    private boolean darkActionBar = false;

    public ThemedActivityStub(Context context) {
        this.context = context;
    }

    public void setThemingEnabled(boolean value) {
        themingEnabled = value;
    }

    public void setDarkActionBar(boolean value) {
        darkActionBar = value;
    }

    public void applyTheme(Bundle savedInstanceState) {
        ThemeItem currentTheme = ThemeManager.getCurrentTheme();
        if (currentTheme != null && themingEnabled) {
            // When darkActionBar is set, the dialog theme resource is used in place of the main
            // one.
            context.setTheme(darkActionBar ? currentTheme.getDialogThemeResId() : currentTheme.getThemeResId());
        }
    }

    public int resolveThemeAttr(int attrRes) {
        // Always resolves against the main theme and ignores darkActionBar. It needs a current
        // theme to be loaded.
        return ThemeAttributes.resolveAttributeResource(context,
                ThemeManager.getCurrentTheme().getThemeResId(), attrRes);
    }

}
