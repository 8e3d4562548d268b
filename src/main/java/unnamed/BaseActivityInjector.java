/*
 * Writes a router and a shared cart-data object straight into two fields of an existing
 * BaseActivity, one static method per field.
 */
package unnamed;

import com.cyvobex.cart.view.BaseActivity;
import com.cyvobex.utility.AppRouter;

public final class BaseActivityInjector implements GenericMarker<BaseActivity> {
    public static void injectRouter(BaseActivity instance, AppRouter router) {
        instance.appRouter = router;
    }

    public static void injectDependency(BaseActivity instance, AgentCartData cartData) {
        instance.cartData = cartData;
    }
}
