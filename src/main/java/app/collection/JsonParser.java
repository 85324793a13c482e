/*
 * Parses JSON into the given class with a new Gson instance, then throws with the given name if
 * Gson yields null, as it does for empty input.
 */
package app.collection;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class JsonParser {
    public static Object parseJson(String json, Class type, String name) {
        Object result = new Gson().fromJson(json, type);
        Intrinsics.checkNotNullExpressionValue(result, name);
        return result;
    }
}
