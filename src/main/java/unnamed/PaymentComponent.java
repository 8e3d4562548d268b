/*
 * Injection contract for PaymentActivity. Its builder takes a context and an application, chaining
 * each call, before build creates the component.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.cyvobex.cart.payment.presentation.view.PaymentActivity;

public interface PaymentComponent {
    void inject(PaymentActivity paymentActivity);

    interface Builder {
        Builder context(Context context);

        Builder application(Application app);

        PaymentComponent build();
    }
}
