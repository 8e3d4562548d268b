package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A simple container for repeatable annotation
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface RepeatableContainer {
    /**
     * The empty default allows the container to be used with no tags.
     */
    RepeatableTag[] value() default {};
}
