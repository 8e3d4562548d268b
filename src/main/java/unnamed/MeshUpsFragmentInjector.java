/*
 * Member-injection helper that sets the Gson instance on a MeshUpsFragment.
 */
package unnamed;

import com.google.gson.Gson;

public final class MeshUpsFragmentInjector implements GenericMarker<MeshUpsFragment> {

    public static void injectGson(MeshUpsFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
