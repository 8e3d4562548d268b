package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.beans.TOCValidationDetails;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.controller.ButterflyCOIPFragment;
import com.zalmevex.agilelab.eactivation.controller.TocFragmentButterfly;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.EcafPostpaidRoutes;
import standin.ImageRoutes;
import standin.PostpaidCafRoutes;
import standin.TocOtpRoutes;

import unnamed.AppPreferences;
import unnamed.LocationPreferences;
import unnamed.TocNumberVerificationFragment;
import unnamed.TocSelectPlanTypeFragment;

/**
 * Job 10 (transfer of ownership): the TOC tile (flowId 20) opens TocFragmentButterfly on its number
 * step (TocNumberVerificationFragment); Next checks the number before anything is sent, and shows
 * the rule that failed in the error card. A ten-digit number goes to the eCAF postpaid service's
 * transfer check and an OTP is sent to it; a wrong OTP is refused in the error card, the one sent
 * opens the choice of the new connection (TocSelectPlanTypeFragment) for the current owner. A
 * retail MyPlan needs the NOC document's photo (the app's camera screen over the phone's camera);
 * Next then gets the CAF a number, uploads the photo and opens the new owner's Butterfly form
 * (lobType 0) on that CAF.
 */
// the photo is a real JPEG, which the camera screen decodes
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class TransferOwnershipJobTest {

    @After
    public void signOut() {
        AppPreferences.getInstance().edit().clear().commit();
    }

    @Test
    public void tocTileOpensTheNumberStep() throws Exception {
        EcafPostpaidRoutes.transferable("9812345671", "Prepaid", "Asha Rao");
        EcafPostpaidRoutes.lastTransferCheck = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the agent's store, as the login keeps it (it marks the photos)
        LocationPreferences store = LocationPreferences.getInstance(app, "eCaf_prefs", 0);
        store.putString("postpaid_pos_code", "POS-2041");
        store.putString("postpaid_store_name", "Main Street Store");
        store.putString("lapu_number", "9812204417");
        store.putString("circle_name", "DL");
        // the phone's network location
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(28.6139);
        here.setLongitude(77.2090);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        HomeActivity home = OldJourneyTiles.openTile(20, "Transfer of ownership", "TOC");

        Fragment toc = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + toc, toc instanceof TocFragmentButterfly);
        assertEquals(app.getString(R.string.toc_number_verification),
                ((TextView) toc.requireView().findViewById(R.id.tv_titletext)).getText().toString());
        // The number step is put into the TOC screen's container through the activity's manager.
        Fragment step = home.getSupportFragmentManager().findFragmentById(R.id.apbContainer);
        assertTrue("step: " + step, step instanceof TocNumberVerificationFragment);
        View screen = step.requireView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_mobile_number).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cv_enter_otp).getVisibility());

        // A number that is not 10 digits long is refused on the screen.
        ((EditText) screen.findViewById(R.id.etNumberVerification)).setText("98123");
        screen.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_error).getVisibility());
        assertEquals("Number is not valid.", ((TextView) screen.findViewById(R.id.tvErrorMsg)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_mobile_number).getVisibility());
        assertEquals(null, EcafPostpaidRoutes.lastTransferCheck);

        // A ten-digit number goes to the transfer check, then an OTP goes to it.
        ((EditText) screen.findViewById(R.id.etNumberVerification)).setText("9812345671");
        screen.findViewById(R.id.btnNext).performClick();
        waitFor(() -> TocOtpRoutes.sentOtp("9812345671") != null && screen.findViewById(R.id.etOtp).isEnabled());
        assertEquals("9812345671", EcafPostpaidRoutes.lastTransferCheck.get("msisdn").getAsString());
        assertEquals(View.GONE, screen.findViewById(R.id.cv_mobile_number).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_enter_otp).getVisibility());

        // A wrong OTP is refused in the error card.
        String otp = TocOtpRoutes.sentOtp("9812345671");
        ((EditText) screen.findViewById(R.id.etOtp)).setText(String.format("%04d", (Integer.parseInt(otp) + 1) % 10000));
        screen.findViewById(R.id.btnNext).performClick();
        waitFor(() -> screen.findViewById(R.id.cv_error).getVisibility() == View.VISIBLE);
        assertEquals("The OTP entered is incorrect. Please try again.", ((TextView) screen.findViewById(R.id.tvErrorMsg)).getText().toString());

        // The OTP the customer got opens the choice of the new connection, with the owner's name.
        ((EditText) screen.findViewById(R.id.etOtp)).setText(otp);
        screen.findViewById(R.id.btnNext).performClick();
        waitFor(() -> toc.getChildFragmentManager().findFragmentById(R.id.apbContainer) instanceof TocSelectPlanTypeFragment);
        Fragment choice = toc.getChildFragmentManager().findFragmentById(R.id.apbContainer);
        assertTrue("step: " + choice, choice instanceof TocSelectPlanTypeFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asha Rao", ((TextView) choice.requireView().findViewById(R.id.etCustomerName)).getText().toString());

        // Next before a connection type is chosen is refused.
        choice.requireView().findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select desired connection type", messageOf(ShadowDialog.getLatestDialog()));

        // A retail MyPlan (lobType 0, the Butterfly form) needs the NOC document's photo first.
        View view = choice.requireView();
        tap(view.findViewById(R.id.rvTypeOfConnection), 1);
        tap(view.findViewById(R.id.rvPlanType), 0);
        view.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You need to upload first NOC doc", messageOf(ShadowDialog.getLatestDialog()));
        view.findViewById(R.id.imageUploaderView).findViewById(R.id.ivDocument).performClick();
        takePhoto(home);

        // Next gets the CAF a number, uploads the NOC photo and opens the new owner's form.
        view.findViewById(R.id.btnNext).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ButterflyCOIPFragment);
        Fragment form = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + form, form instanceof ButterflyCOIPFragment);
        String interactionId = form.requireArguments().getString("toc_interaction_id");
        assertEquals(PostpaidCafRoutes.CAFS.get(interactionId), form.requireArguments().getString("cafnumber"));
        assertTrue(ImageRoutes.images(interactionId).containsKey("TOC_NOC_IMAGE_1"));
        assertEquals("9812345671", ((TOCValidationDetails) form.requireArguments().getParcelable("toc_details")).getInputMsisdn());
    }

    /** The app's camera screen, started by the last tap, takes a photo with the phone's camera and hands it back. */
    private static void takePhoto(HomeActivity home) throws Exception {
        ShadowActivity.IntentForResult screen = shadowOf(home).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, screen.intent).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        camera.findViewById(R.id.approvebtn).performClick();
        shadowOf(home).receiveResult(screen.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String messageOf(Dialog dialog) {
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
