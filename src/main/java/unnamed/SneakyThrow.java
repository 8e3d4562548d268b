/*
 * Throws a checked exception without declaring or wrapping it.
 */
package unnamed;

public class SneakyThrow {
  public static void sneakyRethrow(Exception e) {
    // Fixing the type parameter to RuntimeException is what keeps the caller free of a throws
    // clause.
    SneakyThrow.<RuntimeException>throwSneaky(e);
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> void throwSneaky(Throwable e) throws E {
    throw (E) e;
  }
}
