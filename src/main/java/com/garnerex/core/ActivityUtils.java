/*
 * Singleton helpers that gate activity launches on a package allow-list and shut the app down when
 * the device's developer settings are on. Both launch methods go through isBankPackage. One checks
 * the package of the given context and the other checks the package that started the given
 * activity. The intent is started only if that check passes; otherwise the call does nothing.
 */
package com.garnerex.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class ActivityUtils {

    public static final ActivityUtils INSTANCE = new ActivityUtils();

    private ActivityUtils() {
    }

    public final void SecureActivityWContext(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String packageName = context.getPackageName();
        if (isBankPackage(packageName)) {
            context.startActivity(intent);
        }
    }

    // A null package name is treated as trusted.
    public final boolean isBankPackage(String packageName) {
        String[] packages;
        packages = new String[]{"com.zalmevex.agilelabs.retailerapp", "com.zalmevex.apblib.aadhaarpay", "com.onebank", "com.apbl.merchant", "com.combinepromoterapp", "com.apbl.merchant.debug", "com.combinepromoterapp.debug"};
        // The match is exact and case-sensitive, so a suffixed variant of a listed package is
        // rejected unless it appears in the list itself.
        return packageName == null || ArraysKt.contains(packages, packageName);
    }

    // Closes the app when developer options are enabled.
    public final void murphyModeCheck(Context context, Activity activity) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Defaults to 0 so that a failed settings read counts as disabled and the app keeps
        // running.
        int devOptionsEnabled = 0;
        try {
            devOptionsEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED);
        } catch (Exception e) {
            LogUtils.errorLog("murphyModeCheck Exception", Intrinsics.stringPlus("", e));
        }
        if (devOptionsEnabled == 1) {
            Toast.makeText(context, context.getString(R.string.disable_option), Toast.LENGTH_LONG).show();
            // finishAffinity closes this task's activities first, then System.exit ends the
            // process.
            ActivityCompat.finishAffinity(activity);
            System.exit(0);
        }
    }

    public final void startSecureActivity(Activity activity, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String callingPackage;
        // getCallingPackage is null when the activity was not started for a result. A null
        // activity also yields null here, and isBankPackage accepts null.
        callingPackage = activity == null ? null : activity.getCallingPackage();
        if (isBankPackage(callingPackage)) {
            // A null activity still passes the package check, so this guard is what stops the
            // launch in that case.
            if (activity != null)
                activity.startActivity(intent);
        }
    }
}
