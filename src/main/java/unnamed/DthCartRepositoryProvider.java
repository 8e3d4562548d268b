/*
 * Factory that builds a new DthGtmLiveStatusUseCase on every get call and pulls the CartApiService
 * from the injected provider each time; create wraps a provider, while newInstance builds directly
 * from an existing service.
 */
package unnamed;

import unnamed.Factory;
import javax.inject.Provider;

public final class DthCartRepositoryProvider implements Factory<DthGtmLiveStatusUseCase> {
  private final Provider<CartApiService> cartApiProvider;

  public DthCartRepositoryProvider(Provider<CartApiService> cartApiProvider) {
    this.cartApiProvider = cartApiProvider;
  }

  @Override
  public DthGtmLiveStatusUseCase get() {
    return newInstance(cartApiProvider.get());
  }

  public static DthCartRepositoryProvider create(Provider<CartApiService> cartApiProvider) {
    return new DthCartRepositoryProvider(cartApiProvider);
  }

  public static DthGtmLiveStatusUseCase newInstance(CartApiService cartApi) {
    return new DthGtmLiveStatusUseCase(cartApi);
  }
}
