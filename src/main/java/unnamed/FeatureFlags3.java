package unnamed;

/**
 * Answers two static feature-flag queries through a shared INSTANCE. Its provider is a
 * SupplierUtils.memoize wrapper around a supplier of a single FeatureFlagValuesImpl, which is
 * created when the instance is constructed.
 */
public final class FeatureFlags3 implements ValueSupplier {
   private static FeatureFlags3 INSTANCE = new FeatureFlags3();
   private final ValueSupplier<FeatureFlagValues> provider;

   private FeatureFlags3(ValueSupplier<FeatureFlagValues> provider) {
      this.provider = SupplierUtils.memoize(provider);
   }

   public FeatureFlags3() {
      this(SupplierUtils.ofInstance(new FeatureFlagValuesImpl()));
   }

   public static boolean isFirstFlagEnabled() {
      return ((FeatureFlagValues)INSTANCE.get()).isFirstFlagEnabled();
   }

   public static boolean isSecondFlagEnabled() {
      return ((FeatureFlagValues)INSTANCE.get()).isSecondFlagEnabled();
   }

   public final Object get() {
      return (FeatureFlagValues)this.provider.get();
   }
}
