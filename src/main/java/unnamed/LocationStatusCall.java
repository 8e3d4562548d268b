/*
 * Base for location API calls whose failure result is the failing Status itself, returned
 * unchanged by createFailedResult.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

abstract class LocationStatusCall
extends LocationServices.a {
    public LocationStatusCall(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public TaskResult createFailedResult(Status status) {
        return status;
    }
}
