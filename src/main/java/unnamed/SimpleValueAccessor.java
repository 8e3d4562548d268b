package unnamed;

/**
 * Holds a value together with its type and expected length. The value
 * is never a reference.
 */
class SimpleValueAccessor implements ValueAccessor3 {

   private Object value;

   private Class type;

   private int length;

   /**
    * The value stays null until setValue. Length is stored as given, without any check.
    */
   public SimpleValueAccessor(Class type, int length){
      this.type = type;
      this.length = length;
   }

   @Override
   public int getLength() {
      return length;
   }

   @Override
   public Class getType() {
      return type;
   }

   @Override
   public Object getValue() {
      return value;
   }

   @Override
   public boolean isReference() {
      return false;
   }

   @Override
   public void setValue(Object value) {
      this.value = value;
   }
}
