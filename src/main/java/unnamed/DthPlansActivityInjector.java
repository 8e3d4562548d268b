/*
 * Static setters that write a Gson and a ViewModelFactory straight into the matching fields of a
 * DTHPlansActivityNew; each sets one field and returns nothing.
 */
package unnamed;

import com.cyvobex.cart.view.dth_plans_new.DTHPlansActivityNew;
import com.cyvobex.utility.di.ViewModelFactory;
import com.google.gson.Gson;

public final class DthPlansActivityInjector implements GenericMarker<DTHPlansActivityNew> {

    public static void injectGson(DTHPlansActivityNew activity, Gson gson) {
        activity.gson = gson;
    }

    public static void injectViewModelFactory(DTHPlansActivityNew activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
