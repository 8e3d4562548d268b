/*
 * Stores registry entries in two insertion-ordered maps. One is keyed by each label's key and one
 * by each of the label's path strings, so an entry can be found by key through find/get or by path
 * through resolve. register fills both maps. iterator, remove and writeAll work on the key map
 * only.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

class Registry implements ObjectRegistry {

   private final AliasMap byKey;
   private final AliasMap byAlias;

   public Registry() {
      this.byKey = new AliasMap();
      this.byAlias = new AliasMap();
   }

   @Override
   public RegistryEntry find(Label value) throws Exception {
      RegistryEntry entry = null;
      
      // A null label finds nothing and returns null.
      if(value != null) {
         Object key = value.getKey();
         
         entry = byKey.get(key);
      }
      return entry;
   }

   @Override
   public void writeAll(Object source) throws Exception { 
      // Entries are visited in registration order, and each entry's stored value is set through
      // its contact onto source.
      for(RegistryEntry entry : byKey.values()) {
         entry.getContact().set(source, entry.getValue());
      }
   } 

   @Override
   public void register(Label value, Object source) throws Exception {       
      RegistryEntry entry = new RegistryEntry(value, source);
   
      // For a null label the entry is built but stored in neither map.
      if(value != null) {
         String[] paths = value.getPaths();
         Object key = value.getKey();
         
         for(String path : paths) {
            // A repeated path or key replaces the earlier entry in that map.
            byAlias.put(path, entry);
         }
         byKey.put(key, entry);
      }
   }   

   @Override
   public RegistryEntry get(Object source) {
      return byKey.get(source);
   }
   
   @Override
   public Iterator<Object> iterator() {
      return byKey.keyIterator();
   }
   
   @Override
   public RegistryEntry remove(Object key) throws Exception {
      return byKey.remove(key);
   }
   
   @Override
   public RegistryEntry resolve(String alias) {
      return byAlias.get(alias);
   }
   
   private static class AliasMap extends LinkedHashMap<Object, RegistryEntry> {
      
      public Iterator<Object> keyIterator() {
         Set<Object> set = keySet();
         return set.iterator();
      }
      
   }
}
