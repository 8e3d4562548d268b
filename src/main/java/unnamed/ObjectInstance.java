/*
 * Produces the value held by a ValueAccessor3 on demand. If the accessor already holds a
 * reference, that value is returned. Otherwise a new instance of the accessor's type is built
 * through the ConverterContext decorator and stored back into the accessor.
 */
package unnamed;

class ObjectInstance implements ConvertedValue {

   private final Class type;
   private final ConverterContext factory;
   private final ValueAccessor3 reference;

   public ObjectInstance(ConverterContext factory, ValueAccessor3 reference) {
      this.type = reference.getType();
      this.factory = factory;
      this.reference = reference;
   }

   @Override
   public Object getValue() throws Exception {
      // In this case nothing is created or written back.
      if (reference.isReference()) {
         return reference.getValue();
      }

      Object instance = createInstance(type);
      if (reference != null) {
         reference.setValue(instance);
      }

      return instance;
   }

   @Override
   public Object setValue(Object value) {
      if (reference != null) {
         reference.setValue(value);
      }

      return value;
   }

   public Object createInstance(final Class type) throws Exception {

      return factory.getDecorator(type).getValue();
   }

   @Override
   public Class getType() {
      return type;
   }

   @Override
   public boolean isReference() {
      return reference.isReference();
   }
}
