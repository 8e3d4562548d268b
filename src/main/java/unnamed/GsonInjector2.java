/*
 * Sets an UpsFragment's gson field directly to the given instance, as a field injector.
 */
package unnamed;

import com.google.gson.Gson;

public final class GsonInjector2 implements GenericMarker<UpsFragment> {
    public static void injectGson(UpsFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
