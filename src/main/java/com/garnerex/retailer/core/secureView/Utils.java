package com.garnerex.retailer.core.secureView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import java.util.Arrays;
import java.util.List;

/**
 * The keyboard checks of the secure-input screens: which input methods are trusted, and the ways
 * to switch to one of them.
 */
public final class Utils {

    public static final Utils INSTANCE = new Utils();

    private static final String GBOARD_PACKAGE = "com.google.android.inputmethod.latin";

    /** The input method ids (package/service) that are accepted. */
    private static final List<String> DEFAULT_KEYBOARDS = Arrays.asList(
            GBOARD_PACKAGE + "/com.android.inputmethod.latin.LatinIME",
            "com.android.inputmethod.latin/.LatinIME",
            "com.samsung.android.honeyboard/.service.HoneyBoardService");

    private Utils() {
    }

    public List<String> isAvailableDefaultboard() {
        return DEFAULT_KEYBOARDS;
    }

    /** Whether Gboard is installed. */
    public boolean isAvailableGBoard(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GBOARD_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The settings screen where the user turns keyboards on. */
    public void openInputSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** The system's keyboard picker. */
    public void openDefaultKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showInputMethodPicker();
        }
    }

    /** A warning that the user can only acknowledge; the listener gets the button press. */
    public void showWarningDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
