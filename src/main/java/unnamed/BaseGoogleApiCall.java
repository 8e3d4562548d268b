/*
 * Base for API method calls bound to ClientApis.API on a given GoogleApiClient, producing a
 * TaskResult-typed result through a SignInClient.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

abstract class BaseGoogleApiCall<R extends TaskResult> extends BaseImplementation.ApiMethodImpl<R, SignInClient> {
    public BaseGoogleApiCall(GoogleApiClient googleApiClient) {
        super(ClientApis.API, googleApiClient);
    }
}
