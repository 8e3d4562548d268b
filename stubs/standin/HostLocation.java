/*
 * Stand-in for Play services' location service (the fused location provider and the location
 * settings check that play-services-location asks the phone's Play services for), not that
 * service: it answers from the host's own location, the fix that Android's LocationManager holds.
 * The phone's GPS is stood in here too: from the phone's start (HostInstrumentation) its GPS and
 * network providers are on, and while on report the host's position (stubs/standin/host-location.json, or the
 * run's system properties host.latitude and host.longitude) at once and each second of the phone's
 * time after, as a phone's receiver keeps reporting.
 * Robolectric runs its shadows in every run (robolectric.properties): LocationServices hands out
 * its fused client and settings client, and the older API's FusedLocationApi (zzau) and
 * GoogleApiClient (zabe, which connects at once) use the same fixes. Only the members the app
 * calls are here.
 */
package standin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Answers Play services' location calls from the LocationManager that Robolectric shadows, and
 * feeds that manager the host's position. start turns the GPS and network providers on and
 * simulates a fix for each enabled one at once and then every 1000 ms on the main looper, reading
 * the position from the JSON resource unless system properties override it. request ties a
 * receiver to a passive-provider listener kept in LISTENING, so a later request or remove for the
 * same receiver replaces or drops it. The Proxy-made fused and settings clients, and the zzau and
 * zabe shadows, route their calls to request, remove, fix and checkSettings.
 */
public final class HostLocation {

    /** Each receiver of updates (a LocationCallback or LocationListener) and its LocationManager listener. */
    private static final Map<Object, android.location.LocationListener> LISTENING =
            Collections.synchronizedMap(new WeakHashMap<>());

    private HostLocation() {
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest fix of the LocationManager's providers, else null. */
    static Location fix(Context context) {
        LocationManager manager = manager(context);
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
        }
        return newest;
    }

