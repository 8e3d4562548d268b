/*
 * Each get() of the returned factory asks the module again and passes the result through
 * UtilityModule.checkNotNull.
 */
package unnamed;

import com.google.gson.Gson;

/** Provides CoreModule's Gson (PaymentComponentFactory). */
public final class GsonModule {

    private GsonModule() {
    }

    public static Factory<Gson> provideGson(CoreModule module) {
        return () -> UtilityModule.checkNotNull(module.provideGson());
    }
}
