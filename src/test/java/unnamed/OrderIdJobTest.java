package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.android.postpaid_jk.homes.HomesWebActivity;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 13 (continue an order by its id): the old-journey menu's e-Store tile (flowId 25) asks for the
 * order id in OrderIdDialogFragment; a blank id is refused on the dialog, a typed one closes it,
 * becomes the external app's order (Konnect) and opens the Homes web app on that order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderIdJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        ParsedExternalAppResult.setValue(null);
    }

    @Test
    public void anOrderIdOpensTheHomesWebAppOnThatOrder() {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG204417");
        settings.putString("jwt_token", "session-of-LG204417");
        settings.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":25,\"displayName\":\"e-Store\",\"roleName\":\"ESTORE\",\"profile\":\"Legacy\"}]}", "dynamicRoles");

        HomeActivity home = OldJourneyTiles.openHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // nothing else is to be started by the tile but the dialog's own hand-off
        }

        // The tile's level id reaches HomeActivity as flowId (NormalMenuFragment.onSuccess).
        Bundle tile = new Bundle();
        tile.putInt("flowId", 25);
        tile.putInt("levelBeanID", 25);
        home.showFragment(Fragments.MENU_FRAGMENT, tile);
        shadowOf(Looper.getMainLooper()).idle();

        OrderIdDialogFragment dialog = (OrderIdDialogFragment) home.getSupportFragmentManager().findFragmentByTag("orderId_Dialog");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());

        // A blank id stays on the dialog with an error.
        dialog.getDialog().findViewById(R.id.btn_orderid_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Please enter a valid Order ID",
                ((TextInputLayout) dialog.getDialog().findViewById(R.id.til_orderid)).getError().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        ((EditText) dialog.getDialog().findViewById(R.id.et_orderid)).setText("ORD-77120");
        dialog.getDialog().findViewById(R.id.btn_orderid_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertEquals("ORD-77120", ParsedExternalAppResult.getValue().getOrderId());
        assertEquals("Konnect", ParsedExternalAppResult.getValue().getAppName());
        ShadowActivity.IntentForResult homes = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(homes);
        assertEquals(3121, homes.requestCode);
        assertEquals(HomesWebActivity.class.getName(), homes.intent.getComponent().getClassName());
        assertEquals("ORD-77120", homes.intent.getStringExtra("key_order_id"));
        assertEquals("session-of-LG204417", homes.intent.getStringExtra("key_token"));
    }
}
