/*
 * Assigns a supplied Gson to a DthDiscoveryFragment's gson field through the static injectGson.
 */
package unnamed;

import com.cyvobex.cart.view.addconnection.DthDiscoveryFragment;
import com.google.gson.Gson;

public final class DthDiscoveryFragmentMembersInjector implements GenericMarker<DthDiscoveryFragment> {
    public static void injectGson(DthDiscoveryFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
