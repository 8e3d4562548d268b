/*
 * Value holder that pairs a copied list of CompositeKey items with an index and a flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ItemsSnapshot {

   private final List<CompositeKey> items;

   private final int index;

   private final boolean flag;

   ItemsSnapshot(List<CompositeKey> items, int index, boolean flag) {
      // Copies the list so later changes to the caller's list do not alter the snapshot.
      this.items = new ArrayList<>(items);
      this.index = index;
      this.flag = flag;
   }

   @Override
   public boolean equals(Object object) {
      if (!(object instanceof ItemsSnapshot)) {
         return false;
      }

      ItemsSnapshot other = (ItemsSnapshot) object;
      // Index is left out of equality and hash, so snapshots differing only in index are equal.
      return items.equals(other.getItems()) && flag == other.flag;
   }

   List<CompositeKey> getItems() {
      return items;
   }

   int getIndex() {
      return index;
   }

   boolean hasSameItems(List<CompositeKey> otherItems) {
      return items.equals(otherItems);
   }

   @Override
   public int hashCode() {
      return items.hashCode() ^ Boolean.valueOf(flag).hashCode();
   }

   @Override
   public String toString() {
      return "{ " + items + " }";
   }
}
