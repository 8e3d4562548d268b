/*
 * Checks whether the active input method is in an accepted list, and if not, shows a warning whose
 * button sends the user off to change keyboards. Failures while reading the setting count as
 * acceptable, but a failure while showing the dialog still returns false.
 */
package com.garnerex.core.ext;

import android.app.Activity;
import android.content.DialogInterface;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.garnerex.retailer.core.secureView.SecureConst;
import com.garnerex.retailer.core.secureView.Utils;

public final class ActivityExtKt {
    // Returns true when the current keyboard is acceptable; otherwise shows a warning dialog and returns false.
    public static final boolean validateKeyboard(final Activity activity) {
        try {
            if (activity.getContentResolver() == null) {
                return true;
            }
            final String string = Settings.Secure.getString(activity.getContentResolver(), "default_input_method");
            // If the setting is unset, getString returns null and this call throws; the catch
            // below then returns true, the same result as an empty value.
            if (string.length() == 0) {
                return true;
            }
            if (Utils.INSTANCE.isAvailableDefaultboard().contains(string)) {
                return true;
            }
        } catch (Exception unused) {
            return true;
        }
        try {
            // The dialog does not block, so false is returned while it is still open.
            Utils.INSTANCE.showWarningDialog(activity, SecureConst.INSTANCE.getGBOARD_MSG(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Opens input settings when Gboard is available, otherwise the default keyboard picker
                    if (!activity.isFinishing()) {
                        Utils utils = Utils.INSTANCE;
                        if (utils.isAvailableGBoard(activity)) {
                            if (dialogInterface != null) {
                                dialogInterface.dismiss();
                            }
                            utils.openInputSettings(activity);
                            activity.finish();
                            // finishAffinity also closes the activities below this one that share
                            // its affinity, so the app is left while the keyboard is changed.
                            ActivityCompat.finishAffinity(activity);
                            return;
                        }
                    }
                    // Reached when the activity is already finishing or Gboard is not available.
                    Utils.INSTANCE.openDefaultKeyboard(activity);
                }
            });
            return false;
        } catch (Exception unused) {
            return false;
        }
    }
}
