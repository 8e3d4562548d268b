/*
 * Drives the fine-location permission flow. getLocationPermission shows an explanation dialog
 * whose button triggers the runtime request, and openLocationPermissionPage sends the user to the
 * app's system settings page. Both use the same mutable request code, so results reach the
 * activity's callbacks under that code. All state is static and shared through INSTANCE.
 */
package com.zalmevex.agilelabs.simswap.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalmevex.agilelabs.simswap.helper.SimswapConstants;

public final class PermissionUtil {

    /**
     * Time in milliseconds before which avoidCallback refuses; it starts at 0, so the first call
     * passes.
     */
    private static Long avoidcallback = 0L;

    /**
     * Reset to 0 when the settings page is opened; otherwise it is only read and written through
     * its accessors.
     */
    private static int checkBackgroundPermissionCount = 0;
    public static final PermissionUtil INSTANCE = new PermissionUtil();

    private static int MY_PERMISSIONS_REQUEST_LOCATION = 1011;

    /**
     * Returns true and pushes the deadline 500 ms ahead only when the current time is past the
     * deadline, so calls within 500 ms of an accepted one return false.
     */
    public final boolean avoidCallback() {
        Long nextAllowed = avoidcallback;
        if (nextAllowed.longValue() >= System.currentTimeMillis()) {
            return false;
        }
        avoidcallback = Long.valueOf(System.currentTimeMillis() + 500);
        return true;
    }

    public final void getLocationPermission(Context context) {
        // avoidCallback runs first, so even a call that finds the permission already granted uses
        // up the 500 ms window.
        if (avoidCallback() && !INSTANCE.isLocationPermissionGranted(context)) {
            try {
                SimswapConstants simswapConstants = SimswapConstants.INSTANCE;
                String locationDescription = simswapConstants.getLOCATION_DESCRIPTION();
                new AlertDialog.Builder(context).setTitle(simswapConstants.getLOCATION_PERMISSION_TITLE()).setMessage(locationDescription).setCancelable(false).setPositiveButton("Ok", (dialog, i) -> {
                    dialog.dismiss();
                    // The cast requires the context to be an AppCompatActivity. This lambda runs
                    // on click, outside the surrounding try.
                    PermissionUtil.INSTANCE.requestPermissions((AppCompatActivity) context);
                }).show();
            } catch (Exception unused) {
            }
        }
    }

    public final boolean isLocationPermissionGranted(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0;
    }

    public final void openLocationPermissionPage(Context context) {
        SimswapConstants simswapConstants = SimswapConstants.INSTANCE;
        String locationDescription = simswapConstants.getLOCATION_DESCRIPTION();
        new AlertDialog.Builder(context).setTitle(simswapConstants.getLOCATION_PERMISSION_TITLE()).setMessage(locationDescription).setCancelable(false).setPositiveButton("Open Setting", (dialog, i) -> {
            dialog.dismiss();
            try {
                checkBackgroundPermissionCount = 0;
                // The intent opens this package's details page in system settings. The context
                // must be an Activity, and any failure in this block is swallowed.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                ((Activity) context).startActivityForResult(intent, MY_PERMISSIONS_REQUEST_LOCATION);
            } catch (Exception unused) {
            }
        }).show();
    }

    public final int getCheckBackgroundPermissionCount() {
        return checkBackgroundPermissionCount;
    }

    public final int getMY_PERMISSIONS_REQUEST_LOCATION() {
        return MY_PERMISSIONS_REQUEST_LOCATION;
    }

    public final void requestPermissions(AppCompatActivity appCompatActivity) {
        ActivityCompat.requestPermissions(appCompatActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
    }

    public final void setCheckBackgroundPermissionCount(int i) {
        checkBackgroundPermissionCount = i;
    }

    /**
     * Later requests use the new code, and the activity's result handling must check for the same
     * value.
     */
    public final void setMY_PERMISSIONS_REQUEST_LOCATION(int i) {
        MY_PERMISSIONS_REQUEST_LOCATION = i;
    }

    public final boolean shouldShowRequestPermissionRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private PermissionUtil() {
    }
}
