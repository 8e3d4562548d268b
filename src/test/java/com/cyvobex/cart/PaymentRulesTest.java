package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.payment.presentation.view.PaymentActivity;
import com.cyvobex.utility.LogoutManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.CarrierCartRoutes;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;

/**
 * Job 33's rule for a hand-over without a usable customer number: the payment screen loads nothing
 * (no payment modes, no amount), hides the cart id row and tells the agent that the cart id or the
 * alternate number is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        CarrierCartRoutes.clear();
    }

    @Test
    public void withoutAValidNumberNothingLoadsAndTheAgentIsTold() throws Exception {
        CarrierCartRoutes.cartOpened("CART-3302", 349.0, false);
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        FragmentActivity previous = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("actionName", "navigateToPayment");
        args.putString("cartId", "CART-3302");
        args.putString("alternatenumber", "12345");
        new AppRouterImpl((LogoutManager) app).navigate(previous, args);
        Intent intent = shadowOf(previous).getNextStartedActivity();
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, intent);
        PaymentActivity activity = controller.get();
        controller.setup();

        await("the agent was not told", () -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Missing CartID or Alternate Number"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        idle();
        assertEquals(View.GONE, activity.findViewById(id(activity, "tvCardId", "id")).getVisibility());
        assertEquals(View.GONE, activity.findViewById(id(activity, "tvCardIdValue", "id")).getVisibility());
        assertEquals(View.GONE, activity.findViewById(id(activity, "contentCard", "id")).getVisibility());
        RecyclerView modes = activity.findViewById(id(activity, "rvOptions", "id"));
        assertEquals(0, modes.getAdapter().getItemCount());
        assertTrue(CarrierCartRoutes.linksSent().isEmpty());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(text(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static void await(String failure, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(failure, done.getAsBoolean());
    }

    private static void layOut(PaymentActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
