package unnamed;

import android.content.Context;

import com.cyvobex.cart_common.domain.CartCommonData;

/**
 * The payment component's cart service binding (CartManagerFactory): PaymentApi over the cart
 * service's base URL (the one ApiServiceFactory names) with the cart's headers.
 */
public final class CartModule {

    public PaymentApi provideCartManager(Context context, CartCommonData data) {
        return CartRetrofitClients.createCartClientBuilder(context, "https://ecaf.carrier.example:9443/ecaf/cart/", data)
                .build().createService(PaymentApi.class);
    }
}
