/*
 * Base activity that ties each screen into shared services. On creation it registers with the
 * event bus, stores the value of Util.getImeiNumber under "imei", and watches network security,
 * prompting whenever the network is insecure and the user has not yet accepted that. It logs a
 * view event on each resume and click events on request, with names built from the subclass's
 * journey and screen names. Location work goes through an APBLocationProvider that initLocation
 * creates with this activity as context and both listeners; fetched locations are kept in
 * mLocation and in the stored login location until disposeLocation clears them.
 */
package com.zalmevex.apblib;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.gps.APBLocationProvider;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.InternetConnectivityLiveData;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.SessionCountDownTimer;

import java.util.List;

import androidx.lifecycle.Observer;

public abstract class APBBaseActivity extends AppCompatActivity
        implements SessionCountDownTimer.MitraCountDownListner,
        APBLocationProvider.LocationResultListener,
        APBLocationProvider.LocationSettingResultListener {

    /**
     * Optional receiver of onActivityResult calls, set through setActivityResultListener; it is
     * called before the location provider sees the same result.
     */
    ActivityResultListener mActivityResultListener;
    RequestPermissionResultListener mPermissionResultListener;
    /**
     * Created by initLocation and set back to null by disposeLocation; while it is null, the
     * result-forwarding methods skip it and fetchLocation builds a new one.
     */
    public APBLocationProvider mLocProvider;
    Location mLocation;
    /**
     * Gates onLocationFetched, so callbacks that arrive after disposeLocation has set it false are
     * ignored; it is boxed and auto-unboxed where tested.
     */
    Boolean mLocationInitiated = false;

    private void checkDestroyApp() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(10);
        if (!runningTaskInfo.isEmpty()) {
            ActivityManager.RunningTaskInfo ar = runningTaskInfo.get(0);
            Log.e("TAG", "OUTSIDE");
            if (ar.topActivity != null) {
                if (!ar.topActivity.getClassName().contains("com" + "." + "airtel" + "." + "agilelabs" + "." + "retailerapp")) {
                    LogUtils.debugLog("TAG", "ClassName " + ar.topActivity.getClassName());
                    APBSharedPrefrenceUtil.clearAllPrefrences(this);
                }
            }
        }
    }

    /**
     * Returns the name with a leading underscore, or an empty string when the subclass returns
     * null, so event names never get a literal "null" segment.
     */
    private String getEventJourneyNameContent() {
        if (getEventJourneyName() != null) {
            return "_" + getEventJourneyName();
        } else {
            return "";
        }
    }

    private String getEventScreenNameContent() {
        if (getEventScreenName() != null) {
            return "_" + getEventScreenName();
        } else {
            return "";
        }
    }

    /**
     * Nothing is shown while the activity is finishing.
     */
    private void showNetworkDialog() {
        if (!isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(APBBaseActivity.this);
            alertDialog.setMessage(getString(R.string.msg_unsecure_network))
                    .setCancelable(false)
                    .setPositiveButton("Ok", (dialog, which) -> {
                        dialog.dismiss();
                        // Stores the flag that the observer in onCreate reads, so no further
                        // dialog appears for later insecure networks while this preference is
                        // kept.
                        APBSharedPrefrenceUtil.putBoolean("isAgreeWithPublicNetwork", true);
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> {
                        dialog.cancel();
                        dialog.dismiss();
                        // Declining closes every activity in this task and then ends the process.
                        finishAffinity();
                        System.exit(0);
                    });

            Dialog d = alertDialog.create();
            if (!d.isShowing()) {
                d.show();
            }
        }
    }

    /**
     * Sets the flag false first, so a late onLocationFetched is ignored, then stops updates and
     * drops the provider so the next fetchLocation starts a fresh session.
     */
    public void disposeLocation() {
        mLocationInitiated = false;
        mLocation = null;
        if (mLocProvider != null) {
            mLocProvider.stopLocationUpdates();
        }
        mLocProvider = null;
    }

    /**
     * Nothing is logged when both names or clickObject are null. Example: journey J, screen S and
     * click "Submit" give "C_RET_J_S_Submit"; with only screen S it is "C_RET_S_Submit".
     */
    public void eventClick(String clickObject) {
        if (getEventJourneyName() != null || getEventScreenName() != null) {
            if (clickObject != null) {
                String name = "C_RET" + getEventJourneyNameContent() + getEventScreenNameContent() + "_" + clickObject;
                LogUtils.debugLog("ClkEvent", "name" + name);
                FirebaseUtil.INSTANCE.logEvent(name);
            }
        }
    }

    public abstract FirebaseJourneyName getEventJourneyName();

    public abstract FirebaseScreenName getEventScreenName();

    /**
     * Reuses a live provider; otherwise it starts a new session that fetches immediately.
     */
    public void fetchLocation() {
        if (mLocProvider != null) {
            mLocProvider.fetchLocation();
        } else {
            initLocation(true);
        }
    }

    /**
     * The flag is set before the provider exists, so a result delivered during initiate is already
     * accepted.
     */
    public void initLocation(boolean fetchImmediate) {
        mLocationInitiated = true;
        mLocProvider = new APBLocationProvider(this, this, this);
        mLocProvider.initiate(fetchImmediate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Both the custom listener and the provider receive every result unfiltered, so each must
        // check requestCode itself.
        if (mActivityResultListener != null) {
            mActivityResultListener.onActivityResult(requestCode, resultCode, result);
        }
        if (mLocProvider != null) {
            mLocProvider.onActivityResult(requestCode, resultCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this);
        APBSharedPrefrenceUtil.putString("imei", Util.getImeiNumber(this));

        InternetConnectivityLiveData network = new InternetConnectivityLiveData(this);
        // Bound to this activity's lifecycle, so LiveData stops delivering changes once the
        // activity is destroyed.
        network.observe(this, new Observer<InternetConnectivityLiveData.NetworkSecurity>() {
            @Override
            public void onChanged(InternetConnectivityLiveData.NetworkSecurity networkSecurity) {
                boolean isAgreeWithPublicNetwork = APBSharedPrefrenceUtil.getBoolean("isAgreeWithPublicNetwork", false);
                // Until the user accepts once, each change to an insecure network builds and shows
                // a new dialog.
                if (!networkSecurity.isSecure() && !isAgreeWithPublicNetwork) {
                    showNetworkDialog();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, mirroring the order in onCreate.
        BusProvider.getInstance().unregister(this);
        Util.deleteAsyn();
        super.onDestroy();
    }

    @Override
    public void onLocationFetched(Location loc) {
        // The login location is written as latitude and longitude strings only for a non-null
        // location from an active session.
        if (mLocationInitiated) {
            mLocation = loc;
            if (mLocation != null) {
                APBSharedPrefrenceUtil.setLoginLocation(getLatitudeString(), getLongitudeString());
            }
        }
    }

    @Override
    public void onLocationNotEnabled() {
        mLocProvider.fetchLocation();
    }

    @Override
    public void onLocationNotPermitted() {
        mLocProvider.fetchLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // As with activity results, the listener goes first and then the provider; both get every
        // request code.
        if (mPermissionResultListener != null) {
            mPermissionResultListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (mLocProvider != null) {
            mLocProvider.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: journey J and screen S give "V_RET_J_S_Screen"; with both names null nothing is
        // logged.
        if (getEventJourneyName() != null || getEventScreenName() != null) {
            String eventName = "V_RET" + getEventJourneyNameContent() + getEventScreenNameContent() + "_Screen";
            FirebaseUtil.INSTANCE.logEvent(eventName);
            LogUtils.debugLog("viewEvent", "name = " + eventName);
        }
    }

    @Override
    public void onSuccess() {

    }

    public void setActivityResultListener(ActivityResultListener listener) {
        mActivityResultListener = listener;
    }

    /**
     * Sets the listener on the countdown returned by SessionCountDownTimer.getInstant(), the same
     * object that startTimer restarts.
     */
    public void setListner(SessionCountDownTimer.MitraCountDownListner listner) {
        SessionCountDownTimer.getInstant().setListner(listner);
    }

    public void setRequestPermissionListener(RequestPermissionResultListener listener) {
        mPermissionResultListener = listener;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key restarts the countdown, so it can only finish after a full period
        // without interaction.
        startTimer();
    }

    public void startTimer() {
        CountDownTimer sessionTimer = SessionCountDownTimer.getInstant();
        // Cancelling first drops pending ticks, so start begins one countdown from its full
        // length.
        sessionTimer.cancel();
        sessionTimer.start();
    }

    /**
     * Null until a location has been fetched and again after disposeLocation.
     */
    public Double getLatitude() {
        if (mLocation == null) {
            return null;
        }
        return mLocation.getLatitude();
    }

    /**
     * Example: latitude 12.5 gives "12.5"; with no location it returns null rather than throwing.
     */
    public String getLatitudeString() {
        if (getLatitude() == null) {
            return null;
        }
        return getLatitude().toString();
    }

    public Location getLocation() {
        return mLocation;
    }

    public Double getLongitude() {
        if (mLocation == null) {
            return null;
        }
        return mLocation.getLongitude();
    }

    public String getLongitudeString() {
        if (getLongitude() == null) {
            return null;
        }
        return getLongitude().toString();
    }

    /**
     * Lets another object receive activity results without subclassing; one listener at a time,
     * since setting a new one replaces the old.
     */
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent result);
    }

    public interface RequestPermissionResultListener {
        void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
    }

}
