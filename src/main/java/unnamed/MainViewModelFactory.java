/*
 * Builds a new MainViewModel on each get() from a FetchLeadUseCase and a PosSettings taken from
 * their providers at that moment. The static newMainViewModel lets callers construct one directly
 * from ready values, and create() only wraps the constructor.
 */
package unnamed;

public final class MainViewModelFactory implements Factory<MainViewModel> {
  private final ValueProvider<FetchLeadUseCase> fetchLeadUseCaseProvider;

  private final ValueProvider<PosSettings> posSettingsProvider;

  public MainViewModelFactory(ValueProvider<FetchLeadUseCase> fetchLeadUseCaseProvider,
      ValueProvider<PosSettings> posSettingsProvider) {
    this.fetchLeadUseCaseProvider = fetchLeadUseCaseProvider;
    this.posSettingsProvider = posSettingsProvider;
  }

  public static MainViewModelFactory create(ValueProvider<FetchLeadUseCase> fetchLeadUseCaseProvider,
      ValueProvider<PosSettings> posSettingsProvider) {
    return new MainViewModelFactory(fetchLeadUseCaseProvider, posSettingsProvider);
  }

  public static MainViewModel newMainViewModel(FetchLeadUseCase fetchLeadUseCase, PosSettings posSettings) {
    return new MainViewModel(fetchLeadUseCase, posSettings);
  }

  @Override
  public MainViewModel get() {
    // Both providers are read on every call, and this factory keeps no view model between calls.
    return newMainViewModel(fetchLeadUseCaseProvider.get(), posSettingsProvider.get());
  }
}
