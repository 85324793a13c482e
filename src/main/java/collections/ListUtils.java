package collections;

import java.util.Collection;

/** List helpers the adapters call. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Empties the given list in place. */
    public static void clear(Collection<?> list) {
        list.clear();
    }
}
