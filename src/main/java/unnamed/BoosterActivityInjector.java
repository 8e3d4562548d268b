/*
 * Writes the view model factory straight into the booster activity's field, so it must run before
 * the activity uses that factory.
 */
package unnamed;

import com.cyvobex.cart.view.booster.BoosterActivityV2;
import com.cyvobex.utility.di.ViewModelFactory;

public final class BoosterActivityInjector implements GenericMarker<BoosterActivityV2> {


    public static void injectViewModelFactory(BoosterActivityV2 instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
