/*
 * Supplier that calls FlagBase.of with the stored key and flag on each get, instead of once at
 * construction.
 */
package unnamed;

final class LazyValueSupplier implements ValueSupplier {
   private final String key;
   private final boolean enabled;

   LazyValueSupplier(String key, boolean flag) {
      this.key = key;
      this.enabled = flag;
   }

   @Override
   public final Object get() {
      return FlagBase.of(key, enabled);
   }
}
