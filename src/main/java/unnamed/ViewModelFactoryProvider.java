package unnamed;

public final class ViewModelFactoryProvider implements Provider3<RecommendedPlanUseCase> {
  private final Provider2<RecommendedPlanRepository> provider;

  public ViewModelFactoryProvider(Provider2<RecommendedPlanRepository> provider) {
    this.provider = provider;
  }

  public static ViewModelFactoryProvider create(Provider2<RecommendedPlanRepository> provider) {
    return new ViewModelFactoryProvider(provider);
  }

  public static RecommendedPlanUseCase newInstance(RecommendedPlanRepository repository) {
    return new RecommendedPlanUseCase(repository);
  }

  /**
   * Each call takes a fresh repository from the provider and returns a new RecommendedPlanUseCase;
   * this class caches nothing.
   */
  @Override
  public RecommendedPlanUseCase get() {
    return newInstance(provider.get());
  }
}
