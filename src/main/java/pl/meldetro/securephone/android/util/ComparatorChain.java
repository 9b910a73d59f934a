package pl.meldetro.securephone.android.util;

import java.util.Comparator;

/**
 * Comparator which uses a chain of comparators.
 */
public class ComparatorChain<T> implements Comparator<T> {

    private Comparator<T>[] comparators;

    public ComparatorChain(Comparator<T>[] comparators) {
        // Rejecting an empty array guarantees at least one comparator runs.
        if (comparators.length == 0) {
            throw new IllegalArgumentException("comparators array can not be empty");
        }
        this.comparators = comparators;
    }

    @Override
    public int compare(T lhs, T rhs) {
        int result = 0;
        for (int i = 0; i < comparators.length; i++) {
            // apply comparators in given chain sequence until one of them
            // indicates that items are not identical (any non-zero result)
            result = comparators[i].compare(lhs, rhs);
            if (result != 0) {
                break;
            }
        }
        return result;
    }
}
