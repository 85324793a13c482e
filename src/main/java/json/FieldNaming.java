package json;

import java.lang.reflect.Field;

/**
 * A naming policy that maps a field to its name in the JSON form.
 */
public interface FieldNaming {

    /**
     * Translates the field into its JSON name.
     */
    String translate(Field field);
}
