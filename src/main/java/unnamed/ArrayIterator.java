/*
 * Read-only iterator over an array that returns elements in index order and refuses removal.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
  private final T[] array;
  private int index;

  public ArrayIterator(T[] array) {
    Intrinsics.checkNotNullParameter(array, "array");
    this.array = array;
  }

  public boolean hasNext() {
    return index < array.length;
  }

  /**
   * The index advances before the read; when the read overruns, the step is undone so index stays
   * at array.length and hasNext stays false, and the bounds exception becomes
   * NoSuchElementException.
   */
  public T next() {
    try {
      T[] items = array;
      int current = index;
      index = current + 1;
      return items[current];
    } catch (ArrayIndexOutOfBoundsException e) {
      index--;
      throw new NoSuchElementException(e.getMessage());
    }
  }

  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
