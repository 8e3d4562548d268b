/*
 * This static holder returns a lambda factory that reads the application only when get() runs, and
 * passes the module's result through UtilityModule.checkNotNull.
 */
package unnamed;

import android.app.Application;

import com.cyvobex.cart_common.domain.CartCommonData;

/** Provides CoreModule's cart settings from the application provider (PaymentComponentFactory). */
public final class CartCommonDataModule {

    /**
     * The private constructor leaves only the static method in use.
     */
    private CartCommonDataModule() {
    }

    public static Factory<CartCommonData> provideCartCommonData(CoreModule module, ValueProvider<Application> applicationProvider) {
        return () -> UtilityModule.checkNotNull(module.provideCartCommonData(applicationProvider.get()));
    }
}
