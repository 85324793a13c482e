package json;

import java.lang.reflect.Type;

/**
 * Converts objects of type {@code T} into {@link JsonElement}s.
 */
public interface Serializer<T> {
    /**
     * @param src       the object that needs to be converted to Json.
     * @param typeOfSrc the type of the source object.
     * @return a JsonElement corresponding to the specified object.
     */
    JsonElement serialize(T src, Type typeOfSrc, SerializationContext context);
}
