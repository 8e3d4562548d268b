/*
 * Activity base class that logs each lifecycle callback and user interaction through
 * ExceptionReporter. After onCreate, every callback also requests the LocationPreferences instance
 * for the eCaf_prefs store. Each override wraps its whole body, super call included, in try/catch,
 * so an exception is reported with the method name rather than rethrown. onCreate, onResume and
 * onUserInteraction call super first; onPause, onStop and onDestroy call it last.
 */
package com.zalmevex.agilelab.eactivation.other.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.LocationPreferences;
import unnamed.ExceptionReporter;

public class BaseActivity extends AppCompatActivity
{
    /**
     * Private, so messages from this class always carry "BaseAct", even in a subclass that defines
     * its own tag.
     */
    private final String tag = "BaseAct";
    /**
     * Passed as the flag to every ExceptionReporter call here and never changed in this class.
     */
    private boolean debugEnabled = false;

    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);

            ExceptionReporter.logDebug("eCaf", tag + " >> onCreate", debugEnabled);
        }
        catch (Exception e)
        {
            ExceptionReporter.reportError("eCaf", tag + " >> onCreate >> Exception: " + e, debugEnabled, e);
        }
    }

    protected void onDestroy()
    {
        try
        {
            ExceptionReporter.logDebug("eCaf", tag + " >> onDestroy", debugEnabled);

            // The returned instance is discarded; the call is made only for its effect on
            // LocationPreferences.
            LocationPreferences.getInstance(getApplicationContext(), "eCaf_prefs", Context.MODE_PRIVATE);

            // super.onDestroy follows the preferences call in the same try, so it is reached only
            // if the logging and that call return normally.
            super.onDestroy();
        }
        catch (Exception e)
        {
            ExceptionReporter.reportError("eCaf", tag + " >> onDestroy >> Exception: " + e, debugEnabled, e);
        }
    }

    protected void onPause()
    {
        try
        {
            ExceptionReporter.logDebug("eCaf", tag + " >> onPause", debugEnabled);

            // As in onDestroy, the returned instance is not kept.
            LocationPreferences.getInstance(getApplicationContext(), "eCaf_prefs", Context.MODE_PRIVATE);

            super.onPause();
        }
        catch (Exception e)
        {
            ExceptionReporter.reportError("eCaf", tag + " >> onPause >> Exception: " + e, debugEnabled, e);
        }
    }

    protected void onResume()
    {
        try
        {
            super.onResume();

            ExceptionReporter.logDebug("eCaf", tag + " >> onResume", debugEnabled);

            LocationPreferences.getInstance(getApplicationContext(), "eCaf_prefs", Context.MODE_PRIVATE);
        }
        catch (Exception e)
        {
            ExceptionReporter.reportError("eCaf", tag + " >> onResume >> Exception: " + e, debugEnabled, e);
        }
    }

    protected void onStop()
    {
        try
        {
            ExceptionReporter.logDebug("eCaf", tag + " >> onStop", debugEnabled);

            LocationPreferences.getInstance(getApplicationContext(), "eCaf_prefs", Context.MODE_PRIVATE);

            super.onStop();
        }
        catch (Exception e)
        {
            ExceptionReporter.reportError("eCaf", tag + " >> onStop >> Exception: " + e, debugEnabled, e);
        }
    }

    /**
     * Runs on each user interaction, so the preferences instance is requested on every such event
     * as well as in the lifecycle callbacks.
     */
    public void onUserInteraction()
    {
        try
        {
            super.onUserInteraction();

            ExceptionReporter.logDebug("eCaf", tag + " >> onUserInteraction", debugEnabled);

            LocationPreferences.getInstance(getApplicationContext(), "eCaf_prefs", Context.MODE_PRIVATE);
        }
        catch (Exception e)
        {
            ExceptionReporter.reportError("eCaf", tag + " >> onUserInteraction >> Exception: " + e, debugEnabled, e);
        }
    }
}
