package unnamed;

import com.cyvobex.cart.view.addconnection.softbundle.viewmodel.SBOffersViewModel;
import com.cyvobex.cart_common.domain.FetchSubItemUseCase;

/**
 * Builds an SBOffersViewModel on every get() call. The FetchSubItemUseCase is asked from the provider
 * each time and is not cached here.
 */
public final class SBOffersViewModelFactory implements Factory<SBOffersViewModel> {
  private final ValueProvider<FetchSubItemUseCase> provider;

  public SBOffersViewModelFactory(ValueProvider<FetchSubItemUseCase> provider) {
    this.provider = provider;
  }

  public static SBOffersViewModelFactory create(
      ValueProvider<FetchSubItemUseCase> provider) {
    return new SBOffersViewModelFactory(provider);
  }

  public static SBOffersViewModel newInstance(FetchSubItemUseCase fetchCartUseCase) {
    return new SBOffersViewModel(fetchCartUseCase);
  }

  @Override
  public SBOffersViewModel get() {
    return newInstance(provider.get());
  }
}
