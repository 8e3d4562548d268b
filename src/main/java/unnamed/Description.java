/*
 * Runtime-retained annotation with one required string, allowed on annotation types, types,
 * methods, fields and parameters.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.ANNOTATION_TYPE, ElementType.
        TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface Description {
    String value();
}
