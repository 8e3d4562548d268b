package com.zalmevex.agilelab.eactivation.plan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarPersonalDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.PlanBuildRoutes;
import unnamed.BoosterFragment;
import unnamed.ViewIds;

/**
 * Job 15 (choose a MyPlan for a CAF): the classic postpaid form's plan step (Postpaid MyPlan tile)
 * starts PlanActivity, which lists the catalogue's retail MyPlans; the agent taps one, goes past its
 * boosters, and the catalogue makes the plan (a MyOp id); PlanActivity hands it back to the form,
 * which shows the plan's name.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanChoiceJobTest {

    @Test
    public void aMyPlanChosenOnTheFormsPlanStepIsMadeAndShownOnTheForm() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn();
        // Postpaid opens its row of plans; its MyPlan starts the form once the agent's profile is in.
        AppStart.tapTile(home, 1);
        AppStart.tapTile(home, 2);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PostpaidControllerFragment, "the postpaid form");
        Fragment form = find(home.getSupportFragmentManager().findFragmentById(R.id.container), NonAadhaarPersonalDetailsFragment.class);
        View scroll = form.requireView().findViewById(R.id.parent_scroll_view);
        waitFor(() -> scroll.getVisibility() == View.VISIBLE);

        form.requireView().findViewById(R.id.btn_my_plan).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PlanActivity.class.getName(), started.intent.getComponent().getClassName());
        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class, started.intent).setup().get();
        RecyclerView list = plans.findViewById(R.id.rv_my_plans);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list, 0);

        // Past the plan's boosters (none picked), the catalogue makes the plan.
        waitFor(() -> find(plans.getSupportFragmentManager().findFragmentById(R.id.myplancontainer), BoosterFragment.class) != null);
        Fragment boosters = find(plans.getSupportFragmentManager().findFragmentById(R.id.myplancontainer), BoosterFragment.class);
        waitFor(() -> boosters.getView() != null && ((RecyclerView) boosters.requireView().findViewById(ViewIds.rv_boosters)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) boosters.requireView().findViewById(ViewIds.rv_boosters)).getAdapter().getItemCount());
        boosters.requireView().findViewById(ViewIds.btn_next).performClick();
        waitFor(plans::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(plans).getResultCode());
        SelectedMyPlanBean chosen = (SelectedMyPlanBean) shadowOf(plans).getResultIntent().getSerializableExtra("selectedplan");
        assertEquals("MP499", chosen.getBillPlan().getPlanCode());
        JsonObject made = PlanBuildRoutes.PLANS.get(chosen.getMyopId());
        assertNotNull(made);
        assertEquals("MP499", made.getAsJsonObject("billPlan").get("planCode").getAsString());

        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(plans).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MyPlan 499", ((EditText) form.requireView().findViewById(R.id.et_my_plan)).getText().toString());
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first fragment of the given type: parent itself or under it (its child fragments, depth first). */
    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        if (type.isInstance(parent)) {
            return type.cast(parent);
        }
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
