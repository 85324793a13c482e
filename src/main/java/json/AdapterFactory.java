package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.reflect.TypeToken;

/**
 * Provides a {@link TypeAdapter} for a given type.
 */
public interface AdapterFactory {

    /**
     * Returns a type adapter for {@code type}.
     *
     * @param gson A Gson for types to use with this factory
     * @param type The type for which type adapter should be returned
     */
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
