package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.kyc.data.models.KycFormData;
import com.cyvobex.kyc.view.KycActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.KycRoutes;
import unnamed.AppPreferences;
import unnamed.KycFormFragment2;
import unnamed.KycViewModel;
import unnamed.LocationPreferences;

/**
 * Job 32 (KYC capture for a cart): KycGroupActivity starts KycActivity for one KYC option of the
 * cart (its items, line of business, alternate number, cart id). The agent picks the KYC mode;
 * for document KYC the form asks the KYC service for its lists once the device's location is in,
 * and shows the form; a pin code that the agent enters is looked up there and fills the address.
 */
@RunWith(RobolectricTestRunner.class)
public class KycCaptureJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
        KycRoutes.clear();
    }

    @Test
    public void theAgentPicksDocumentKycAndGetsTheFormForTheCartItem() throws Exception {
        KycRoutes.addressProof("PASSPORT", "Passport", "Ministry of External Affairs", 8, true);
        KycRoutes.pinCode("110001", "New Delhi", "Central Delhi", "Delhi", 7);
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        // The agent's roles: the cart, and eKYC, which makes the KYC screen offer the choice.
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":78,\"displayName\":\"Cart\",\"roleName\":\"CART\",\"profile\":\"Cart\"},"
                + "{\"id\":79,\"displayName\":\"EKYC\",\"roleName\":\"EKYC\",\"profile\":\"Cart\"}]}", "dynamicRoles");
        // The phone: location and camera allowed, GPS on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // As KycGroupActivity.goToKyc starts it for the cart's postpaid KYC option.
        ArrayList<String> items = new ArrayList<>();
        items.add("SUB-1");
        Intent intent = new Intent(app, KycActivity.class);
        intent.putStringArrayListExtra("CART_ITEM_LIST", items);
        intent.putExtra("ALTERNATE_NUMBER", "9812345670");
        intent.putExtra("KYC_PRIORITY", "POSTPAID");
        intent.putExtra("REPUSH", false);
        intent.putExtra("AADHAAR", false);
        intent.putExtra("cartId", "CART-1001");
        intent.putExtra("POS_UNIQUE_CODE", "POS-2041");
        ActivityController<KycActivity> controller = Robolectric.buildActivity(KycActivity.class, intent);
        KycActivity activity = controller.get();
        activity.setTheme(activity.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", activity.getPackageName()));
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        List<String> texts = texts(screen);
        assertTrue(texts.contains("Select KYC type"));
        assertTrue(texts.contains("eKYC (biometric)"));
        assertTrue(texts.contains("DKYC (documents)"));

        find(screen, RadioButton.class, "DKYC (documents)").performClick();
        find(screen, Button.class, "Proceed").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(
                activity.getResources().getIdentifier("container", "id", activity.getPackageName()));
        assertNotNull(shown);
        assertEquals(KycFormFragment2.class, shown.getClass());
        int form = activity.getResources().getIdentifier("contentNsv", "id", activity.getPackageName());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6139);
        here.setLongitude(77.2090);
        here.setAccuracy(12f);
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && (shown.getView() == null
                || shown.getView().findViewById(form).getVisibility() != View.VISIBLE)) {
            here.setTime(System.currentTimeMillis());
            here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(here);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, KycRoutes.requests("lov/fetchAll/v1").size());
        assertEquals(View.VISIBLE, shown.getView().findViewById(form).getVisibility());
        // The customer's alternate number from the cart, masked.
        assertTrue(texts(screen).contains("######5670"));

        // The customer's local address is not the one on the proof: the agent enters its pin code,
        // the KYC service looks it up and the address section takes its city and state.
        View local = shown.getView().findViewById(id(activity, "localAddressView"));
        local.findViewById(id(activity, "noRb")).performClick();
        ((TextView) local.findViewById(id(activity, "pinCodeEt"))).setText("110001");
        TextView city = local.findViewById(id(activity, "cityEt"));
        end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && city.getText().length() == 0) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("110001", KycRoutes.requests("pincode/details/v1").get(0).get("userPincode").getAsString());
        assertEquals("New Delhi", city.getText().toString());
        assertEquals("Delhi", ((TextView) local.findViewById(id(activity, "stateEt"))).getText().toString());
        // The state's GST code is asked of the KYC service in turn and kept in the form's data (its
        // answer is waited for, so that none is left in flight for a later test).
        KycFormData formData = new ViewModelProvider(shown).get(KycViewModel.class).getKycFormData();
        end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && formData.getStateCode() == null) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("Delhi", KycRoutes.requests("v2/fetchstatecode").get(0).get("stateName").getAsString());
        assertEquals("07", formData.getStateCode());
    }

    private static int id(KycActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && text.equals(((TextView) view).getText().toString())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
