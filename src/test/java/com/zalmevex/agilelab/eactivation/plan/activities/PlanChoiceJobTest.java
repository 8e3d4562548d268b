package com.zalmevex.agilelab.eactivation.plan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eactivation.controller.ButterflyForm;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;
import com.zalmevex.agilelab.nonAadhaar.fragments.NonAadhaarPersonalDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MyPlanRoutes;
import standin.PlanBuildRoutes;
import unnamed.BoosterFragment;
import unnamed.NewFreebiesFragment2;
import unnamed.ViewIds;
import unnamed.ViewIds9;

/**
 * Choose a plan for a CAF: the classic postpaid form's plan button starts PlanActivity,
 * which runs the plan screen of the tile's plan type and hands the plan back to the form, which
 * shows its name. Dongle Retail (tiles 13 -> 14) takes a conventional plan: the catalogue lists the
 * dongle plans of the form's connection type, and the one tapped is the plan. Postpaid MyPlan
 * (tiles 1 -> 2): a MyPlan with a freebie opens the freebies the catalogue offers with it; Next
 * with none picked is refused; with one picked, a booster of its pack type is refused and
 * another added, and the catalogue makes the plan with that freebie and booster. The plan's
 * tariff shows from the CAF's summary, which ClassicPostpaidJobTest reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanChoiceJobTest {

    private HomeActivity home;
    private Fragment form;
    private ShadowActivity.IntentForResult started;

    @Test
    public void aDonglePlanTappedIsHandedBackToTheForm() {
        PlanActivity plans = plansOfTheForm(13, 14);
        RecyclerView list = plans.findViewById(R.id.rv_conventional_plans);
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, "the dongle plans");
        assertEquals("retail_dongle", MyPlanRoutes.lastBillPlansRequest.get("requestType").getAsString());
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 1).performClick();

        handBack(plans);
        assertEquals("Dongle 399", ((EditText) form.requireView().findViewById(R.id.et_my_plan)).getText().toString());
    }

    @Test
    public void aMyPlansFreebieIsPickedAndTheMadePlanShownOnTheForm() {
        PlanActivity plans = plansOfTheForm(1, 2);
        RecyclerView list = plans.findViewById(R.id.rv_my_plans);
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, "the MyPlans");
        // the spinner of the MyPlans' request is gone once they show
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        row(list, 1).performClick();

        // the plan's one freebie: Next with none picked is refused
        AppStart.waitFor(() -> rows(plans, NewFreebiesFragment2.class, ViewIds.rv_freebies) != null, "the freebies");
        View freebies = find(plans, NewFreebiesFragment2.class).requireView();
        RecyclerView offered = rows(plans, NewFreebiesFragment2.class, ViewIds.rv_freebies);
        assertEquals(2, offered.getAdapter().getItemCount());
        freebies.findViewById(ViewIds.btn_next).performClick();
        assertEquals("please select 1 packs", ShadowToast.getTextOfLatestToast());
        row(offered, 0).findViewById(ViewIds.btn_add_freebie).performClick();
        assertEquals("1/1", ((TextView) freebies.findViewById(ViewIds.tv_total_freebies)).getText().toString());
        freebies.findViewById(ViewIds.btn_next).performClick();

        // a booster of the freebie's pack type is refused; another one is added
        AppStart.waitFor(() -> rows(plans, BoosterFragment.class, ViewIds.rv_boosters) != null, "the boosters");
        RecyclerView boosters = rows(plans, BoosterFragment.class, ViewIds.rv_boosters);
        // the spinner of the boosters' request is gone once they show
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        row(boosters, 1).performClick();
        assertEquals("You have already selected a similar myPack or myBooster", ShadowToast.getTextOfLatestToast());
        row(boosters, 0).performClick();
        find(plans, BoosterFragment.class).requireView().findViewById(ViewIds.btn_next).performClick();
        handBack(plans);
        SelectedMyPlanBean chosen = (SelectedMyPlanBean) shadowOf(plans).getResultIntent().getSerializableExtra("selectedplan");
        JsonObject made = PlanBuildRoutes.PLANS.get(chosen.getMyopId());
        assertEquals("MP799", made.getAsJsonObject("billPlan").get("planCode").getAsString());
        JsonObject freebie = made.getAsJsonArray("freebies").get(0).getAsJsonObject();
        assertEquals("OTT12", freebie.get("itemCode").getAsString());
        assertEquals(1, freebie.get("selectedCount").getAsInt());
        assertEquals("DATA10", made.getAsJsonArray("boosters").get(0).getAsJsonObject().get("itemCode").getAsString());
        assertEquals(1, made.getAsJsonArray("boosters").size());
        assertEquals("MyPlan 799", ((EditText) form.requireView().findViewById(R.id.et_my_plan)).getText().toString());
    }

    @Test
    public void aFreebieCountTooLongForANumberIsPutBackAndPlusStillAdds() {
        PlanActivity plans = plansOfTheForm(1, 2);
        RecyclerView list = plans.findViewById(R.id.rv_my_plans);
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, "the MyPlans");
        row(list, 1).performClick();
        AppStart.waitFor(() -> rows(plans, NewFreebiesFragment2.class, ViewIds.rv_freebies) != null, "the freebies");
        View freebie = row(rows(plans, NewFreebiesFragment2.class, ViewIds.rv_freebies), 0);

        // the agent types a count longer than a number holds: the stored count comes back
        EditText count = freebie.findViewById(ViewIds.et_freebie_count);
        count.setText("99999999999");
        assertEquals("0", count.getText().toString());
        freebie.findViewById(ViewIds.btn_add_freebie).performClick();
        assertEquals("1/1", ((TextView) find(plans, NewFreebiesFragment2.class).requireView()
                .findViewById(ViewIds.tv_total_freebies)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aButterflyAgentsMyPlanGoesIntoTheCafWithItsBooster() throws Exception {
        // the Butterfly agent's Postpaid MyPlan (1 -> 2): the Butterfly form; its plan button lists the
        // Butterfly MyPlans, and PP599 with its data booster goes into the submitted CAF
        HomeActivity home = OldJourneyTiles.signedIn(AppStart.BUTTERFLY_OLM_ID, AppStart.BUTTERFLY_PASSWORD);
        AppStart.tapTile(home, 1);
        AppStart.tapTile(home, 2);
        Fragment coip = ButterflyForm.form(home);
        NonAadhaarCustomerRelationForm customer = ButterflyForm.find(coip, NonAadhaarCustomerRelationForm.class);
        ButterflyForm.customer(home, coip);
        ButterflyForm.name(customer.requireView().findViewById(ViewIds9.container_customer_details_custom_view), "Sunita", "Rao", "9876504325");
        String number = ButterflyForm.reserveNumber(home, customer.requireView());
        assertEquals("Please Choose myplan", ButterflyForm.nextWithoutPlan(customer));
        assertEquals("[Data 10 GB \u20b9 99]", ButterflyForm.plan(home, customer, 0, 0).toString());
        assertEquals("Unlimited 599", ((EditText) customer.requireView().findViewById(ViewIds9.et_my_plan)).getText().toString());
        JsonObject submitted = ButterflyForm.submitted(home, coip, ButterflyForm.pan(coip,
                ButterflyForm.otherDetails(coip, customer, "sunita.rao@example.com"), "CKFPR5521Q"), "9876504325");
        assertEquals(number, submitted.getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
        assertEquals("PP599", submitted.getAsJsonObject("billPlan").get("planCode").getAsString());
        assertEquals("[B-10]", ButterflyForm.codes(submitted.getAsJsonArray("boosters")).toString());
    }

    /**
     * The tile and its sub-tile open the classic form, whose personal details show once the CAF has
     * its number; its plan button opens the plan screen.
     */
    private PlanActivity plansOfTheForm(int tile, int subTile) {
        home = OldJourneyTiles.signedIn();
        AppStart.tapTile(home, tile);
        AppStart.tapTile(home, subTile);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PostpaidControllerFragment, "the postpaid form");
        form = find(home.getSupportFragmentManager().findFragmentById(R.id.container), NonAadhaarPersonalDetailsFragment.class);
        AppStart.waitFor(() -> form.requireView().findViewById(R.id.parent_scroll_view).getVisibility() == View.VISIBLE, "the form");
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            // the screens started on the way here are behind
        }
        form.requireView().findViewById(R.id.btn_my_plan).performClick();
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null, "the plan screen");
        started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PlanActivity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(PlanActivity.class, started.intent).setup().get();
    }

    /** The plan screen closes with the plan, which goes back to the form. */
    private void handBack(PlanActivity plans) {
        AppStart.waitFor(plans::isFinishing, "the plan");
        assertEquals(Activity.RESULT_OK, shadowOf(plans).getResultCode());
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(plans).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of the plan screen's step, once its rows came (null before). */
    private static RecyclerView rows(PlanActivity plans, Class<? extends Fragment> step, int list) {
        Fragment shown = find(plans, step);
        RecyclerView rows = shown == null || shown.getView() == null ? null : shown.requireView().findViewById(list);
        return rows != null && rows.getAdapter() != null ? rows : null;
    }

    private static <T extends Fragment> T find(PlanActivity plans, Class<T> type) {
        return find(plans.getSupportFragmentManager().findFragmentById(R.id.myplancontainer), type);
    }

    /** The first fragment of the given type: parent itself or under it (its child fragments, depth first). */
    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        if (parent == null || type.isInstance(parent)) {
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
}
