package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.payment.presentation.view.PaymentActivity;
import com.cyvobex.cart.view.CartActivity;
import com.cyvobex.cart.view.inbox.InboxActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.gson.JsonParser;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CarrierCartRoutes;
import standin.CartInboxRoutes;
import standin.CartTaskRoutes;
import unnamed.AppPreferences;
import unnamed.InboxViewModel;

/**
 * Job 34 (review the order and check out): a cart whose tasks are all done, opened from the new
 * journey's inbox; the task list's Proceed opens the order summary, which lists the cart's items
 * with the amount payable; Order now, without a slot (the cart service has no slot products), places
 * the order and, as the cart has something to pay, opens the payment screen for the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        CarrierCartRoutes.clear();
        CartInboxRoutes.clear();
    }

    @Test
    public void aCartWithItsTasksDoneIsReviewedAndOrderedToPayment() {
        CartInboxRoutes.cart(AppStart.OLM_ID, JsonParser.parseString("{\"cartId\":\"CART-3401\",\"name\":\"Nisha Rao\","
                + "\"status\":\"InProgress\",\"subStatus\":\"InProgress\",\"alternateNo\":\"9876543210\","
                + "\"ecafTrackingId\":\"TRK-3401\",\"cartTotal\":1499.0,\"payable\":1499.0,\"orderEntry\":false,"
                + "\"cartItems\":[{\"productType\":\"DTH\",\"status\":\"InProgress\",\"totalPrice\":1499.0,"
                + "\"cartSubItems\":[{\"lob\":\"DTH\",\"planDescription\":\"DTH HD box\",\"price\":1499.0,"
                + "\"status\":\"InProgress\",\"isAadhaar\":false}]}]}").getAsJsonObject());
        CartTaskRoutes.cartTasks("CART-3401", JsonParser.parseString("{\"cartId\":\"CART-3401\","
                + "\"isCrossSellVisited\":false,\"convertToBlack\":{\"showUpgradeToBlack\":false},"
                + "\"productItems\":[{\"cartSubItemId\":\"SUB-34\",\"lob\":\"DTH\",\"price\":1499.0,"
                + "\"subLob\":\"\",\"promoOffers\":[],\"offers\":[],\"taskGroups\":["
                + "{\"enabled\":true,\"displayName\":\"KYC\",\"status\":\"Closed\",\"isMandatory\":true,\"isVisible\":true,\"tasks\":[],\"type\":\"KYC\"}]}]}")
                .getAsJsonObject());
        standin.CartCatalogRoutes.cart("CART-3401", JsonParser.parseString("{\"alternatePhoneNo\":\"9876543210\",\"cartStatus\":\"OPEN\","
                + "\"source\":\"RETAILER\",\"totalCartPrice\":1499.0,\"cartItems\":[{\"itemPrice\":1499.0,"
                + "\"cartSubItemId\":\"SUB-34\",\"productName\":\"DTH\",\"alternatePhoneNo\":\"9876543210\",\"cartSubItems\":["
                + "{\"cartSubItemId\":\"SUB-34\",\"serviceName\":\"DTH\",\"subServiceName\":\"\",\"itemPrice\":1499.0,\"totalPrice\":1499.0,"
                + "\"isSelected\":true,\"planDetails\":{},\"cartSubItemAttributes\":{}}]}]}").getAsJsonObject());
        CarrierCartRoutes.cartOpened("CART-3401", 1499.0, false);

        Activity inbox = NewJourney.inbox(AppStart.newJourney());
        InboxViewModel carts = new ViewModelProvider((InboxActivity) inbox).get(InboxViewModel.class);
        assertTrue(NewJourney.await(inbox, () -> NewJourney.find(NewJourney.layOut(inbox), "Nisha Rao") != null
                && Boolean.FALSE.equals(carts.getLoadingState().getValue())));
        RecyclerView list = inbox.findViewById(NewJourney.id(inbox, "rvPendingList"));
        NewJourney.click(list.getChildAt(0).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity tasks = NewJourney.next(inbox);
        assertTrue(NewJourney.await(tasks, () -> tasks.findViewById(NewJourney.id(tasks, "proceedBt")).isEnabled()));
        NewJourney.click(tasks.findViewById(NewJourney.id(tasks, "proceedBt")));

        // The order summary: the cart's item and what it costs.
        Activity summary = NewJourney.next(tasks);
        assertTrue(summary instanceof CartActivity);
        assertTrue(NewJourney.await(summary, () -> summary.findViewById(NewJourney.id(summary, "orderSummaryRv")) != null
                && ((RecyclerView) summary.findViewById(NewJourney.id(summary, "orderSummaryRv"))).getAdapter() != null
                && ((RecyclerView) summary.findViewById(NewJourney.id(summary, "orderSummaryRv"))).getAdapter().getItemCount() == 1));
        String payable = ((TextView) summary.findViewById(NewJourney.id(summary, "netRentalTv"))).getText().toString();
        assertTrue(payable, payable.contains("1499"));

        // Order now; no slot products: the agent continues without a slot, and the payment opens.
        NewJourney.click(summary.findViewById(NewJourney.id(summary, "orderNowBt")));
        assertTrue(NewJourney.await(summary, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        NewJourney.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Activity payment = NewJourney.next(summary);
        assertTrue(payment instanceof PaymentActivity);
        assertEquals("CART-3401", payment.getIntent().getStringExtra("cartId"));
        RecyclerView modes = payment.findViewById(NewJourney.id(payment, "rvOptions"));
        assertTrue(NewJourney.await(payment, () -> modes.getAdapter() != null && modes.getAdapter().getItemCount() > 0));
    }
}
