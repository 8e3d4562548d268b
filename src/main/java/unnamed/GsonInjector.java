/*
 * Static helper that writes a Gson instance into the gson field of a BaseRepository2.
 */
package unnamed;

import com.google.gson.Gson;

public final class GsonInjector implements GenericMarker<BaseRepository2> {
    public static void injectGson(BaseRepository2 baseRepository2, Gson gson) {
        baseRepository2.gson = gson;
    }
}
