/*
 * Supplies CommercialViewModel instances. get() reads a CommercialUseCase and a
 * FetchSubItemUseCase from the stored providers and hands them to newInstance, which calls the
 * view model's constructor. The providers are not read until get(), so building the factory
 * creates no use cases.
 */
package unnamed;

import com.cyvobex.cart_common.domain.FetchSubItemUseCase;

/**
 * Builds a new CommercialViewModel on every get(), over the GST, pincode and reopen use case.
 */
public final class CommercialViewModelFactory implements Factory<CommercialViewModel> {
    private final ValueProvider<CommercialUseCase> commercialUseCaseProvider;
    private final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;

    public CommercialViewModelFactory(ValueProvider<CommercialUseCase> commercialUseCaseProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider) {
        this.commercialUseCaseProvider = commercialUseCaseProvider;
        this.fetchSubItemUseCaseProvider = fetchSubItemUseCaseProvider;
    }

    public static CommercialViewModelFactory create(ValueProvider<CommercialUseCase> commercialUseCaseProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider) {
        return new CommercialViewModelFactory(commercialUseCaseProvider, fetchSubItemUseCaseProvider);
    }

    public static CommercialViewModel newInstance(CommercialUseCase commercialUseCase, FetchSubItemUseCase fetchSubItemUseCase) {
        return new CommercialViewModel(commercialUseCase, fetchSubItemUseCase);
    }

    @Override
    public CommercialViewModel get() {
        // The commercial use case is requested before the sub-item use case, in constructor order.
        return newInstance(commercialUseCaseProvider.get(), fetchSubItemUseCaseProvider.get());
    }
}
