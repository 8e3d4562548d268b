/*
 * Provider-backed factory for CartContactViewModel. Each get() pulls a FetchSubItemUseCase from
 * the stored provider and passes it to newInstance, so every call builds a new view model and
 * nothing is cached. The static create is an alternative to the constructor.
 */
package unnamed;

import com.cyvobex.cart_common.domain.FetchSubItemUseCase;

public final class FetchSubItemUseCaseFactory implements Factory<CartContactViewModel> {
    private final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;

    public FetchSubItemUseCaseFactory(ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider) {
        this.fetchSubItemUseCaseProvider = fetchSubItemUseCaseProvider;
    }

    @Override
    public CartContactViewModel get() {
        return newInstance(fetchSubItemUseCaseProvider.get());
    }

    public static FetchSubItemUseCaseFactory create(ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider) {
        return new FetchSubItemUseCaseFactory(fetchSubItemUseCaseProvider);
    }

    public static CartContactViewModel newInstance(FetchSubItemUseCase fetchSubItemUseCase) {
        return new CartContactViewModel(fetchSubItemUseCase);
    }
}
