/*
 * Collection view over the values of a Kotlin MapBuilder that supports reading and removal but not
 * adding. Size, emptiness, membership and clearing delegate straight to the backing map, so
 * changes appear on both sides. Iteration comes from the map's M() and single removal from its
 * L(). removeAll and retainAll call the map's k() and then hand over to the superclass.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ValuesBuilderSet<V> extends SizedCollection<V> {

   private final MapBuilder<?, V> backing;

   public ValuesBuilderSet(MapBuilder<?, V> backing) {
      super();
      // Fails at construction rather than on first use when backing is null.
      Intrinsics.checkNotNullParameter(backing, "backing");
      this.backing = backing;
   }

   @Override
   public boolean add(V element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean addAll(Collection<? extends V> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // Throws even for an empty collection, after the null check on the argument.
      throw new UnsupportedOperationException();
   }

   @Override
   public int count() {
      return this.backing.size();
   }

   @Override
   public void clear() {
      // Empties the whole backing map, keys included, because every entry contributes a value to
      // this view.
      this.backing.clear();
   }

   @Override
   public boolean contains(Object element) {
      return this.backing.containsValue(element);
   }

   @Override
   public boolean isEmpty() {
      return this.backing.isEmpty();
   }

   @Override
   public Iterator<V> iterator() {
      return this.backing.M();
   }

   @Override
   @SuppressWarnings("unchecked")
   public boolean remove(Object element) {
      return this.backing.L((V) element);
   }

   @Override
   public boolean removeAll(Collection<?> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // k() runs before the superclass pass on every call, even when nothing ends up removed.
      this.backing.k();
      return super.removeAll(elements);
   }

   @Override
   public boolean retainAll(Collection<?> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.backing.k();
      return super.retainAll(elements);
   }
}
