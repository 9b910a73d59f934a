package lib.javame.util;

import java.util.List;
import java.util.Map;

import lib.javame.b.t;
import lib.javame.b.x;

/**
 * Replacement for the entry view of the app's J2ME hash table (lib.javame): a() iterates the
 * entries as lib.javame.b.x.
 */
public class TableValues {
    private final List<Object> entries;

    TableValues(List<Object> entries) {
        this.entries = entries;
    }

    public t a() {
        final java.util.Iterator<Object> it = entries.iterator();
        return t.of(new java.util.Iterator<Object>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                return new x((Map.Entry<?, ?>) it.next());
            }
        });
    }
}
