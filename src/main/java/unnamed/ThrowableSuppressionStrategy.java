/*
 * Strategy that records a suppressed throwable on a primary one.
 */
package unnamed;

abstract class ThrowableSuppressionStrategy
{
  private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];
  
  public abstract void addSuppressed(Throwable primary, Throwable suppressed);
}
