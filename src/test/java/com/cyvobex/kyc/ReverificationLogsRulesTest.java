package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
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
 * The rules of the re-verification logs screen (job 35, ReverificationFragment): a submitted search
 * (a CAF or a customer number) replaces the list with what the server finds, a search that finds
 * nothing hides the list and shows the server's message, and clearing the search brings back the
 * agent's own logs.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverificationLogsRulesTest {

    private static final String AGENT_LAPU = "9876505678";

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void searchNarrowsTheListAnEmptySearchShowsTheServersMessageAndClearingRestoresIt() throws Exception {
        ReverificationRoutes.reverificationLogged(AGENT_LAPU, "9123411001", "CAF8800201", "APPROVED", "PREPAID",
                "12-12-2026 09:30:00");
        ReverificationRoutes.reverificationLogged(AGENT_LAPU, "9123411002", "CAF8800202", "REJECTED", "POSTPAID",
                "12-12-2026 11:05:00");
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG204418");
        settings.putString("jwt_token", "session-of-LG204418");
        settings.putString("lapu_number", AGENT_LAPU);
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":78,\"displayName\":\"Cart\",\"roleName\":\"CART\",\"profile\":\"Cart\"}]}", "dynamicRoles");
        // As the cart home's "View Logs" starts it.
        Intent intent = new Intent(app, CustomerReverificationActivity.class).putExtra("type", "VIEW_LOGS");
        ActivityController<CustomerReverificationActivity> controller =
                Robolectric.buildActivity(CustomerReverificationActivity.class, intent);
        CustomerReverificationActivity activity = controller.get();
        controller.setup();
        int container = activity.getResources().getIdentifier("container", "id", activity.getPackageName());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(container) instanceof ReverificationFragment);
        Fragment logs = activity.getSupportFragmentManager().findFragmentById(container);
        RecyclerView list = logs.requireView().findViewById(id(activity, "logsList"));
        TextView error = logs.requireView().findViewById(id(activity, "error"));
        SearchView search = logs.requireView().findViewById(id(activity, "searchCafOrRtnEt"));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // A CAF number: only that re-verification.
        search.setQuery("CAF8800202", true);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        layOut(activity.getWindow().getDecorView());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Mobile Number: 9123411002", ((TextView) row.itemView.findViewById(LogIds.mobileNumber)).getText().toString());
        assertEquals("REJECTED", ((TextView) row.itemView.findViewById(LogIds.verificationStatus)).getText().toString());

        // A number nobody re-verified: the list goes and the server's message shows.
        search.setQuery("9000000000", true);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("No re-verification found for 9000000000", error.getText().toString());

        // Clearing the search lists the agent's logs again.
        search.setQuery("", false);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(!activity.isFinishing());
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static void layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
