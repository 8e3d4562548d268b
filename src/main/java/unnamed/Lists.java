package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Utility methods for creating lists.
 */
public final class Lists {

  /** Returns an unmodifiable list of the given values. */
  @Deprecated
  public static <T> List<T> listOf(T... values) {
    // Zero or one value gives the shared empty or singleton list; larger arrays are wrapped, not
    // copied, so later writes to the array show through.
    switch (values.length) {
      case 0:
        return emptyList();
      case 1:
        return singleton(values[0]);
      default:
        return Collections.unmodifiableList(Arrays.asList(values));
    }
  }

  /** Returns an empty list. */
  @Deprecated
  public static <T> List<T> emptyList() {
    return Collections.emptyList();
  }

  /** Returns a list holding only the given value, see {@link Collections#singletonList(Object)}. */
  @Deprecated
  public static <T> List<T> singleton(T value) {
    return Collections.<T> singletonList(value);
  }
}
