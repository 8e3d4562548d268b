/*
 * Sends TelemetryData through the Google API framework. A static Api object is built once from a
 * name, a client builder and a key, and is passed to GoogleApi with default settings.
 * sendTelemetry wraps the data in a TelemetryRemoteCall inside a TaskApiCall and hands the built
 * call to the inherited e method.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;

public final class ClientTelemetryClient
extends GoogleApi
implements TelemetryApi {
    public static final int VERSION = 0;
    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder CALLBACKS;
    private static final Api API;

    static {
        // CALLBACKS must be assigned before the Api is built on the next line, because the Api
        // constructor receives it.
        CALLBACKS = new GoogleClientFactory();
        API = new Api("ClientTelemetry.API", CALLBACKS, CLIENT_KEY);
    }

    public ClientTelemetryClient(Context context, TelemetryOptions telemetryOptions) {
        super(context, API, telemetryOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final LocationTask<Void> sendTelemetry(TelemetryData telemetryData) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(TelemetryFeatures.FEATURES);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryRemoteCall(telemetryData));
        return e(builder.build());
    }
}
