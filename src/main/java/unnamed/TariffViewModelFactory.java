/*
 * Produces NumberPickerViewModel instances from three use-case providers. create() and the
 * constructor only store the providers. get() reads each one and passes the values through
 * newInstance, which code holding ready use cases can also call directly.
 */
package unnamed;

import com.cyvobex.cart_common.domain.FetchSubItemUseCase;

/**
 * Builds a new NumberPickerViewModel on every get(); the providers are read in constructor order.
 */
public final class TariffViewModelFactory implements Factory<NumberPickerViewModel> {
    private final ValueProvider<NumberSelectorUseCase> numberSelectorUseCaseProvider;
    private final ValueProvider<MNPUseCase> mnpUseCaseProvider;
    private final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;

    public TariffViewModelFactory(ValueProvider<NumberSelectorUseCase> numberSelectorUseCaseProvider, ValueProvider<MNPUseCase> mnpUseCaseProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider) {
        this.numberSelectorUseCaseProvider = numberSelectorUseCaseProvider;
        this.mnpUseCaseProvider = mnpUseCaseProvider;
        this.fetchSubItemUseCaseProvider = fetchSubItemUseCaseProvider;
    }

    public static TariffViewModelFactory create(ValueProvider<NumberSelectorUseCase> numberSelectorUseCaseProvider, ValueProvider<MNPUseCase> mnpUseCaseProvider, ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider) {
        return new TariffViewModelFactory(numberSelectorUseCaseProvider, mnpUseCaseProvider, fetchSubItemUseCaseProvider);
    }

    /**
     * Static, so a caller that already has the use cases, rather than providers, builds the view
     * model the same way get() does.
     */
    public static NumberPickerViewModel newInstance(NumberSelectorUseCase numberSelectorUseCase, MNPUseCase mnpUseCase, FetchSubItemUseCase fetchSubItemUseCase) {
        return new NumberPickerViewModel(numberSelectorUseCase, mnpUseCase, fetchSubItemUseCase);
    }

    @Override
    public NumberPickerViewModel get() {
        // Reads all three providers anew on each call and returns a distinct view model; no
        // instance is kept between calls.
        return newInstance(numberSelectorUseCaseProvider.get(), mnpUseCaseProvider.get(), fetchSubItemUseCaseProvider.get());
    }
}
