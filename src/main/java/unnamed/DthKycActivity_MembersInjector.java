/*
 * Static helpers that write the dispatching Android injector and the Gson instance straight into a
 * DthKycActivity's fields. Each call overwrites the field it sets.
 */
package unnamed;

import com.cyvobex.cart.view.dth_plans.DthKycActivity;
import com.google.gson.Gson;

import dagger.android.DispatchingAndroidInjector;

public final class DthKycActivity_MembersInjector implements GenericMarker<DthKycActivity> {
    public static void injectDispatchingAndroidInjector(DthKycActivity dthKycActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        dthKycActivity.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectGson(DthKycActivity dthKycActivity, Gson gson) {
        dthKycActivity.gson = gson;
    }
}
