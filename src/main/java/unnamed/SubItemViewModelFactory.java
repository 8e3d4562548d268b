/*
 * Dependency factory that builds an XsafeFeasibilityViewModel from four lazily supplied use cases.
 * It can be made through the constructor or create(). Every get() pulls one value from each
 * provider and passes them to newInstance in constructor order.
 */
package unnamed;

import com.cyvobex.cart_common.domain.FetchSubItemUseCase;

public final class SubItemViewModelFactory
        implements Factory<XsafeFeasibilityViewModel> {
    /**
     * The field names do not follow their types. Each provider is matched to the view model
     * argument by position: first RecommendedPlanUseCase, then FetchSubItemUseCase,
     * FeasibilityUseCase and XsafeEligibilityUseCase.
     */
    private final ValueProvider<RecommendedPlanUseCase> repositoryProvider;
    private final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;
    private final ValueProvider<FeasibilityUseCase> dispatcherProvider;
    private final ValueProvider<XsafeEligibilityUseCase> mapperProvider;

    public SubItemViewModelFactory(
            ValueProvider<RecommendedPlanUseCase> valueProvider,
            ValueProvider<FetchSubItemUseCase> valueProvider2,
            ValueProvider<FeasibilityUseCase> valueProvider3,
            ValueProvider<XsafeEligibilityUseCase> valueProvider4) {
        this.repositoryProvider = valueProvider;
        this.fetchSubItemUseCaseProvider = valueProvider2;
        this.dispatcherProvider = valueProvider3;
        this.mapperProvider = valueProvider4;
    }

    /**
     * Same result as the constructor, exposed as a static entry point.
     */
    public static SubItemViewModelFactory create(
            ValueProvider<RecommendedPlanUseCase> valueProvider,
            ValueProvider<FetchSubItemUseCase> valueProvider2,
            ValueProvider<FeasibilityUseCase> valueProvider3,
            ValueProvider<XsafeEligibilityUseCase> valueProvider4) {
        return new SubItemViewModelFactory(valueProvider, valueProvider2, valueProvider3, valueProvider4);
    }

    /**
     * Builds the view model directly from ready instances, with no providers involved.
     */
    public static XsafeFeasibilityViewModel newInstance(
            RecommendedPlanUseCase recommendedPlanUseCase,
            FetchSubItemUseCase fetchSubItemUseCase,
            FeasibilityUseCase feasibilityUseCase,
            XsafeEligibilityUseCase xsafeEligibilityUseCase) {
        return new XsafeFeasibilityViewModel(recommendedPlanUseCase, fetchSubItemUseCase, feasibilityUseCase, xsafeEligibilityUseCase);
    }

    @Override
    public XsafeFeasibilityViewModel get() {
        // Each call builds a new view model. Whether the use cases inside are shared depends on
        // what each provider returns.
        return SubItemViewModelFactory.newInstance(this.repositoryProvider.get(), this.fetchSubItemUseCaseProvider.get(), this.dispatcherProvider.get(), this.mapperProvider.get());
    }
}
