package unnamed;

import android.app.Application;

import com.cyvobex.cart_common.domain.CartCommonData;
import com.google.gson.Gson;

/**
 * The payment component's core bindings (PaymentComponentFactory): the cart settings, which the
 * application holds, and the Gson that the repository parses errors with.
 */
public final class CoreModule {

    public CartCommonData provideCartCommonData(Application application) {
        return (CartCommonData) application;
    }

    public Gson provideGson() {
        return new Gson();
    }
}
