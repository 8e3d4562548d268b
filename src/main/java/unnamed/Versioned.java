/*
 * Annotation kept at runtime that carries a revision number, 1.0 by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Versioned {
   double revision() default 1.0D;
}
