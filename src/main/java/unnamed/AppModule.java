package unnamed;

import android.app.Application;

import com.cyvobex.cart_common.domain.CartCommonData;
import com.google.gson.Gson;

/**
 * What the profile wiring takes from the app: a Gson, and the application as the cart's common data.
 */
public final class AppModule {

    public Gson provideGson() {
        return new Gson();
    }

    /** The running Application must be the cart's common data, or the cast fails. */
    public CartCommonData provideApplication(Application application) {
        return (CartCommonData) application;
    }
}
