/*
 * Collects values per reflected field and applies them to a target object in one step.
 * addFieldValue groups values under a DeferredConstructor for each field, in the order they are
 * added. flush then builds each value and writes it to the target, string-keyed entries through
 * the target's Map interface and field entries through EnumMetadata.setFieldValue.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Map;

public final class ReflectiveFieldCollector {
   private final Map<String, DeferredConstructor> stringEntries = new SimpleMap<>();
   private final Map<Field, DeferredConstructor> fieldEntries = new SimpleMap<>();
   private final Object target;

   public ReflectiveFieldCollector(Object target) {
      super();
      this.target = target;
   }

   public final void addFieldValue(Field field, Class<?> type, Object value) {
      // The first value for a field creates its entry with the given type; later values join that
      // entry.
      DeferredConstructor entry = this.fieldEntries.get(field);
      if(entry == null) {
         entry = new DeferredConstructor(type);
         this.fieldEntries.put(field, entry);
      }

      // Every value for one field must name the same Class object as the first.
      Checks.check(type == entry.type);
      entry.args.add(value);
   }

   /**
    * Meant to run after all values are added; each entry's create is called once per flush.
    */
   public final void flush() {
      for(Map.Entry<String, DeferredConstructor> entry : this.stringEntries.entrySet()) {
         ((Map) this.target).put(entry.getKey(), entry.getValue().create());
      }

      for(Map.Entry<Field, DeferredConstructor> entry : this.fieldEntries.entrySet()) {
         // Writes the constructed value into the field on the target.
         EnumMetadata.setFieldValue(entry.getKey(), this.target, entry.getValue().create());
      }
   }
}
