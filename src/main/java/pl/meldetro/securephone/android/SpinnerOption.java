package pl.meldetro.securephone.android;

/**
 * A wrapper for spinner options. The label is what is shown in the combo box.
 */
public class SpinnerOption {
    public Object value;
    public String label;

    public SpinnerOption(Object value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Adapters that render items through toString show the label, not the value.
     */
    @Override
    public String toString() {
        return label;
    }
}
