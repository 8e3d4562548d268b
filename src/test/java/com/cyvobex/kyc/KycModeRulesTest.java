package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.kyc.view.KycActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppPreferences;
import unnamed.DslPhotoKycFragment;
import unnamed.KycFormFragment2;
import unnamed.LocationPreferences;
import unnamed.SimplifiedKycFragment;

/**
 * Which KYC screen KycActivity opens for a cart's KYC option, without asking the agent: broadband
 * (its lob TELEMEDIA)
 * goes to document KYC (the simplified screens when the agent's store has them on, with or
 * without the customer's photo). An option of several non-broadband items goes to document KYC
 * too: KycCaptureJobTest reaches it from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class KycModeRulesTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void broadbandOpensTheSimplifiedScreenWithOrWithoutThePhoto() throws Exception {
        assertEquals(DslPhotoKycFragment.class, openedFor("TELEMEDIA", true, false, "SUB-1"));
        assertEquals(SimplifiedKycFragment.class, openedFor("TELEMEDIA", true, true, "SUB-1"));
        assertEquals(KycFormFragment2.class, openedFor("TELEMEDIA", false, false, "SUB-1"));
    }

    /** The screen in KycActivity's container once it is started as KycGroupActivity starts it. */
    private static Class<?> openedFor(String lob, boolean simplified, boolean photoRemoved, String... items) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        prefs.putBoolean("enable_simplified_kyc", simplified);
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":78,\"displayName\":\"Cart\",\"roleName\":\"CART\",\"profile\":\"Cart\"},"
                + "{\"id\":79,\"displayName\":\"EKYC\",\"roleName\":\"EKYC\",\"profile\":\"Cart\"}"
                + (photoRemoved ? ",{\"id\":80,\"displayName\":\"DSL\",\"roleName\":\"DSL_CUSTOMER_PHOTO_REMOVED\",\"profile\":\"Cart\"}" : "")
                + "]}", "dynamicRoles");
        Intent intent = new Intent(app, KycActivity.class);
        intent.putStringArrayListExtra("CART_ITEM_LIST", new ArrayList<>(Arrays.asList(items)));
        intent.putExtra("ALTERNATE_NUMBER", "9812345670");
        intent.putExtra("KYC_PRIORITY", lob);
        intent.putExtra("cartId", "CART-1001");
        ActivityController<KycActivity> controller = Robolectric.buildActivity(KycActivity.class, intent);
        KycActivity activity = controller.get();
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        int picker = activity.getResources().getIdentifier("kycSelectionMode", "id", activity.getPackageName());
        assertEquals(View.GONE, activity.findViewById(picker).getVisibility());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(
                activity.getResources().getIdentifier("container", "id", activity.getPackageName()));
        assertNotNull(shown);
        controller.pause().stop().destroy();
        return shown.getClass();
    }
}
