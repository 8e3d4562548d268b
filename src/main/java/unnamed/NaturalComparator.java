/*
 * Singleton comparator that orders objects by their own compareTo. The raw compare casts both
 * arguments to Comparable, so a non-Comparable argument throws ClassCastException and a null first
 * argument throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

final class NaturalComparator implements Comparator {
   public static final NaturalComparator INSTANCE = new NaturalComparator();

   private NaturalComparator() {
   }

   public int compare(Comparable<Object> a, Comparable<Object> b) {
      return a.compareTo(b);
   }

   @Override
   public int compare(Object a, Object b) {
      return compare((Comparable<Object>) a, (Comparable<Object>) b);
   }

   @Override
   public final Comparator<Comparable<Object>> reversed() {
      // Returns the shared ReverseOrderHolder instance instead of wrapping this comparator.
      return (Comparator<Comparable<Object>>) (Comparator) ReverseOrderHolder.INSTANCE;
   }
}
