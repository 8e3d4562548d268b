/*
 * Pooled, reusable holder of SQL text plus positional bind values that it replays onto another
 * SqliteProgram. obtain takes the smallest pooled instance whose capacity covers the requested
 * count, or makes a new one, and recycle puts it back into a TreeMap keyed by capacity. Each bind
 * method records a type code and a value at a 1-based index, and bindTo walks indexes 1 through
 * count in order. The pool is read and changed only while holding its own lock.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class BindArgs implements SupportQuery, SqliteProgram {
   /**
    * Keyed by capacity, so TreeMap.put of a second instance with the same capacity replaces the
    * first and only one instance per capacity is kept.
    */
   static final TreeMap<Integer, BindArgs> pool = new TreeMap<>();
   final int capacity;
   private volatile String sql;
   int count;
   private final int[] types;
   final long[] longs;
   final double[] doubles;
   final String[] strings;
   final byte[][] blobs;

   private BindArgs(int capacity) {
      this.capacity = capacity;
      // One slot more than capacity so indexes run from 1 to capacity, matching SQLite's 1-based
      // parameters; slot 0 is never read by bindTo.
      int n = capacity + 1;
      this.types = new int[n];
      this.longs = new long[n];
      this.doubles = new double[n];
      this.strings = new String[n];
      this.blobs = new byte[n][];
   }

   public static BindArgs obtain(String sql, int count) {
      TreeMap<Integer, BindArgs> args = pool;
      synchronized (args) {
         // ceilingEntry picks the smallest capacity at or above count; with capacities 4 and 10
         // pooled, a request for 5 gets the 10 and takes it out of the pool.
         Map.Entry<Integer, BindArgs> entry = args.ceilingEntry(count);
         if (entry != null) {
            args.remove(entry.getKey());
            BindArgs value = entry.getValue();
            value.init(sql, count);
            return value;
         }
      }

      BindArgs query = new BindArgs(count);
      query.init(sql, count);
      return query;
   }

   /**
    * Called only from recycle, while the pool lock is held. Above 15 entries it drops the largest
    * capacities until 10 are left; 16 entries lose their 6 biggest.
    */
   private static void trimPool() {
      TreeMap<Integer, BindArgs> args = pool;
      if (args.size() > 15) {
         int toRemove = args.size() - 10;
         Iterator<Integer> iterator = args.descendingKeySet().iterator();

         while(toRemove > 0) {
            iterator.next();
            iterator.remove();
            --toRemove;
         }
      }

   }

   @Override
   public void bindBlob(int index, byte[] value) {
      this.types[index] = 5;
      this.blobs[index] = value;
   }

   @Override
   public void bindDouble(int index, double value) {
      this.types[index] = 3;
      this.doubles[index] = value;
   }

   @Override
   public void bindTo(SqliteProgram sqLiteProgram) {
      for(int i = 1; i <= this.count; ++i) {
         // Codes are 1 null, 2 long, 3 double, 4 string, 5 blob; any other code, such as 0 for a
         // slot never bound, binds nothing.
         int type = this.types[i];
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  if (type != 4) {
                     if (type == 5) {
                        sqLiteProgram.bindBlob(i, this.blobs[i]);
                     }
                  } else {
                     sqLiteProgram.bindString(i, this.strings[i]);
                  }
               } else {
                  sqLiteProgram.bindDouble(i, this.doubles[i]);
               }
            } else {
               sqLiteProgram.bindLong(i, this.longs[i]);
            }
         } else {
            sqLiteProgram.bindNull(i);
         }
      }

   }

   @Override
   public void bindString(int index, String value) {
      this.types[index] = 4;
      this.strings[index] = value;
   }

   void init(String query, int count) {
      this.sql = query;
      this.count = count;
   }

   public void recycle() {
      TreeMap<Integer, BindArgs> args = pool;
      synchronized (args) {
         args.put(this.capacity, this);
         trimPool();
      }
   }

   @Override
   public void bindLong(int index, long value) {
      this.types[index] = 2;
      this.longs[index] = value;
   }

   @Override
   public void bindNull(int index) {
      this.types[index] = 1;
   }

   @Override
   public void close() {
   }

   @Override
   public String getSql() {
      return this.sql;
   }
}
