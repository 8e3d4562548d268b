/*
 * Converter between XML nodes and a Map. mergeFrom fills a given map, or, when that map is null,
 * lets readFrom create one with the instantiator; readMap then walks the run of same-named sibling
 * nodes, reading a key and a value from each node into the map.
 */
package unnamed;

import java.util.Map;

import org.simpleframework.xml.stream.Mode;

class MapConverter implements Converter {
   private ValueAccessor keyConverter;
   private final MapInstantiator instantiator;
   private ValueAccessor valueConverter;

   public MapConverter(ConverterContext context, ConverterRegistry registry, MemberAccessor accessor) throws Exception {
      this.instantiator = new MapInstantiator(context, accessor);
      // construction always ends in a NullPointerException
      throw null;
   }

   @Override
   public Object mergeFrom(InputNode node, Object from) throws Exception {
      Map source = (Map)from;
      return source != null ? this.readMap(node, source) : this.readFrom(node);
   }

   private Object readMap(InputNode node, Map map) throws Exception {
      InputNode parent = node.getParent();
      String name = node.getName();

      // Parent and name are taken once before the loop, so each later sibling is fetched by the
      // first node's name; the loop ends when getNext returns null, and a repeated key keeps the
      // last value read.
      while(node != null) {
         Object key = this.keyConverter.readFrom(node);
         Object value = this.valueConverter.readFrom(node);
         if (map != null) {
            map.put(key, value);
         }

         node = parent.getNext(name);
      }

      return map;
   }

   @Override
   public void writeTo(ValueWriter writer, Object from) throws Exception {
      ValueWriter parent = writer.getParent();
      Mode mode = writer.getMode();
      Map source = (Map)from;
      if (!writer.isAttached()) {
         writer.remove();
      }

      this.writeMap(parent, source, mode);
   }

   @Override
   public Object readFrom(InputNode node) throws Exception {
      Map map = (Map)this.instantiator.instantiate();
      // A null from the instantiator gives null without reading any node.
      return map != null ? this.readMap(node, map) : null;
   }

   private void writeMap(ValueWriter writer, Map source, Mode mode) throws Exception {
      // always ends in a NullPointerException
      throw null;
   }
}
