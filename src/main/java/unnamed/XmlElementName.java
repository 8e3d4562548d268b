package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sets the XML element name, and optionally its namespace, for the annotated type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface XmlElementName {
    // Has no default, so every use must give a name. Also usable on other annotation types.
    String value();
    /**
     * Optional namespace to specify for the element with given name.
     */
    String namespace() default "";
}
