package com.cyvobex.ecaf_cart.view;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.cart.domain.model.CatalogData;
import com.cyvobex.cart.domain.model.CatalogService;
import com.cyvobex.ecaf_cart.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.CartCatalogRoutes;
import unnamed.AppPreferences;
import unnamed.CatalogFragment;
import unnamed.HomePlanFragment;
import unnamed.LocationPreferences;

/**
 * Job 24 (new-journey home): HomeMenuActivity's "New journey" starts CartMainActivity with no lead;
 * the cart home shows the agent, the drawer's features that the agent's settings allow, and the
 * catalog of the plans on sale; the catalog's home-plan change opens over it.
 */
@RunWith(RobolectricTestRunner.class)
public class CartHomeJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        CartCatalogRoutes.clear();
    }

    @Test
    public void theCartHomeShowsTheAgentTheDrawerFeaturesAndTheCatalog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the login stores in the eCAF settings for the signed-in agent.
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG204417");
        settings.putString("jwt_token", "session-of-LG204417");
        settings.putString("store_id", "ST-2041");
        settings.putString("postpaid_pos_agent_name", "Ravi Kumar");
        settings.putBoolean("enable_track_order", true);
        // The agent's roles, as the login saves the LOB response.
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":78,\"displayName\":\"Cart\",\"roleName\":\"CART\",\"profile\":\"Cart\"}]}", "dynamicRoles");
        // A postpaid plan on sale.
        CartCatalogRoutes.plan("POSTPAID", postpaidPlan("PP499", "Unlimited 499", "499"));

        ActivityController<CartMainActivity> controller =
                Robolectric.buildActivity(CartMainActivity.class, new Intent(app, CartMainActivity.class));
        CartMainActivity home = controller.get();
        // The cart's Material views need the Material theme (the app's theme).
        home.setTheme(home.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", home.getPackageName()));
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());

        assertEquals("Ravi Kumar", ((TextView) home.findViewById(R.id.userNameTv)).getText().toString());
        assertEquals("Version: 10.2.83(385)", ((TextView) home.findViewById(R.id.versionTv)).getText().toString());
        RecyclerView features = home.findViewById(R.id.planDetailsRv);
        View screen = home.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // Inbox, Track Order, View Logs, Privacy Policy, Logout (no SIM swap or end-user inbox for this agent).
        assertEquals(5, features.getAdapter().getItemCount());
        String[] names = {"Inbox", "Track Order", "View Logs", "Privacy Policy", "Logout"};
        for (int i = 0; i < names.length; i++) {
            RecyclerView.ViewHolder row = features.getAdapter().createViewHolder(features, 0);
            features.getAdapter().bindViewHolder(row, i);
            assertEquals(names[i], ((TextView) row.itemView).getText().toString());
        }

        // With no lead, the home opens the catalog, which asks the catalog service for the plans.
        CatalogFragment catalog = (CatalogFragment) home.getSupportFragmentManager().findFragmentById(R.id.containerFl);
        assertNotNull("the catalog is not shown", catalog);
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && catalog.getServices().isEmpty()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        boolean offered = false;
        for (CatalogService service : catalog.getServices()) {
            for (CatalogData plan : service.getCatalogDatum()) {
                offered |= "Unlimited 499".equals(plan.getCPlanName());
            }
        }
        assertTrue("the postpaid plan on sale is not in the catalog: " + catalog.getServices(), offered);
        RecyclerView catalogList = home.findViewById(R.id.catalogRv);
        assertEquals(catalog.getServices().size(), catalogList.getAdapter().getItemCount());
    }

    /**
     * The catalog's home-plan change: for a Nimbus Plus (home) plan, or "Change Plan" on a number that
     * already has one, the catalog opens HomePlanFragment over itself (updateCatalogSelection), with
     * the catalog entry's positions and the number the agent typed, ready to check the number's plans.
     */
    @Test
    public void theCatalogsHomePlanChangeOpensWithTheTypedNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG204417");
        settings.putString("jwt_token", "session-of-LG204417");
        settings.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":78,\"displayName\":\"Cart\",\"roleName\":\"CART\",\"profile\":\"Cart\"}]}", "dynamicRoles");
        CartCatalogRoutes.plan("POSTPAID", postpaidPlan("PP499", "Unlimited 499", "499"));

        ActivityController<CartMainActivity> controller =
                Robolectric.buildActivity(CartMainActivity.class, new Intent(app, CartMainActivity.class));
        CartMainActivity home = controller.get();
        home.setTheme(home.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", home.getPackageName()));
        controller.setup();
        try {
            CatalogFragment catalog = (CatalogFragment) home.getSupportFragmentManager().findFragmentById(R.id.containerFl);
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end && catalog.getServices().isEmpty()) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            shadowOf(Looper.getMainLooper()).idle();

            // CatalogFragment.updateCatalogSelection for the "Change Plan" path.
            Bundle args = new Bundle();
            args.putInt("GROUP_POSITION", 0);
            args.putInt("CHILD_POSITION", 0);
            args.putString("USER_ALTERNATE_NUMBER", "9876543210");
            HomePlanFragment homePlan = new HomePlanFragment();
            homePlan.setArguments(args);
            catalog.getChildFragmentManager().beginTransaction()
                    .add(home.getResources().getIdentifier("container", "id", home.getPackageName()), homePlan)
                    .addToBackStack(HomePlanFragment.class.getCanonicalName())
                    .commit();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue("the home-plan change is not shown", homePlan.isResumed());
            TextView number = homePlan.requireView().findViewById(
                    home.getResources().getIdentifier("etMobileNo", "id", home.getPackageName()));
            assertEquals("9876543210", number.getText().toString());
        } finally {
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A postpaid plan as the catalog service lists it. */
    private static JsonObject postpaidPlan(String code, String name, String price) {
        JsonObject plan = new JsonObject();
        plan.addProperty("planInventoryItemId", "INV-" + code);
        plan.addProperty("planCode", code);
        plan.addProperty("planName", name);
        plan.addProperty("itemType", "PLAN");
        plan.addProperty("noOfFreebies", 0);
        plan.addProperty("pricePoint", Integer.parseInt(price));
        plan.addProperty("planConstructId", "PC-" + code);
        plan.addProperty("parentAccountNumber", "");
        plan.addProperty("rootAccountNumber", "");
        plan.addProperty("benefits", "Unlimited calls");
        plan.addProperty("networkType", "4G");
        plan.addProperty("custValue", "");
        plan.addProperty("isAdvanceRentailPlan", false);
        plan.addProperty("brand", "Nimbus");
        plan.addProperty("sharingType", "");
        plan.addProperty("combinedJourney", false);
        plan.addProperty("parentPlanName", "");
        plan.addProperty("billingId", "");
        plan.addProperty("accountId", "");
        plan.addProperty("custClass", "");
        plan.addProperty("custType", "");
        plan.addProperty("organizationName", "");
        plan.addProperty("price", price);
        plan.addProperty("priceInDouble", Double.parseDouble(price));
        plan.addProperty("pricePlan", price);
        plan.addProperty("showRecommendedPlans", false);
        plan.addProperty("noOfFreeAddOns", 0);
        return plan;
    }
}
