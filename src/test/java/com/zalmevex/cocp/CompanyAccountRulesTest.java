package com.zalmevex.cocp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.utility.AndroidExtsKt;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.cocp.view.customer.CustomerCOCP;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.CocpRoutes;
import unnamed.AppPreferences;
import unnamed.CompanyAccountFragment;
import unnamed.LocationPreferences;
import unnamed.R;

/**
 * Job 20, the company account step (CompanyAccountFragment in CustomerCOCP): the picked ID type
 * decides whether the number is searched as a GST or as a PAN number, nothing is searched before a
 * type is picked, and only a number with no company account yet opens the group step.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyAccountRulesTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        com.android.postpaid_jk.MyApplication.getInstance().setMasterLov(null);
    }

    @Test
    public void theIdTypeDecidesHowTheNumberIsSearched() throws Exception {
        CompanyAccountFragment step = openStep();
        View root = step.requireView();
        int searches = CocpRoutes.companyAccountSearches().size();

        // No ID type picked: the type is asked for and nothing is searched.
        root.findViewById(R.id.btn_submit).performClick();
        idle();
        assertNotNull(idTypeText(root).getError());
        assertEquals(searches, CocpRoutes.companyAccountSearches().size());

        // GSTN: the number goes out as the GST number, and the group step opens.
        pick(root, "GSTN");
        type(root, R.id.txt_inputNumber, "29ABCDE1234F1Z5");
        root.findViewById(R.id.btn_submit).performClick();
        JsonObject search = awaitSearch(searches + 1);
        assertEquals("29ABCDE1234F1Z5", search.get("gstNumber").getAsString());
        assertTrue(!search.has("panNumber") || search.get("panNumber").isJsonNull());
        awaitVisible(root, R.id.frame_group);
        assertEquals(View.GONE, root.findViewById(R.id.btn_submit).getVisibility());
        assertFalse(((TextInputLayout) root.findViewById(R.id.txt_inputNumber)).isEnabled());

        // Another type starts over: the number is cleared and open again, and it goes out as a PAN.
        pick(root, "PAN");
        TextInputLayout number = root.findViewById(R.id.txt_inputNumber);
        assertTrue(number.isEnabled());
        assertEquals("", number.getEditText().getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.frame_group).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_submit).getVisibility());
        type(root, R.id.txt_inputNumber, "ABCDE1234F");
        root.findViewById(R.id.btn_submit).performClick();
        search = awaitSearch(searches + 2);
        assertEquals("ABCDE1234F", search.get("panNumber").getAsString());
        assertTrue(!search.has("gstNumber") || search.get("gstNumber").isJsonNull());
    }

    @Test
    public void aNumberThatHasACompanyAccountDoesNotGoOn() throws Exception {
        // 07PQRSX6789K1Z2 has a company account (records/cocp.json).
        CompanyAccountFragment step = openStep();
        View root = step.requireView();
        int searches = CocpRoutes.companyAccountSearches().size();

        pick(root, "GSTN");
        type(root, R.id.txt_inputNumber, "07PQRSX6789K1Z2");
        root.findViewById(R.id.btn_submit).performClick();
        awaitSearch(searches + 1);
        String message = awaitToast();
        assertTrue(message, message.contains("07PQRSX6789K1Z2"));
        assertEquals(View.GONE, root.findViewById(R.id.frame_group).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_submit).getVisibility());
        assertTrue(((TextInputLayout) root.findViewById(R.id.txt_inputNumber)).isEnabled());
    }

    /** A signed-in COCP agent's CustomerCOCP, as the menu's COCP tile starts it, on the company account step. */
    private static CompanyAccountFragment openStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences settings = LocationPreferences.getInstance(app, "eCaf_prefs", Context.MODE_PRIVATE);
        settings.putString("olm_id", "OLM-2611");
        settings.putString("jwt_token", "session-of-OLM-2611");
        settings.putString("store_id", "ST-26");
        settings.putString("lapu_number", "9876501234");
        settings.putString("postpaid_pos_code", "POS-26");
        settings.putString("postpaid_pos_agent_name", "Corporate Desk");
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":26,\"displayName\":\"COCP\",\"roleName\":\"COCP\",\"profile\":\"Legacy\"}]}", "dynamicRoles");
        com.android.postpaid_jk.MyApplication.getInstance().setMasterLov(new MasterLov());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // HomeActivity starts the journey with the agent's position.
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(28.4595);
        here.setLongitude(77.0266);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bundle tile = new Bundle();
        tile.putInt("flowId", 26);
        tile.putInt("levelBeanID", 26);
        home.showFragment(Fragments.MENU_FRAGMENT, tile);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        CustomerCOCP cocp = Robolectric.buildActivity(CustomerCOCP.class, intent).setup().get();
        idle();

        CompanyAccountFragment step = new CompanyAccountFragment();
        AndroidExtsKt.addFragment(cocp, R.id.framelay, step, false, added -> kotlin.Unit.INSTANCE);
        idle();
        return step;
    }

    private static AutoCompleteTextView idTypeText(View root) {
        return (AutoCompleteTextView) ((TextInputLayout) root.findViewById(R.id.txtInpLay_id_type)).getEditText();
    }

    /** Picks an ID type in the dropdown as the agent does. */
    private static void pick(View root, String idType) {
        AutoCompleteTextView idTypes = idTypeText(root);
        idTypes.setText(idType);
        int position = -1;
        for (int i = 0; i < idTypes.getAdapter().getCount(); i++) {
            if (idType.equals(idTypes.getAdapter().getItem(i))) {
                position = i;
            }
        }
        assertTrue("no ID type " + idType, position >= 0);
        idTypes.getOnItemClickListener().onItemClick(null, null, position, position);
        idle();
    }

    private static void type(View root, int layoutId, String text) {
        ((TextInputLayout) root.findViewById(layoutId)).getEditText().setText(text);
    }

    private static JsonObject awaitSearch(int count) throws InterruptedException {
        List<JsonObject> searches = CocpRoutes.companyAccountSearches();
        for (int i = 0; i < 200 && searches.size() < count; i++) {
            idle();
            Thread.sleep(25);
        }
        assertEquals(count, searches.size());
        return searches.get(count - 1);
    }

    private static void awaitVisible(View root, int id) throws InterruptedException {
        for (int i = 0; i < 200 && root.findViewById(id).getVisibility() != View.VISIBLE; i++) {
            idle();
            Thread.sleep(25);
        }
        assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
    }

    private static String awaitToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle();
            Thread.sleep(25);
        }
        assertNotNull("no message shown", ShadowToast.getTextOfLatestToast());
        return ShadowToast.getTextOfLatestToast();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
