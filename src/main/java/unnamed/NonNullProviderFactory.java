/*
 * Dagger factory that supplies the module's PerformanceLogger on each get call and fails with the
 * given message if the module returns null.
 */
package unnamed;

public final class NonNullProviderFactory implements Factory<PerformanceLogger> {
    private final PerformanceComponents module;

    public NonNullProviderFactory(PerformanceComponents module) {
        this.module = module;
    }

    public static NonNullProviderFactory create(PerformanceComponents module) {
        return new NonNullProviderFactory(module);
    }

    /**
     * Calls the module afresh each time; nothing is cached in the factory.
     */
    public static PerformanceLogger provideNonNull(PerformanceComponents module) {
        return dagger.internal.Preconditions.checkNotNull(module.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PerformanceLogger get() {
        return provideNonNull(module);
    }
}
