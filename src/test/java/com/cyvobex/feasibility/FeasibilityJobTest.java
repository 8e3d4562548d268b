package com.cyvobex.feasibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.feasibility.presentation.view.FeasibilityByRSUActivity;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.CartServiceRoutes;
import unnamed.R;
import unnamed.RsuBuildingsFragment;

/**
 * Broadband feasibility by RSU: a broadband cart from the new journey's inbox; its task
 * list's feasibility task opens FeasibilityByRSUActivity. The screen loads the cart item and, with
 * no feasibility on record, asks for it afresh: away from the customer's address the agent types
 * the pincode (the eDSL service gives its city) and the RSU; the RSU's buildings come from the eDSL
 * service, and choosing one finds its nearest network element and lets the agent go on to the
 * installation address and the plans that the element can carry; the chosen plan closes the
 * cart's feasibility task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class FeasibilityJobTest {

    @Test
    public void theRsusBuildingsShowAndTheChosenOneLeadsToAPlanThatClosesTheTask() throws Exception {
        // The starting records: the eDSL service's plant (pincode 560034 in Bengaluru, RSU KRM-07 with two
        // buildings; one cabinet stands 90 m from the first building, the other over a kilometre away) and
        // the agent's broadband cart, its feasibility task not yet done.
        Activity inbox = NewJourney.inbox(AppStart.newJourney(), "CART-2801");
        assertTrue(NewJourney.find(NewJourney.layOut(inbox), "Kiran Rao") != null);
        FeasibilityByRSUActivity screen = rsuForm(inbox);

        // No feasibility on record: the RSU form, with the manual (not at the address) way offered.
        CheckBox notAtAddress = screen.findViewById(R.id.rbNotAtAddress);
        assertEquals(View.VISIBLE, notAtAddress.getVisibility());
        notAtAddress.performClick();

        EditText pincode = screen.findViewById(R.id.edPincode);
        EditText city = screen.findViewById(R.id.edCity);
        pincode.setText("560034");
        waitFor(() -> city.getText().length() > 0, screen);
        assertEquals("BENGALURU", city.getText().toString());

        EditText rsu = screen.findViewById(R.id.edRsuNum);
        rsu.setText("KRM-07");
        View proceedWithRsu = screen.findViewById(R.id.btnProceedWithRsu);
        assertTrue(proceedWithRsu.isEnabled());
        proceedWithRsu.performClick();

        // The RSU's buildings, from the eDSL service.
        waitFor(() -> buildings(screen) != null && buildings(screen).getChildCount() == 2, screen);
        RecyclerView list = buildings(screen);
        assertEquals("Lake View Residency",
                ((TextView) list.getChildAt(0).findViewById(R.id.tvSearchTitle)).getText().toString());
        assertEquals("Palm Grove Apartments",
                ((TextView) list.getChildAt(1).findViewById(R.id.tvSearchTitle)).getText().toString());
        View proceed = shown(screen, RsuBuildingsFragment.class).requireView().findViewById(R.id.btnProceed);
        assertFalse(proceed.isEnabled());

        // Choosing the first building finds its nearest network element; the agent goes on.
        list.getChildAt(0).findViewById(R.id.rbSearchItem).performClick();
        waitFor(proceed::isEnabled, screen);
        proceed.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvNeName) != null, screen);
        Dialog address = ShadowDialog.getLatestDialog();
        assertTrue(address.isShowing());
        assertEquals("560034", ((TextView) address.findViewById(R.id.pinCodeEt)).getText().toString());
        assertEquals("BENGALURU", ((TextView) address.findViewById(R.id.cityEt)).getText().toString());
        assertEquals("KARNATAKA", ((TextView) address.findViewById(R.id.stateEt)).getText().toString());

        // The agent completes the installation address; the plans that the element's 100 Mbps
        // carries are offered (not the 300 Mbps one).
        ((EditText) address.findViewById(R.id.hnEt)).setText("Flat 4B");
        ((EditText) address.findViewById(R.id.streetEt)).setText("80 Feet Road");
        ((EditText) address.findViewById(R.id.localityEt)).setText("Koramangala 4th Block");
        address.findViewById(R.id.btnProceed).performClick();
        waitFor(() -> plans() != null && plans().getAdapter() != null && plans().getChildCount() > 0, screen);
        RecyclerView plans = plans();
        assertEquals(2, plans.getAdapter().getItemCount());
        String first = ((TextView) plans.getChildAt(0).findViewById(R.id.tvPlanSummary)).getText().toString();
        String second = ((TextView) plans.getChildAt(1).findViewById(R.id.tvPlanSummary)).getText().toString();
        assertTrue(first, first.startsWith("Monthly rental - ") && first.contains("599"));
        assertTrue(second, second.startsWith("Monthly rental - ") && second.contains("799"));

        // The agent opens the 799 plan and selects it: the feasibility task is closed in the cart
        // with the network element, the address and the plan, and the screen returns to the tasks.
        plans.getChildAt(1).findViewById(R.id.tvPlanSummary).performClick();
        plans.getChildAt(1).findViewById(R.id.selectPlanBt).performClick();
        waitFor(screen::isFinishing, screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject closed = CartServiceRoutes.task("CART-2801", "TASK-28");
        assertEquals("Closed", closed.get("status").getAsString());
        JsonObject feasibility = closed.getAsJsonObject("clob").getAsJsonObject("feasibilityData");
        JsonObject element = feasibility.getAsJsonObject("selectedNetworkElement");
        assertEquals("KRM-07", element.get("rsu").getAsString());
        assertEquals("KRM07-FTTH-3", element.get("neName").getAsString());
        assertEquals("Flat 4B", feasibility.get("flatNo").getAsString());
        assertEquals("560034", feasibility.get("pinCode").getAsString());
        JsonObject plan = closed.getAsJsonObject("clob").getAsJsonObject("planBean");
        assertEquals("BB-799", plan.getAsJsonObject("broadBandPlans").get("planCode").getAsString());
        assertEquals(1000.0, plan.get("activationCost").getAsDouble(), 0.001);
    }

    /** The inbox's one cart, Proceed, and its task list's one (feasibility) task: the RSU form, once shown. */
    static FeasibilityByRSUActivity rsuForm(Activity inbox) throws InterruptedException {
        RecyclerView carts = inbox.findViewById(NewJourney.id(inbox, "rvPendingList"));
        NewJourney.click(carts.getChildAt(0).findViewById(NewJourney.id(inbox, "btnProceed")));
        Activity tasks = NewJourney.next(inbox);
        assertTrue(NewJourney.await(tasks, () -> NewJourney.find(NewJourney.layOut(tasks), "1 task remaining.") != null));
        RecyclerView items = tasks.findViewById(NewJourney.id(tasks, "tasksRv"));
        NewJourney.click(((RecyclerView) items.getChildAt(0).findViewById(NewJourney.id(tasks, "itemTasksRv"))).getChildAt(0));
        FeasibilityByRSUActivity screen = (FeasibilityByRSUActivity) NewJourney.next(tasks);
        waitFor(() -> screen.findViewById(R.id.rbNotAtAddress) != null, screen);
        return screen;
    }

    private static RecyclerView plans() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        return sheet == null || !sheet.isShowing() ? null : sheet.findViewById(R.id.rvPlanList);
    }

    /** The screen's fragment of that type whose view is made; null while there is none. */
    static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static RecyclerView buildings(FragmentActivity screen) {
        RsuBuildingsFragment fragment = shown(screen, RsuBuildingsFragment.class);
        return fragment == null ? null : fragment.requireView().findViewById(R.id.rvSearchList);
    }

    /** Lets the screen's calls to the stand-in server come back, up to 30 seconds. */
    static void waitFor(BooleanSupplier condition, FragmentActivity screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("still waiting" + (dialog != null && dialog.isShowing() ? "; a dialog shows: " + texts(dialog.getWindow().getDecorView()) : ""),
                condition.getAsBoolean());
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
