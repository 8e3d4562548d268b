/*
 * Builds a new FeasibilityUseCase on each get call, taking a FeasibilityService from the stored
 * provider at that moment; create only wraps the provider.
 */
package unnamed;

public final class FeasibilityUseCaseFactory implements Factory<FeasibilityUseCase> {
    private final ValueProvider<FeasibilityService> provider;

    public FeasibilityUseCaseFactory(ValueProvider<FeasibilityService> provider) {
        this.provider = provider;
    }

    public static FeasibilityUseCaseFactory create(ValueProvider<FeasibilityService> provider) {
        return new FeasibilityUseCaseFactory(provider);
    }

    public static FeasibilityUseCase newInstance(FeasibilityService feasibilityService) {
        return new FeasibilityUseCase(feasibilityService);
    }

    @Override
    public FeasibilityUseCase get() {
        return newInstance(this.provider.get());
    }
}
