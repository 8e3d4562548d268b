/*
 * Equality helper: identical references, including two nulls, match; otherwise a non-null first
 * argument's equals decides.
 */
package unnamed;

import javax.annotation.CheckForNull;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class NullSafeObjects2 extends ExtraObjectsMethodsForWeb {

  public static boolean equalsNullSafe(@CheckForNull Object a, @CheckForNull Object b) {
    return (a == b) || (a != null && a.equals(b));
  }
}
