package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelabs.prepaid.PrepaidForm;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;
import com.zalmevex.agilelabs.prepaid.fragment.ReconnectionCAFFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.EcafCommonsRoutes;
import standin.PrepaidCafRoutes;
import standin.PrepaidRoutes;

import unnamed.FinishFragment2;
import unnamed.ReconnectionFragment;
import unnamed.ReconnectionPlanFragment;

/**
 * Reconnect a disconnected number: the Reconnection tile (flowId 24) clears the last
 * reconnection result and opens ReconnectionFragment: a number field, the plan step hidden until
 * the number is found eligible, and only Home in the header. The tenth digit sends the number to
 * the eCAF commons service's eligibility check: a number that was not disconnected is not eligible;
 * a disconnected prepaid number opens the plan step (its connection and plan), whose Next hands it
 * to the prepaid module (lobType 2), which opens the reconnection CAF on a new CAF number. Filled
 * in with the bill receipt, a name other than the subscriber's is refused; the subscriber's, declared
 * with both OTPs, is submitted and reconnects the number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReconnectionJobTest {

    @Test
    public void aDisconnectedPrepaidNumberGoesOnToItsReconnectionCaf() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn();
        AppStart.tapTile(home, 24);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReconnectionFragment, "the reconnection screen");

        Fragment screen = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + screen, screen instanceof ReconnectionFragment);
        View view = screen.requireView();
        assertEquals(View.GONE, view.findViewById(R.id.planContainer).getVisibility());
        EditText number = view.findViewById(R.id.etNumberVerification);
        // Until the tenth digit nothing is asked.
        JsonObject asked = EcafCommonsRoutes.lastEligibilityCheck;
        number.setText("981234");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(asked, EcafCommonsRoutes.lastEligibilityCheck);

        // A number that was not disconnected is not eligible.
        number.setText("9812345679");
        waitFor(() -> "Your number is not eligible.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Your number is not eligible.", ShadowToast.getTextOfLatestToast());
        assertNotSame(asked, EcafCommonsRoutes.lastEligibilityCheck);
        assertEquals("postpaid", EcafCommonsRoutes.lastEligibilityCheck.get("productType").getAsString());
        assertEquals(View.GONE, view.findViewById(R.id.planContainer).getVisibility());

        // The disconnected number opens the plan step: its one connection (Prepaid) and plan.
        number.setText("9812345672");
        waitFor(() -> view.findViewById(R.id.planContainer).getVisibility() == View.VISIBLE);
        Fragment plan = screen.getChildFragmentManager().findFragmentById(R.id.planContainer);
        assertTrue("step: " + plan, plan instanceof ReconnectionPlanFragment);
        shadowOf(Looper.getMainLooper()).idle();
        tap(plan.requireView().findViewById(R.id.rvTypeOfConnection), 0);
        tap(plan.requireView().findViewById(R.id.rvPlanType), 0);
        view.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The prepaid module opens the reconnection CAF for the number, on a new CAF number.
        Fragment module = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + module, module instanceof PrepaidModuleContainerFragment);
        waitFor(() -> current(module) instanceof ReconnectionCAFFragment);
        ReconnectionCAFFragment caf = (ReconnectionCAFFragment) current(module);
        assertEquals(PrepaidRoutes.lastCafNumber, caf.getCafNumber());
        assertEquals("reconnection", caf.getTransactionBean().getConnectionType());

        // Filled in (PrepaidForm) with the bill receipt photographed and a new SIM; a name other than the
        // subscriber's on record is refused, the subscriber's own is declared and submitted.
        PrepaidForm.customer(home, caf, "Ramesh Kumar", "9812377450");
        caf.requireView().findViewById(R.id.npd_bill_receipt).performClick();
        PrepaidForm.document(home, caf, "reconnection_letter_image");
        ((EditText) caf.requireView().findViewById(R.id.tvSimNumber)).setText("8991000900012377003");
        PrepaidForm.type(caf.requireView(), R.id.containerTariffPlan, "199");
        caf.requireView().<com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView>findViewById(R.id.declaration_customer).getCheckBox().setChecked(true);
        assertEquals("Name mismatch with database. Please enter correct name", AppStart.shownMessage());
        ShadowDialog.getLatestDialog().dismiss();
        PrepaidForm.type(caf.requireView(), R.id.customer_name, "Ravi Kumar");
        PrepaidForm.declareAndSubmit(home, caf, "9812377450");
        AppStart.waitFor(() -> PrepaidForm.later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment2, "the reconnection's submission");
        assertEquals("9812345672", PrepaidCafRoutes.CAFS.get(caf.getCafNumber()).getAsJsonObject("npitBean").get("msisdn").getAsString());
    }

    private static Fragment current(Fragment module) {
        for (Fragment child : module.getChildFragmentManager().getFragments()) {
            if (child instanceof PrepaidContainerFragment) return ((PrepaidContainerFragment) child).getCurrentFragment();
        }
        return null;
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
