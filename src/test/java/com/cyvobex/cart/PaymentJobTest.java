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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.CarrierCartRoutes;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;

/**
 * Job 33 (collect a cart's payment): AppRouterImpl "navigateToPayment" starts PaymentActivity with
 * the cart and the customer's number. The screen shows what the cart costs and the ways to pay; the
 * agent sends the payment link to the customer's number, which the cart service sends. Choosing the
 * QR code asks the cart service for the cart's code; Send goes off until the code's expiry
 * countdown has run (ModeListAdapter starts that countdown once Glide has shown the code).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        CarrierCartRoutes.clear();
    }

    @Test
    public void theLinkGoesToTheCustomerAndTheQrCodeTurnsSendOff() throws Exception {
        CarrierCartRoutes.cartOpened("CART-3301", 349.0, false);
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");

        // The slot booking's (or the order summary's) hand-over once the order is placed.
        FragmentActivity previous = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("actionName", "navigateToPayment");
        args.putString("cartId", "CART-3301");
        args.putString("alternatenumber", "9876543210");
        args.putBoolean("isQREnable", true);
        new AppRouterImpl((LogoutManager) app).navigate(previous, args);
        Intent intent = shadowOf(previous).getNextStartedActivity();
        assertNotNull(intent);
        assertNotNull(intent.resolveActivity(previous.getPackageManager()));

        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, intent);
        PaymentActivity activity = controller.get();
        activity.setTheme(id(activity, "Theme.MaterialComponents.Light.NoActionBar", "style"));
        controller.setup();

        RecyclerView modes = activity.findViewById(id(activity, "rvOptions", "id"));
        TextView cart = activity.findViewById(id(activity, "tvCardIdValue", "id"));
        await("the payment did not load", () -> modes.getAdapter() != null && modes.getAdapter().getItemCount() == 2
                && "CART-3301".equals(cart.getText().toString()));
        layOut(activity);
        String payable = ((TextView) activity.findViewById(id(activity, "tvNetPayable", "id"))).getText().toString();
        assertTrue(payable, payable.contains("349"));

        // Send Link: the number field comes up with the customer's number; Send sends it.
        mode(activity, modes, "Send Link").performClick();
        idle();
        TextView number = activity.findViewById(id(activity, "edNumber", "id"));
        View send = activity.findViewById(id(activity, "btnSendUrl", "id"));
        assertEquals(View.VISIBLE, activity.findViewById(id(activity, "tilNumber", "id")).getVisibility());
        assertEquals("9876543210", number.getText().toString());
        assertTrue(send.isEnabled());
        send.performClick();
        await("the link was not sent", () -> CarrierCartRoutes.linksSent().size() == 1
                && "Payment link sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject link = CarrierCartRoutes.linksSent().get(0);
        assertEquals("CART-3301", link.get("cartId").getAsString());
        assertEquals("9876543210", link.get("msisdn").getAsString());

        // The QR code: the cart service's code for the cart comes up, and Send goes off until the
        // code's expiry countdown has run.
        mode(activity, modes, "Payment via QR code").performClick();
        TextView proceed = activity.findViewById(id(activity, "btnProceed", "id"));
        await("the QR code did not come", () -> !send.isEnabled());
        assertFalse(proceed.isEnabled());
        assertEquals("Check Payment Status", proceed.getText().toString());
        assertEquals(1, CarrierCartRoutes.linksSent().size());
    }

    /** The radio button of the payment mode with that name, as the list shows it. */
    private static RadioButton mode(PaymentActivity activity, RecyclerView modes, String name) {
        layOut(activity);
        for (int i = 0; i < modes.getChildCount(); i++) {
            RadioButton radio = modes.getChildAt(i).findViewById(id(activity, "itemRadio", "id"));
            if (name.contentEquals(radio.getText())) {
                return radio;
            }
        }
        throw new AssertionError("no payment mode " + name);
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
