/*
 * create() and the constructor only store the ResponseResultSource provider, and each get() reads
 * it once. Separate use cases may therefore share one source if the provider returns the same
 * instance.
 */
package unnamed;

/**
 * Provides a new FetchImageUseCase on the image source of each get().
 */
public final class FetchImageUseCaseModule_ProvideFetchImageUseCaseFactory implements Factory<FetchImageUseCase> {

    private final ValueProvider<ResponseResultSource> sourceProvider;

    public FetchImageUseCaseModule_ProvideFetchImageUseCaseFactory(ValueProvider<ResponseResultSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static FetchImageUseCaseModule_ProvideFetchImageUseCaseFactory create(ValueProvider<ResponseResultSource> sourceProvider) {
        return new FetchImageUseCaseModule_ProvideFetchImageUseCaseFactory(sourceProvider);
    }

    @Override
    public FetchImageUseCase get() {
        return new FetchImageUseCase(sourceProvider.get());
    }
}
