/*
 * Builds a new CartApiService on every call from the cart client builder, using the given context,
 * the cart data and a fixed base URL; nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

public final class CartApiFactory {
  public final CartApiService createService(Context context, CartData cartData) {
    return CartRetrofitClients.createCartClientBuilder(context, "https://service.example:8083/eDSL/", cartData).build().create(CartApiService.class);
  }
}
