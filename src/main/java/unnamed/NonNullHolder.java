/*
 * Holds a delegate that NullChecks.checkNotNull checks on construction.
 */
package unnamed;

public final class NonNullHolder  {

  private final Delegate delegate;

  public NonNullHolder(final Delegate delegate) {
    this.delegate = NullChecks.checkNotNull(delegate);
  }

}
