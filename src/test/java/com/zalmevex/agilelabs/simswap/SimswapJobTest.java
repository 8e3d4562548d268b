package com.zalmevex.agilelabs.simswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.PopupMenu;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvobex.ecaf_cart.view.CartHomeTaps;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.google.zxing.BarcodeFormat;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.karumi.dexter.DexterActivity;
import com.library.applicationcontroller.activity.CameraViewNew;
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ShowImageSyncPreviewDialogV2;
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapTempData;
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapDkycBinding;
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapDkycPosAndCustomerDecBinding;
import com.zalmevex.agilelabs.simswap.databinding.LayoutSimswapPoiViewBinding;
import com.zalmevex.agilelabs.simswap.fragment.SimswapDKYCCustomerAndPosDeclarationFragment;
import com.zalmevex.agilelabs.simswap.utility.ShowPreviewDialog;
import com.zalmevex.agilelabs.simswap.fragment.SimswapBillingSummaryFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapDkycFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapSimDetailFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapTypeSelectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;

import cyvobex.BarCodeScannerActivity;
import standin.HostCamera;
import standin.ImageRoutes;
import standin.SimswapRoutes;
import unnamed.CameraLauncher;
import unnamed.FacePhotoCaptureActivity;

/**
 * Job 18 (replace a lost or damaged SIM), new journey: the catalog's customer-support item "Simswap"
 * (CatalogFragment.launchSimSwap) starts SimswapActivity by its class name. The journey loads its
 * configuration, verifies the customer's number with the SIM swap service (a number that is no
 * connection of the operator is refused), takes the reason, scans the new eSIM's EID (job 39: the
 * camera's frames to BarCodeScannerActivity; a code that is no EID is refused) for its SIM number,
 * checks that SIM against the store's stock, shows the bill (a damaged SIM is swapped free) and goes
 * on to the customer's details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone's screen (1080x1920): the EID scanner widens its viewfinder by 90 px a side, past the
// camera's picture on Robolectric's default 320x470 screen, where it decodes nothing
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SimswapJobTest {

    @Test
    public void aDamagedSimIsSwappedForANewSimOfTheStore() {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.catalogItem(home, "Customer Support", "SIM Swap");

        SimswapActivity swap = AppStart.next(home, SimswapActivity.class);
        SimswapTypeSelectionFragment type = shown(swap, SimswapTypeSelectionFragment.class);

        // A number that is no connection of the operator is refused.
        type.getViewBinding().etMobileNumber.setText("9812300000");
        type.getViewBinding().validateTv.performClick();
        assertEquals("9812300000 is not an active connection of the operator", dialogMessage());

        type.getViewBinding().etMobileNumber.setText("9812345672");
        type.getViewBinding().validateTv.performClick();
        AppStart.waitFor(() -> SimswapTempData.INSTANCE.getJourneyCafNumber() != null, "the number's verification");
        assertEquals("\u20b9 0", type.getViewBinding().simDamagedAmount.getText().toString());
        type.getViewBinding().damagedSimRadioButton.performClick();
        type.getViewBinding().doneBt.performClick();

        SimswapSimDetailFragment sim = shown(swap, SimswapSimDetailFragment.class);
        // An eSIM (the store has eSIM swaps on): its EID is scanned from the card with the camera;
        // a code that is no EID is refused, the EID's profile in the store's stock gives the SIM number.
        sim.getViewBinding().rbESim.performClick();
        scanEid(swap, "8904903200400888260001234567890");
        assertEquals("Invalid EID", String.valueOf(sim.getViewBinding().tilEsimEidNo.getError()));
        scanEid(swap, "89049032004008882600012345678901");
        AppStart.waitFor(() -> "8991000900012345690".equals(sim.getViewBinding().etNewSimNo.getText().toString()), "the eSIM's SIM number");
        sim.getViewBinding().doneBt.performClick();
        AppStart.waitFor(() -> "8991000900012345690".equals(SimswapTempData.INSTANCE.getSimNumber()), "the eSIM's check");
        sim.getViewBinding().proceedBt.performClick();

        SimswapBillingSummaryFragment bill = shown(swap, SimswapBillingSummaryFragment.class);
        bill.getViewBinding().doneBt.performClick();

        // The customer's details: name, father's name, birth date, proof of identity with its two
        // sides photographed, and a live photo; the operator's records must match them.
        SimswapDkycFragment details = shown(swap, SimswapDkycFragment.class);
        FragmentSimswapDkycBinding form = (FragmentSimswapDkycBinding) details.getBinding();
        form.customerDetailsContainer.customerNameEt.setText("Kavita Sharma");
        form.customerDetailsContainer.fatherNameEt.setText("Mohan Sharma");
        form.customerDetailsContainer.dobEt.setText("12/08/1987");
        LayoutSimswapPoiViewBinding poi = form.simswapPoiview.getViewBinding();
        poi.poiEt.performClick();
        PopupMenu proofs = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(proofs).getOnMenuItemClickListener().onMenuItemClick(proofs.getMenu().getItem(1));
        poi.poiNumberEt.setText("P4471203");
        poi.frontPic.performClick();
        document(swap, "poi_front_image");
        poi.backPic.performClick();
        document(swap, "poi_back_image");
        form.livePhotoView.getViewBinding().livePhotoUploadView.performClick();
        Intent face = shadowOf(swap).getNextStartedActivity();
        shadowOf(swap).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("SubscriberImage", photo(swap, "face.jpg")));
        AppStart.waitFor(() -> CartHomeTaps.later() && ImageRoutes.images(SimswapTempData.INSTANCE.getJourneyInteractionId()).containsKey("user_image")
                && form.livePhotoView.isLivePhotoSynced(), "the live photo");
        form.proceedButton.performClick();
        assertEquals("The details do not match the records of 9812345672", dialogMessage());
        form.customerDetailsContainer.dobEt.setText("12/08/1986");
        form.proceedButton.performClick();
        AppStart.waitFor(() -> form.existingCustomerDetailsContainer.getRoot().getVisibility() == View.VISIBLE, "the customer's records");
        form.proceedButton.performClick();

        // The declarations: the customer's OTP (to the number on record), the POS's photo and OTP.
        SimswapDKYCCustomerAndPosDeclarationFragment declare = shown(swap, SimswapDKYCCustomerAndPosDeclarationFragment.class);
        FragmentSimswapDkycPosAndCustomerDecBinding sign = declare.getBinding();
        sign.customerDeclaration.cusConsent.setChecked(true);
        sign.customerDeclaration.sendOtp.performClick();
        allowAsked(swap);
        sign.customerDeclaration.enterOtp.setText(otpSentTo("9812345680"));
        sign.customerDeclaration.verifyOtp.performClick();
        AppStart.waitFor(() -> SimswapTempData.INSTANCE.isDkycDecByCustomerVerified() == Boolean.TRUE, "the customer's OTP");
        sign.posDeclaration.imageContainer.performClick();
        FacePhotoCaptureActivity camera = AppStart.next(swap, FacePhotoCaptureActivity.class);
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        Bitmap selfie = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        selfie.eraseColor(Color.GRAY);
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", selfie));
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowPreviewDialog, "the POS photo's preview");
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        AppStart.waitFor(() -> CartHomeTaps.later() && ImageRoutes.images(SimswapTempData.INSTANCE.getJourneyInteractionId()).keySet().stream().anyMatch(image -> image.startsWith("pos_")), "the POS photo");
        // the declaration stays ticked once the app has read the photo's upload ("Please capture POS Image." unticks it before)
        AppStart.waitFor(() -> {
            sign.posDeclaration.posConsent.setChecked(true);
            return CartHomeTaps.later() && sign.posDeclaration.posConsent.isChecked();
        }, "the POS photo's upload");
        sign.posDeclaration.sendOtp.performClick();
        allowAsked(swap);
        sign.posDeclaration.enterOtp.setText(otpSentTo("9812204417"));
        sign.posDeclaration.verifyOtp.performClick();
        AppStart.waitFor(() -> sign.doneBt.getVisibility() == View.VISIBLE, "the POS's OTP");
        sign.doneBt.performClick();

        // an eSIM's swap ends on its own dialog (with the eSIM's setup)
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_success_kyc) != null, "the swap");
        String done = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_success_kyc)).getText().toString();
        assertTrue(done, done.startsWith("The SIM of 9812345672 is being swapped to SIM 8991000900012345690"));
        assertTrue(done, done.contains("Caf Number: SS"));
    }

    /** The framed camera writes the document's photo and reports it; the preview stamps it, Accept hands it back. */
    private static void document(SimswapActivity swap, String type) {
        assertEquals(CameraViewNew.class.getName(), shadowOf(swap).getNextStartedActivity().getComponent().getClassName());
        String path = photoAt(new File(CameraLauncher.imageUri.getPath()));
        CameraLauncher.listener.onDocumentCapture(true, path, null);
        AppStart.waitFor(() -> CartHomeTaps.later() && ShadowDialog.getLatestDialog() instanceof ShowImageSyncPreviewDialogV2
                && ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.progressBar).getVisibility() != View.VISIBLE,
                "the stamped preview");
        ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn).performClick();
        AppStart.waitFor(() -> CartHomeTaps.later() && ImageRoutes.images(SimswapTempData.INSTANCE.getJourneyInteractionId()).containsKey(type), type);
    }

    private static String photo(SimswapActivity swap, String name) {
        return photoAt(new File(swap.getFilesDir(), name));
    }

    private static String photoAt(File file) {
        Bitmap shot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    /** The agent allows what the app asks (Dexter's screen asks for the SMS permission to read the OTP). */
    private static void allowAsked(SimswapActivity swap) {
        AppStart.waitFor(() -> shadowOf(swap).peekNextStartedActivity() != null, "the permission request");
        Intent asking = shadowOf(swap).getNextStartedActivity();
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, asking).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(dexter).getLastRequestedPermission() == null) {
            return;
        }
        shadowOf(dexter).getNextStartedActivity();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        shadowOf(dexter.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, android.content.pm.PackageManager.PERMISSION_GRANTED);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The OTP in the last SMS that the SIM swap service sent to the number. */
    private static String otpSentTo(String number) {
        AppStart.waitFor(() -> SimswapRoutes.SMS_OUTBOX.stream().anyMatch(sms -> sms[0].equals(number)), "an OTP to " + number);
        String text = "";
        for (String[] sms : SimswapRoutes.SMS_OUTBOX) {
            if (sms[0].equals(number)) {
                text = sms[1];
            }
        }
        return text.substring(0, 6);
    }

    /** Taps the EID's scan icon; the camera sees a Data Matrix of code; the scanner's answer goes back to the SIM step. */
    private static void scanEid(SimswapActivity swap, String code) {
        SimswapSimDetailFragment sim = shown(swap, SimswapSimDetailFragment.class);
        sim.getViewBinding().tilEsimEidNo.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(swap).getNextStartedActivityForResult();
        assertEquals(BarCodeScannerActivity.class.getName(), asked.intent.getComponent().getClassName());
        HostCamera.holdUp(code, BarcodeFormat.DATA_MATRIX);
        ActivityController<BarCodeScannerActivity> scanner = Robolectric.buildActivity(BarCodeScannerActivity.class, asked.intent).setup();
        ApbHome.until(scanner.get()::isFinishing, "the scanner's answer");
        HostCamera.holdUp(null);
        scanner.pause().stop().destroy();
        shadowOf(swap).receiveResult(asked.intent, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T shown(SimswapActivity swap, Class<T> type) {
        AppStart.waitFor(() -> type.isInstance(swap.getSupportFragmentManager().findFragmentById(R.id.containernew))
                && swap.getSupportFragmentManager().findFragmentById(R.id.containernew).getView() != null, type.getSimpleName());
        return type.cast(swap.getSupportFragmentManager().findFragmentById(R.id.containernew));
    }

    /** The message of the dialog that the screen shows once its request is answered (not its progress). */
    private static String dialogMessage() {
        AppStart.waitFor(() -> message(ShadowDialog.getLatestDialog()) != null, "a message");
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = message(dialog);
        dialog.dismiss();
        return message;
    }

    private static String message(Dialog dialog) {
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return text == null || text.getText().toString().startsWith("Please wait") ? null : text.getText().toString();
    }
}
