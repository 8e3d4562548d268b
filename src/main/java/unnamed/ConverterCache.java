/*
 * Builds a ParameterDescriptor for each class on its first request and stores it in a concurrent
 * cache, so later calls for that class return the stored instance. The schema comes from
 * support.describe.
 */
package unnamed;

import org.simpleframework.xml.util.ConcurrentCache;

class ConverterCache {

   private final ObjectCache<ParameterDescriptor> converterCache;
   private final ConverterSupport support;

    public ConverterCache(ConverterSupport support) {      
     this.converterCache = new ConcurrentCache<ParameterDescriptor>();
      this.support = support;
   }

    /**
     * Null types get a NullElement. Other types get an ObjectConverter, replaced by a
     * CompositeConverter when it is required and support rejects the type.
     */
    public ParameterDescriptor getConverter(Class type) throws Exception {       
     ParameterDescriptor converter = converterCache.lookup(type);
      if(converter == null) {
         ClassInfo schema = support.describe(type);
         if(support.isNullType(type)) {
            converter = new NullElement(schema);
         } else {
            converter = new ObjectConverter(schema, support);
            if(converter.isRequired()) {
               if(!support.isSupported(type)) {
                  converter = new CompositeConverter(schema, support);
               }
            }
         }
         converterCache.store(type, converter);
      }
      return converter;
   }
}
