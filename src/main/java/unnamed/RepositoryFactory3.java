/*
 * Supplies a KycApi on demand. get pulls a fresh RetrofitFactory.Builder from the provider on
 * every call, hands it to the module's provideCartApi, and passes the result through
 * Preconditions4.checkNotNull. provideRepository follows the same path with the builder passed in
 * directly.
 */
package unnamed;

public final class RepositoryFactory3 implements rl2<KycApi>
{
    private final ValueProvider<RetrofitFactory.Builder> provider;
    private final KycNetworkModule factory;
    
    public RepositoryFactory3(final KycNetworkModule factory, final ValueProvider<RetrofitFactory.Builder> provider) {
        this.factory = factory;
        this.provider = provider;
    }
    
    public static RepositoryFactory3 create(final KycNetworkModule kycNetworkModule, final ValueProvider<RetrofitFactory.Builder> valueProvider) {
        return new RepositoryFactory3(kycNetworkModule, valueProvider);
    }
    
    public static KycApi provideRepository(final KycNetworkModule kycNetworkModule, final RetrofitFactory.Builder builder) {
        return Preconditions4.checkNotNull(kycNetworkModule.provideCartApi(builder));
    }
    
    @Override
    public KycApi get() {
        return provideRepository(this.factory, this.provider.get());
    }
}
