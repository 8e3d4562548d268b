/*
 * Keeps a background location fresh without ever prompting for permission. initiate builds a
 * low-frequency request once and registers a LocationCallback with the fused location client, and
 * each delivered fix is cached and written to shared preferences as the login location. The
 * getters expose the last cached fix as a Double or a String and return null until one arrives.
 * stopLocation unregisters the callback.
 */
package com.zalmevex.apblib.gps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

public class APBPassiveLocationProvider {

    /**
     * 60 * 1000 * 60 = 3,600,000 ms, so an update is wanted every hour. The fastest rate, 60 *
     * 1000 * 15 = 900,000 ms, is fifteen minutes.
     */
    private static final long INTERVAL = 60 * 1000 * 60;
    private static final long FASTEST_INTERVAL = 60 * 1000 * 15;
    private Context mContext;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mLocationClient;
    private Location mLocation;
    private LocationCallback mLocationCallback;


    public APBPassiveLocationProvider(Context context) {
        mContext = context;
        mLocationClient = LocationServices.getFusedLocationProviderClient(context);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Only the newest fix in the batch is kept. Preferences are written only when it
                // is non-null, so a saved location is never overwritten with nulls.
                mLocation = locationResult.getLastLocation();
                if (mLocation != null) {
                    APBSharedPrefrenceUtil.setLoginLocation(getLatitudeString(), getLongitudeString());
                }
            }
        };
    }

    /**
     * Permission goes through checkPermissions, and the annotation silences lint's
     * missing-permission warning on the call below. Without permission nothing is registered and
     * no prompt is shown.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (checkPermissions()) {
            mLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
        }
    }

    protected void createLocationRequest() {
        // The request is built once, so later initiate calls reuse the same intervals. Priority
        // 100 is PRIORITY_HIGH_ACCURACY.
        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(INTERVAL);
            mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
            mLocationRequest.setPriority(100);
        }
    }

    public void initiate() {
        createLocationRequest();

        startLocationUpdates();
    }

    private boolean checkPermissions() {
        if (PermissionUtil.checkPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true;
        }
        return false;

    }

    private void stopLocationUpdates() {
        mLocationClient.removeLocationUpdates(mLocationCallback);
    }

    public Double getLatitude() {
        if (mLocation == null) {
            return null;
        }
        return mLocation.getLatitude();
    }

    public String getLatitudeString() {
        // Double.toString gives text such as "28.6139" for the cached latitude.
        return getLatitude() == null ? null : getLatitude().toString();

    }

    public Double getLongitude() {
        if (mLocation == null) {
            return null;
        }
        return mLocation.getLongitude();
    }

    public String getLongitudeString() {
        return getLongitude() == null ? null : getLongitude().toString();

    }

    public void stopLocation() {
        stopLocationUpdates();
    }
}
