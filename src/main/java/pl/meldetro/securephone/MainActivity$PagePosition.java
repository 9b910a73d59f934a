/*
 * The pages of the main pager, in tab order. byCode maps each ordinal to its constant, so forCode
 * turns a pager position back into a page. Its size gives MainActivity.PAGE_COUNT.
 */
package pl.meldetro.securephone;

import java.util.HashMap;
import java.util.Map;

public enum MainActivity$PagePosition {
    PAGE_TILES, PAGE_FREQUENTLY, PAGE_LIST;

    static final Map<Integer, MainActivity$PagePosition> byCode = new HashMap<Integer, MainActivity$PagePosition>();

    static {
        for (MainActivity$PagePosition p : MainActivity$PagePosition.values()) {
            byCode.put(p.ordinal(), p);
        }
    }

    /**
     * Returns null for any position that is not an ordinal, for example -1 or 3.
     */
    public static MainActivity$PagePosition forCode(int position) {
        return byCode.get(position);
    }
}
