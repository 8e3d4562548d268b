package com.cyvobex.numberpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.numberpicker.presentation.view.NumberPickerActivity;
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
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.EcafCartRoutes;
import unnamed.AppPreferences;
import unnamed.AppRouterImpl;
import unnamed.LocationPreferences;

/**
 * Job 30 (pick a number for a new connection): the task list hands the cart's NEW_CONNECTION task
 * to AppRouterImpl, which starts NumberPickerActivity with the cart and sub-item ids. The picker
 * takes the agent's session from the application (CartSession), loads the sub-item from the cart
 * service and shows the number form for its plan: a prepaid item offers CYN and SUK, and the eSIM
 * option only when the login enabled eSIM for prepaid.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberPickerJobTest {

    /** The eCAF settings outlive a test (the app keeps one store per process): the next test starts signed out. */
    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void thePickerOpensOnTheCartItemsNumberForm() throws Exception {
        // What the login stores for the signed-in agent (eSIM for prepaid not enabled).
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "OLM-4711");
        settings.putString("jwt_token", "agent-jwt");
        settings.putString("store_id", "store-7");
        settings.putString("lapu_number", "9812345678");
        AppDatabase.getInstance(app).saveUser(
                "{\"result\":[{\"id\":3,\"displayName\":\"PREPAID\",\"roleName\":\"PREPAID\"}]}", "dynamicRoles");

        // The cart's prepaid item with its number selection task, not yet done.
        JsonObject task = new JsonObject();
        task.addProperty("taskId", "TASK-31");
        task.addProperty("type", "NEW_CONNECTION");
        task.addProperty("status", "PENDING");
        task.add("clob", new JsonObject());
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        JsonObject subItem = new JsonObject();
        subItem.addProperty("cartSubItemId", "SUB-9");
        subItem.addProperty("serviceName", "PREPAID");
        subItem.addProperty("subServiceName", "");
        subItem.addProperty("planId", "P249");
        subItem.addProperty("planName", "Unlimited 249");
        subItem.addProperty("itemPrice", 249.0);
        subItem.add("tasks", tasks);
        EcafCartRoutes.subItemSaved("CART-1001", subItem);

        // The task list's NewConnectionNavigator: AppRouterImpl.navigate with the task's ids.
        FragmentActivity taskList = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("actionName", "NEW_CONNECTION");
        args.putString("cartId", "CART-1001");
        args.putString("product", "PREPAID");
        args.putString("cartSubItemId", "SUB-9");
        args.putString("taskid", "TASK-31");
        new AppRouterImpl((LogoutManager) app).navigate(taskList, args);
        ShadowActivity.IntentForResult started = shadowOf(taskList).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(2743, started.requestCode);
        Intent intent = started.intent;
        assertNotNull(intent.resolveActivity(taskList.getPackageManager()));

        ActivityController<NumberPickerActivity> controller = Robolectric.buildActivity(NumberPickerActivity.class, intent);
        NumberPickerActivity picker = controller.get();
        picker.setTheme(picker.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", picker.getPackageName()));
        controller.setup();

        TextView heading = picker.findViewById(R.id.label_new_postpaid);
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && heading.getVisibility() != View.VISIBLE) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertFalse(picker.isFinishing());
        assertEquals("the number form is not shown", View.VISIBLE, heading.getVisibility());
        assertEquals("New Prepaid Connection", heading.getText().toString());
        assertEquals("NUMBER SELECTION P249 Unlimited 249",
                ((TextView) picker.findViewById(R.id.tvLabelConnection)).getText().toString());
        // Prepaid: choose-your-number and SUK, no prepaid-to-postpaid transfer.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.radioGroup).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rbSUK).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.rbP2P).getVisibility());
        // Without the login's eSIM switch for prepaid the eSIM choice is not offered.
        View eSim = picker.findViewById(R.id.eSimView);
        assertEquals(View.GONE, eSim.findViewById(R.id.rbESim).getVisibility());
    }
}
