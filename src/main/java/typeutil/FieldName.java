/*
 * Annotation with one required name, kept at runtime so reflection can read it.
 */
package typeutil;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FieldName {
	String name();
}
