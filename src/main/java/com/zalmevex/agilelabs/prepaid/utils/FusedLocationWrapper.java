/*
 * Wraps the Google Play services fused location provider. init() checks that Play services is
 * available and creates the provider client only when that check passes. startLocationUpdates then
 * needs the network and GPS providers both enabled and at least one location permission before it
 * registers the caller's LocationCallback with a one-minute request. Problems reach the optional
 * FusedListener instead of being thrown. stopLocationUpdates unregisters the callback and discards
 * the client, so init() must run again before the next start.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.OnFailureListener;

public class FusedLocationWrapper {

    /**
     * Stays null until init() passes the Play services check, and is set back to null by
     * stopLocationUpdates.
     */
    private FusedLocationProviderClient client;
    private final Context context;
    /**
     * May be null; every call into it is guarded, so without a listener each failure path just
     * returns quietly.
     */
    private final FusedListener listener;
    // The minimum time between updates in milliseconds
    public static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;


    /**
     * Only one of these callbacks is fired per failed attempt, because each failing check returns
     * straight after notifying.
     */
    public interface FusedListener {
        void isGooglePlayServicesAvailable(boolean available, int resultCode, GoogleApiAvailability googleAPI);

        void locationRequestFailure(Exception e);

        void locationOff();

        void noPermission();
    }


    /**
     * Nothing touches Play services here; init() has to be called before startLocationUpdates can
     * do anything.
     */
    public FusedLocationWrapper(Context c, FusedListener listener) {
        this.context = c;
        this.listener = listener;
    }


    /**
     * Passes MIN_TIME_BW_UPDATES (1000 * 60 * 1 = 60000 ms, one minute) to both setInterval and setFastestInterval.
     */
    private LocationRequest getLocationRequest() {
        // 102: balanced power accuracy priority
        LocationRequest mLocationRequest = new LocationRequest()
                .setInterval(MIN_TIME_BW_UPDATES)
                .setFastestInterval(MIN_TIME_BW_UPDATES)
                .setPriority(102);
        return mLocationRequest;
    }


    /**
     * Method to verify google play services on the device
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        // A missing GoogleApiAvailability instance is reported as (false, -1, null), so listeners
        // must allow a null googleAPI argument.
        if (googleApiAvailability == null) {
            if (listener != null)
                listener.isGooglePlayServicesAvailable(false, -1, null);
            return false;
        }
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        // A result code of 0 is the Play services success value. For any other code, the
        // listener's first argument is isUserResolvableError for that code.
        if (resultCode != 0) {
            if (listener != null)
                listener.isGooglePlayServicesAvailable(googleApiAvailability.isUserResolvableError(resultCode), resultCode, googleApiAvailability);
            return false;
        }
        return true;
    }


    public FusedLocationWrapper init() {
        // When Play services is unavailable, client stays null, and a later startLocationUpdates
        // returns without any listener callback.
        if (!isGooglePlayServicesAvailable()) {
            return this;
        }
        // Repeated init() calls keep the existing client rather than creating a new one.
        if (client == null)
            client = LocationServices.getFusedLocationProviderClient(context);

        return this;
    }


    /**
     * Method to add the provided listener in the location update callback
     *
     * @param callback Callback where the location update has been registered
     */

    @SuppressLint("MissingPermission")
    public void startLocationUpdates(final LocationCallback callback) {

        // Checks run in this order: providers first, then permission, then client. With location
        // off and permission missing, only locationOff fires.
        if (!canGetLocation()) {
            if (listener != null)
                listener.locationOff();
            return;
        }

        // Either fine or coarse permission is enough; noPermission fires only when both are
        // denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (listener != null)
                listener.noPermission();
            return;
        }

        // This covers init() never having been called, Play services having been unavailable, or
        // updates already stopped. It returns silently without notifying the listener.
        if (client == null)
            return;

        client.requestLocationUpdates(getLocationRequest(), callback, null)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only failures are watched. A failed request is logged and forwarded to
                        // the listener, and success is signalled only through the callback itself.
                        e.printStackTrace();
                        if (listener != null)
                            listener.locationRequestFailure(e);
                    }
                });
    }


    /**
     * Method to remove the provided listener from the location update callback
     *
     * @param callback Callback from where the location updates has to be stopped
     */
    public void stopLocationUpdates(LocationCallback callback) {

        if (client == null)
            return;

        client.removeLocationUpdates(callback);
        // Dropping the client means the next start needs a fresh init().
        client = null;
    }


    private boolean canGetLocation() {
        // Location counts as off when either provider is disabled, not only when both are.
        return isNetworkEnabled() && isGPSEnabled();
    }


    public boolean isGPSEnabled() {
        LocationManager locationManager;
        // The LocationManager comes from PrepaidModule's context, not from the context passed to
        // the constructor.
        locationManager = (LocationManager) PrepaidModule.get().getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    public boolean isNetworkEnabled() {
        LocationManager locationManager;
        locationManager = (LocationManager) PrepaidModule.get().getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
