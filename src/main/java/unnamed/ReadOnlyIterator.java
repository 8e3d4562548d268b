package unnamed;

import java.util.Iterator;

/**
 * Read-only base class for {@link Iterator} implementations.
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
  protected ReadOnlyIterator() { }

  @Deprecated
  @Override
  public final void remove() {
    // Always throws. It is final so subclasses cannot turn removal back on.
    throw new UnsupportedOperationException();
  }
}
