package unnamed;

import android.content.Context;

import com.cyvobex.cart_common.domain.CartCommonData;

/**
 * Provides the DTH city service on the cart client (relative paths such as dth/city/details).
 */
public final class CartServiceModule {
    public final DthCityService provideService(Context context, CartCommonData cartCommonData) {
        return CartRetrofitClients.createCartClientBuilder(context, "https://cart.example:9443/ecaf/cart/", cartCommonData).build().createService(DthCityService.class);
    }
}
