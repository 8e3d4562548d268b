/*
 * Annotation kept at run time so it can be read by reflection. strict defaults to true and name
 * defaults to empty.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValidationOption {

   boolean strict() default true;

   String name() default "";
}
