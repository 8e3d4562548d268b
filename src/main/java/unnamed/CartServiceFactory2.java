/*
 * Builds a CartApi5 implementation by getting a client for a fixed cart base URL and the given
 * cart data, then having that client's Retrofit create the interface.
 */
package unnamed;

import android.content.Context;

public final class CartServiceFactory2 {

    public final CartApi5 createApi(Context context, AgentCartData cartData) {
        ou3.g(context, "context");
        ou3.g(cartData, "cartData");
        RetrofitClient client = CartRetrofitClients.createClient(
            context,
            "https://ecaf.example:9443/ecaf/cart/",
            cartData
        );
        return client.getRetrofit().create(CartApi5.class);
    }
}
