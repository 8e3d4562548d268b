/*
 * Entry point for permission requests. It reports success at once, asking nothing, when the device
 * predates runtime permissions or every permission is already held. Otherwise it hands the
 * callback to PermissionsActivity through that activity's static field and starts it with the
 * permission list, rationale and options as extras. Options carries the dialog texts and the
 * settings switch across that intent. The callback must be non-null on the granted paths, since
 * onGranted is called on it directly.
 */
package com.cyvobex.runtime_permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.PermissionCallback2;

public class PermissionsHandler {

    public static void startPermissionActivity(Context context, String[] permissions,
                                               String rationale,
                                               Options options,
                                               PermissionCallback2 callback) {

        // Runtime permissions exist only from API 23 on; below that everything counts as granted.
        if (Build.VERSION.SDK_INT >= 23) {
            // The LinkedHashSet drops duplicate permissions but keeps the caller's order, so the
            // activity sees each permission once.
            Set permissionsList = new LinkedHashSet<>();
            Collections.addAll(permissionsList, permissions);
            boolean allGranted = true;

            for (String permission : (Set<String>) permissionsList) {
                // Stops at the first permission that is not PERMISSION_GRANTED (0); one missing
                // grant is enough to need the activity.
                if (context.checkSelfPermission(permission) != 0) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                callback.onGranted();
                // Clears any callback left from an earlier request, since none is needed here.
                PermissionsActivity.callback = null;
            }
            else {
                // Must be set before startActivity, because the activity reads this field when it
                // reports.
                PermissionsActivity.callback = callback;
                ArrayList list = new ArrayList<>(permissionsList);
                context.startActivity(new Intent(context, PermissionsActivity.class).putExtra(
                        "permissions",
                        list).putExtra(
                        "rationale", rationale).putExtra(
                        "options", options)
                );
            }
        } else {
            callback.onGranted();
        }

    }

    /**
     * Shortcut with no rationale and null options; the activity substitutes default Options.
     */
    public static void requestPermissions(Context context, String[] permissions, PermissionCallback2 callback) {
        startPermissionActivity(context, permissions, null, null, callback);
    }

    /**
     * Serializable so it can travel as an intent extra; its fields are package-private, so only
     * code in this package can change the defaults.
     */
    public static class Options implements Serializable {
        String settingsButtonText = "Settings";
        String rationaleTitle = "Permissions Required";
        String deniedTitle = "Permissions Required";
        String deniedMessage = "Required permission(s) have been set not to ask again! Please provide them from settings.";
        boolean showSettingsOnDenied = true;
    }

}
