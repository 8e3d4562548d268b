/*
 * Runs a runtime-permission request from an activity and reports the outcome through the callback
 * in the static field, which PermissionsHandler sets before launching it. onCreate splits the
 * requested permissions into pending ones and ones with no rationale to show. It then shows a
 * rationale dialog or sends the system request at once. onRequestPermissionsResult sorts the
 * answers into calls to onGranted, onDenied, onJustBlocked or onBlocked. The overridden finish
 * clears the shared callback, so each reporting method copies it into a local first. After a trip
 * to app settings, onActivityResult restarts the whole flow with the same permissions and options.
 */
package com.cyvobex.runtime_permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PermissionCallback2;

public final class PermissionsActivity extends Activity {

    /**
     * Shared between the handler and this activity; it becomes null as soon as any path goes
     * through the overridden finish, so code must read it before finishing.
     */
    public static PermissionCallback2 callback;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Permissions from the "permissions" extra, kept so onActivityResult can rerun the whole
     * request after the settings screen.
     */
    private ArrayList<String> requestedPermissions;

    /**
     * Dialog texts and the settings switch; replaced by default Options when the extra is missing,
     * as when requestPermissions passes null.
     */
    private PermissionsHandler.Options options;

    /**
     * Permissions not yet granted; after a request result it is rebuilt to hold only those the
     * user denied.
     */
    private ArrayList<String> pendingPermissions;

    /**
     * Snapshot, taken before the request, of pending permissions that had no rationale to show;
     * compared after the result to find permissions that have just become blocked.
     */
    private ArrayList<String> permanentlyDenied;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Copies the callback before finish nulls the static field, then passes the current pending
     * list as the denied permissions.
     */
    private final void reportDenied() {
        PermissionCallback2 callback = PermissionsActivity.callback;
        finish();
        if (callback != null) {
            Context applicationContext = getApplicationContext();
            ArrayList<String> pending = pendingPermissions;
            Intrinsics.checkNotNull(pending);
            callback.onDenied(applicationContext, pending);
        }
    }

    private final void reportGranted() {
        PermissionCallback2 callback = PermissionsActivity.callback;
        finish();
        if (callback != null) {
            callback.onGranted();
        }
    }

    /**
     * When showSettingsOnDenied is false this goes straight to reportDenied; otherwise the Cancel
     * button and a cancelled dialog both end in reportDenied, and only the positive button keeps
     * the activity open for the settings round trip.
     */
    private final void showSettingsDialog() {
        if (options.showSettingsOnDenied) {
            new AlertDialog.Builder(this)
                    .setTitle(options.deniedTitle)
                    .setMessage(options.deniedMessage)
                    .setPositiveButton(options.settingsButtonText, (dialog, which) -> {
                        openAppSettings(this, dialog, which);
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        onSettingsCancel(this, dialog, which);
                    })
                    .setOnCancelListener(dialog -> {
                        onSettingsDismiss(this, dialog);
                    })
                    .create().show();
            return;
        }
        reportDenied();
    }

