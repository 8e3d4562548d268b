/*
 * Injection factory that builds a new RecommendedPlanUseCase on every get, from the repository the
 * provider yields at that call. create wraps a provider, and newInstance builds a use case from a
 * repository directly.
 */
package unnamed;

public final class ViewModelFactoryProvider implements Factory<RecommendedPlanUseCase> {
  private final ValueProvider<RecommendedPlanRepository> provider;

  public ViewModelFactoryProvider(ValueProvider<RecommendedPlanRepository> provider) {
    this.provider = provider;
  }

  public static ViewModelFactoryProvider create(ValueProvider<RecommendedPlanRepository> provider) {
    return new ViewModelFactoryProvider(provider);
  }

  public static RecommendedPlanUseCase newInstance(RecommendedPlanRepository repository) {
    return new RecommendedPlanUseCase(repository);
  }

  @Override
  public RecommendedPlanUseCase get() {
    return newInstance(provider.get());
  }
}
