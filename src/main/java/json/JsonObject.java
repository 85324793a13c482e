/*
 * Holds a JSON object's members in an OrderedMap from name to element; equality and hash code are
 * those of the map.
 */
package json;

import internal.OrderedMap;

public final class JsonObject extends JsonElement {
    public final OrderedMap<String, JsonElement> members = new OrderedMap<>();

    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof JsonObject
                && ((JsonObject) obj).members.equals(members);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
