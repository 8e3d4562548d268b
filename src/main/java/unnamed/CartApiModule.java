/*
 * Provides the objects the cart feature needs: a CartMainApi service built by CartRetrofitClients
 * for a fixed cart base URL using the agent's cart data, and a Gson instance.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.cyvobex.ecaf_cart.data.CartMainApi;
import com.google.gson.Gson;

public final class CartApiModule {

    public final CartMainApi createCartApi(Context context, AgentCartData agentCartData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(agentCartData, "cartData");
        // Both arguments are checked for null before the client is built; the cart data goes to
        // the client builder.
        return CartRetrofitClients.createCartClientBuilder(context, "https://cart.example:9443/ecaf/cart/", agentCartData).build().createService(CartMainApi.class);
    }

    public final Gson provideGson() {
        // Returns a new Gson on every call.
        return new Gson();
    }
}
