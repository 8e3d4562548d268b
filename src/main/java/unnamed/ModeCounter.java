/*
 * Counts how often each int key is seen and reports the most frequent keys. Call increment once
 * per value, then call getModes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import com.google.zxing.pdf417.PDF417Common;

final class ModeCounter {
   private final Map<Integer, Integer> counts = new HashMap();

   // Returns every key that has the highest count
   int[] getModes() {
      Collection modes = new ArrayList<>();
      // Every stored count is at least 1, so starting at -1 lets the first entry always become the
      // maximum. An empty map gives an empty array. Counts {4:2, 9:2, 1:1} give 4 and 9, in
      // HashMap iteration order.
      int maxCount = -1;

      for (Map.Entry<Integer, Integer> entry : this.counts.entrySet()) {
         if (entry.getValue() > maxCount) {
            maxCount = entry.getValue();
            modes.clear();
            modes.add(entry.getKey());
         } else if (entry.getValue() == maxCount) {
            modes.add(entry.getKey());
         }
      }

      return PDF417Common.toIntArray(modes);
   }

   void increment(int key) {
      Integer current = this.counts.get(key);
      Integer count = current;
      if (current == null) {
         // The first sighting of a key counts from 0, so it is stored as 1.
         count = 0;
      }

      this.counts.put(key, count + 1);
   }
}
