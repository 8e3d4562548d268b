/*
 * Builds a new ProfileViewModel on each get call, taking a fresh FetchImageUseCase from the
 * provider every time. provideCart runs the same construction without a provider.
 */
package unnamed;

public final class CartFactory implements Factory<ProfileViewModel> {

    private final ValueProvider<FetchImageUseCase> provider;

    public CartFactory(ValueProvider<FetchImageUseCase> provider) {
        this.provider = provider;
    }

    public static CartFactory create(ValueProvider<FetchImageUseCase> provider) {
        return new CartFactory(provider);
    }

    public static ProfileViewModel provideCart(FetchImageUseCase fetchImageUseCase) {
        return new ProfileViewModel(fetchImageUseCase);
    }

    @Override
    public ProfileViewModel get() {
        return provideCart(provider.get());
    }
}
