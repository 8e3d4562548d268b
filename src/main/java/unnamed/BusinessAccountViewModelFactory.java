package unnamed;

/**
 * Builds a new BusinessAccountViewModel on every get(), reading each dependency from its provider
 * at that moment.
 */
public final class BusinessAccountViewModelFactory implements Factory<BusinessAccountViewModel> {
    private final ValueProvider<CocpApiService> cocpApiServiceProvider;

    private final ValueProvider<OcrResponseValidator> ocrResponseValidatorProvider;

    private final ValueProvider<WaterMarkGenerator> waterMarkGeneratorProvider;

    private final ValueProvider<AppConfig> appConfigProvider;

    public BusinessAccountViewModelFactory(ValueProvider<CocpApiService> cocpApiServiceProvider,
                      ValueProvider<OcrResponseValidator> ocrResponseValidatorProvider,
                      ValueProvider<WaterMarkGenerator> waterMarkGeneratorProvider,
                      ValueProvider<AppConfig> appConfigProvider) {
        this.cocpApiServiceProvider = cocpApiServiceProvider;
        this.ocrResponseValidatorProvider = ocrResponseValidatorProvider;
        this.waterMarkGeneratorProvider = waterMarkGeneratorProvider;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public BusinessAccountViewModel get() {
        // AppConfig is not a constructor argument; it is set on the instance just after
        // construction, before the instance is returned.
        BusinessAccountViewModel instance = newInstance(cocpApiServiceProvider.get(), ocrResponseValidatorProvider.get(), waterMarkGeneratorProvider.get());
        BusinessAccountViewModelMembersInjector.injectAppConfig(instance, appConfigProvider.get());
        return instance;
    }

    public static BusinessAccountViewModelFactory create(ValueProvider<CocpApiService> cocpApiServiceProvider,
                                    ValueProvider<OcrResponseValidator> ocrResponseValidatorProvider,
                                    ValueProvider<WaterMarkGenerator> waterMarkGeneratorProvider,
                                    ValueProvider<AppConfig> appConfigProvider) {
        return new BusinessAccountViewModelFactory(cocpApiServiceProvider, ocrResponseValidatorProvider, waterMarkGeneratorProvider, appConfigProvider);
    }

    /**
     * This does not inject AppConfig, so a caller that uses it directly must call injectAppConfig
     * itself.
     */
    public static BusinessAccountViewModel newInstance(CocpApiService cocpApiService,
                                                       OcrResponseValidator ocrResponseValidator,
                                                       WaterMarkGenerator waterMarkGenerator) {
        return new BusinessAccountViewModel(cocpApiService, ocrResponseValidator, waterMarkGenerator);
    }
}
