package com.zalmevex.agilelabs.prepaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelabs.prepaid.fragment.CreateCAFFragment;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.PrepaidRoutes;
import unnamed.AppPreferences;
import unnamed.UrlEndpoints;

/**
 * Job 16 (sell a new prepaid SIM): the host initialises the prepaid module with the ecaf hosts as
 * HomeActivity does, hands it the agent's session, and opens PrepaidContainerFragment with the
 * arguments that PrepaidModuleContainerFragment gives it (new connection: TYPE_FLOW 0). The module
 * fetches its static lists, takes the agent's last known location, asks the server for a CAF
 * number and opens the new-connection form on it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidNewConnectionJobTest {

    @Test
    public void aNewConnectionOpensTheCafFormOnTheServersCafNumber() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrepaidModule.init(app, false, false, "https://ecaf.example:9443/", UrlEndpoints.DEFAULT_VALUE,
                "https://ecaf.example:9443/simswap-new-app", "https://ecaf.example:9443/", "P", "ECAF", "ECAF",
                AppPreferences.getInstance(), false, "https://ecaf.example:9443/post-activation-process",
                "https://ecaf.example:9443/ecaf-commons", "orion-prepaid");
        PrepaidModule.get().setWrapper(agentSession());

        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_SIMSWAP", false);
        arguments.putInt(PrepaidContainerFragment.TYPE_FLOW, PrepaidContainerFragment.TYPE_PREPAID);
        arguments.putString("posOnboardingInteractionId", "");
        PrepaidContainerFragment container = new PrepaidContainerFragment();
        container.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container).commitNow();

        // Static data after 500 ms; with no live fix (no Play services here) the module waits 10 s,
        // then takes the agent's last known location.
        long end = System.currentTimeMillis() + 30000;
        while (!(container.getCurrentFragment() instanceof CreateCAFFragment) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Fragment form = container.getCurrentFragment();
        assertTrue("shown: " + form, form instanceof CreateCAFFragment);
        assertNotNull(PrepaidRoutes.lastCafNumber);
        assertEquals(PrepaidRoutes.lastCafNumber, ((CreateCAFFragment) form).getCafNumber());
        assertEquals("Passport", container.getPoiList().get(0).getName());
        assertTrue(form.requireView().isShown());
    }

    /** The agent's session as the host hands it to the module (HomeActivity: PrepaidDataWrapper). */
    private static PrepaidModule.PrepaidDataInterface agentSession() {
        Location last = new Location("network");
        last.setLatitude(28.6139);
        last.setLongitude(77.2090);
        Map<String, Object> answers = new HashMap<>();
        answers.put("getCircleId", "DL");
        answers.put("getAadharToken", "agent-session-token");
        answers.put("getToken", "agent-session-token");
        answers.put("getOLMId", "olm1001");
        answers.put("getStoreId", "store-7");
        answers.put("getUserIdentifier", "9876543210");
        answers.put("getUserName", "Main Street Store");
        answers.put("getPackageName", RuntimeEnvironment.getApplication().getPackageName());
        answers.put("isLocationCachingEnabled", true);
        answers.put("getLastLocation", last);
        answers.put("getImageRetryCount", 3);
        answers.put("getImageRetakeThreshold", 1);
        return (PrepaidModule.PrepaidDataInterface) Proxy.newProxyInstance(
                PrepaidModule.class.getClassLoader(), new Class<?>[] {PrepaidModule.PrepaidDataInterface.class},
                (proxy, method, args) -> {
                    if (answers.containsKey(method.getName())) {
                        return answers.get(method.getName());
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : type == String.class ? "" : null;
                });
    }
}