    /** A fix of the provider at the host's position (host-location.json, or host.latitude/host.longitude), now. */
    private static Location hostFix(String provider, JsonObject position) {
        Location fix = new Location(provider);
        fix.setLatitude(Double.parseDouble(System.getProperty("host.latitude", position.get("latitude").getAsString())));
        fix.setLongitude(Double.parseDouble(System.getProperty("host.longitude", position.get("longitude").getAsString())));
        fix.setAccuracy(position.get("accuracy").getAsFloat());
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** The phone's start: its GPS and network providers are on, and while on report the host's position now and each second after. */
    static void start(Context app) {
        LocationManager manager = manager(app);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Handler main = new Handler(Looper.getMainLooper());
        JsonObject position;
        try (InputStream in = HostLocation.class.getResourceAsStream("/standin/host-location.json")) {
            position = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new Runnable() {
            @Override
            public void run() {
                for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    if (manager.isProviderEnabled(provider)) Shadows.shadowOf(manager).simulateLocation(hostFix(provider, position));
                }
                main.postDelayed(this, 1000);
            }
        }.run();
    }

    private static Executor on(Looper looper) {
        return new Handler(looper != null ? looper : Looper.myLooper())::post;
    }

    /**
     * Hands the receiver the current fix at once, if there is one, then each fix the LocationManager
     * gets (its passive provider hears every provider), up to the request's number of updates.
     */
    static void request(Context context, LocationRequest request, Object receiver, Executor executor) {
        if (!(receiver instanceof LocationCallback || receiver instanceof LocationListener)) {
            throw new UnsupportedOperationException("the stand-in delivers to a LocationCallback or LocationListener only");
        }
        remove(context, receiver);
        int[] left = {request.getMaxUpdates()};
        android.location.LocationListener listener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (LISTENING.get(receiver) != this) return;
                if (--left[0] <= 0) remove(context, receiver);
                executor.execute(() -> {
                    if (receiver instanceof LocationCallback) {
                        ((LocationCallback) receiver).onLocationResult(LocationResult.create(List.of(location)));
                    } else {
                        ((LocationListener) receiver).onLocationChanged(location);
                    }
                });
            }
        };
        LISTENING.put(receiver, listener);
        // Updates come from the passive provider with no minimum time or distance, so the
        // request's interval and priority are ignored; the fused provider paces its updates by
        // them.
        manager(context).requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, Runnable::run, listener);
        Location now = fix(context);
        if (now != null) listener.onLocationChanged(now);
    }

    static void remove(Context context, Object receiver) {
        android.location.LocationListener listener = LISTENING.remove(receiver);
        if (listener != null) manager(context).removeUpdates(listener);
    }

    /** Succeeds while the LocationManager's location and its GPS or network provider are on. */
    static Task<LocationSettingsResponse> checkSettings(Context context) {
        LocationManager manager = manager(context);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // The LocationSettingsRequest is never looked at: the answer depends only on the
        // LocationManager's state, not on the priorities the caller asks for.
        if (manager.isLocationEnabled() && (gps || network)) {
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS,
                    new LocationSettingsStates(gps, network, false, true, true, false))));
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location is off", settings)));
    }

    static FusedLocationProviderClient fusedClient(Context context) {
        Context app = context.getApplicationContext();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            return Tasks.forResult(fix(app));
                        case "requestLocationUpdates":
                            if (args[1] instanceof Executor) request(app, (LocationRequest) args[0], args[2], (Executor) args[1]);
                            else request(app, (LocationRequest) args[0], args[1], on((Looper) args[2]));
                            return Tasks.forResult(null);
                        case "removeLocationUpdates":
                            remove(app, args[0]);
                            return Tasks.forResult(null);
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "toString":
                            return "host location's fused client";
                        default:
                            // Any other client method throws here, where Play services' client
                            // implements it (getCurrentLocation, flushLocations and the like).
                            throw new UnsupportedOperationException(method.getName() + " is not in the stand-in");
                    }
                });
    }

    static SettingsClient settingsClient(Context context) {
        Context app = context.getApplicationContext();
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(),
                new Class<?>[] {SettingsClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("checkLocationSettings")) return checkSettings(app);
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    throw new UnsupportedOperationException(method.getName() + " is not in the stand-in");
                });
    }

    /** The phone's Play services are there (the location service above answers for them). */
    @Implements(GoogleApiAvailability.class)
    public static class Availability {

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // 0 is ConnectionResult.SUCCESS, returned on any device; Play services returns a
            // failure code such as SERVICE_MISSING when it is absent or out of date.
            return 0;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minimumVersion) {
            // minimumVersion is ignored, so no version is ever too old here.
            return 0;
        }
    }

    /** LocationServices' clients are the stand-in's. */
    @Implements(LocationServices.class)
    public static class Services {

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return fusedClient(activity);
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return fusedClient(context);
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Activity activity) {
            return settingsClient(activity);
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Context context) {
            return settingsClient(context);
        }
    }

    /** LocationServices.FusedLocationApi: updates for a GoogleApiClient's listener, on the calling thread's looper. */
    @Implements(className = "com.google.android.gms.internal.location.zzau", isInAndroidSdk = false)
    public static class FusedApi {

        @Implementation
        protected PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                               LocationListener listener) {
            request(client.getContext(), request, listener, on(null));
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Implementation
        protected PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            remove(client.getContext(), listener);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    /** The GoogleApiClient that GoogleApiClient.Builder builds: connects at once (onConnected on its looper). */
    @Implements(className = "com.google.android.gms.common.api.internal.zabe", isInAndroidSdk = false)
    public static class ApiClient {
        private Context context;
        private Looper looper;
        private List<GoogleApiClient.ConnectionCallbacks> callbacks;
        private boolean connecting;
        private boolean connected;

        @Implementation
        protected void __constructor__(Context context, Lock lock, Looper looper, ClientSettings settings,
                                       GoogleApiAvailability availability, Api.AbstractClientBuilder<?, ?> builder,
                                       Map<?, ?> apis, List<GoogleApiClient.ConnectionCallbacks> callbacks,
                                       List<?> failedListeners, Map<?, ?> clients, int autoManageId, int signInMode,
                                       ArrayList<?> apiCallbacks) {
            this.context = context;
            this.looper = looper;
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Implementation
        protected void connect() {
            if (connecting || connected) return;
            connecting = true;
            // No service is bound: onConnected is posted to the client's looper with a null hint,
            // and no connection ever fails.
            new Handler(looper).post(() -> {
                if (!connecting) return;
                connecting = false;
                connected = true;
                for (GoogleApiClient.ConnectionCallbacks callback : callbacks) callback.onConnected((Bundle) null);
            });
        }

        @Implementation
        protected void disconnect() {
            connecting = false;
            connected = false;
        }

        @Implementation
        protected boolean isConnected() {
            return connected;
        }

        @Implementation
        protected Context getContext() {
            return context;
        }
    }
}
