/*
 * Supplies XsafeEligibilityUseCase objects: get takes an XsafeRepository from the provider on each
 * call and passes it to newInstance, which calls the constructor. The factory holds no instance,
 * so whether the repository is shared depends only on the provider.
 */
package unnamed;

/**
 * Builds a new XsafeEligibilityUseCase on every get().
 */
public final class XsafeEligibilityUseCaseFactory implements Factory<XsafeEligibilityUseCase> {
    private final ValueProvider<XsafeRepository> xsafeRepoProvider;

    public XsafeEligibilityUseCaseFactory(ValueProvider<XsafeRepository> xsafeRepoProvider) {
        this.xsafeRepoProvider = xsafeRepoProvider;
    }

    public static XsafeEligibilityUseCaseFactory create(ValueProvider<XsafeRepository> xsafeRepoProvider) {
        return new XsafeEligibilityUseCaseFactory(xsafeRepoProvider);
    }

    public static XsafeEligibilityUseCase newInstance(XsafeRepository xsafeRepo) {
        return new XsafeEligibilityUseCase(xsafeRepo);
    }

    @Override
    public XsafeEligibilityUseCase get() {
        return newInstance(xsafeRepoProvider.get());
    }
}
