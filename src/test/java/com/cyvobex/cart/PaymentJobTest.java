package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.payment.presentation.view.PaymentActivity;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.CarrierCartRoutes;

/**
 * Collect a cart's payment: in the new journey's inbox, Proceed on a cart whose payment is
 * pending opens the payment screen, which shows what the cart costs and the ways to pay; the agent
 * sends the payment link to the customer's number, and the cart service sends it; or, the store
 * taking payments by QR code, shows the code that the customer pays by.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentJobTest {

    @After
    public void signOut() {
        CarrierCartRoutes.clear();
    }

    @Test
    public void thePendingCartsPaymentLinkGoesToTheCustomer() {
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), "CART-3301");
        assertTrue(NewJourney.find(NewJourney.layOut(inbox), "Ravi Shah") != null);
        RecyclerView list = inbox.findViewById(NewJourney.id(inbox, "rvPendingList"));
        NewJourney.click(list.getChildAt(0).findViewById(NewJourney.id(inbox, "btnProceed")));

        Activity payment = NewJourney.next(inbox);
        assertTrue(payment instanceof PaymentActivity);
        RecyclerView modes = payment.findViewById(NewJourney.id(payment, "rvOptions"));
        TextView cart = payment.findViewById(NewJourney.id(payment, "tvCardIdValue"));
        assertTrue(NewJourney.await(payment, () -> modes.getAdapter() != null && modes.getAdapter().getItemCount() > 0
                && "CART-3301".contentEquals(cart.getText())));
        NewJourney.layOut(payment);
        String payable = ((TextView) payment.findViewById(NewJourney.id(payment, "tvNetPayable"))).getText().toString();
        assertTrue(payable, payable.contains("349"));

        // Send Link: the number field comes up with the customer's number; a number mistyped is
        // refused before anything is sent; Send sends the number typed again.
        NewJourney.click(mode(payment, modes, "Send Link"));
        TextView number = payment.findViewById(NewJourney.id(payment, "edNumber"));
        assertEquals("9876543210", number.getText().toString());
        NewJourney.type(number, "98765");
        assertEquals("Invalid mobile number", String.valueOf(((TextInputLayout) payment.findViewById(NewJourney.id(payment, "tilNumber"))).getError()));
        assertFalse(payment.findViewById(NewJourney.id(payment, "btnSendUrl")).isEnabled());
        NewJourney.type(number, "9876543210");
        NewJourney.click(payment.findViewById(NewJourney.id(payment, "btnSendUrl")));
        assertTrue(NewJourney.await(payment, () -> CarrierCartRoutes.linksSent().size() == 1
                && "Payment link sent successfully".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject link = CarrierCartRoutes.linksSent().get(0);
        assertEquals("CART-3301", link.get("cartId").getAsString());
        assertEquals("9876543210", link.get("msisdn").getAsString());
    }

    /**
     * The QR code: the login's store offers it in the agent's circle (PAYMENT_QR:DL); the code that
     * the screen shows is the cart's payment page, where the customer pays; the agent's status
     * check shows it sent before she pays and then the payment received with its receipt, and the
     * inbox lists the cart paid.
     */
    @Test
    public void theQrCodeShownIsPaidAndThePaymentRecorded() throws Exception {
        CartMainActivity home = AppStart.newJourney();
        Activity inbox = NewJourney.inbox(home, "CART-3301");
        RecyclerView list = inbox.findViewById(NewJourney.id(inbox, "rvPendingList"));
        NewJourney.click(list.getChildAt(0).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity payment = NewJourney.next(inbox);
        // The agent checks the payment before the customer pays: the code is sent, not yet paid.
        RecyclerView modes = qrChecked(payment);
        View proceed = payment.findViewById(NewJourney.id(payment, "btnProceed"));
        assertTrue(NewJourney.await(payment, () -> "LINK_SENT".contentEquals(((TextView) payment.findViewById(NewJourney.id(payment, "tvAmt"))).getText())));
        // The customer scans the code on the screen and pays on its page.
        assertEquals("https://ecaf.carrier.example:9443/ecaf/cart/pay/CART-3301", pay(code(payment, modes)));

        assertTrue(NewJourney.await(payment, proceed::isEnabled));
        NewJourney.click(proceed);
        assertTrue(NewJourney.await(payment, () -> payment.findViewById(NewJourney.id(payment, "labelPaymentSuccessful")).getVisibility() == View.VISIBLE));
        List<String> receipt = NewJourney.texts(NewJourney.layOut(payment).findViewById(NewJourney.id(payment, "rvPaymentReceipt")));
        assertTrue(receipt.toString(), receipt.contains("TXN-CART-3301") && receipt.contains("PAYMENT_RECEIVED") && receipt.contains("QR code"));
        // the cart home's inbox then lists the cart submitted, its payment received
        List<String> row = NewJourney.texts(NewJourney.layOut(NewJourney.inbox(home, "CART-3301")));
        assertTrue(row.toString(), row.contains("Submitted") && row.contains("PAYMENT_RECEIVED"));
    }

    /**
     * A QR payment on the payment screen that a DTH cart's order opens (after its slot): the agent
     * checks before the customer pays (not received, REFRESH); the customer pays on the code's page,
     * and REFRESH and the status check then show the payment received.
     */
    @Test
    public void anOrdersQrPaymentIsReceivedAfterARefresh() throws Exception {
        Activity slots = SlotBookingJobTest.chooseTheAfternoonWindow("CART-3401", "DTH HD box").activity;
        NewJourney.click(slots.findViewById(NewJourney.id(slots, "bookAppointmentBt")));
        Activity payment = NewJourney.next(slots);
        RecyclerView modes = qrChecked(payment);
        TextView proceed = payment.findViewById(NewJourney.id(payment, "btnProceed"));
        assertTrue(NewJourney.await(payment, () -> "REFRESH".contentEquals(proceed.getText())));
        pay(code(payment, modes));
        NewJourney.click(proceed);
        assertTrue(NewJourney.await(payment, () -> proceed.isEnabled() && "Check Payment Status".contentEquals(proceed.getText())));
        NewJourney.click(proceed);
        assertTrue(NewJourney.await(payment, () -> payment.findViewById(NewJourney.id(payment, "labelPaymentSuccessful")).getVisibility() == View.VISIBLE));
        assertTrue(NewJourney.texts(NewJourney.layOut(payment)).contains("PAYMENT_RECEIVED"));
    }

    /** The QR mode chosen on the payment screen, its code shown and the payment checked: the modes' list. */
    private static RecyclerView qrChecked(Activity payment) {
        RecyclerView modes = payment.findViewById(NewJourney.id(payment, "rvOptions"));
        assertTrue(NewJourney.await(payment, () -> modes.getAdapter() != null && modes.getAdapter().getItemCount() == 2));
        NewJourney.click(mode(payment, modes, "Payment via QR code"));
        assertTrue(NewJourney.await(payment, () -> code(payment, modes) != null));
        View proceed = payment.findViewById(NewJourney.id(payment, "btnProceed"));
        assertTrue(NewJourney.await(payment, proceed::isEnabled));
        NewJourney.click(proceed);
        return modes;
    }

    /** The customer's phone scans the code and pays on its page: the page. */
    private static String pay(Bitmap code) throws Exception {
        String page = AppStart.scan(code);
        HttpURLConnection paid = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, paid.getResponseCode());
        paid.getInputStream().close();
        return page;
    }

    /** The QR code that the QR mode's row shows, once it shows one. */
    private static Bitmap code(Activity payment, RecyclerView modes) {
        View row = mode(payment, modes, "Payment via QR code");
        while (row.getParent() != modes) {
            row = (View) row.getParent();
        }
        ImageView code = row.findViewById(NewJourney.id(payment, "ivQrCode"));
        return row.findViewById(NewJourney.id(payment, "qrLayout")).getVisibility() == View.VISIBLE
                && code.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) code.getDrawable()).getBitmap() : null;
    }

    /** The radio button of the payment mode with that name, as the list shows it. */
    private static View mode(Activity payment, RecyclerView modes, String name) {
        NewJourney.layOut(payment);
        for (int i = 0; i < modes.getChildCount(); i++) {
            RadioButton radio = modes.getChildAt(i).findViewById(NewJourney.id(payment, "itemRadio"));
            if (name.contentEquals(radio.getText())) {
                return radio;
            }
        }
        throw new AssertionError("no payment mode " + name);
    }
}
