/*
 * Injection factory that builds a new FetchCartUseCase on every get, using the repository the
 * provider yields at that call. newInstance builds one from a repository the caller already holds.
 */
package unnamed;

public final class ProviderFactory7 implements Provider3<FetchCartUseCase> {
  private final Provider2<CartRepository> provider;

  public ProviderFactory7(Provider2<CartRepository> provider) {
    this.provider = provider;
  }

  public static ProviderFactory7 create(Provider2<CartRepository> provider) {
    return new ProviderFactory7(provider);
  }

  public static FetchCartUseCase newInstance(CartRepository repository) {
    return new FetchCartUseCase(repository);
  }

  @Override
  public FetchCartUseCase get() {
    return newInstance(provider.get());
  }
}