    // Opens the app's system settings page; the result comes back with request code 2789.
    private static final void openAppSettings(PermissionsActivity this$0, DialogInterface dialog, int which) {
        dialog.dismiss();
        this$0.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this$0.getPackageName(), null)), 2789);
    }

    private static final void onSettingsCancel(PermissionsActivity this$0, DialogInterface dialog, int which) {
        dialog.dismiss();
        this$0.reportDenied();
    }

    private static final void onSettingsDismiss(PermissionsActivity this$0, DialogInterface dialog) {
        dialog.dismiss();
        this$0.reportDenied();
    }

    /**
     * One listener serves both buttons, and onRationaleClick tells them apart by which; cancelling
     * the dialog counts as a denial.
     */
    private final void showRationale(String rationale) {
        PermissionsActivity activity = this;
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            onRationaleClick(activity, dialog, which);
        };
        new AlertDialog.Builder(this)
                .setTitle(options.rationaleTitle)
                .setMessage(rationale).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).setOnCancelListener(dialog ->
                    onRationaleDismiss(activity, dialog)
                ).create().show();
    }

    private static final void onRationaleClick(PermissionsActivity this$0, DialogInterface dialog, int which) {
        // Only OK sends the system request with code 1427; Cancel reports the pending permissions
        // as denied without asking.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ArrayList<String> pending = this$0.pendingPermissions;
            Intrinsics.checkNotNull(pending);
            ActivityCompat.requestPermissions(this$0, this$0.toStringArray(pending), 1427);
            return;
        }
        this$0.reportDenied();
    }

    /**
     * Copies in list order; an empty list gives an empty array.
     */
    private final String[] toStringArray(ArrayList<String> list) {
        Intrinsics.checkNotNull(list);
        int size = list.size();
        String[] array = new String[size];
        for (int index = 0; index < size; index++) {
            array[index] = list.get(index);
        }
        return array;
    }

    @Override
    public void finish() {
        // Every path that closes through this method drops the shared callback, which is why
        // callers copy it first.
        callback = null;
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings round trip restarts the flow, and only while a callback is still set;
        // the restart repeats the handler's grant check and passes no rationale.
        if (requestCode == 2789 && callback != null) {
            PermissionsHandler.startPermissionActivity(this,
                    toStringArray
                    (requestedPermissions), null, options, callback);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Uses super.finish rather than the override so the callback just stored by
        // startPermissionActivity is not cleared before the new activity uses it.
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops a touch outside the window from closing the activity without any callback.
        setFinishOnTouchOutside(false);
        // Without the "permissions" extra there is nothing to ask, so it closes without calling
        // the callback.
        if (!getIntent().hasExtra("permissions")) {
            finish();
            return;
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(0);
            }
            requestedPermissions = (ArrayList) getIntent().getSerializableExtra(
                    "permissions");
            options = (PermissionsHandler.Options) getIntent().getSerializableExtra(
                    "options");
            if (options == null) {
                options = new PermissionsHandler.Options();
            }
            pendingPermissions = new ArrayList<>();
            permanentlyDenied = new ArrayList<>();
            boolean shouldShowRationale = false;
            ArrayList<String> requested = requestedPermissions;
            Intrinsics.checkNotNull(requested);
            for (String permission : requested) {
                // Any result other than PERMISSION_GRANTED (0) makes the permission pending.
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    ArrayList<String> pending = pendingPermissions;
                    Intrinsics.checkNotNull(pending);
                    pending.add(permission);
                    // A pending permission with no rationale to show goes into permanentlyDenied;
                    // on Android this is also true of a permission never asked before, so the list
                    // can hold both kinds.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        shouldShowRationale = true;
                    } else {
                        ArrayList<String> denied = permanentlyDenied;
                        Intrinsics.checkNotNull(denied);
                        denied.add(permission);
                    }
                }
            }
            ArrayList<String> pending = pendingPermissions;
            Intrinsics.checkNotNull(pending);
            // Empty means every requested permission is already held, so it reports success
            // without a system request.
            if (pending.isEmpty()) {
                reportGranted();
            } else {
                String rationale = getIntent().getStringExtra("rationale");

                // The rationale dialog appears only if at least one pending permission wants a
                // rationale and the "rationale" extra is non-empty; otherwise the system request
                // goes out at once with code 1427.
                if (shouldShowRationale && !TextUtils.isEmpty(rationale)) {
                    showRationale(rationale);
                } else {

                   ArrayList<String> pendingPermissionsList = pendingPermissions;
                   Intrinsics.checkNotNull(pendingPermissionsList);
                   String[] pendingPermissionsArray = toStringArray(pendingPermissionsList);

                   ActivityCompat.requestPermissions(this, pendingPermissionsArray, 1427);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 1427) {
            // An empty result array, as from an interrupted request, counts as a denial.
            if (grantResults.length == 0) {
                reportDenied();
            } else {
                ArrayList<String> pending = pendingPermissions;
                Intrinsics.checkNotNull(pending);
                // The pending list is refilled from this result alone, pairing each grant code
                // with the permission at the same index.
                pending.clear();

                for (int index = 0; index < grantResults.length; ++index) {
                    if (grantResults[index] != 0) {
                        ArrayList<String> stillPending = pendingPermissions;
                        Intrinsics.checkNotNull(stillPending);
                        stillPending.add(permissions[index]);
                    }
                }
                ArrayList<String> remaining = pendingPermissions;
                Intrinsics.checkNotNull(remaining);
                if (remaining.size() == 0) {
                    reportGranted();
                } else {
                    // Each permission still denied is sorted: one that can be asked again goes to
                    // shouldRequestPermissions, a blocked one goes to permanentlyDeniedGeneral,
                    // and a blocked one missing from the pre-request snapshot also goes to
                    // permanentlyDeniedCallback as newly blocked.
                    ArrayList<String> permanentlyDeniedGeneral = new ArrayList<>();
                    ArrayList<String> permanentlyDeniedCallback = new ArrayList<>();
                    ArrayList shouldRequestPermissions = new ArrayList<>();
                    ArrayList<String> denied = pendingPermissions;
                    Intrinsics.checkNotNull(denied);

                    for (String permission : denied) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            shouldRequestPermissions.add(permission);
                        } else {
                            permanentlyDeniedGeneral.add(permission);
                            ArrayList<String> alreadyDenied = permanentlyDenied;
                            Intrinsics.checkNotNull(alreadyDenied);
                            if (!alreadyDenied.contains(permission)) {
                                permanentlyDeniedCallback.add(permission);
                            }
                        }
                    }

                    // Newly blocked takes priority. Example: CAMERA showed a rationale before the
                    // request and the user now blocks it, so it is blocked but absent from the
                    // snapshot; the result is onJustBlocked with [CAMERA] and the full denied
                    // list.
                    if (permanentlyDeniedCallback.size() > 0) {
                        final PermissionCallback2 callback = PermissionsActivity.callback;
                        finish();
                        if (callback != null) {
                            Context applicationContext = getApplicationContext();
                            ArrayList<String> pendingList = pendingPermissions;
                            Intrinsics.checkNotNull(pendingList);
                            callback.onJustBlocked(applicationContext, permanentlyDeniedCallback, pendingList);
                        }
                    } else if (shouldRequestPermissions.size() > 0) {
                        reportDenied();
                    } else {
                        // Every denial was already blocked before this request. If onBlocked
                        // returns false the settings dialog follows; otherwise, or with no
                        // callback, the activity just closes.
                        PermissionCallback2 callback = PermissionsActivity.callback;

                        if (callback != null && !callback.onBlocked(getApplicationContext(), permanentlyDeniedGeneral)) {
                            showSettingsDialog();
                            return;
                        }

                        finish();
                    }
                }
            }
        }
    }

    /**
     * Unlike the settings dialog handlers, this does not dismiss the dialog, which is already
     * being cancelled.
     */
    private static final void onRationaleDismiss(PermissionsActivity this$0, DialogInterface dialog) {
        this$0.reportDenied();
    }
}
