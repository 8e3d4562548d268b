/*
 * Runtime-visible annotation that picks a Simple XML DefaultType, FIELD unless set, plus a
 * required flag defaulting to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.simpleframework.xml.DefaultType;

@Retention(RetentionPolicy.RUNTIME)
public @interface XmlDefaultType {
    boolean required() default true;

    DefaultType value() default DefaultType.FIELD;
}
