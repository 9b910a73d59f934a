/*
 * Value key whose equality and hash both cover all five fields: two flags, a name, a code and a
 * date, where the three object fields may be null.
 */
package pl.meldetro.smimelib.cache;

import java.util.Date;

public class CacheKey {
    private boolean active;
    private boolean legacy;
    private String name;
    private String code;
    private Date   date;

    /**
     * Compares the flags first, then name, code and date; two nulls match, but null against
     * non-null does not. The early returns only cut short a result that is already false.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            result = true;
        }
        else if (!(o instanceof CacheKey)) {
            result = false;
        }
        else {
            CacheKey other = (CacheKey)o;
            if (active != other.active) {
                result = false;
            }
            else if (legacy != other.legacy) {
                result = false;
            }
            else {
                if (name != null) {
                    if (!name.equals(other.name)) {
                        result = false;
                        return result;
                    }
                }
                else {
                    if (other.name != null) {
                        result = false;
                        return result;
                    }
                }

                if (code != null) {
                    if (!code.equals(other.code)) {
                        result = false;
                        return result;
                    }
                }
                else {
                    if (other.code != null) {
                        result = false;
                        return result;
                    }
                }

                if (date != null) {
                    if (!date.equals(other.date)) {
                        result = false;
                    }
                }
                else {
                    if (other.date != null) {
                        result = false;
                        return result;
                    }
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Folds legacy, active, date, code and name in that order with multiplier 31, a null
        // counting as 0. For example, legacy=false, active=true and all objects null gives 1, then
        // 31, 961 and 29791.
        int h = (legacy ? 1 : 0);

        h = 31*h + (active ? 1 : 0);

        h = 31*h + ((date == null) ? 0 : date.hashCode());

        h = 31*h + ((code == null) ? 0 : code.hashCode());

        h = 31*h + ((name != null) ? name.hashCode() : 0);

        return h;
    }
}
