package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.kyc.view.KycActivity;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.cocp.helper.SimpleScannerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.KycRoutes;
import unnamed.KycFormFragment2;

/**
 * The cart KYC's document reading (OCR of the address proof's front and back): when the KYC service
 * cannot read them, the agent is asked to take both pictures again, as often as the agent's
 * retake threshold allows (one retake here); after that the form offers the QR scan of the
 * proof instead, and YES starts it. The passport (in the KYC service's starting records) is read
 * by OCR; the document form is that of the main agent's submitted and paid cart CART-3201.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KycDocumentScanRulesTest {

    @After
    public void signOut() {
        KycRoutes.clear();
    }

    @Test
    public void anUnreadableProofIsRetakenOnceAndThenOfferedAsQrScan() throws Exception {
        // The agent's cart of two postpaid connections, submitted and paid: KYC by documents.
        KycActivity activity = KycCaptureJobTest.kycOf(AppStart.newJourney(), "CART-3201", "Unlimited 499\nUnlimited 499");
        KycFormFragment2 form = (KycFormFragment2) activity.getSupportFragmentManager().findFragmentById(id(activity, "container"));
        KycCaptureJobTest.located(form, id(activity, "contentNsv"));
        String interaction = form.getKycViewModel().getKycFormData().getInteractionId();

        // The agent picks the passport (read by the KYC service's OCR); once both its sides are
        // in, the address proof asks the KYC service to read them. Plain pictures can't be read.
        View proofView = form.getView().findViewById(id(activity, "poaView"));
        NewJourney.click(proofView.findViewById(id(activity, "poaEt")));
        PopupMenu proofs = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Passport", proofs.getMenu().getItem(0).getTitle().toString());
        shadowOf(proofs).getOnMenuItemClickListener().onMenuItemClick(proofs.getMenu().getItem(0));
        NewJourney.idle();
        Dialog before = ShadowDialog.getLatestDialog();
        photographBoth(activity, proofView, interaction);
        AlertDialog retake = waitForDialog(activity, before);
        assertEquals(1, KycRoutes.requests("image/parse-image").size());
        assertEquals("PASSPORT", KycRoutes.requests("image/parse-image").get(0).get("documentType").getAsString());
        assertEquals("Document Photo isn't Clear/Blur. Please retake photo again. Code: 1111",
                ((TextView) retake.findViewById(android.R.id.message)).getText().toString());
        NewJourney.click(retake.getButton(DialogInterface.BUTTON_POSITIVE));

        // The retaken pictures cannot be read either: no more retakes, the QR scan is offered.
        photographBoth(activity, proofView, interaction);
        AlertDialog offer = waitForDialog(activity, retake);
        assertEquals(2, KycRoutes.requests("image/parse-image").size());
        assertEquals("Unable to scan document. Would you like to scan QR?",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertEquals("YES", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("NO", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        NewJourney.click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertNotNull(scan);
        assertEquals(SimpleScannerActivity.class.getName(), scan.getComponent().getClassName());
    }

    /** The proof's front and back, photographed with the framed document camera and uploaded. */
    private static void photographBoth(KycActivity activity, View proofView, String interaction) {
        KycCaptureJobTest.photograph(activity, proofView.findViewById(id(activity, "frontPic")), interaction, "poa_front_image");
        KycCaptureJobTest.photograph(activity, proofView.findViewById(id(activity, "backPic")), interaction, "poa_back_image");
    }

    private static int id(KycActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Waits for the KYC service's answer to come back as a new dialog (another than [before]). */
    private static AlertDialog waitForDialog(KycActivity activity, Dialog before) {
        assertTrue("no dialog came", NewJourney.await(activity, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
