package pl.meldetro.securephone.activity.theme;

/**
 * One selectable theme: its id (persisted by ThemeManager), the activity and dialog styles, and
 * the name and picture the picker shows. Two items are equal when their ids are.
 */
public class ThemeItem {

    private final String id;
    private final int themeResId;
    private final int dialogThemeResId;
    private final int nameResId;
    private final int imageResId;

    public ThemeItem(String id, int themeResId, int dialogThemeResId, int nameResId, int imageResId) {
        this.id = id;
        this.themeResId = themeResId;
        this.dialogThemeResId = dialogThemeResId;
        this.nameResId = nameResId;
        this.imageResId = imageResId;
    }

    public String getId() {
        return id;
    }

    public int getThemeResId() {
        return themeResId;
    }

    public int getDialogThemeResId() {
        return dialogThemeResId;
    }

    public int getDialogTheme() {
        return dialogThemeResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThemeItem && id.equals(((ThemeItem) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
