/*
 * Supplies the config resolver held by a component, failing instead of returning null.
 */
package unnamed;

public final class ModuleProvider implements Factory<ProvidedDependency>
{
    @Override
    public ProvidedDependency get() {
        // Calls the component on every get, so nothing is cached here.
        return provideNonNull(module);
    }

    private final ConfigResolverComponent module;

    public ModuleProvider(ConfigResolverComponent module) {
        this.module = module;
    }

    public static ModuleProvider create(ConfigResolverComponent module) {
        return new ModuleProvider(module);
    }

    public static ProvidedDependency provideNonNull(ConfigResolverComponent module) {
        // checkNotNull throws with this message when getConfigResolver returns null; otherwise the
        // value passes through unchanged.
        return Preconditions.checkNotNull(module.getConfigResolver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
