package com.zalmevex.agilelab.eactivation.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.PostpaidCafRoutes;
import unnamed.AppPreferences;
import unnamed.CafFragment;
import unnamed.LocationPreferences;
import unnamed.RetailNewMnpFragment;
import unnamed.ViewIds9;

/**
 * Job 8 (Butterfly postpaid CAF): in a Butterfly circle, the Homes web app hands a postpaid
 * sub-order back to HomeActivity (result 231); ButterflyCOIPFragment starts the postpaid session,
 * PlanFragmentFactory picks the retail new-connection controller, which opens the customer form
 * (CafFragment, NonAadhaarCustomerRelationForm). The form stays hidden while it asks the eCAF
 * server for a CAF number for the session's interaction; the signed answer's number becomes the
 * CAF's and the form shows. Next before the customer's photo is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ButterflyPostpaidJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void aHomesPostpaidOrderOpensTheButterflyFormWhichAsksForACafNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "LG7701");
        settings.putString("jwt_token", "session-of-LG7701");
        settings.putString("store_id", "ST-7701");
        settings.putString("circle_name", "KA");
        settings.putString("butterfly_circle", "KA:DL");
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":21,\"displayName\":\"Homes\",\"roleName\":\"HOMES\",\"profile\":\"Legacy\"}]}", "dynamicRoles");

        HomeActivity home = OldJourneyTiles.openHome();

        // The Homes tile: its level id becomes the flow type (NormalMenuFragment.onSuccess) and the flowId.
        FlowManager.getInstance().setFlowType(21);
        Bundle tile = new Bundle();
        tile.putInt("flowId", 21);
        home.showFragment(Fragments.MENU_FRAGMENT, tile);
        ShadowActivity.IntentForResult homes = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(3121, homes.requestCode);

        // The agent picks the order's postpaid sub-order: the web app's answer (HomesWebActivity).
        Bundle picked = new Bundle();
        picked.putString("connectionType", "retail_new");
        picked.putString("plan_type", "myplan");
        picked.putString("channel", "retail");
        picked.putString("extra_homes_customer_name", "Arjun Rao");
        picked.putString("extra_homes_alternate_number", "9845012345");
        picked.putString("extra_homes_order_id", "HOM-40417");
        picked.putString("extra_homes_sub_order_id", "HOM-40417-1");
        shadowOf(home).receiveResult(homes.intent, 231, new Intent().putExtra("extra_bundle", picked));
        shadowOf(Looper.getMainLooper()).idle();

        Fragment coip = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + coip, coip instanceof ButterflyCOIPFragment);
        assertTrue(find(coip, RetailNewMnpFragment.class) != null);
        assertNotNull(find(coip, CafFragment.class));
        NonAadhaarCustomerRelationForm form = find(coip, NonAadhaarCustomerRelationForm.class);
        assertNotNull(form);

        String interactionId = MyApplication.getInstance().getPosPaidRequest().getInteractionId();
        long end = System.currentTimeMillis() + 15000;
        while (!PostpaidCafRoutes.CAFS.containsKey(interactionId) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("no CAF asked for " + interactionId, PostpaidCafRoutes.CAFS.containsKey(interactionId));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(PostpaidCafRoutes.CAFS.get(interactionId), TransactionEcafButterflyBean.getInstance().getCafNum());
        assertEquals(View.VISIBLE, form.requireView().findViewById(ViewIds9.containerCustomerForm).getVisibility());

        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        assertEquals("Please captured correct user image", ShadowToast.getTextOfLatestToast());
    }

    /** The first fragment of the given type under parent (its child fragments, depth first). */
    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
