/*
 * get() takes a PinCodeApi from the stored provider and passes it to newInstance, whose one step
 * is the PincodeDetailsUseCase constructor; create is a static route to the same public
 * constructor.
 */
package unnamed;

/**
 * Builds a new PincodeDetailsUseCase on every get().
 */
public final class PincodeDetailsUseCaseFactory implements Factory<PincodeDetailsUseCase> {
    private final ValueProvider<PinCodeApi> pincodeDetailsRepositoryProvider;

    public PincodeDetailsUseCaseFactory(ValueProvider<PinCodeApi> pincodeDetailsRepositoryProvider) {
        this.pincodeDetailsRepositoryProvider = pincodeDetailsRepositoryProvider;
    }

    public static PincodeDetailsUseCaseFactory create(ValueProvider<PinCodeApi> pincodeDetailsRepositoryProvider) {
        return new PincodeDetailsUseCaseFactory(pincodeDetailsRepositoryProvider);
    }

    public static PincodeDetailsUseCase newInstance(PinCodeApi pincodeDetailsRepository) {
        return new PincodeDetailsUseCase(pincodeDetailsRepository);
    }

    @Override
    public PincodeDetailsUseCase get() {
        // The provider is asked again on every call; whether it returns the same PinCodeApi each
        // time depends on that provider.
        return newInstance(pincodeDetailsRepositoryProvider.get());
    }
}
