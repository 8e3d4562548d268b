/*
 * A Dagger-style factory that produces a DthCityService by calling
 * CartServiceModule.provideService with a Context and a CartCommonData. Both of those values come
 * from the two providers given at construction. Each get() call pulls fresh values from both
 * providers and builds a new service through the module. The static provideCartService is also
 * usable without a factory instance.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.cart_common.domain.CartCommonData;

public final class CartDataProviderFactory implements Factory<DthCityService> {
  private final CartServiceModule module;
  private final ValueProvider<Context> contextProvider;
  private final ValueProvider<? extends CartCommonData> cartDataProvider;

  public CartDataProviderFactory(
      CartServiceModule module,
      ValueProvider<Context> contextProvider,
      ValueProvider<? extends CartCommonData> cartDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cartDataProvider = cartDataProvider;
  }

  public static CartDataProviderFactory create(
      CartServiceModule module,
      ValueProvider<Context> contextProvider,
      ValueProvider<? extends CartCommonData> cartDataProvider) {
    return new CartDataProviderFactory(module, contextProvider, cartDataProvider);
  }

  public static DthCityService provideCartService(
      CartServiceModule module, Context context, CartCommonData cartCommonData) {
    // Dagger's checkNotNull throws NullPointerException if the module returns null, so
    // provideService must always return a service.
    return dagger.internal.Preconditions.checkNotNull(module.provideService(context, cartCommonData));
  }

  @Override
  public DthCityService get() {
    return provideCartService(
        module, contextProvider.get(), cartDataProvider.get());
  }
}
