/*
 * Lists the states an app entry can be in, each with a numeric level, a label string resource and
 * a status colour resource.
 */
package pl.meldetro.securephone;

public enum AppStatus {

    /**
     * Levels run 0 to 4 in declaration order, matching ordinal(), so comparing levels orders
     * statuses as they are listed.
     */
    COMING_SOON(0, R.string.comming_soon, R.color.modern_status_inactive),
    DOWNLOAD(1, R.string.download, R.color.modern_status_not_installed),
    ACTIVATE(2, R.string.status_not_active, R.color.modern_status_active),
    TRIAL(3, R.string.in_trial, R.color.modern_status_trial_active),
    VALID(4, R.string.valid, R.color.modern_status_valid);

    private final int level;
    private final int stringId;
    private final int colorId;


    private AppStatus(int level, int stringId, int colorId) {
        this.level = level;
        this.stringId = stringId;
        this.colorId = colorId;
    }

    public int getLevel() {
        return level;
    }

    public int getStringId() {
        return stringId;
    }

    public int getColorId() {
        return colorId;
    }

}
