/*
 * Injection factory: every get() fetches a DthApi from the provider and builds a new
 * DthUpgradeEligibilityUseCase, caching nothing; create and newInstance expose the same two steps
 * statically.
 */
package unnamed;

public final class ProviderFactory3 implements Factory<DthUpgradeEligibilityUseCase>
{
    private final ValueProvider<DthApi> provider;

    public ProviderFactory3(ValueProvider<DthApi> provider)
    {
        this.provider = provider;
    }

    @Override
    public DthUpgradeEligibilityUseCase get()
    {
        return newInstance(this.provider.get());
    }

    public static ProviderFactory3 create(ValueProvider<DthApi> provider)
    {
        return new ProviderFactory3(provider);
    }

    public static DthUpgradeEligibilityUseCase newInstance(DthApi dTHAPi)
    {
        return new DthUpgradeEligibilityUseCase(dTHAPi);
    }
}
