/*
 * Obtains runtime permissions for an Activity or Fragment in a fixed order of checks. Each entry
 * point returns at once if the permission is held. If Android says a rationale is due, a
 * non-cancelable dialog shows the reason and its OK button makes the request. Otherwise, if a
 * boolean stored under the permission's name is true, a dialog sends the user to the app's
 * settings page. In the remaining case the request is made directly. Fragment variants request
 * through the Fragment and Activity variants through the Activity, so the results arrive there.
 * Where no request code is given, 105 is used.
 */
package com.zalmevex.apblib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;

public class PermissionUtil {
    /**
     * Returned for every permission below API 23, where permissions are granted at install. This
     * boolean is separate from the int PackageManager.PERMISSION_GRANTED used in the comparison.
     */
    private static final boolean PERMISSION_GRANTED = true;

    /**
     * On API 23 and above, the live grant state decides the answer; below that, it is always true.
     */
    public static boolean checkPermission(Context context, String permission) {
        return (Build.VERSION.SDK_INT >= 23) ?
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                : PERMISSION_GRANTED;
    }


    /**
     * Differs from the other Fragment entry points in its two dialogs. The rationale dialog gets a
     * Cancel button that finishes the host Activity. The settings dialog passes
     * permissionRequestCode to the settings screen and also finishes the Activity on Cancel.
     */
    public static void getSpecifiedPermission(Fragment fragment, final String permission, String mPermissionReason, final int permissionRequestCode) {
        if (checkPermission(fragment.getActivity(), permission)) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permission)) {
            showRationalPermissions(fragment, permission, mPermissionReason, permissionRequestCode);
        } else if (APBSharedPrefrenceUtil.getBoolean(permission, false)) {
            // Reached when no rationale is due and the boolean stored under the permission name is
            // true. It is read with a default of false, so with no saved value the direct request
            // below runs instead.
            openAppSettingWithRequestCode(fragment.getActivity(), mPermissionReason, permissionRequestCode);
        } else {
            fragment.requestPermissions(new String[]{permission}, permissionRequestCode);
        }
    }

    /**
     * Uses request code 105 on both the rationale path and the direct request path. The settings
     * path uses openAppSetting, which starts settings with code 100.
     */
    public static void getPermission(Fragment fragment, final String permission, String mPermissionReason) {
        if (checkPermission(fragment.getActivity(), permission)) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permission)) {
            showRationalPermission(fragment, permission, mPermissionReason, 105);
        } else if (APBSharedPrefrenceUtil.getBoolean(permission, false)) {
            openAppSetting(fragment.getActivity(), mPermissionReason);
        } else {
            fragment.requestPermissions(new String[]{permission}, 105);
        }
    }

    /**
     * Same as the three-argument form but with the caller's request code, except that the settings
     * path still goes through openAppSetting and its code 100.
     */
    public static void getPermission(Fragment fragment, final String permission, String mPermissionReason, final int permissionRequestCode) {
        if (checkPermission(fragment.getActivity(), permission)) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permission)) {
            showRationalPermission(fragment, permission, mPermissionReason, permissionRequestCode);
        } else if (APBSharedPrefrenceUtil.getBoolean(permission, false)) {
            openAppSetting(fragment.getActivity(), mPermissionReason);
        } else {
            fragment.requestPermissions(new String[]{permission}, permissionRequestCode);
        }
    }

    /**
     * Returns early only when every permission in perms is held. Otherwise each entry, including
     * any already granted, goes through the three checks separately, so one call can show several
     * dialogs or make several single-permission requests that share permissionRequestCode.
     */
    public static void getTwoPermission(Fragment activity, final String mPermissionReason, final int permissionRequestCode, final String... perms) {
        if (hasPermissions(activity.getActivity(), perms)) {
            return;
        }
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity.getActivity(), perm)) {
                showRationalPermission(activity, perm, mPermissionReason, permissionRequestCode);
            } else if (APBSharedPrefrenceUtil.getBoolean(perm, false)) {
                openAppSetting(activity.getActivity(), mPermissionReason);
            } else {
                activity.requestPermissions(new String[]{perm}, permissionRequestCode);
            }
        }
    }



    /**
     * Activity counterpart of the Fragment flow. The request goes through ActivityCompat, so the
     * Activity receives the result.
     */
    public static void getPermission(Activity activity, final String permission, String mPermissionReason, final int permissionRequestCode) {
        if (checkPermission(activity, permission)) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            showRationalPermission(activity, permission, mPermissionReason, permissionRequestCode);
        } else if (APBSharedPrefrenceUtil.getBoolean(permission, false)) {
            openAppSetting(activity, mPermissionReason);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, permissionRequestCode);
        }
    }

    /**
     * Uses 105 as the request code on both the rationale path and the direct request path.
     */
    public static void getPermission(Activity activity, final String permission, String mPermissionReason) {
        if (checkPermission(activity, permission)) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            showRationalPermission(activity, permission, mPermissionReason, 105);
        } else if (APBSharedPrefrenceUtil.getBoolean(permission, false)) {
            openAppSetting(activity, mPermissionReason);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 105);
        }
    }

    /**
     * Returns true only when each named permission is granted. A null context, a null array or an
     * empty array also gives true, and the first missing permission ends the loop. Unlike
     * checkPermission, there is no API-level branch.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows a non-cancelable dialog with only an OK button. OK opens this app's details page in
     * system settings through startActivityForResult with code 100, so the Activity receives the
     * return in onActivityResult under that code.
     */
    public static void openAppSetting(final Activity activity, String reason) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(reason);
        builder.setPositiveButton(activity.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" scheme URI with this app's package name selects which app's
                // details page opens.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivityForResult(intent, 100);
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Same settings dialog as openAppSetting, but the result arrives under the caller's
     * requestCode, and an upper-cased Cancel button finishes the Activity.
     */
    public static void openAppSettingWithRequestCode(Activity activity, String reason, int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(reason);
        builder.setPositiveButton(activity.getString(R.string.btn_ok), (DialogInterface dialog, int which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
        });
        builder.setNegativeButton(activity.getString(R.string.btn_cancel).toUpperCase(),
                (DialogInterface dialog, int which) -> activity.finish());
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * OK requests the single permission for the Activity. There is no other button, and back or an
     * outside touch cannot dismiss the dialog.
     */
    private static void showRationalPermission(Activity context, String permission, String mPermissionReason, final int permissionRequestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(mPermissionReason);
        builder.setPositiveButton(context.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(context, new String[]{permission}, permissionRequestCode);

            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The request, and so its result, goes through the Fragment. The Fragment must be attached,
     * because its Activity builds the dialog and supplies the label.
     */
    private static void showRationalPermission(Fragment context, String permission, String mPermissionReason, final int permissionRequestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
        builder.setMessage(mPermissionReason);
        builder.setPositiveButton(context.getActivity().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.requestPermissions(new String[]{permission}, permissionRequestCode);
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Like the Fragment rationale dialog above, but with a Cancel button that finishes the
     * Fragment's Activity.
     */
    private static void showRationalPermissions(final Fragment context, final String permission, String mPermissionReason, final int permissionRequestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
        builder.setMessage(mPermissionReason);
        builder.setPositiveButton(context.getActivity().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.requestPermissions(new String[]{permission}, permissionRequestCode);
            }
        });
        builder.setNegativeButton(context.getActivity().getString(R.string.btn_cancel).toUpperCase(),
                (DialogInterface dialog, int which) -> context.getActivity().finish());
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * OK requests both permissions in one call, so the Activity receives a single result that
     * covers both.
     */
    private static void showRationalTWOPermission(final Activity context, final String permission1, final String permission2, String rationale,
                                                  final int permissionRequestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(rationale);
        builder.setPositiveButton(context.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(context, new String[]{permission1, permission2}, permissionRequestCode);

            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


}
