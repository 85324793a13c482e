/*
 * Holds a JSON array as an ArrayList of elements. Iteration, equality and hash code all come from
 * that list, so two arrays are equal only when they hold equal elements in the same order.
 */
package json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {

    public final List<JsonElement> elements = new ArrayList<>();

    @Override
    public Iterator<JsonElement> iterator() {
        return elements.iterator();
    }

    @Override
    public boolean equals(Object object) {
        return object == this
                || object instanceof JsonArray
                && ((JsonArray) object).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
