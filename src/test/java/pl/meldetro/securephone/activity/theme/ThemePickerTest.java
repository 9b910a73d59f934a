package pl.meldetro.securephone.activity.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.meldetro.securephone.R;

/**
 * The theme picker saves the theme that is tapped, and the next screen takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemePickerTest {

    @Test
    public void aChosenThemeIsSavedAndApplied() {
        ThemePickerActivity picker = Robolectric.buildActivity(ThemePickerActivity.class).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.themesGrid);
        // the six themes that can be picked; the app's own one, saved at each start, is not one
        assertEquals(6, grid.getAdapter().getCount());
        View dark = grid.getAdapter().getView(3, null, grid);
        assertEquals(picker.getString(R.string.theme_name_holo_full_dark),
                ((TextView) dark.findViewById(R.id.themeName)).getText().toString());
        dark.performClick();

        assertEquals("HoloFullDark", picker.getSharedPreferences("themes", Context.MODE_PRIVATE)
                .getString("current_theme", null));
        ThemeItem chosen = ThemeManager.getCurrentTheme();
        assertEquals("HoloFullDark", chosen.getId());
        ThemeManager.loadSavedTheme(picker);
        assertSame(chosen, ThemeManager.getCurrentTheme());
        // a themed screen opened after the choice takes the theme
        ThemePickerActivity next = Robolectric.buildActivity(ThemePickerActivity.class).get();
        new ThemedActivityStub(next).applyTheme(null);
        assertEquals(chosen.getThemeResId(), next.getThemeResId());
    }
}
