/*
 * Factory for the view model. create and the constructor only store the three providers, and
 * newInstance builds a view model straight from already resolved dependencies without a factory.
 */
package unnamed;

/**
 * Builds a new KYCDocumentCOCPViewModel on every get, taking each dependency from its provider at
 * that moment.
 */
public final class ThreeDependencyFactory implements Factory<KYCDocumentCOCPViewModel> {
    private final ValueProvider<KycDocumentCocpRepository> firstProvider;
    private final ValueProvider<CocpRepository> secondProvider;
    private final ValueProvider<KycDocumentHelper> thirdProvider;

    public ThreeDependencyFactory(ValueProvider<KycDocumentCocpRepository> firstProvider, ValueProvider<CocpRepository> secondProvider, ValueProvider<KycDocumentHelper> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ThreeDependencyFactory create(ValueProvider<KycDocumentCocpRepository> firstProvider, ValueProvider<CocpRepository> secondProvider, ValueProvider<KycDocumentHelper> thirdProvider) {
        return new ThreeDependencyFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static KYCDocumentCOCPViewModel newInstance(KycDocumentCocpRepository kycDocumentCocpRepository, CocpRepository cocpRepository, KycDocumentHelper kycDocumentHelper) {
        return new KYCDocumentCOCPViewModel(kycDocumentCocpRepository, cocpRepository, kycDocumentHelper);
    }

    @Override
    public KYCDocumentCOCPViewModel get() {
        // Providers are queried in argument order, first, second then third, and nothing is cached
        // between calls.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
