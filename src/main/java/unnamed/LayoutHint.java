/*
 * Runtime-retained annotation with two flags: empty defaults to true and inline defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LayoutHint{
    boolean empty() default true;

    boolean inline() default false;
}
