/*
 * Keeps a static, process-wide registry of themes, which the static initializer fills once, along
 * with the currently selected theme. loadSavedTheme reads the chosen theme id from private shared
 * preferences and selects the matching registered item. saveTheme sets the item and writes its id
 * back. Until one of these two runs, the current theme is null.
 */
package pl.meldetro.securephone.activity.theme;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import pl.meldetro.securemail.drawable.DrawableResources;
import pl.meldetro.securemail.drawable.StringResources;
import pl.meldetro.securemail.drawable.StyleIds;

public class ThemeManager {

    private static String PREFS_NAME = "themes";
    private static String KEY_CURRENT_THEME = "current_theme";
    private static String defaultTheme = "HoloRed";

    /**
     * Registration order is kept, and it sets the order of cells in the picker grid.
     */
    private static ArrayList<ThemeItem> themes = new ArrayList<ThemeItem>();
    private static ThemeItem currentTheme;

    /**
     * Returns the live list rather than a copy, so any change a caller makes alters the registry.
     */
    public static ArrayList<ThemeItem> getThemes() {
        return themes;
    }

    /**
     * Duplicates are skipped through contains, which compares items with ThemeItem.equals.
     */
    public static void addTheme(ThemeItem theme) {
        if (!themes.contains(theme)) {
            themes.add(theme);
        }
    }

    static {

        // Six themes are registered. The first one's id equals defaultTheme, so it is chosen when
        // no theme has been stored.
        addTheme(new ThemeItem(
                "HoloRed",
                StyleIds.Theme_SecureMail_HoloRed,
                StyleIds.Theme_SecureMail_HoloRed_Dialog,
                StringResources.theme_name_holo_red,
                DrawableResources.holo_red));

        addTheme(new ThemeItem(
                "HoloLight_DarkAB",
                StyleIds.Theme_SecureMail_HoloLight_DarkAB,
                StyleIds.Theme_SecureMail_HoloLight_DarkAB_Dialog,
                StringResources.theme_name_holo_darkAB,
                DrawableResources.holo_dark));

        addTheme(new ThemeItem(
                "HoloLight",
                StyleIds.Theme_SecureMail_HoloLight,
                StyleIds.Theme_SecureMail_HoloLight_Dialog,
                StringResources.theme_name_holo_light,
                DrawableResources.holo_light));

        addTheme(new ThemeItem(
                "HoloFullDark",
                StyleIds.Theme_SecureMail_HoloDark,
                StyleIds.Theme_SecureMail_HoloDark_Dialog,
                StringResources.theme_name_holo_full_dark,
                DrawableResources.holo_full_dark));

        addTheme(new ThemeItem(
                "WorldCup2014",
                StyleIds.Theme_SecureMail_WorldCup2014,
                StyleIds.Theme_SecureMail_WorldCup2014_Dialog,
                StringResources.theme_name_worldcup,
                DrawableResources.worldcup));

        addTheme(new ThemeItem(
                "HoloRedChristmas",
                StyleIds.Theme_SecureMail_HoloRed_Xmas,
                StyleIds.Theme_SecureMail_HoloRed_Xmas_Dialog,
                StringResources.theme_name_holo_red_xmas,
                DrawableResources.holo_xmas));

    }

    public static ThemeItem getCurrentTheme() {
        return currentTheme;
    }

    private static void setCurrentTheme(ThemeItem t) {
        currentTheme = t;
    }

    public static void loadSavedTheme(Context context) {
        SharedPreferences settings =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String theme = settings.getString(KEY_CURRENT_THEME, defaultTheme);
        // The first matching id wins. If the stored id matches no registered theme, the current
        // theme is left as it was, which may still be null.
        for (ThemeItem t : themes) {
            if (t.getId().equals(theme)) {
                setCurrentTheme(t);
                break;
            }
        }
    }

    public static void saveTheme(Context context, ThemeItem t) {
        setCurrentTheme(t);
        SharedPreferences settings =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the id is on disk before restartApp relaunches the app.
        settings.edit().putString(KEY_CURRENT_THEME, currentTheme.getId()).commit();
    }
}
