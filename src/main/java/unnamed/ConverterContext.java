/*
 * Declares what a converter asks of its surroundings while reading or writing. That covers
 * strictness, per-class schemas, persisters, decorators, creators, names and labels, property
 * lookup, value resolution, and per-member override, required, optional and validation checks.
 * UnionConverter passes it to labels to build their converters. Most lookups declare Exception, so
 * callers must let failures propagate.
 */
package unnamed;

interface ConverterContext {

   boolean isStrict();
   
   boolean isSerializable(Class support) throws Exception;
   
   AttributeSource getDefaults();
   
   ClassSchema getSchema(Class type) throws Exception;
   
   ClassPersister getPersister(Class type) throws Exception;
   
   ConvertedValue getDecorator(Class type);

   Support getStyle();
   
   String getNameOf(Class type) throws Exception; 

   String getProperty(String name);
   
   HashMapWrapper getFormat();
   
   Visitor getCreator(Class type) throws Exception;

   Object resolve(Object value);
   
   Versioned getLabelOf(Class type) throws Exception;
   
   ValueAccessor3 getValue(MemberAccessor field, InputNode2 node) throws Exception;
   
   Class getOverride(MemberAccessor type, Object value);
   
   boolean isRequired(MemberAccessor type) throws Exception;
   
   boolean isOptional(MemberAccessor type) throws Exception;
   
   boolean validate(MemberAccessor type, Object value, ValueWriter node) throws Exception;
}
