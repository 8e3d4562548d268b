package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.b;

/**
 * Every request of this type is bound to Apis.API on the given client.
 */
abstract class GoogleApiRequest extends b {
    public GoogleApiRequest(GoogleApiClient googleApiClient) {
        super(Apis.API, googleApiClient);
    }
}
