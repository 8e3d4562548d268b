/*
 * GoogleApi client bound to LocationServices.API with no API options and default settings, built
 * from either a Context or an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.LocationServices;

/**
 * Provides access to the Fused Location Provider API.
 */
public class LocationApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public LocationApiClient(Context context) {
        // The null argument is the options value; this API takes NoOptions.
        super(context, LocationServices.API, null, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public LocationApiClient(Activity activity) {
        super(activity, LocationServices.API, null, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
