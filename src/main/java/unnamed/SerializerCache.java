/*
 * Caches a schema for each class, plus a reader and a writer converter built from that schema, all
 * in concurrent caches. getReader and getWriter check their own cache first. On a miss they obtain
 * the schema through getSchema, build a new converter with the shared strategy and store it for
 * later calls.
 */
package unnamed;

import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.util.ConcurrentCache;

class SerializerCache {

   private final TypeCache<XmlConverter> writers;

   private final TypeCache<XmlConverter> readers;

   private final TypeCache<TypeSchema> schemas;

   private final DefaultType defaultType;

   private final SerializationSupport strategy;

   public SerializerCache(SerializationSupport strategy) {
      this(strategy, null);
   }

   public SerializerCache(SerializationSupport strategy, DefaultType defaultType) {
      this.writers = new ConcurrentCache<XmlConverter>();
      this.readers = new ConcurrentCache<XmlConverter>();
      this.schemas = new ConcurrentCache<TypeSchema>();
      // May be null when the one-argument constructor is used; it is passed to each new
      // ClassTypeSchema.
      this.defaultType = defaultType;
      this.strategy = strategy;
   }

   private XmlConverter newReader(Class type, TypeSchema schema) throws Exception {
      SchemaReader reader = new SchemaReader(schema, strategy);

      // Only converters built from a non-null schema are stored.
      if(schema != null) {
         readers.put(type, reader);
      }
      return reader;
   }

   private XmlConverter newWriter(Class type, TypeSchema schema) throws Exception {
      SchemaWriter writer = new SchemaWriter(schema, strategy);

      if(schema != null) {
         writers.put(type, writer);
      }
      return writer;
   }

   public TypeSchema getSchema(Class type) {
      TypeSchema schema = schemas.get(type);

      // The lookup and the put are separate steps, so concurrent first calls for one class can
      // each build a schema, and the later put replaces the earlier one.
      if(schema == null) {
         schema = new ClassTypeSchema(type, defaultType);
         schemas.put(type, schema);
      }
      return schema;
   }

   public XmlConverter getReader(Class type) throws Exception {
      XmlConverter reader = readers.get(type);

      if(reader == null) {
         TypeSchema schema = getSchema(type);

         if(schema != null) {
            reader = newReader(type, schema);
         }
      }
      return reader;
   }

   public XmlConverter getWriter(Class type) throws Exception {
      XmlConverter writer = writers.get(type);

      if(writer == null) {
         TypeSchema schema = getSchema(type);

         if(schema != null) {
            writer = newWriter(type, schema);
         }
      }
      return writer;
   }
}
