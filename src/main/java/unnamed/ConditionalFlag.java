/*
 * Annotation kept at run time, so reflection can read it, and usable on classes and other
 * annotations. It carries one boolean that defaults to true.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface ConditionalFlag {
    boolean value() default true;
}
