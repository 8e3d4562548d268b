/*
 * Factory for P2pViewModel. get takes a P2pUseCase from the provider on each call and passes it to
 * newInstance, so each get returns a new view model.
 */
package unnamed;

public final class DependencyFactory implements Factory<P2pViewModel> {
    private final ValueProvider<P2pUseCase> provider;

    public DependencyFactory(ValueProvider<P2pUseCase> provider) {
        this.provider = provider;
    }

    public static DependencyFactory create(ValueProvider<P2pUseCase> provider) {
        return new DependencyFactory(provider);
    }

    @Override
    public P2pViewModel get() {
        return newInstance(provider.get());
    }

    public static P2pViewModel newInstance(P2pUseCase useCase) {
        return new P2pViewModel(useCase);
    }
}
