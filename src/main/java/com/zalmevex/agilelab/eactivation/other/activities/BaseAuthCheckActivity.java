/*
 * Extends BaseActivity to check activity results that carry loginRequestCode, showing a "You are
 * not logged in" dialog when such a result is not RESULT_OK. Its onResume also calls
 * AppUtils2.isB2bJourney after the inherited work. Logging here passes true as the flag, unlike
 * the parent.
 */
package com.zalmevex.agilelab.eactivation.other.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import unnamed.AppUtils2;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.LocationPreferences;
import unnamed.ExceptionReporter;

public class BaseAuthCheckActivity extends BaseActivity
{
    private final String tag = "BaseAuthCheckAct";
    private boolean logEnabled = true;
    /**
     * Public, static and not final, so all instances share one value, and any code can change
     * which request code onActivityResult treats as the login result.
     */
    public static int loginRequestCode = 100;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            super.onActivityResult(requestCode, resultCode, data);
            ExceptionReporter.logDebug("eCaf", tag + " >> onActivityResult >> RequestCode: " + requestCode, logEnabled);
            // Example: requestCode 100 with RESULT_CANCELED shows the dialog; 100 with RESULT_OK,
            // or any other requestCode, is only logged.
            if (requestCode == loginRequestCode) {
                // The if has no braces, and its body is the whole builder chain. The OK button's
                // listener does nothing.
                if (resultCode != Activity.RESULT_OK)
                   new CapturingAlertDialogBuilder(this).setMessage("You are not logged in")
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
            }
        }catch (Exception e)
        {
            ExceptionReporter.reportError("eCaf", tag + " >> onActivityResult >> Exception: " + e, logEnabled, e);
        }
    }

    protected void onResume()
    {
        try
        {
            // This runs BaseActivity.onResume, which logs under "BaseAct" and requests the
            // preferences instance, so each resume requests it twice.
            super.onResume();

            ExceptionReporter.logDebug("eCaf", tag + " >> onResume", logEnabled);

            LocationPreferences.getInstance(getApplicationContext(), "eCaf_prefs", Context.MODE_PRIVATE);
            // The return value is discarded; only the call's own effects take place here.
            AppUtils2.isB2bJourney();
        }
        catch (Exception e)
        {
            ExceptionReporter.reportError("eCaf", tag + " >> onResume >> Exception: " + e, logEnabled, e);
        }
    }
}
