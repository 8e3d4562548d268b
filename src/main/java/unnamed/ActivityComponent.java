package unnamed;

import android.app.Application;
import android.content.Context;

import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment;
import com.cyvobex.cart_common.presentation.views.SlotBookingAddressActivity;
import com.cyvobex.feasibility.presentation.view.CommercialTaskActivity;
import com.cyvobex.feasibility.presentation.view.FeasibilityByAddressActivity;
import com.cyvobex.feasibility.presentation.view.FeasibilityByRSUActivity;
import com.cyvobex.feasibility.presentation.view.FeasibilityPlansActivity;
import com.cyvobex.feasibility.presentation.view.XsafeFeasibilityActivity;

/**
 * The feasibility object graph (the Dagger component that FeasibilityComponent builds): it
 * injects the feasibility screens and fragments. Fragments on the base MVVM path and slot booking
 * get only the view model factory; the others also get the agent's cart data.
 */
public interface ActivityComponent {
    void inject(BaseMvvmFragment fragment);

    void injectDependencies(FeasibilityByRsuFragment fragment);

    void inject(XsafeFeasibilityActivity activity);

    void inject(CommercialTaskActivity activity);

    void inject(FeasibilityByRSUActivity activity);

    void injectInto(FeasibilityByAddressActivity activity);

    void inject(FeasibilityPlansActivity activity);

    void inject(SlotBookingAddressActivity activity);

    interface Builder {
        Builder context(Context context);

        Builder application(Application application);

        ActivityComponent build();
    }
}
