package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The repeatable annotation that RepeatableContainer holds.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RepeatableTag {
}
