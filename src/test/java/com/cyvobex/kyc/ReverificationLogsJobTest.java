package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.kyc.view.customer_reverification.CustomerReverificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ReverificationRoutes;
import unnamed.AppPreferences;
import unnamed.LocationPreferences;
import unnamed.LogIds;
import unnamed.ReverificationFragment;

/**
 * Job 35 (view customer re-verification logs): the cart home's drawer entry "View Logs" (feature "5")
 * starts CustomerReverificationActivity with type VIEW_LOGS; it shows ReverificationFragment, which
 * asks the re-verification service for the logs of the signed-in agent's (LAPU) number and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverificationLogsJobTest {

    private static final String AGENT_LAPU = "9876501234";

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void viewLogsListsTheAgentsReverifications() throws Exception {
        ReverificationRoutes.reverificationLogged(AGENT_LAPU, "9123400001", "CAF7700123", "APPROVED", "PREPAID",
                "14-12-2026 10:15:00");
        ReverificationRoutes.reverificationLogged(AGENT_LAPU, "9123400002", "CAF7700124", "REJECTED", "POSTPAID",
                "14-12-2026 16:40:00");
        ReverificationRoutes.reverificationLogged("9000000009", "9000000010", "CAF0000001", "APPROVED", "PREPAID",
                "13-12-2026 09:00:00");
        Application app = RuntimeEnvironment.getApplication();
        // What the login stores in the eCAF settings for the signed-in agent, and the agent's roles.
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG204417");
        settings.putString("jwt_token", "session-of-LG204417");
        settings.putString("store_id", "ST-2041");
        settings.putString("lapu_number", AGENT_LAPU);
        settings.putString("postpaid_pos_agent_name", "Ravi Kumar");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":78,\"displayName\":\"Cart\",\"roleName\":\"CART\",\"profile\":\"Cart\"}]}", "dynamicRoles");
        // The cart home, and a tap on its drawer's "View Logs".
        ActivityController<CartMainActivity> homeController =
                Robolectric.buildActivity(CartMainActivity.class, new Intent(app, CartMainActivity.class));
        CartMainActivity home = homeController.get();
        home.setTheme(theme(home));
        homeController.setup();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(home.getWindow().getDecorView());
        RecyclerView features = home.findViewById(com.cyvobex.ecaf_cart.R.id.planDetailsRv);
        View viewLogs = null;
        for (int i = 0; i < features.getChildCount(); i++) {
            View row = features.getChildAt(i);
            if ("View Logs".equals(((TextView) row).getText().toString())) {
                viewLogs = row;
            }
        }
        assertNotNull("no View Logs in the drawer", viewLogs);
        viewLogs.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CustomerReverificationActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<CustomerReverificationActivity> controller =
                Robolectric.buildActivity(CustomerReverificationActivity.class, started);
        CustomerReverificationActivity activity = controller.get();
        activity.setTheme(theme(activity));
        controller.setup();
        int container = activity.getResources().getIdentifier("container", "id", activity.getPackageName());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(container) instanceof ReverificationFragment);
        Fragment logs = activity.getSupportFragmentManager().findFragmentById(container);
        assertTrue("shown: " + logs, logs instanceof ReverificationFragment);
        RecyclerView list = logs.requireView().findViewById(
                activity.getResources().getIdentifier("logsList", "id", activity.getPackageName()));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // Only this agent's two re-verifications, as the rows show them.
        assertEquals(2, list.getAdapter().getItemCount());
        layOut(activity.getWindow().getDecorView());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("PREPAID", text(first, LogIds.customerNameTV));
        assertEquals("APPROVED", text(first, LogIds.verificationStatus));
        assertEquals("Caf Number: CAF7700123", text(first, LogIds.cafNumber));
        assertEquals("Mobile Number: 9123400001", text(first, LogIds.mobileNumber));
        assertEquals("Status as on: 14 Dec 26 10:15 AM", text(first, LogIds.verificationDate).replace('\u202f', ' '));
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("REJECTED", text(second, LogIds.verificationStatus));
        assertEquals("Caf Number: CAF7700124", text(second, LogIds.cafNumber));
    }

    private static int theme(Context context) {
        return context.getResources().getIdentifier("Theme.MaterialComponents.Light.NoActionBar", "style",
                context.getPackageName());
    }

    private static void layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
