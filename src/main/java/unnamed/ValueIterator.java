/*
 * Read-only iterator over the owner list's delegate: hasNext and next pass through to the
 * delegate's iterator, taken once at construction, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

final class ValueIterator implements Iterator {
   private final UnmodifiableStringList owner;
   private Iterator<String> iterator;

   ValueIterator(UnmodifiableStringList list) {
      this.owner = list;
      this.iterator = this.owner.delegate.iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public final Object next() {
      return this.iterator.next();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
