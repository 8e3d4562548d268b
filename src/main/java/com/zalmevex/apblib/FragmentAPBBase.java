/*
 * Base fragment that logs the same view and click analytics events as the activity base, with
 * names built from this fragment's own journey and screen names. Each location method passes
 * through to the host activity. These only work when the host is an APBBaseActivity; otherwise,
 * including when detached, they throw a RuntimeException instead of returning. trackDeepLinkEvent
 * adds a deep-link click event that is logged only when the stored product key equals the caller's
 * key.
 */
package com.zalmevex.apblib;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;

public abstract class FragmentAPBBase extends Fragment {
    private Location mLocation;

    /**
     * Adds a leading underscore, or gives an empty string for a null name, so event names never
     * contain "null".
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
     * Location state lives in the host activity, so all fragments on one activity share one
     * session, and disposing here ends it for all of them.
     */
    public void disposeLocation() {
        // A null from getActivity() also fails instanceof, so this throws.
        if ((getActivity()) instanceof APBBaseActivity) {
            ((APBBaseActivity) getActivity()).disposeLocation();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    /**
     * Uses this fragment's names, not the activity's. Example: journey J, screen S and click "Pay"
     * give "C_RET_J_S_Pay".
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

    /**
     * Ignores the journey and screen names and also skips empty strings. Example: "home" gives
     * "C_RET_home".
     */
    public void eventClickDeepLink(String clickObject) {
        if (clickObject != null && clickObject.length() > 0) {
            String name = "C_RET_" + clickObject;
            LogUtils.debugLog("DeepClkEvent", "name" + name);
            FirebaseUtil.INSTANCE.logEvent(name);
        }
    }

    public abstract FirebaseJourneyName getEventJourneyName();

    public abstract FirebaseScreenName getEventScreenName();

    /**
     * The activity reuses its provider or starts a new session that fetches immediately.
     */
    public void fetchLocation() {
        if ((getActivity()) instanceof APBBaseActivity) {
            ((APBBaseActivity) getActivity()).fetchLocation();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    /**
     * Returns null while the host has no location; it throws only when the host is not an
     * APBBaseActivity.
     */
    public Double getLatitude() {
        if ((getActivity()) instanceof APBBaseActivity) {
            return ((APBBaseActivity) getActivity()).getLatitude();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    public String getLatitudeString() {
        if ((getActivity()) instanceof APBBaseActivity) {
            return ((APBBaseActivity) getActivity()).getLatitudeString();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    public Location getLocation() {
        if ((getActivity()) instanceof APBBaseActivity) {
            return ((APBBaseActivity) getActivity()).getLocation();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    public Double getLongitude() {
        if ((getActivity()) instanceof APBBaseActivity) {
            return ((APBBaseActivity) getActivity()).getLongitude();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    public String getLongitudeString() {
        if ((getActivity()) instanceof APBBaseActivity) {
            return ((APBBaseActivity) getActivity()).getLongitudeString();
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    /**
     * fetchImmediate is passed unchanged to the provider's initiate through the activity.
     */
    public void initiateLocation(boolean fetchImmediate) {
        if ((getActivity()) instanceof APBBaseActivity) {
            ((APBBaseActivity) getActivity()).initLocation(fetchImmediate);
        } else {
            throw new RuntimeException("Location will not be fetched. Implement correctly");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Logged on this fragment's own resume, separately from the host activity's view event.
     * Example: "V_RET_J_S_Screen".
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getEventJourneyName() != null || getEventScreenName() != null) {
            String eventName = "V_RET" + getEventJourneyNameContent() + getEventScreenNameContent() + "_Screen";
            FirebaseUtil.INSTANCE.logEvent(eventName);
            LogUtils.debugLog("viewEvent", "name = " + eventName);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Logs a deep link click event when the stored deep link product key
     * equals productKey.
     */
    public void trackDeepLinkEvent(String productKey, String deepLinkUrl) {
        // The empty default means nothing is logged when no key is stored; the null check covers a
        // stored null.
        String key = APBSharedPrefrenceUtil.getString("DEEPLINK_PRODUCT_KEY", "");
        if (key != null && key.length() > 0) {
            // Calling equals on the stored key means a null productKey simply does not match.
            if (key.equals(productKey)) {
                eventClickDeepLink(deepLinkUrl);
            }
        }
    }

    /** The activity that hosts this screen (the payments-bank activity). */
    public androidx.fragment.app.FragmentActivity getBaseActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached, instead
        // of returning null.
        return requireActivity();
    }

    /** The activity that hosts this screen, for its fragment manager. */
    public androidx.fragment.app.FragmentActivity getHostActivity() {
        // Returns the same activity as getBaseActivity, with the same exception when detached.
        return requireActivity();
    }
}
