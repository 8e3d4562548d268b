package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Contains static methods performing null-safe equality comparison.
 */
public final class NullSafeEquality extends ExtraObjectsMethodsForWeb {

  /**
   * Returns true if the arguments are equal to each other and false otherwise. Consequently, if both
   * arguments are null, {@code true} is returned and if exactly one argument is null, {@code false}
   * is returned. Otherwise, equality is determined by using the {@link Object#equals} method of the
   * first argument.
   */
  public static boolean equal(@NullableDecl Object a, @NullableDecl Object b) {
    // The identity check covers both-null and same-object cases first, so equals never runs on a
    // null a.
    return (a == b) || ((a != null) && a.equals(b));
  }
}
