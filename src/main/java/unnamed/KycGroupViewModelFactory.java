package unnamed;

import com.cyvobex.tasklist.domain.KycGroupUseCase;

/**
 * Builds a new KycGroupViewModel on every get() from the use case the provider hands out then.
 */
public final class KycGroupViewModelFactory implements Factory<KycGroupViewModel> {
    private final ValueProvider<KycGroupUseCase> useCaseProvider;

    public KycGroupViewModelFactory(ValueProvider<KycGroupUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static KycGroupViewModelFactory create(ValueProvider<KycGroupUseCase> useCaseProvider) {
        return new KycGroupViewModelFactory(useCaseProvider);
    }

    @Override
    public KycGroupViewModel get() {
        return new KycGroupViewModel(useCaseProvider.get());
    }
}
