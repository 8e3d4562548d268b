/*
 * Reads a value from an input node, merges node content into an existing value, or writes a value
 * out.
 */
package unnamed;

interface ValueAccessor2 {
   Object mergeFrom(InputNode2 node, Object value) throws Exception;

   Object readFrom(InputNode2 node) throws Exception;

   void writeTo(ValueWriter writer, Object value) throws Exception;
}
