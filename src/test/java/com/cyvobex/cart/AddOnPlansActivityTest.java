package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.data.models.CatalogPlanResponse;
import com.cyvobex.cart.view.catalog.AddOnPlansActivityV2;
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.LocationPreferences;
import unnamed.ViewIds3;

/**
 * Job 26: the add-on plans of a postpaid family plan. The add-connection screen (V2) starts
 * AddOnPlansActivityV2 with the add-on plans on offer ("param_addon_list") when there are several;
 * the agent taps one and it goes back to the add-connection screen as "SELECTED_PLAN", with the
 * row's positions that the screen was started with.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOnPlansActivityTest {

    @Test
    public void listsTheAddOnPlansAndReturnsTheTappedOne() {
        ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData> plans = new ArrayList<>();
        plans.add(plan("ADD-199", "Family add-on 199", 199.0));
        plans.add(plan("ADD-299", "Family add-on 299", 299.0));
        // The signed-in agent's settings and roles, as the login stores them.
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"NEW JOURNEY\",\"roleName\":\"CART\"}]}", "dynamicRoles");
        // AddConnectionFragmentV2's intent for several add-on plans (buildActivityIntent's positions).
        Intent intent = new Intent(app, AddOnPlansActivityV2.class)
                .putExtra("ADPOS", 0)
                .putExtra("CH_ADPOS", 1)
                .putExtra("addon_plan_type", "NEW")
                .putParcelableArrayListExtra("param_addon_list", plans);
        ActivityController<AddOnPlansActivityV2> controller = Robolectric.buildActivity(AddOnPlansActivityV2.class, intent);
        AddOnPlansActivityV2 activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(ViewIds3.plansRv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("Family add-on 299", ((TextView) second.itemView.findViewById(activity.getResources()
                .getIdentifier("postpaidPlanNameTv", "id", activity.getPackageName()))).getText().toString());

        second.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        PlanItem chosen = result.getParcelableExtra("SELECTED_PLAN");
        assertEquals("ADD-299", chosen.getUniquePlanId());
        assertEquals("NEW", chosen.getConnectionType());
        assertEquals(0, result.getIntExtra("ADPOS", -1));
        assertEquals(1, result.getIntExtra("CH_ADPOS", -1));
        controller.pause().stop().destroy();
        AppPreferences.getInstance().edit().clear().commit();
    }

    /** An add-on plan as AddConnectionFragmentV2 builds it from the catalog's add-on offer. */
    private static CatalogPlanResponse.PostpaidResponse.PostpaidData plan(String id, String name, double price) {
        return new Gson().fromJson("{\"planInventoryItemId\":\"\",\"planCode\":\"" + id + "\",\"planName\":\"" + name
                + "\",\"itemType\":\"\",\"noOfFreebies\":0,\"pricePoint\":0,\"planConstructId\":\"\","
                + "\"brand\":\"Nimbus\",\"benefits\":\"Unlimited calls\","
                + "\"price\":\"" + price + "\",\"priceInDouble\":" + price + ",\"pricePlan\":\"\",\"noOfFreeAddOns\":0}",
                CatalogPlanResponse.PostpaidResponse.PostpaidData.class);
    }
}
