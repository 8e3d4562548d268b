package unnamed;

/**
 * One value being deserialized, with its type and, for sequences, its expected length. getValue
 * returns whatever setValue last stored.
 */
public interface ValueAccessor3 {

   /**
    * This is used to determine the expected length of a sequence that
    * is to be deserialized.
    */
   int getLength();

   /**
    * This is used to acquire the type of the value this accessor
    * accesses.
    */
   Class getType();

   /**
    * This returns the value held by this accessor.
    */
   Object getValue();

   /**
    * This returns true if the value is a reference.
    */
   boolean isReference();

   /**
    * The {@code set} method is used to set the value held by this
    * accessor.
    */
   void setValue(Object value);
}
