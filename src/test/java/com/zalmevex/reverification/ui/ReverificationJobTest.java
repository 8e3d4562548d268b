package com.zalmevex.reverification.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvobex.ecaf_cart.view.CartHomeTaps;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.kyc.R;
import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth;
import com.cyvobex.kyc.view.customer_reverification.CustomerReverificationActivity;
import com.library.applicationcontroller.activity.CameraViewNew;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.CameraLauncher;
import unnamed.CustomerReverificationFragment;
import unnamed.FacePhotoCaptureActivity;
import unnamed.EnterMobileFragment;
import unnamed.ResourceIds3;
import unnamed.ReverificationSession;

/**
 * Re-verify an existing subscriber's KYC: the new journey's catalog item "Reverification"
 * (CatalogFragment.launchCustomerReverification) sets up the session with the signed-in agent's POS
 * details and opens ReverificationControllerActivity on the number step, once it has the phone's
 * location. The server says whether a number is due and by which journey; a limited KYC goes back
 * to the catalog, which opens the customer's re-verification form with the subscriber's details and
 * the declarations. The agent chooses the proof's type, photographs its two sides and the customer,
 * ticks the declarations and submits: the server checks the images and gives the reference number.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverificationJobTest {

    @Test
    public void aDueNumberGoesOnToTheLimitedKycOfItsSubscriber() {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.catalogItem(home, "Customer Support", "Reverification");
        assertEquals("DL", ReverificationSession.posCircle);
        assertEquals("9812204417", ReverificationSession.agentLapuNumber);

        ReverificationControllerActivity check = AppStart.next(home, ReverificationControllerActivity.class);
        AppStart.waitFor(() -> CartHomeTaps.later() && shown(check) instanceof EnterMobileFragment && shown(check).getView() != null, "the number step");
        Fragment step = shown(check);
        EditText number = step.requireView().findViewById(ResourceIds3.etMobileNumber);

        // A number that is not due: the server's answer is shown and the screen stays.
        number.setText("9812377999");
        step.requireView().findViewById(ResourceIds3.reverify_sim).performClick();
        AppStart.waitFor(() -> "Number 9812377999 is not due for re-verification".equals(AppStart.shownMessage()),
                "the server's answer");
        assertFalse(check.isFinishing());

        // A number due for a limited KYC goes back to the catalog with the subscriber's details.
        number.setText("9812377001");
        step.requireView().findViewById(ResourceIds3.reverify_sim).performClick();
        CustomerReverificationActivity form = AppStart.next(home, CustomerReverificationActivity.class);
        assertTrue(check.isFinishing());
        AppStart.waitFor(() -> CartHomeTaps.later() && form.getSupportFragmentManager().getFragments().stream()
                .anyMatch(shown -> shown instanceof CustomerReverificationFragment && shown.getView() != null
                        && ((TextView) shown.requireView().findViewById(R.id.firstNameEt)).length() > 0
                        && ((TextView) shown.requireView().findViewById(R.id.decCustCb)).length() > 0),
                "the subscriber's re-verification form");
        View customer = form.getSupportFragmentManager().getFragments().stream()
                .filter(shown -> shown instanceof CustomerReverificationFragment).findFirst().get().requireView();
        assertEquals("Meena Joshi", ((TextView) customer.findViewById(R.id.firstNameEt)).getText().toString());
        assertEquals("9812377001", form.getIntent().getStringExtra("CUSTOMER_NUMBER"));
        assertEquals("CAF7700123", form.getIntent().getStringExtra("CAF_NUMBER"));
        assertTrue(((TextView) customer.findViewById(R.id.decCustCb)).getText().toString().contains("9812377001 is my number"));

        // The proof's photos, once its type is chosen; the customer's live photo; the declarations.
        customer.findViewById(R.id.frontPic).performClick();
        assertEquals("Please select Document type", ShadowToast.getTextOfLatestToast());
        customer.findViewById(R.id.documentTypeEt).performClick();
        PopupMenu proofs = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(proofs).getOnMenuItemClickListener().onMenuItemClick(proofs.getMenu().getItem(0));
        customer.findViewById(R.id.frontPic).performClick();
        document(form, 300, Color.BLUE);
        customer.findViewById(R.id.backPic).performClick();
        document(form, 320, Color.GREEN);
        customer.findViewById(R.id.customerPic).performClick();
        FacePhotoCaptureActivity camera = AppStart.next(form, FacePhotoCaptureActivity.class);
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        Bitmap face = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.GRAY);
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", face));
        accept();
        ((CheckBox) customer.findViewById(R.id.decCustCb)).setChecked(true);
        ((CheckBox) customer.findViewById(R.id.decPosCb)).setChecked(true);
        customer.findViewById(R.id.submitBt).performClick();

        AppStart.waitFor(() -> AppStart.shownMessage().startsWith("Re-verification"), "the re-verification's reference");
        String done = AppStart.shownMessage();
        assertTrue(done, done.matches("Re-verification of 9812377001 submitted, Reference id : RV\\d{10}"));
    }

    /** The framed camera writes the proof's photo and reports it; Accept on its preview uploads it. */
    private static void document(Activity form, int width, int color) {
        assertEquals(CameraViewNew.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        Bitmap shot = Bitmap.createBitmap(width, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(color);
        File file = new File(CameraLauncher.imageUri.getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        CameraLauncher.listener.onDocumentCapture(true, file.getPath(), null);
        accept();
    }

    private static void accept() {
        AppStart.waitFor(() -> CartHomeTaps.later() && ShadowDialog.getLatestDialog() instanceof ShowPreviewDialogFaceAuth
                && ShadowDialog.getLatestDialog().isShowing(), "the photo's preview");
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        CartHomeTaps.later();
    }

    private static Fragment shown(ReverificationControllerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ResourceIds3.home_container);
    }
}
