/*
 * Builds CrossellViewModel instances from three injected providers: a DTHDetailsUseCase, a Gson
 * and a FetchSubItemUseCase. get() takes one value from each provider and passes them to
 * newInstance, which calls the view model constructor with them in that order. create wraps the
 * providers in a new factory, and newInstance can be called directly when the values are already
 * at hand.
 */
package unnamed;

import com.cyvobex.cart_common.domain.FetchSubItemUseCase;
import com.cyvobex.tasklist.domain.DTHDetailsUseCase;
import com.google.gson.Gson;

public final class DthDetailsFactory implements Factory<CrossellViewModel> {

  private final ValueProvider<DTHDetailsUseCase> dthDetailsUseCaseProvider;
  private final ValueProvider<Gson> gsonProvider;
  private final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider;


  public DthDetailsFactory(final ValueProvider<DTHDetailsUseCase> dthDetailsUseCaseProvider, final ValueProvider<Gson> gsonProvider, final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider) {
    this.dthDetailsUseCaseProvider = dthDetailsUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.fetchSubItemUseCaseProvider = fetchSubItemUseCaseProvider;
  }

  @Override
  public CrossellViewModel get() {
    // Each call asks every provider again and constructs a new view model, so two get() calls
    // never return the same instance.
    return newInstance(dthDetailsUseCaseProvider.get(), gsonProvider.get(), fetchSubItemUseCaseProvider.get());
  }

  public static DthDetailsFactory create(final ValueProvider<DTHDetailsUseCase> dthDetailsUseCaseProvider, final ValueProvider<Gson> gsonProvider, final ValueProvider<FetchSubItemUseCase> fetchSubItemUseCaseProvider) {
    return new DthDetailsFactory( dthDetailsUseCaseProvider,  gsonProvider,  fetchSubItemUseCaseProvider);
  }

  public static CrossellViewModel newInstance(DTHDetailsUseCase dthDetailsUseCase, Gson gson, FetchSubItemUseCase fetchSubItemUseCase) {
    return new CrossellViewModel(dthDetailsUseCase, gson, fetchSubItemUseCase);
  }

}
