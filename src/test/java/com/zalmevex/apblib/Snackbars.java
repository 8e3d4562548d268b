package com.zalmevex.apblib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The message bar (Snackbar) that a screen shows. */
public final class Snackbars {

    private Snackbars() {
    }

    /** The text of the latest message bar shown in the activity, or null. */
    public static String shown(Activity activity) {
        String[] text = new String[1];
        find(activity.getWindow().getDecorView(), text);
        return text[0];
    }

    private static void find(View view, String[] text) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            text[0] = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
