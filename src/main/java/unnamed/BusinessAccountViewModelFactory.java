/*
 * Supplies BAViewModel objects in two steps: the constructor receives the API service, OCR
 * validator and watermark generator, then JpMembersInjector.injectCocpData sets the AppConfig on
 * the finished object. The static create and newInstance helpers let callers build the factory, or
 * a bare model, without going through get().
 */
package unnamed;

/**
 * Builds a new BAViewModel on every get(), reading each dependency from its provider
 * at that moment.
 */
public final class BusinessAccountViewModelFactory implements Factory<BAViewModel> {
    private final ValueProvider<CocpApiService> cocpApiServiceProvider;

    private final ValueProvider<OcrResponseValidator> ocrResponseValidatorProvider;

    private final ValueProvider<WaterMarkGenerator> waterMarkGeneratorProvider;

    /**
     * Not a BAViewModel constructor argument; its value reaches the model only through the
     * injection step in get().
     */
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
    public BAViewModel get() {
        // Provider values are passed in the order of the constructor parameters: API service, OCR
        // validator, then watermark generator.
        BAViewModel instance = newInstance(cocpApiServiceProvider.get(), ocrResponseValidatorProvider.get(), waterMarkGeneratorProvider.get());
        // Has to follow construction because it writes into the existing instance; without this
        // call the model lacks the AppConfig that newInstance alone never sets.
        JpMembersInjector.injectCocpData(instance, appConfigProvider.get());
        return instance;
    }

    /**
     * Static form of the constructor that adds no checks or caching, so each call returns a
     * separate factory.
     */
    public static BusinessAccountViewModelFactory create(ValueProvider<CocpApiService> cocpApiServiceProvider,
                                    ValueProvider<OcrResponseValidator> ocrResponseValidatorProvider,
                                    ValueProvider<WaterMarkGenerator> waterMarkGeneratorProvider,
                                    ValueProvider<AppConfig> appConfigProvider) {
        return new BusinessAccountViewModelFactory(cocpApiServiceProvider, ocrResponseValidatorProvider, waterMarkGeneratorProvider, appConfigProvider);
    }

    /**
     * This does not inject AppConfig, so a caller that uses it directly must call
     * JpMembersInjector.injectCocpData itself.
     */
    public static BAViewModel newInstance(CocpApiService cocpApiService,
                                                       OcrResponseValidator ocrResponseValidator,
                                                       WaterMarkGenerator waterMarkGenerator) {
        return new BAViewModel(cocpApiService, ocrResponseValidator, waterMarkGenerator);
    }
}
