package com.cyvobex.cart.simswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.simswap.SimSwapInboxActivity;
import com.zalmevex.agilelabs.simswap.SimswapInboxDetailActivity;
import com.zalmevex.agilelabs.simswap.fragment.SimswapInboxDetailFragment;

import com.android.postpaid_jk.other.db.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.SimswapRoutes;
import unnamed.AppPreferences;
import unnamed.LocationPreferences;
import unnamed.TransactionViewHolder;
import unnamed.ViewIds3;

/**
 * Job 19 (track pending SIM swaps): the cart's home (CartMainActivity, drawer feature "7") starts
 * SimSwapInboxActivity for result 255. The inbox asks the SIM swap service for the first page of
 * the signed-in agent's SIM swaps (the agent's OLM id from the eCAF settings) and lists them; a
 * row's detail asks for that swap's payment status and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SimSwapInboxJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    /** The agent whose SIM swaps the SIM swap service keeps (records/simswap.json). */
    private static final String AGENT = "LG204417";

    @Test
    public void theInboxListsTheAgentsSimSwapsAndShowsAPaymentsStatus() throws Exception {
        SimswapRoutes.simswapRaised("OLM-9999", "SS0099999999", "Someone Else", "9000000009", "PENDING", "Y",
                "2026-12-13 09:00:00");
        // What the login stores in the eCAF settings for the signed-in agent.
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", AGENT);
        settings.putString("jwt_token", "agent-jwt");
        settings.putString("store_id", "ST-2041");
        // The agent's roles, as the login saves the LOB response.
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":16,\"displayName\":\"SIM SWAP\",\"roleName\":\"SIM_SWAP\"}]}", "dynamicRoles");

        // CartMainActivity's feature "7".
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.startActivityForResult(new Intent(home, SimSwapInboxActivity.class), 255, null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SimSwapInboxActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SimSwapInboxActivity> controller = Robolectric.buildActivity(SimSwapInboxActivity.class, started);
        // The screen's Material buttons and dialogs need the Material theme (the app's theme).
        SimSwapInboxActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();

        RecyclerView list = activity.findViewById(ViewIds3.rvSimswapInboxList);
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && list.getAdapter().getItemCount() == 0) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Meera Nair", text(row, ViewIds3.lable_name));
        assertEquals("SS0012345678", text(row, ViewIds3.tv_caf_no));
        assertEquals("9812345670", text(row, ViewIds3.tvNumber));
        assertEquals("EKYC", text(row, ViewIds3.tv_type));
        // The date is shown without its seconds.
        assertEquals("2026-12-14 10:15", text(row, ViewIds3.tv_date));
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("DKYC", text(second, ViewIds3.tv_type));
        assertEquals("PAYMENT_SUCCESS", text(second, ViewIds3.tvStatus));

        // A row's action opens its detail, started by class name.
        ((TransactionViewHolder) row).getPayment().performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimswapInboxDetailActivity.class.getName(), detail.getComponent().getClassName());
        ActivityController<SimswapInboxDetailActivity> detailController = Robolectric.buildActivity(SimswapInboxDetailActivity.class, detail);
        detailController.get().setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        detailController.setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detailController.get().getSupportFragmentManager().findFragmentById(
                com.zalmevex.agilelabs.simswap.R.id.containernew) instanceof SimswapInboxDetailFragment);
        // The detail shows the swap's payment as the SIM swap service has it.
        SimswapInboxDetailFragment shown = (SimswapInboxDetailFragment) detailController.get().getSupportFragmentManager()
                .findFragmentById(com.zalmevex.agilelabs.simswap.R.id.containernew);
        end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && shown.getViewBinding().paymentStatusTv.getText().length() == 0) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("PAYMENT_PENDING", shown.getViewBinding().paymentStatusTv.getText().toString());
        assertEquals("\u20b9 25", shown.getViewBinding().paymentAmountToPay.getText().toString());
        assertEquals("UPI", shown.getViewBinding().paymentModeTv.getText().toString());
        assertEquals("SS0012345678", shown.getViewBinding().cafNumberTv.getText().toString());
        assertEquals(android.view.View.VISIBLE, shown.getViewBinding().refreshPaymentButton.getVisibility());
        detailController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
