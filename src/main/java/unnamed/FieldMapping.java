package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists the mappings declared for an annotated field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMapping {
    /**
     * Mappings for the field, in declaration order. Both annotations are kept at runtime so they
     * can be read by reflection.
     */
    Mapping[] mappings();

    /**
     * A single mapping of a name to a class.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Mapping {
        /**
         * Mapped name
         */
        String name();

        /**
         * Class the name maps to
         */
        Class<?> targetClass();
    }
}
