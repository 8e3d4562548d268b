package com.zalmevex.agilelab.eactivation.plan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.MyPlanRoutes;
import unnamed.AppPreferences;
import unnamed.ConventionalPlanFragment;
import unnamed.LocationPreferences;

/**
 * Job 15 (choose a tariff for a CAF): the classic postpaid form's plan step starts PlanActivity (as
 * NonAadhaarPersonalDetailsFragment does); for a conventional plan type it shows
 * ConventionalPlanFragment, which asks the plan catalogue for the bill plans of the CAF's connection
 * type. The stand-in answers with the plans but can't sign its answer, so the app's response check
 * refuses it: no plans are listed and the empty-list notice shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanChoiceJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void aConventionalPlanStepAsksTheCatalogueForTheConnectionsBillPlans() throws Exception {
        MyPlanRoutes.billPlan("retail_new", "conventional", "Postpaid 399", "BP399", 399);
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG6102");
        settings.putString("jwt_token", "session-of-LG6102");
        settings.putString("access_token", "session-of-LG6102");
        // the CAF being filled in: a new retail connection on a conventional plan
        TransactionBean.getInstance().setConnectionType("retail_new");
        TransactionBean.getInstance().setPlanType("conventional");

        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class, new Intent(app, PlanActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select plan", ((TextView) plans.findViewById(R.id.tv_titletext)).getText().toString());
        Fragment shown = plans.getSupportFragmentManager().findFragmentById(R.id.myplancontainer);
        assertTrue("shown: " + shown, shown instanceof ConventionalPlanFragment);

        long end = System.currentTimeMillis() + 15000;
        while (MyPlanRoutes.lastBillPlansRequest == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        JsonObject asked = MyPlanRoutes.lastBillPlansRequest;
        assertNotNull(asked);
        assertEquals("retail_new", asked.get("requestType").getAsString());
        assertEquals("conventional", asked.get("planType").getAsString());
        View noPlans = shown.requireView().findViewById(R.id.tv_no_conventional_plans);
        end = System.currentTimeMillis() + 5000;
        while (noPlans.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The unsigned answer is refused: nothing listed.
        assertEquals(View.VISIBLE, noPlans.getVisibility());
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) shown.requireView()
                .findViewById(R.id.rv_conventional_plans)).getAdapter().getItemCount());
    }
}
