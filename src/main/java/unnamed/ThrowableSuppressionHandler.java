/*
 * Emulates suppressed exceptions by keeping a list per outer throwable in a ThrowableCache.
 * addSuppressed appends to that list, and printSuppressed prints the throwable followed by each
 * recorded entry.
 */
package unnamed;

import java.util.List;

final class ThrowableSuppressionHandler extends SuppressionStrategy {
  private final ThrowableCache suppressedMap = new ThrowableCache();

  @Override
  public final void printSuppressed(Throwable lastException) {
    lastException.printStackTrace();
    // With false, the lookup can return null, and then nothing beyond the main trace is printed.
    List<Throwable> suppressedExceptions = this.suppressedMap.getOrAddSuppressed(lastException, false);
    if (suppressedExceptions == null) {
      return;
    }

    synchronized (suppressedExceptions) {
      for (Throwable suppressedException : suppressedExceptions) {
        System.err.print("Suppressed: ");
        suppressedException.printStackTrace();
      }
    }
  }

  @Override
  public final void addSuppressed(Throwable lastException, Throwable fateException) {
    // Identity is checked before null, so when both arguments are null this throws
    // IllegalArgumentException rather than NullPointerException.
    if (fateException == lastException) {
      throw new IllegalArgumentException("Self suppression is not allowed.", fateException);
    }
    if (fateException == null) {
      throw new NullPointerException("The suppressed exception cannot be null.");
    }
    List<Throwable> suppressedExceptions = this.suppressedMap.getOrAddSuppressed(lastException, true);

    suppressedExceptions.add(fateException);
  }
}
