/*
 * Runtime-retained, so reflection can read the XML namespace, local name and attribute flag on a
 * field, method or parameter.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface XmlBinding {

  String namespace() default "";

  String localName() default "";

  boolean isAttribute() default false;
}
