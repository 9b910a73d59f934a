package lib.javame.util;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Replacement for the hash table of the app's J2ME java.util port (lib.javame), backed by
 * java.util.Hashtable. values() is a snapshot of the entries.
 */
public class ObjectTable {
    private final Hashtable<String, Object> table = new Hashtable<String, Object>();

    public void put(String key, Object value) {
        table.put(key, value);
    }

    public Object get(String key) {
        return table.get(key);
    }

    public TableValues values() {
        return new TableValues(new ArrayList<Object>(table.entrySet()));
    }
}
