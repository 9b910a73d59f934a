/*
 * Holds one value and notifies its observers on every setValue, even when the value is unchanged;
 * the constructor sets the value without notifying.
 */
package pl.meldetro.securephone.android.activity.wizard.backup;

import java.util.Observable;

class ObservableField<T> extends Observable {
    private T value;

    void setValue(T value) {
        this.value = value;
        setChanged();
        notifyObservers();
    }

    T getValue() {
        return value;
    }

    private ObservableField() {

    }

    public ObservableField(T value) {
        this.value = value;
    }
}
