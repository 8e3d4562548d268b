/*
 * Supplies a CartMainApi on demand. get reads the current Context and AgentCartData from their
 * providers and passes them, with the stored CartApiModule, to the static provideCartMainApi,
 * which asks the module's createCartApi to build the API. The constructor and create only store
 * the three inputs, so nothing is built before get is called.
 */
package unnamed;

import android.content.Context;

import com.cyvobex.ecaf_cart.data.CartMainApi;

public final class CartMainApiProvider implements Factory<CartMainApi> {
  private final CartApiModule module;

  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<AgentCartData> cartDependencyProvider;

  public CartMainApiProvider(CartApiModule module, ValueProvider<Context> contextProvider,
      ValueProvider<AgentCartData> cartDependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cartDependencyProvider = cartDependencyProvider;
  }

  @Override
  public CartMainApi get() {
    // Both providers are read again and createCartApi runs again on every call, so no API instance
    // is cached here.
    return provideCartMainApi(module, contextProvider.get(), cartDependencyProvider.get());
  }

  public static CartMainApiProvider create(CartApiModule module,
      ValueProvider<Context> contextProvider,
      ValueProvider<AgentCartData> cartDependencyProvider) {
    return new CartMainApiProvider(module, contextProvider, cartDependencyProvider);
  }

  public static CartMainApi provideCartMainApi(CartApiModule instance, Context context,
      AgentCartData cartDependency) {
    // The module's result passes through dagger.internal.Preconditions.checkNotNull before it is returned.
    return dagger.internal.Preconditions.checkNotNull(instance.createCartApi(context, cartDependency));
  }
}
