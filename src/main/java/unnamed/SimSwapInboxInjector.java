/*
 * Gives a SimSwapInboxActivity its ViewModelFactory by writing it straight into the activity's
 * field.
 */
package unnamed;

import com.cyvobex.cart.view.simswap.SimSwapInboxActivity;
import com.cyvobex.utility.di.ViewModelFactory;

public final class SimSwapInboxInjector implements GenericMarker<SimSwapInboxActivity> {
    public static void injectViewModelFactory(SimSwapInboxActivity activity, ViewModelFactory factory) {
        activity.viewModelFactory = factory;
    }
}
