/*
 * Supplies a KycApi on demand. get() pulls a RetrofitFactory.Builder from the held provider and
 * hands it, with the module, to provide(), which asks the module for the API and passes the result
 * through UtilityModule.checkNotNull.
 */
package unnamed;

public final class CocpProviderFactory implements Provider3<KycApi> {
    private final KycNetworkModule module;
    private final Provider2<RetrofitFactory.Builder> provider;

    public CocpProviderFactory(KycNetworkModule module, Provider2<RetrofitFactory.Builder> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CocpProviderFactory create(KycNetworkModule module, Provider2<RetrofitFactory.Builder> provider) {
        return new CocpProviderFactory(module, provider);
    }

    public static KycApi provide(KycNetworkModule module, RetrofitFactory.Builder retrofitFactoryBuilder) {
        return UtilityModule.checkNotNull(module.provideKycApi(retrofitFactoryBuilder));
    }

    @Override
    public KycApi get() {
        // No result is kept between calls, so each get() asks the provider for a builder and the
        // module for an API again.
        return provide(module, provider.get());
    }
}
