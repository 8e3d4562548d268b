package com.cyvobex.feasibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.feasibility.presentation.view.FeasibilityByRSUActivity;
import com.cyvobex.utility.LogoutManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.CartServiceRoutes;
import standin.FeasibilityRoutes;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;
import unnamed.R;
import unnamed.RsuBuildingsFragment;

/**
 * The RSU form's rules (job 28): what the cart item carries fills the manual form, manual
 * feasibility is offered only to agents whose roles allow it, and an RSU that serves nothing in the
 * city is refused with the app's own message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class FeasibilityRsuRulesTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void theCartItemsPincodeFillsTheManualFormAndBringsItsCity() throws Exception {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("telemediaPincode", "400076");
        attributes.addProperty("city", "MUMBAI");
        FeasibilityByRSUActivity screen = open("CART-2802", attributes, "PREPAID");
        CheckBox notAtAddress = screen.findViewById(R.id.rbNotAtAddress);
        notAtAddress.performClick();

        EditText city = screen.findViewById(R.id.edCity);
        waitFor(() -> city.getText().length() > 0, screen);
        assertEquals("400076", ((EditText) screen.findViewById(R.id.edPincode)).getText().toString());
        assertEquals("MUMBAI", city.getText().toString());
    }

    @Test
    public void manualFeasibilityIsNotOfferedWhenTheAgentsRolesDisableIt() throws Exception {
        FeasibilityByRSUActivity screen = open("CART-2803", new JsonObject(), "MANUAL_FEASIBILITY_DISABLED");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rbYesAtAddress).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rbNotAtAddress).getVisibility());
    }

    @Test
    public void anRsuThatServesNothingInTheCityIsRefused() throws Exception {
        FeasibilityByRSUActivity screen = open("CART-2804", new JsonObject(), "PREPAID");
        ((CheckBox) screen.findViewById(R.id.rbNotAtAddress)).performClick();
        EditText city = screen.findViewById(R.id.edCity);
        ((EditText) screen.findViewById(R.id.edPincode)).setText("400076");
        waitFor(() -> city.getText().length() > 0, screen);
        // PWI-02 stands in Mumbai, but has no building and no network element.
        ((EditText) screen.findViewById(R.id.edRsuNum)).setText("PWI-02");
        screen.findViewById(R.id.btnProceedWithRsu).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("RSU"), screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()),
                texts(dialog.getWindow().getDecorView()).contains("Unable to fetch building list/Network element for this RSU"));
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            assertTrue("the buildings step opened", !(fragment instanceof RsuBuildingsFragment));
        }
    }

    /** The agent (with one role) opens the cart item's feasibility task as the task list does. */
    private static FeasibilityByRSUActivity open(String cartId, JsonObject attributes, String role) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "OLM-4711");
        settings.putString("jwt_token", "agent-jwt");
        settings.putString("store_id", "store-7");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":9,\"displayName\":\"" + role + "\",\"roleName\":\"" + role + "\"}]}", "dynamicRoles");
        FeasibilityRoutes.pincodeServed("400076", "MAHARASHTRA", "MUMBAI");
        FeasibilityRoutes.rsuBuilt("PWI-02", "MUMBAI", "400076", 19.1197, 72.9051);

        JsonObject task = new JsonObject();
        task.addProperty("taskId", "TASK-" + cartId);
        task.addProperty("type", "FEASIBILITY");
        task.addProperty("status", "Open");
        task.add("clob", new JsonObject());
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        JsonObject subItem = new JsonObject();
        subItem.addProperty("cartSubItemId", "SUB-1");
        subItem.addProperty("serviceName", "TELEMEDIA");
        subItem.addProperty("itemPrice", 799.0);
        subItem.add("cartSubItemAttributes", attributes);
        subItem.add("tasks", tasks);
        CartServiceRoutes.subItemSaved(cartId, subItem);

        FragmentActivity taskList = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("actionName", "FEASIBILITY");
        args.putString("cartId", cartId);
        args.putString("cartSubItemId", "SUB-1");
        new AppRouterImpl((LogoutManager) app).navigate(taskList, args);
        ActivityController<FeasibilityByRSUActivity> controller = Robolectric.buildActivity(
                FeasibilityByRSUActivity.class, shadowOf(taskList).getNextStartedActivityForResult().intent);
        FeasibilityByRSUActivity screen = controller.get();
        controller.setup();
        waitFor(() -> screen.findViewById(R.id.rbNotAtAddress) != null, screen);
        assertNotNull(screen.findViewById(R.id.rbYesAtAddress));
        return screen;
    }

    private static void waitFor(BooleanSupplier condition, FragmentActivity screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("still waiting", condition.getAsBoolean());
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
