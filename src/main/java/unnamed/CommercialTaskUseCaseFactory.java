/*
 * Supplies CommercialUseCase instances through the Factory interface. The three providers are
 * stored at construction. Each get() asks every one of them for a value and passes the three to
 * newInstance in the order GST repository, pincode use case, reopen use case. create does the same
 * as the constructor. newInstance lets a caller that already holds the three parts build the use
 * case without providers.
 */
package unnamed;

import com.cyvobex.cart_common.domain.repository.GSTRepository;

/**
 * Builds a new CommercialUseCase (the commercial task's GST, pincode and reopen calls) on every get().
 */
public final class CommercialTaskUseCaseFactory implements Factory<CommercialUseCase> {
    private final ValueProvider<GSTRepository> gstRepositoryProvider;
    private final ValueProvider<PincodeDetailsUseCase> pincodeDetailsUseCaseProvider;
    private final ValueProvider<ReOpenTaskUseCase> reOpenTaskUseCaseProvider;

    public CommercialTaskUseCaseFactory(ValueProvider<GSTRepository> gstRepositoryProvider, ValueProvider<PincodeDetailsUseCase> pincodeDetailsUseCaseProvider, ValueProvider<ReOpenTaskUseCase> reOpenTaskUseCaseProvider) {
        this.gstRepositoryProvider = gstRepositoryProvider;
        this.pincodeDetailsUseCaseProvider = pincodeDetailsUseCaseProvider;
        this.reOpenTaskUseCaseProvider = reOpenTaskUseCaseProvider;
    }

    public static CommercialTaskUseCaseFactory create(ValueProvider<GSTRepository> gstRepositoryProvider, ValueProvider<PincodeDetailsUseCase> pincodeDetailsUseCaseProvider, ValueProvider<ReOpenTaskUseCase> reOpenTaskUseCaseProvider) {
        return new CommercialTaskUseCaseFactory(gstRepositoryProvider, pincodeDetailsUseCaseProvider, reOpenTaskUseCaseProvider);
    }

    public static CommercialUseCase newInstance(GSTRepository gstRepository, PincodeDetailsUseCase pincodeDetailsUseCase, ReOpenTaskUseCase reOpenTaskUseCase) {
        return new CommercialUseCase(gstRepository, pincodeDetailsUseCase, reOpenTaskUseCase);
    }

    @Override
    public CommercialUseCase get() {
        // The providers are read only here, so a provider that yields new objects gives each use
        // case its own parts.
        return newInstance(gstRepositoryProvider.get(), pincodeDetailsUseCaseProvider.get(), reOpenTaskUseCaseProvider.get());
    }
}
