/*
 * Supplies DthSelectViewModel instances to dependency injection. The two providers are stored at
 * construction and read only in get(), so each view model receives whatever use cases the
 * providers hand out at that moment.
 */
package unnamed;

import com.cyvobex.cart_common.domain.CityDetailsUseCase;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase;

/**
 * Builds a new DthSelectViewModel on every get().
 */
public final class DthSelectViewModelFactory implements Factory<DthSelectViewModel> {
    private final ValueProvider<CityDetailsUseCase> cityDetailsUseCaseProvider;
    private final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;

    public DthSelectViewModelFactory(ValueProvider<CityDetailsUseCase> cityDetailsUseCaseProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider) {
        this.cityDetailsUseCaseProvider = cityDetailsUseCaseProvider;
        this.fetchSubItemUseCaseProvider = fetchSubItemUseCaseProvider;
    }

    public static DthSelectViewModelFactory create(ValueProvider<CityDetailsUseCase> cityDetailsUseCaseProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider) {
        return new DthSelectViewModelFactory(cityDetailsUseCaseProvider, fetchSubItemUseCaseProvider);
    }

    /**
     * Lets a caller that already holds both use cases build the view model without providers.
     */
    public static DthSelectViewModel newInstance(CityDetailsUseCase cityDetailsUseCase, FetchSubItemUseCase fetchSubItemUseCase) {
        return new DthSelectViewModel(cityDetailsUseCase, fetchSubItemUseCase);
    }

    @Override
    public DthSelectViewModel get() {
        // The providers are read in constructor-argument order, city details first.
        return newInstance(cityDetailsUseCaseProvider.get(), fetchSubItemUseCaseProvider.get());
    }
}
