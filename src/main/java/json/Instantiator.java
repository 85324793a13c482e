/*
 * Builds a new T for the reflected type passed to instantiate.
 */
package json;

import java.lang.reflect.Type;

public interface Instantiator<T> {
    T instantiate(Type typeToken);
}
