/*
 * Keeps entries in least-recently-used order and evicts the oldest once the summed size passes the
 * maximum. Each put adds the new value's size, subtracts the size of any value it replaces, and
 * then trims. sizeOf defaults to 1, so size counts entries, and entryRemoved is called for each
 * value dropped by eviction, by replacement with an unequal value, or by rejection.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedCache<T, Y> {
   /**
    * Access order true makes get move an entry to the end, so iteration begins at the least
    * recently used entry.
    */
   private final Map<T, Y> map = new LinkedHashMap<>(100, 0.75F, true);
   private final long initialMaxSize;
   private long maxSize;
   private long size;

   public SizeBoundedCache(long initialMaxSize) {
      this.initialMaxSize = initialMaxSize;
      this.maxSize = this.initialMaxSize;
   }

   private void trimToMaxSize() {
      this.trimToSize(this.maxSize);
   }

   public synchronized Y get(T key) {
      return this.map.get(key);
   }

   public synchronized Y put(T key, Y value) {
      long itemSize = (long)this.sizeOf(value);
      // A value as large as the whole limit or larger is never stored; it is reported through
      // entryRemoved, and any existing entry for the key stays.
      if (itemSize >= this.maxSize) {
         this.entryRemoved(key, value);
         return null;
      } else {
         if (value != null) {
            this.size += itemSize;
         }

         Y previous;
         if ((previous = this.map.put(key, value)) != null) {
            // With sizeOf returning 1, replacing a key adds 1 and then subtracts 1, leaving size
            // unchanged.
            this.size -= (long)this.sizeOf(previous);
            if (!previous.equals(value)) {
               this.entryRemoved(key, previous);
            }
         }

         this.trimToMaxSize();
         return previous;
      }
   }

   /**
    * Removal here adjusts size but, unlike eviction, does not call entryRemoved.
    */
   public synchronized Y remove(T key) {
      Y value = this.map.remove(key);
      if (value != null) {
         this.size -= (long)this.sizeOf(value);
      }

      return value;
   }

   protected void entryRemoved(T key, Y value) {
   }

   public synchronized long getMaxSize() {
      return this.maxSize;
   }

   /**
    * Trimming to 0 evicts every entry and calls entryRemoved for each.
    */
   public void onReset() {
      this.trimToSize(0L);
   }

   protected int sizeOf(Y value) {
      return 1;
   }

   protected synchronized void trimToSize(long targetSize) {
      while(this.size > targetSize) {
         Iterator<Map.Entry<T, Y>> iterator = this.map.entrySet().iterator();
         Map.Entry<T, Y> eldest = iterator.next();
         Y value = eldest.getValue();
         this.size -= (long)this.sizeOf(value);
         T key = eldest.getKey();
         iterator.remove();
         this.entryRemoved(key, value);
      }

   }
}
