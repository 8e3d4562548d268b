/*
 * Keyed store that creates, looks up, adds, removes and clears typed objects.
 */
package unnamed;

public interface ServiceRegistry {
   <T> T create(int key, Class<T> type);

   <T> T get(int key, Class<T> type);

   <T> void put(T value);

   void remove(int key);

   void clear();
}
