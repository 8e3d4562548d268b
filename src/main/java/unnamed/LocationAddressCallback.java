/*
 * Callback that receives a search term together with the list of LocationAddress results found for
 * it.
 */
package unnamed;

import io.nlopez.smartlocation.geocoding.utils.LocationAddress;

import java.util.List;

public interface LocationAddressCallback {
    void onAddressesFound(String searchTerm, List<LocationAddress> addressList);
}
