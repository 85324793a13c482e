package json;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A class representing an element of Json. It could either be a
 * {@link JsonObject}, a {@link JsonArray}, a {@link JsonPrimitive} or a
 * {@link JsonNull}.
 *
 * @see JsonObject
 * @see JsonArray
 * @see JsonPrimitive
 * @see JsonNull
 */
public abstract class JsonElement {

    /**
     * provide this method for convenience. It gives same result to {@code (JsonPrimitive) element}.
     *
     * @throws IllegalStateException if this element is of another type
     */
    public JsonPrimitive asPrimitive() {
        // Checked here so the caller gets an IllegalStateException naming the element, not a
        // ClassCastException.
        if (!(this instanceof JsonPrimitive)) {
            throw new IllegalStateException("Not a JSON Primitive: " + this);
        }
        return (JsonPrimitive) this;
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            stream.JsonWriter jsonWriter = new stream.JsonWriter(stringWriter);
            jsonWriter.lenient = true;
            adapters.JsonAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // A StringWriter never throws IOException, so reaching this line means a broken
            // invariant rather than an I/O fault.
            throw new AssertionError(e);
        }
    }
}
