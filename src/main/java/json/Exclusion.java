package json;

import com.google.gson.FieldAttributes;

/**
 * A strategy that defines which classes and class fields should be excluded
 * from the JSON form.
 */
public interface Exclusion {
    /**
     * Returning true leaves this field out of the JSON form.
     */
    boolean skipField(FieldAttributes field);

    /**
     * Returning true leaves every value of this class out.
     */
    boolean skipClass(Class<?> type);
}
