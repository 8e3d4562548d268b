/*
 * Produces Map instances for a declared type during XML deserialization. When the declared type,
 * or an override type read from the node, fails Validator.isInstantiable, resolveMapType
 * substitutes HashMap or TreeMap. The resulting class must still be a Map, or an
 * InstantiationException is thrown. instantiate creates the map directly. getInstance hands
 * creation to the context, or wraps an override in a ConvertedInstance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.simpleframework.xml.core.InstantiationException;

class MapInstantiator extends Validator {
   @Override
   public Object instantiate() throws Exception {
      Class expected = this.getExpectedType();
      Class actual = expected;
      if(!Validator.isInstantiable(expected)) {
         actual = this.resolveMapType(expected);
      }

      if(this.isMapType(actual)) {
         // newInstance requires an accessible no-argument constructor on the chosen class.
         return actual.newInstance();
      } else {
         throw new InstantiationException("Invalid map %s for %s", new Object[]{expected, this.declaredType});
      }
   }

   public Class resolveMapType(Class type) throws Exception {
      // HashMap is tried first, so a declared Map or AbstractMap resolves to HashMap. Only types
      // HashMap cannot satisfy, such as SortedMap or NavigableMap, fall through to TreeMap.
      // Anything else throws.
      if(type.isAssignableFrom(HashMap.class)) {
         return HashMap.class;
      } else if(type.isAssignableFrom(TreeMap.class)) {
         return TreeMap.class;
      } else {
         throw new InstantiationException("Cannot instantiate %s for %s", new Object[]{type, this.declaredType});
      }
   }

   public ConvertedValue getInstance(InputNode2 node) throws Exception {
      ValueAccessor3 override = this.getOverride(node);
      Class type = this.getExpectedType();
      // An override found on the node takes priority. The expected type is then neither resolved
      // nor checked.
      if(override != null) {
         return this.getOverrideInstance(override);
      }

      if(!Validator.isInstantiable(type)) {
         type = this.resolveMapType(type);
      }

      if(!this.isMapType(type)) {
         throw new InstantiationException("Invalid map %s for %s", new Object[]{type, this.declaredType});
      }
      return this.context.getInstance(type);
   }

   public ConvertedValue getOverrideInstance(ValueAccessor3 value) throws Exception {
      Class declared = value.getType();
      Class actual = declared;
      if(!Validator.isInstantiable(declared)) {
         actual = this.resolveMapType(declared);
      }

      if(this.isMapType(actual)) {
         return new ConvertedInstance(this.context, value, actual);
      } else {
         throw new InstantiationException("Invalid map %s for %s", new Object[]{actual, this.declaredType});
      }
   }

   public MapInstantiator(SerializationContext context, DeclaredType type) {
      super(context, type);
   }

   private boolean isMapType(Class type) {
      return Map.class.isAssignableFrom(type);
   }
}
