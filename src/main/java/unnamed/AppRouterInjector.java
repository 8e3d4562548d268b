package unnamed;

import com.cyvobex.cart.payment.presentation.view.PaymentActivity;
import com.cyvobex.utility.AppRouter;

/** Injects the payment screen's router (PaymentComponentFactory). */
public final class AppRouterInjector {

    private AppRouterInjector() {
    }

    public static void injectRouter(PaymentActivity instance, AppRouter router) {
        instance.appRouter = router;
    }
}
