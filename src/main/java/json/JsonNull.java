package json;

/**
 * A class representing a Json null.
 */
public final class JsonNull extends JsonElement {
    /**
     * Singleton instance of JsonNull.
     */
    public static final JsonNull INSTANCE = new JsonNull();

    /**
     * Create a new JsonNull object. All JsonNull objects are equal to each other.
     *
     * @deprecated Use {@link #INSTANCE} instead.
     */
    @Deprecated
    public JsonNull() {
        // Do nothing
    }

    @Override
    public boolean equals(Object obj) {
        // Every JsonNull equals every other, so instances made with the deprecated constructor
        // still equal INSTANCE.
        return this == obj || obj instanceof JsonNull;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with that equals.
        return JsonNull.class.hashCode();
    }
}
