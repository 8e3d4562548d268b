/*
 * Static member-injection helpers that place a router, POS settings, a details object and a
 * view-model factory on a CartMainActivity, each by a direct field write except the details
 * object.
 */
package unnamed;

import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.utility.AppRouter;
import com.cyvobex.utility.di.ViewModelFactory;

public final class CartMainActivityInjector implements GenericMarker<CartMainActivity> {

    public static void injectRouter(CartMainActivity instance, AppRouter appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectPosSettings(CartMainActivity instance, PosSettings posSettings) {
        instance.eCafCartData = posSettings;
    }

    public static void injectPresenter(CartMainActivity instance, ReverificationData presenter) {
        // Goes through setPosDetails rather than a field, so any logic in that setter runs during
        // injection.
        instance.setPosDetails(presenter);
    }

    public static void injectViewModelFactory(CartMainActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
