package unnamed;

import java.util.Comparator;

/**
 * The reverse of natural order, shared as one instance: NaturalComparator.reversed() hands it
 * out, and its own reversed() leads back to NaturalComparator.
 */
final class ReverseOrderHolder implements Comparator<Comparable<Object>> {
   static final ReverseOrderHolder INSTANCE = new ReverseOrderHolder();

   private ReverseOrderHolder() {
   }

   @Override
   public int compare(Comparable<Object> a, Comparable<Object> b) {
      return b.compareTo(a);
   }

   @Override
   @SuppressWarnings("unchecked")
   public Comparator<Comparable<Object>> reversed() {
      return (Comparator<Comparable<Object>>) (Comparator) NaturalComparator.INSTANCE;
   }
}
