package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.other.db.AppDatabase;
import com.cyvobex.kyc.view.KycActivity;
import com.zalmevex.cocp.helper.SimpleScannerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.KycRoutes;
import unnamed.AppPreferences;
import unnamed.KycFormFragment2;
import unnamed.KycViewModel;
import unnamed.LocationPreferences;

/**
 * Job 32's document reading (OCR of the address proof's front and back): when the KYC service
 * cannot read them, the agent is asked to take both pictures again, as often as the agent's
 * retake threshold allows (one retake here); after that the form offers the QR scan of the
 * proof instead, and YES starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class KycDocumentScanRulesTest {

    private ActivityController<KycActivity> controller;

    @After
    public void signOut() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppPreferences.getInstance().edit().clear().commit();
        KycRoutes.clear();
    }

    @Test
    public void anUnreadableProofIsRetakenOnceAndThenOfferedAsQrScan() throws Exception {
        KycRoutes.addressProof("PASSPORT", "Passport", "Ministry of External Affairs", 8, true);
        Application app = RuntimeEnvironment.getApplication();
        LocationPreferences prefs = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        prefs.putString("olm_id", "LG204417");
        prefs.putString("jwt_token", "session-of-LG204417");
        prefs.putString("store_id", "ST-2041");
        AppDatabase.getInstance(app).saveUser("{\"result\":["
                + "{\"id\":78,\"displayName\":\"Cart\",\"roleName\":\"CART\",\"profile\":\"Cart\"},"
                + "{\"id\":79,\"displayName\":\"EKYC\",\"roleName\":\"EKYC\",\"profile\":\"Cart\"}]}", "dynamicRoles");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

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
        controller = Robolectric.buildActivity(KycActivity.class, intent);
        KycActivity activity = controller.get();
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        find(screen, RadioButton.class, "DKYC (documents)").performClick();
        find(screen, Button.class, "Proceed").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        KycFormFragment2 form = (KycFormFragment2) activity.getSupportFragmentManager().findFragmentById(
                activity.getResources().getIdentifier("container", "id", activity.getPackageName()));
        assertNotNull(form);
        waitForForm(form, locationManager, activity);
        KycViewModel kycViewModel = form.getKycViewModel();

        // The agent picks the address proof; once both its sides are in, the address proof asks
        // the KYC service to read them.
        View proofView = form.getView().findViewById(id(activity, "poaView"));
        proofView.findViewById(id(activity, "poaEt")).performClick();
        PopupMenu proofs = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Passport", proofs.getMenu().getItem(0).getTitle().toString());
        shadowOf(proofs).getOnMenuItemClickListener().onMenuItemClick(proofs.getMenu().getItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        kycViewModel.performOCR("PASSPORT");
        AlertDialog retake = waitForDialog(before);
        assertEquals(1, KycRoutes.requests("image/parse-image").size());
        assertEquals("PASSPORT", KycRoutes.requests("image/parse-image").get(0).get("documentType").getAsString());
        assertEquals("Document Photo isn't Clear/Blur. Please retake photo again. Code: 1111",
                ((TextView) retake.findViewById(android.R.id.message)).getText().toString());
        retake.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The retaken pictures cannot be read either: no more retakes, the QR scan is offered.
        kycViewModel.performOCR("PASSPORT");
        AlertDialog offer = waitForDialog(retake);
        assertEquals(2, KycRoutes.requests("image/parse-image").size());
        assertEquals("Unable to scan document. Would you like to scan QR?",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertEquals("YES", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("NO", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertNotNull(scan);
        assertEquals(SimpleScannerActivity.class.getName(), scan.getComponent().getClassName());
    }

    private static int id(KycActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void waitForForm(Fragment form, LocationManager locationManager, KycActivity activity)
            throws InterruptedException {
        int content = activity.getResources().getIdentifier("contentNsv", "id", activity.getPackageName());
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end && (form.getView() == null
                || form.getView().findViewById(content).getVisibility() != View.VISIBLE)) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, form.getView().findViewById(content).getVisibility());
    }

    /** Waits for the KYC service's answer to come back as a new dialog (another than [before]). */
    private static AlertDialog waitForDialog(Dialog before) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && latest != before && latest.isShowing()) {
                return (AlertDialog) latest;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        throw new AssertionError("no dialog came; texts: " + texts(ShadowDialog.getLatestDialog()));
    }

    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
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
}
