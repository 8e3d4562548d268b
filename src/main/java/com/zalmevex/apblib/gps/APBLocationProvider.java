/*
 * Gets a single high-accuracy location fix for an Activity through a GoogleApiClient with the
 * fused location API, asking for fine location permission and for location to be switched on when
 * needed. initiate builds the request and connects, and onConnected then calls fetchLocation if a
 * fetch is pending. fetchLocation either requests updates, connects, asks for permission or shows
 * a settings dialog. The host Activity must forward onActivityResult and
 * onRequestPermissionsResult here so the flow can resume. The mIsLocationRequestPending flag
 * carries a wanted fetch across these asynchronous steps, and results go to the two listener
 * interfaces.
 */
package com.zalmevex.apblib.gps;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.location.LocationListener;

public class APBLocationProvider implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * These request codes are checked in onActivityResult and onRequestPermissionsResult. The host
     * must pass them through unchanged for either branch to match.
     */
    private static final int REQUEST_LOCATION = 16;
    private static final int REQUEST_LOCATION_PERMISSION = 20;
    /**
     * Values are in milliseconds: an update is wanted every 2000 ms and none faster than 1000 ms,
     * though with one update allowed only the first fix matters.
     */
    private static final long INTERVAL = 2000;
    private static final long FASTEST_INTERVAL = 1000;
    Activity mActivity;
    GoogleApiClient mGoogleApiClient;
    /**
     * Set whenever a fetch must wait for permission or connection, or by initiate(true), and
     * cleared only in onLocationChanged. onConnected and a granted permission resume the fetch
     * only while it is true.
     */
    Boolean mIsLocationRequestPending = false;
    LocationSettingResultListener mLocSettingResultListener;
    LocationRequest mLocationRequest;
    Location mLocation;
    LocationResultListener mLocResultListener;

    public APBLocationProvider(Activity activity,
                               LocationSettingResultListener locSettingResultListener,
                               LocationResultListener locResultListener) {
        mActivity = activity;
        mLocSettingResultListener = locSettingResultListener;
        mLocResultListener = locResultListener;
    }

    /**
     * Returns true when fine location is granted. Otherwise it marks the fetch pending before
     * asking, so the grant callback knows to retry.
     */
    private boolean checkPermissions() {
        if (PermissionUtil.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true;
        }
        mIsLocationRequestPending = true;
        PermissionUtil.getPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION,
                mActivity.getString(R.string.explain_location_permission), REQUEST_LOCATION_PERMISSION);
        return false;
    }

    private void connectGoogleApiClient() {
        // The client is built once and reused, so repeated calls only reconnect the same client
        // with one set of callbacks.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mActivity).addApi(LocationServices.API)
                    .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        }
        mGoogleApiClient.connect();
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        // Only one update is delivered per request, so each successful fetchLocation yields at
        // most one onLocationChanged. Priority 100 is the library's PRIORITY_HIGH_ACCURACY value.
        mLocationRequest.setNumUpdates(1);
        mLocationRequest.setPriority(100);
    }

    /**
     * initiate must have run first, because mGoogleApiClient is only built in
     * connectGoogleApiClient and is read here once permission is granted.
     */
    public void fetchLocation() {
        if (!checkPermissions()) {
            return;
        }
        if (Util.isLocationEnabled(mActivity)) {
            if (mGoogleApiClient.isConnected()) {
                startLocationUpdates();
            } else {
                // The flag makes onConnected call back into this method once the connection is
                // ready.
                mIsLocationRequestPending = true;
                connectGoogleApiClient();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    mActivity);
            builder.setMessage(mActivity.getResources()
                    .getString(R.string.gps_network_not_enabled));
            builder.setCancelable(false);
            builder.setPositiveButton(mActivity.getResources().getString(R.string.open_location_settings),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            // Opens the system location settings; the return arrives in
                            // onActivityResult under REQUEST_LOCATION.
                            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                            mActivity.startActivityForResult(intent, REQUEST_LOCATION);
                        }
                    });
            builder.setNegativeButton(mActivity.getString(R.string.btn_cancel),

                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            mLocSettingResultListener.onLocationNotEnabled();
                        }
                    });
            builder.show();
        }
    }

    /**
     * Passing false leaves an already pending fetch in place, because this method only sets the
     * flag and never clears it.
     */
    public void initiate(boolean isLocationRequestPending) {
        if (isLocationRequestPending) {
            mIsLocationRequestPending = true;
        }
        createLocationRequest();
        connectGoogleApiClient();
    }

    @Override
    public void onConnected(Bundle paramBundle) {
        if (mIsLocationRequestPending) {
            fetchLocation();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult paramConnectionResult) {
    }

    @Override
    public void onConnectionSuspended(int paramInt) {
    }

    public void onActivityResult(int paramInt1, int paramInt2) {
        if (paramInt1 == REQUEST_LOCATION) {
            // The settings screen gives no useful result code, so the location state is read again
            // on return. If it is still off, location is reported as not enabled.
            if (Util.isLocationEnabled(mActivity)) {
                fetchLocation();
            } else {
                mLocSettingResultListener.onLocationNotEnabled();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Clearing the flag first stops a later reconnect from starting another fetch. A null
        // location still reaches the listener, while mLocation keeps the last non-null fix.
        mIsLocationRequestPending = false;
        if (location != null) {
            mLocation = location;
        }
        if (mLocResultListener != null) {
            mLocResultListener.onLocationFetched(location);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Only the first result is read, matching the single permission that is requested. A
            // null or empty array counts as a denial.
            if (grantResults != null && (grantResults.length > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mIsLocationRequestPending) {
                    fetchLocation();
                }
            } else {
                mLocSettingResultListener.onLocationNotPermitted();
                if (permissions != null && permissions.length > 0) {
                    // On denial, true is stored under the permission name as the key, for example
                    // "android.permission.ACCESS_FINE_LOCATION".
                    APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
                }
            }
        }
    }

    protected void startLocationUpdates() {
        // Permission is checked again because it can be revoked after fetchLocation's check, and
        // the fused API needs it before updates are requested.
        if (PermissionUtil.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } else {
            PermissionUtil.getPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION,
                    mActivity.getString(R.string.explain_location_permission), REQUEST_LOCATION_PERMISSION);
        }
    }

    public void stopLocationUpdates() {
        // Does nothing before initiate or while disconnected, since the client is then null or not
        // connected.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    public interface LocationSettingResultListener {
        void onLocationNotEnabled();

        void onLocationNotPermitted();
    }

    public interface LocationResultListener {
        void onLocationFetched(Location location);
    }

}
