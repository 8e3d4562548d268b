package unnamed;

import com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SBOffersViewModel;

/**
 * Builds an SBOffersViewModel on every get() call. The FetchCartUseCase is asked from the provider
 * each time and is not cached here.
 */
public final class SBOffersViewModelFactory implements Factory<SBOffersViewModel> {
  private final ValueProvider<FetchCartUseCase> provider;

  public SBOffersViewModelFactory(ValueProvider<FetchCartUseCase> provider) {
    this.provider = provider;
  }

  public static SBOffersViewModelFactory create(
      ValueProvider<FetchCartUseCase> provider) {
    return new SBOffersViewModelFactory(provider);
  }

  public static SBOffersViewModel newInstance(FetchCartUseCase fetchCartUseCase) {
    return new SBOffersViewModel(fetchCartUseCase);
  }

  @Override
  public SBOffersViewModel get() {
    return newInstance(provider.get());
  }
}
