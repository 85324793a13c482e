/*
 * A reverse natural-order comparator that swaps the operands, so compare(1, 2) is positive and 2
 * sorts before 1; reversed returns the ascending instance.
 */
package app.util.sort;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    @Override
    public int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) AscendingComparator.INSTANCE;
    }
}
