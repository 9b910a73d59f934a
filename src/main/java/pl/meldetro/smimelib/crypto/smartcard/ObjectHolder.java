/*
 * Mutable box for one Object reference, which may be null, read with getValue and replaced with
 * setValue.
 */
package pl.meldetro.smimelib.crypto.smartcard;

public class ObjectHolder {
    private Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
    public Object getValue() {
        return value;
    }
    public void setValue(Object value) {
        this.value = value;
    }
}
