/*
 * Drives the SIM swap journeys end to end under Robolectric by tapping each fragment's views in
 * turn. It waits on observable signals rather than fixed delays: the shared SimswapTempData
 * singleton, the fake routes' SMS outbox, the latest dialog or toast, and the uploaded-image map.
 * shown() polls the R.id.containernew container until the expected fragment is attached with a
 * view, so each step starts only once its screen exists. The private helpers stand in for the
 * outside world: JPEGs written to files, a code held up to HostCamera, a fingerprint answered by
 * RdFingerprintReader, Dexter's permission screen granted, and OTPs read back from the outbox.
 * Several helpers consume the next started intent from the activity's shadow, so they must run in
 * the journey's order.
 */
package com.zalmevex.agilelabs.simswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.PopupMenu;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.zalmevex.agilelab.eactivation.other.activities.OldJourneyTiles;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelabs.prepaid.PrepaidForm;
import com.zalmevex.agilelabs.prepaid.fragment.SimSwapCAFFragment;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import org.robolectric.shadows.ShadowToast;
import standin.PrepaidCafRoutes;
import unnamed.FinishFragment2;
import static com.zalmevex.agilelabs.prepaid.PrepaidForm.later;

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
import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentDetailFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapPaymentInstrumentFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapSimDetailFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapTypeSelectionFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapEKYCFragment;
import com.zalmevex.agilelabs.simswap.fragment.SimswapEKYCPosDeclarationFragment;
import com.zalmevex.agilelabs.simswap.databinding.FragmentSimswapEkycBinding;
import com.zalmevex.agilelab.ekyc.view.StartekActivity;
import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView;
import com.zalmevex.apblib.RdFingerprintReader;
import unnamed.ViewIds11;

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
import java.net.HttpURLConnection;
import java.net.URL;

import cyvobex.BarCodeScannerActivity;
import standin.HostCamera;
import standin.ImageRoutes;
import standin.SimswapRoutes;
import unnamed.CameraLauncher;
import unnamed.FacePhotoCaptureActivity;

/**
 * Replace a lost or damaged SIM, new journey: the catalog's customer-support item "Simswap"
 * (CatalogFragment.launchSimSwap) starts SimswapActivity by its class name. The journey loads its
 * configuration, verifies the customer's number with the SIM swap service (a number that is no
 * connection of the operator is refused), takes the reason, scans the new eSIM's EID (the
 * camera's frames to BarCodeScannerActivity; a code that is no EID is refused) for its SIM number,
 * checks that SIM against the store's stock, shows the bill (a damaged SIM is swapped free) and goes
 * on to the customer's details. A lost SIM's charge is paid by an instrument offered for it and its
 * CAF opens the payment's QR, which the customer pays; the old journey's SIM SWAP tile (16) swaps a matched customer's lost SIM.
 * An agent with eKYC takes the customer's KYC from the Aadhaar number and the fingerprint on the
 * reader (an Aadhaar number of the wrong length is refused), and declares by its own fingerprint.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone's screen (1080x1920): the EID scanner widens its viewfinder by 90 px a side, past the
// camera's picture on Robolectric's default 320x470 screen, where it decodes nothing
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SimswapJobTest {

    /**
     * Damaged-SIM path with an eSIM. Each refusal is read and dismissed by dialogMessage, so the
     * next dialog asserted is a new one rather than the refusal still on screen.
     */
    @Test
    public void aDamagedSimIsSwappedForANewSimOfTheStore() {
        // Every test starts from a fresh journey; later steps share the SimswapTempData singleton
        // that this journey fills.
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.catalogItem(home, "Customer Support", "SIM Swap");

        // From here on, every fragment of the swap is looked up in this activity's
        // R.id.containernew container.
        SimswapActivity swap = AppStart.next(home, SimswapActivity.class);
        SimswapTypeSelectionFragment type = shown(swap, SimswapTypeSelectionFragment.class);

        // A number that is no connection of the operator is refused.
        type.getViewBinding().etMobileNumber.setText("9812300000");
        // The refusal comes back as a dialog; dialogMessage skips the "Please wait" progress text
        // and returns only the answered message.
        type.getViewBinding().validateTv.performClick();
        assertEquals("9812300000 is not an active connection of the operator", dialogMessage());
        // a reason is refused before the number's verification, and picked after it
        type.getViewBinding().damagedSimRadioButton.performClick();
        assertEquals("Please verify Customer Number", dialogMessage());

        type.getViewBinding().etMobileNumber.setText("9812345672");
        type.getViewBinding().validateTv.performClick();
        // The journey CAF number turning non-null in SimswapTempData is what this test takes as
        // the end of verification.
        AppStart.waitFor(() -> SimswapTempData.INSTANCE.getJourneyCafNumber() != null, "the number's verification");
        assertEquals("\u20b9 0", type.getViewBinding().simDamagedAmount.getText().toString());
        // The reason is clicked again because the click before verification was refused and left
        // nothing selected.
        type.getViewBinding().damagedSimRadioButton.performClick();
        type.getViewBinding().doneBt.performClick();

        SimswapSimDetailFragment sim = shown(swap, SimswapSimDetailFragment.class);
        // An eSIM (the store has eSIM swaps on): its EID is scanned from the card with the camera;
        // a code that is no EID is refused, the EID's profile in the store's stock gives the SIM number.
        sim.getViewBinding().rbESim.performClick();
        // This code is one digit shorter than the accepted code two lines below, and the field's
        // error reports it.
        scanEid(swap, "8904903200400888260001234567890");
        assertEquals("Invalid EID", String.valueOf(sim.getViewBinding().tilEsimEidNo.getError()));
        scanEid(swap, "89049032004008882600012345678901");
        // The SIM number field is filled asynchronously from the EID's profile, so the test polls
        // its text.
        AppStart.waitFor(() -> "8991000900012345690".equals(sim.getViewBinding().etNewSimNo.getText().toString()), "the eSIM's SIM number");
        sim.getViewBinding().doneBt.performClick();
        // Done runs the stock check; SimswapTempData only holds the SIM number once that check has
        // passed.
        AppStart.waitFor(() -> "8991000900012345690".equals(SimswapTempData.INSTANCE.getSimNumber()), "the eSIM's check");
        sim.getViewBinding().proceedBt.performClick();

        SimswapBillingSummaryFragment bill = shown(swap, SimswapBillingSummaryFragment.class);
        bill.getViewBinding().doneBt.performClick();

        // Passing a wrong birth date makes the helper check the mismatch refusal before entering
        // the right one.
        customerAndDeclarations(swap, "Kavita Sharma", "Mohan Sharma", "12/08/1987", "12/08/1986", "9812345680");

        // an eSIM's swap ends on its own dialog (with the eSIM's setup)
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_success_kyc) != null, "the swap");
        // The success text is passed as the assertion message, so a failure prints what the dialog
        // actually said.
        String done = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_success_kyc)).getText().toString();
        assertTrue(done, done.startsWith("The SIM of 9812345672 is being swapped to SIM 8991000900012345690"));
        assertTrue(done, done.contains("Caf Number: SS"));
    }

    /**
     * Lost-SIM path: a physical SIM with its IMSI, a paid instrument, then the QR payment on the
     * CAF.
     */
    @Test
    public void aLostSimsChargeIsPaidByQrOnItsCaf() throws Exception {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.catalogItem(home, "Customer Support", "SIM Swap");
        SimswapActivity swap = AppStart.next(home, SimswapActivity.class);
        SimswapTypeSelectionFragment type = shown(swap, SimswapTypeSelectionFragment.class);
        type.getViewBinding().etMobileNumber.setText("9812345672");
        type.getViewBinding().validateTv.performClick();
        // contentEquals compares with the CharSequence from getText directly. The lost charge
        // appearing marks the end of verification here.
        AppStart.waitFor(() -> "\u20b9 25".contentEquals(type.getViewBinding().simLostAmount.getText()), "the number's verification");
        type.getViewBinding().lostSimRadioButton.performClick();
        type.getViewBinding().doneBt.performClick();

        // A SIM card of the store's stock, with its IMSI (another SIM's IMSI is refused).
        SimswapSimDetailFragment sim = shown(swap, SimswapSimDetailFragment.class);
        sim.getViewBinding().etNewSimNo.setText("8991000900012345671");
        sim.getViewBinding().etImsiNo.setText("404100900012346");
        sim.getViewBinding().doneBt.performClick();
        // The rejected IMSI differs from the accepted one only in its last digit, so the check is
        // against this SIM's own IMSI.
        assertEquals("The IMSI does not belong to SIM 8991000900012345671", dialogMessage());
        sim.getViewBinding().etImsiNo.setText("404100900012345");
        sim.getViewBinding().doneBt.performClick();
        // The SIM number reaches SimswapTempData only after a passed check, so proceeding earlier
        // would skip it.
        AppStart.waitFor(() -> "8991000900012345671".equals(SimswapTempData.INSTANCE.getSimNumber()), "the SIM's check");
        sim.getViewBinding().proceedBt.performClick();
        shown(swap, SimswapBillingSummaryFragment.class).getViewBinding().doneBt.performClick();

        // The charge is paid by one of the instruments offered for it (the visible ones).
        payByTheOfferedInstrument(swap);

        // A null wrong birth date skips the mismatch step, so only the correct date is entered.
        customerAndDeclarations(swap, "Kavita Sharma", "Mohan Sharma", null, "12/08/1986", "9812345680");

        // The CAF is raised, and its charge is paid by the QR of the payment screen.
        AppStart.waitFor(() -> message(ShadowDialog.getLatestDialog()) != null && message(ShadowDialog.getLatestDialog()).contains("Caf Number"), "the swap's CAF");
        String done = message(ShadowDialog.getLatestDialog());
        assertTrue(done, done.startsWith("The SIM of 9812345672 is being swapped to SIM 8991000900012345671"));
        // "Caf Number: " is 12 characters long, so the substring starts right after the space, and
        // trim drops any trailing whitespace. For example, "…Caf Number: SS42\n" gives "SS42".
        String caf = done.substring(done.indexOf("Caf Number: ") + 12).trim();
        // android.R.id.button1 is the dialog's positive button; pressing it moves the screen to
        // the payment detail.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        SimswapPaymentDetailFragment qr = shown(swap, SimswapPaymentDetailFragment.class);
        assertEquals("CAF : " + caf, qr.getViewBinding().cafNumberTV.getText().toString());
        // While unpaid, the QR group is shown and the refresh button stays hidden.
        assertEquals(View.VISIBLE, qr.getViewBinding().qrcodeGroup.getVisibility());
        assertEquals(View.GONE, qr.getViewBinding().paymentfailRefreshQRImageButton.getVisibility());
        // the live, unpaid QR offers no Done
        assertFalse(qr.getViewBinding().doneBt.isShown());

        // The customer scans the QR on the screen and pays on its page; the screen's check of the
        // CAF's payment (every 30 s) then shows the swap paid.
        AppStart.waitFor(() -> qr.getViewBinding().QRImageView.getDrawable() instanceof BitmapDrawable, "the QR's picture");
        // The bitmap from the screen is decoded back to text, so the check covers what a
        // customer's camera would read.
        String page = AppStart.scan(((BitmapDrawable) qr.getViewBinding().QRImageView.getDrawable()).getBitmap());
        // The QR encodes the payment page for this CAF, so the CAF string parsed from the dialog
        // must appear at its end.
        assertEquals("https://gateway.example:9443/simswap-new-app/simswap/pay/" + caf, page);
        HttpURLConnection paid = (HttpURLConnection) new URL(page).openConnection();
        // getResponseCode sends the request, which marks the CAF as paid on the fake gateway.
        assertEquals(200, paid.getResponseCode());
        // Closing the stream releases the connection; the body is not needed.
        paid.getInputStream().close();
        // Unlike the other waits, this one passes 45, enough to span one 30 s check of the CAF's
        // payment.
        AppStart.waitFor(() -> qr.getViewBinding().paymentCompleteMessage.isShown(), "the payment's success", 45);
        assertEquals("Payment successful", qr.getViewBinding().paymentCompleteMessage.getText().toString());
        assertTrue(qr.getViewBinding().doneBt.isShown());
        // Once paid, the QR picture and the refresh button are hidden, and Done replaces them.
        assertEquals(View.GONE, qr.getViewBinding().QRImageView.getVisibility());
        assertEquals(View.GONE, qr.getViewBinding().paymentfailRefreshQRImageButton.getVisibility());
    }

    /**
     * Rotation: the activity is built through its own controller so it can be recreated
     * mid-journey.
     */
    @Test
    public void aTurnedPhoneKeepsTheSwapsVerifiedNumber() {
        CartMainActivity home = AppStart.newJourney();
        CartHomeTaps.catalogItem(home, "Customer Support", "SIM Swap");
        // Peeking leaves the started intent in place, so the next line can still take it with
        // getNextStartedActivity.
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, "the SIM swap");
        // setup() runs create, start and resume, and the controller is kept so recreate() can be
        // called later.
        ActivityController<SimswapActivity> screen = Robolectric.buildActivity(SimswapActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // Idling the main looper runs the fragment transactions posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        SimswapTypeSelectionFragment type = shown(screen.get(), SimswapTypeSelectionFragment.class);
        type.getViewBinding().etMobileNumber.setText("9812345672");
        type.getViewBinding().validateTv.performClick();
        AppStart.waitFor(() -> SimswapTempData.INSTANCE.getJourneyCafNumber() != null, "the number's verification");
        // Both values are taken before the rotation, so the asserts below prove they survived
        // rather than being issued again.
        String caf = SimswapTempData.INSTANCE.getJourneyCafNumber();
        String interaction = SimswapTempData.INSTANCE.getJourneyInteractionId();

        // The phone turned: the screen is made again from its saved state, on the same journey.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        shown(screen.get(), SimswapTypeSelectionFragment.class);
        assertEquals(caf, SimswapTempData.INSTANCE.getJourneyCafNumber());
        assertEquals(interaction, SimswapTempData.INSTANCE.getJourneyInteractionId());
        // One back-stack entry shows the recreated screen restored its fragment without pushing
        // the type step a second time.
        assertEquals(1, screen.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    /**
     * Old journey: the prepaid module's SIM swap form, reached from the signed-in home's tile
     * list.
     */
    @Test
    public void theOldJourneysTileSwapsTheLostSimOfAMatchedCustomer() {
        HomeActivity home = OldJourneyTiles.signedIn();
        // Tile index 16 is the SIM SWAP tile of the old journey's home.
        AppStart.tapTile(home, 16);
        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PrepaidModuleContainerFragment, "the prepaid module");
        Fragment module = home.getSupportFragmentManager().findFragmentById(R.id.container);
        AppStart.waitFor(() -> later() && PrepaidForm.current(module) instanceof SimSwapCAFFragment, "the SIM swap form");
        SimSwapCAFFragment swap = (SimSwapCAFFragment) PrepaidForm.current(module);
        View v = swap.requireView();
        ((RadioGroup) v.findViewById(R.id.simswap_reason)).check(R.id.lost_sim);
        PrepaidForm.type(v, R.id.simswap_customer_mobile_no, "9812345672");
        // The number field becomes disabled once the number's check passes; the test uses that as
        // its signal.
        AppStart.waitFor(() -> later() && !v.findViewById(R.id.simswap_customer_mobile_no).isEnabled(), "the number's check");
        v.findViewById(R.id.customer_image).performClick();
        // The shot answers the customer-image tap above; it must come right after the tap.
        PrepaidForm.shot(home);
        View poi = v.findViewById(R.id.identity_proof);
        ((ClickToSelectEditText<?>) poi.findViewById(R.id.proof_image_type)).selectItemAtIndex(0);
        ((EditText) poi.findViewById(R.id.proof_image_number)).setText("P4471203");
        poi.findViewById(R.id.proof_image_front).performClick();
        // Each capture answers the tap just before it, so the front and back photos stay in that
        // order.
        PrepaidForm.capture(home);
        poi.findViewById(R.id.proof_image_back).performClick();
        PrepaidForm.capture(home);
        PrepaidForm.type(v, R.id.ss_customer_name, "Kavita Sharma");
        PrepaidForm.type(v, R.id.ss_customer_dob, "12/08/1987");
        PrepaidForm.type(v, R.id.ss_father_name, "Mohan Sharma");
        // Three photos have been taken (customer, proof front, proof back), so a queue size above
        // two together with none still SYNCING means every upload has settled.
        AppStart.waitFor(() -> later() && swap.camManager.getQueue().size() > 2 && swap.camManager.getQueue().values().stream()
                .noneMatch(photo -> photo.getStatus() == UploadImageWrapper.STATUS.SYNCING), "the photos' upload");
        // details that don't match the operator's are refused with the server's message
        v.findViewById(R.id.validate_details).performClick();
        AppStart.waitFor(() -> later() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvErrorMessage) != null, "the refusal");
        // The server's error code leads the message shown in the refusal dialog.
        assertEquals("SS409 The details do not match the records of 9812345672",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvErrorMessage)).getText().toString());
        // btnFirst closes the refusal so the corrected birth date can be validated again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFirst).performClick();
        PrepaidForm.type(v, R.id.ss_customer_dob, "12/08/1986");
        v.findViewById(R.id.validate_details).performClick();
        // A matched customer is reported only by a toast, so the test polls the latest toast's
        // text.
        AppStart.waitFor(() -> later() && "Customer Information is matched".equals(ShadowToast.getTextOfLatestToast()), "the customer's match");

        // Where the SIM was lost (a state of the list, one of its cities) and the new SIM.
        PrepaidForm.pick(v, R.id.lost_state, 0);
        AutoCompleteTextView city = (AutoCompleteTextView) ((TextInputLayout) v.findViewById(R.id.lost_city)).getEditText();
        // The city list is read only once the adapter holds all three entries.
        AppStart.waitFor(() -> later() && city.getAdapter() != null && city.getAdapter().getCount() == 3, "Delhi's cities");
        city.setText(String.valueOf(city.getAdapter().getItem(0)));
        ((EditText) v.findViewById(R.id.tvSimNumber)).setText("8991000900012345672");
        ((EditText) v.findViewById(R.id.tvIMSINumber)).setText("404100900012346");
        // The customer's declaration: the alternate number on record may not be changed to the lost SIM's.
        TextInputLayout alternate = v.findViewById(R.id.alternateNumberInputLayout);
        // The alternate number is prefilled from the customer's record.
        assertEquals("9812345680", alternate.getEditText().getText().toString());
        alternate.getEditText().setText("9812345672");
        DeclarationOtpView customer = v.findViewById(R.id.declaration_customer);
        customer.getCheckBox().setChecked(true);
        // Ticking the declaration checks the alternate number, which equals the customer number at
        // this point, and sets the layout's error.
        assertEquals("Customer mobile number & Alternate mobile number cannot be same.", String.valueOf(alternate.getError()));
        alternate.getEditText().setText("9812345680");
        // The box is ticked again after the number is corrected, so the declaration is validated
        // once more.
        customer.getCheckBox().setChecked(true);
        AppStart.waitFor(() -> later() && customer.findViewById(R.id.send_otp).isEnabled(), "the customer's declaration");
        // The outbox size is taken before sending, so only messages sent after this point are
        // searched for the OTP.
        int sent = PrepaidCafRoutes.SMS_OUTBOX.size();
        customer.findViewById(R.id.send_otp).performClick();
        PrepaidForm.type(customer, R.id.enter_otp_container, PrepaidForm.otpSentTo("9812345680", sent));
        customer.findViewById(R.id.verify_otp).performClick();
        AppStart.waitFor(() -> later() && customer.isValidationCompleted(), "the customer's OTP");
        DeclarationOtpView pos = v.findViewById(R.id.declaration_pos);
        pos.findViewById(R.id.posImage).performClick();
        PrepaidForm.shot(home);
        // The POS declaration can only go on once its photo is uploaded, so the test waits for
        // that state.
        AppStart.waitFor(() -> later() && swap.camManager.isPosImageUploadSuccess(), "the POS's photo");
        pos.getCheckBox().setChecked(true);
        int posSent = PrepaidCafRoutes.SMS_OUTBOX.size();
        pos.findViewById(R.id.send_otp).performClick();
        // Sending the POS OTP opens a permission request, which must be granted before the OTP
        // arrives.
        PrepaidForm.allowAsked(home);
        PrepaidForm.type(pos, R.id.enter_otp_container, PrepaidForm.otpSentTo("9812204417", posSent));
        pos.findViewById(R.id.verify_otp).performClick();
        // Submit becomes enabled only after both declarations are verified.
        AppStart.waitFor(() -> later() && v.findViewById(R.id.submit_form).isEnabled(), "the POS's OTP");
        v.findViewById(R.id.submit_form).performClick();

        AppStart.waitFor(() -> later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment2, "the swap's CAF");
        // The finish screen's CAF must equal the number the form itself holds.
        assertEquals("Transaction Number/CAF Number: " + swap.getCafNumber(), ((TextView) home.getSupportFragmentManager()
                .findFragmentById(R.id.container).requireView().findViewById(R.id.cafno)).getText().toString());
    }

    /**
     * eKYC path: an agent whose profile allows eKYC, with the fingerprint reader plugged in before
     * the journey starts.
     */
    @Test
    public void anEkycAgentSwapsTheSimOfTheCustomerWhoseFingerprintMatchesTheAadhaar() throws Exception {
        // The reader is plugged in first so the eKYC screens find it when they start a capture.
        RdFingerprintReader.plugIn();
        CartMainActivity home = AppStart.newJourney("LG203204", "Dsl#2032");
        CartHomeTaps.catalogItem(home, "Customer Support", "SIM Swap");
        SimswapActivity swap = AppStart.next(home, SimswapActivity.class);
        SimswapTypeSelectionFragment type = shown(swap, SimswapTypeSelectionFragment.class);
        type.getViewBinding().etMobileNumber.setText("9812345672");
        type.getViewBinding().validateTv.performClick();
        AppStart.waitFor(() -> SimswapTempData.INSTANCE.getJourneyCafNumber() != null, "the number's verification");
        type.getViewBinding().lostSimRadioButton.performClick();
        type.getViewBinding().doneBt.performClick();
        SimswapSimDetailFragment sim = shown(swap, SimswapSimDetailFragment.class);
        sim.getViewBinding().etNewSimNo.setText("8991000900012345673");
        sim.getViewBinding().etImsiNo.setText("404100900012347");
        sim.getViewBinding().doneBt.performClick();
        AppStart.waitFor(() -> "8991000900012345673".equals(SimswapTempData.INSTANCE.getSimNumber()), "the SIM's check");
        sim.getViewBinding().proceedBt.performClick();
        shown(swap, SimswapBillingSummaryFragment.class).getViewBinding().doneBt.performClick();
        payByTheOfferedInstrument(swap);

        // The agent may do eKYC (its profile's), which the screen offers first.
        SimswapEKYCFragment ekyc = shown(swap, SimswapEKYCFragment.class);
        FragmentSimswapEkycBinding form = ekyc.getViewBindingEkyc();
        // The fourth child of the KYC mode selector is clicked to open the eKYC form.
        form.kycSelectionMode.getChildAt(3).performClick();
        EkycAuthenticationView customer = form.ekyCustomerAuthView;
        // The consent text arrives asynchronously, and authentication depends on it being loaded.
        AppStart.waitFor(() -> customer.getConsent().startsWith("I agree that my Aadhaar number"), "the eKYC consent");
        // An Aadhaar number of 11 digits is refused before any capture.
        ((EditText) customer.findViewById(ViewIds11.aadhaarNumber)).setText("73621459082");
        // The 11-digit number is refused by a toast, with no capture screen started.
        customer.findViewById(ViewIds11.auth).performClick();
        assertEquals("Please enter a valid Aadhaar number", ShadowToast.getTextOfLatestToast());
        ((EditText) customer.findViewById(ViewIds11.aadhaarNumber)).setText("736214590827");
        customer.setConsentChecked(true);
        customer.findViewById(ViewIds11.auth).performClick();
        // Authentication started a capture screen; fingerOnReader finds it among the started
        // intents and answers it.
        fingerOnReader(swap);
        AppStart.waitFor(() -> "Kavita Sharma".equals(form.customerDetailsContainer.customerNameEt.getText().toString()), "the resident's KYC");
        assertEquals("Mohan Sharma", form.customerDetailsContainer.fatherNameEt.getText().toString());
        // The KYC gives only the birth year, so the day and month are masked and the full date is
        // typed next.
        assertEquals("DD/MM/1986", form.customerDetailsContainer.dobEt.getText().toString());
        form.customerDetailsContainer.dobEt.setText("12/08/1986");
        form.livePhotoView.getViewBinding().livePhotoUploadView.performClick();
        // The live photo tap starts the face capture; its intent is answered with a file path
        // under "SubscriberImage".
        Intent face = shadowOf(swap).getNextStartedActivity();
        shadowOf(swap).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("SubscriberImage", photo(swap, "face.jpg")));
        // The photo counts as sent only once the fake image routes hold "user_image" for this
        // interaction and the view reports it synced.
        AppStart.waitFor(() -> CartHomeTaps.later() && ImageRoutes.images(SimswapTempData.INSTANCE.getJourneyInteractionId()).containsKey("user_image")
                && form.livePhotoView.isLivePhotoSynced(), "the live photo");
        // The first proceed fetches the customer's records into SimswapTempData; the second moves
        // on once they are present.
        form.proceedButtonEkyc.performClick();
        AppStart.waitFor(() -> SimswapTempData.INSTANCE.getCustomerDetails() != null, "the customer's records");
        form.proceedButtonEkyc.performClick();

        // The POS declares by its own fingerprint, and the CAF is raised.
        SimswapEKYCPosDeclarationFragment pos = shown(swap, SimswapEKYCPosDeclarationFragment.class);
        pos.getViewBinding().ekyCustomerAuthView.setConsentChecked(true);
        // The POS authenticates with the same auth view and capture screen as the customer, so
        // fingerOnReader answers it in the same way.
        pos.getViewBinding().ekyCustomerAuthView.findViewById(ViewIds11.auth).performClick();
        fingerOnReader(swap);
        AppStart.waitFor(() -> pos.getViewBinding().ekyCustomerAuthView.isScanComplete(), "the POS's authentication");
        pos.getViewBinding().doneBt.performClick();
        AppStart.waitFor(() -> message(ShadowDialog.getLatestDialog()) != null && message(ShadowDialog.getLatestDialog()).contains("Caf Number"), "the swap's CAF");
        String done = message(ShadowDialog.getLatestDialog());
        assertTrue(done, done.startsWith("The SIM of 9812345672 is being swapped to SIM 8991000900012345673"));
        // the lost SIM's charge (the eKYC's reason) is then paid on the QR's page
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(View.VISIBLE, shown(swap, SimswapPaymentDetailFragment.class).getViewBinding().qrcodeGroup.getVisibility());
    }

    /**
     * The POS fragment is put in place directly, since only its Done button's gating is under
     * test.
     */
    @Test
    public void thePosDeclarationIsDoneOnlyAfterThePosFingerprint() throws Exception {
        RdFingerprintReader.plugIn();
        CartMainActivity home = AppStart.newJourney("LG203204", "Dsl#2032");
        CartHomeTaps.catalogItem(home, "Customer Support", "SIM Swap");
        SimswapActivity swap = AppStart.next(home, SimswapActivity.class);
        SimswapTypeSelectionFragment type = shown(swap, SimswapTypeSelectionFragment.class);
        type.getViewBinding().etMobileNumber.setText("9812345672");
        type.getViewBinding().validateTv.performClick();
        AppStart.waitFor(() -> SimswapTempData.INSTANCE.getJourneyCafNumber() != null, "the number's verification");
        // the POS's declaration of an eKYC swap
        swap.getSupportFragmentManager().beginTransaction().replace(R.id.containernew, new SimswapEKYCPosDeclarationFragment()).commitNow();
        SimswapEKYCPosDeclarationFragment pos = shown(swap, SimswapEKYCPosDeclarationFragment.class);
        // no CAF can be raised before the POS has declared by its fingerprint
        assertFalse(pos.getViewBinding().doneBt.isEnabled());
        pos.getViewBinding().ekyCustomerAuthView.setConsentChecked(true);
        pos.getViewBinding().ekyCustomerAuthView.findViewById(ViewIds11.auth).performClick();
        fingerOnReader(swap);
        AppStart.waitFor(() -> pos.getViewBinding().ekyCustomerAuthView.isScanComplete(), "the POS's authentication");
        // The same button is enabled once isScanComplete reports the scan done.
        assertTrue(pos.getViewBinding().doneBt.isEnabled());
    }

    /** The lost SIM's charge is paid by the one instrument offered for it (the visible ones). */
    private static void payByTheOfferedInstrument(SimswapActivity swap) {
        SimswapPaymentInstrumentFragment pay = shown(swap, SimswapPaymentInstrumentFragment.class);
        androidx.recyclerview.widget.RecyclerView instruments = pay.getViewBinding().paymentInstrumentRecyclerView;
        // The wait needs the card visible and at least one row laid out, because getChildAt reads
        // attached views, not adapter items.
        AppStart.waitFor(() -> pay.getViewBinding().paymentCardLayout.getVisibility() == View.VISIBLE && instruments.getChildCount() > 0, "the payment instruments");
        // Exactly one instrument is expected, so clicking the first row is the only choice.
        assertEquals(1, instruments.getAdapter().getItemCount());
        instruments.getChildAt(0).performClick();
        pay.getViewBinding().proceedBt.performClick();
    }

    /** The customer's (or POS's) finger on the reader: the capture screen that the eKYC sheet started gets the RD service's PID block. */
    private static void fingerOnReader(SimswapActivity swap) {
        // The one-element array lets the polling lambda store the found intent, since captured
        // locals must be effectively final.
        Intent[] capture = new Intent[1];
        AppStart.waitFor(() -> {
            // Each pass drains the started intents until one targets StartekActivity; any other
            // intents pulled on the way are dropped.
            for (Intent next = shadowOf(swap).getNextStartedActivity(); next != null && capture[0] == null; next = shadowOf(swap).getNextStartedActivity()) {
                capture[0] = next.getComponent() != null && StartekActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return capture[0] != null;
        }, "the reader's capture screen");
        // The capture screen is built from the intent the eKYC view started, so it sees that
        // view's extras.
        StartekActivity scanner = Robolectric.buildActivity(StartekActivity.class, capture[0]).setup().get();
        RdFingerprintReader.answer(scanner);
        // The screen is finishing once the RD service's answer is delivered back as its result.
        AppStart.waitFor(scanner::isFinishing, "the eKYC service's answer");
    }

    /**
     * The customer's details (a mistaken birth date, when given, is refused first) and both
     * declarations, up to the swap's submission.
     */
    private static void customerAndDeclarations(SimswapActivity swap, String name, String father, String wrongDob, String dob, String alternate) {
        // The customer's details: name, father's name, birth date, proof of identity with its two
        // sides photographed, and a live photo; the operator's records must match them.
        SimswapDkycFragment details = shown(swap, SimswapDkycFragment.class);
        // getBinding is cast to the DKYC binding to reach the details and proof views.
        FragmentSimswapDkycBinding form = (FragmentSimswapDkycBinding) details.getBinding();
        form.customerDetailsContainer.customerNameEt.setText(name);
        form.customerDetailsContainer.fatherNameEt.setText(father);
        LayoutSimswapPoiViewBinding poi = form.simswapPoiview.getViewBinding();
        poi.poiEt.performClick();
        // Tapping the proof field opens a popup menu; its click listener is called directly with
        // the second item.
        PopupMenu proofs = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(proofs).getOnMenuItemClickListener().onMenuItemClick(proofs.getMenu().getItem(1));
        poi.poiNumberEt.setText("P4471203");
        poi.frontPic.performClick();
        // The document helper must follow each tap, because it consumes the camera intent that the
        // tap started.
        document(swap, "poi_front_image");
        poi.backPic.performClick();
        document(swap, "poi_back_image");
        form.livePhotoView.getViewBinding().livePhotoUploadView.performClick();
        Intent face = shadowOf(swap).getNextStartedActivity();
        // The face capture is answered with a JPEG written to the activity's files directory.
        shadowOf(swap).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("SubscriberImage", photo(swap, "face.jpg")));
        AppStart.waitFor(() -> CartHomeTaps.later() && ImageRoutes.images(SimswapTempData.INSTANCE.getJourneyInteractionId()).containsKey("user_image")
                && form.livePhotoView.isLivePhotoSynced(), "the live photo");
        if (wrongDob != null) {
            form.customerDetailsContainer.dobEt.setText(wrongDob);
            form.proceedButton.performClick();
            // The refusal names the customer number stored in SimswapTempData during verification.
            assertEquals("The details do not match the records of " + SimswapTempData.INSTANCE.getCustomerNumber(), dialogMessage());
        }
        form.customerDetailsContainer.dobEt.setText(dob);
        form.proceedButton.performClick();
        // The first proceed loads the matched records into their container; the second, once it is
        // visible, moves on to the declarations.
        AppStart.waitFor(() -> form.existingCustomerDetailsContainer.getRoot().getVisibility() == View.VISIBLE, "the customer's records");
        form.proceedButton.performClick();

        // The declarations: the customer's OTP (to the number on record), the POS's photo and OTP.
        SimswapDKYCCustomerAndPosDeclarationFragment declare = shown(swap, SimswapDKYCCustomerAndPosDeclarationFragment.class);
        FragmentSimswapDkycPosAndCustomerDecBinding sign = declare.getBinding();
        sign.customerDeclaration.cusConsent.setChecked(true);
        // The outbox size is taken before sending, so an older OTP to the same number is not
        // picked up.
        int customerSms = SimswapRoutes.SMS_OUTBOX.size();
        sign.customerDeclaration.sendOtp.performClick();
        allowAsked(swap);
        // The customer's OTP is read from the SMS sent to the alternate number passed in.
        sign.customerDeclaration.enterOtp.setText(otpSentTo(alternate, customerSms));
        sign.customerDeclaration.verifyOtp.performClick();
        AppStart.waitFor(() -> SimswapTempData.INSTANCE.isDkycDecByCustomerVerified() == Boolean.TRUE, "the customer's OTP");
        sign.posDeclaration.imageContainer.performClick();
        // The POS photo runs through a face capture activity, which in turn starts the camera for
        // a result.
        FacePhotoCaptureActivity camera = AppStart.next(swap, FacePhotoCaptureActivity.class);
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        Bitmap selfie = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        selfie.eraseColor(Color.GRAY);
        // The camera's result carries a 240x320 gray bitmap under "data", the thumbnail extra of a
        // camera result.
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", selfie));
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowPreviewDialog, "the POS photo's preview");
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        // POS photos are stored under keys starting with "pos_", so any such key marks the upload
        // done.
        AppStart.waitFor(() -> CartHomeTaps.later() && ImageRoutes.images(SimswapTempData.INSTANCE.getJourneyInteractionId()).keySet().stream().anyMatch(image -> image.startsWith("pos_")), "the POS photo");
        // the declaration stays ticked once the app has read the photo's upload ("Please capture POS Image." unticks it before)
        AppStart.waitFor(() -> {
            // The box is re-ticked on every poll, because it is unticked again until the upload is
            // known.
            sign.posDeclaration.posConsent.setChecked(true);
            return CartHomeTaps.later() && sign.posDeclaration.posConsent.isChecked();
        }, "the POS photo's upload");
        int posSms = SimswapRoutes.SMS_OUTBOX.size();
        sign.posDeclaration.sendOtp.performClick();
        allowAsked(swap);
        sign.posDeclaration.enterOtp.setText(otpSentTo("9812204417", posSms));
        sign.posDeclaration.verifyOtp.performClick();
        // Done appears only after the POS OTP is verified.
        AppStart.waitFor(() -> sign.doneBt.getVisibility() == View.VISIBLE, "the POS's OTP");
        sign.doneBt.performClick();

    }

    /** The framed camera writes the document's photo and reports it; the preview stamps it, Accept hands it back. */
    private static void document(SimswapActivity swap, String type) {
        // The tap must have started the framed camera; getNextStartedActivity consumes that
        // intent.
        assertEquals(CameraViewNew.class.getName(), shadowOf(swap).getNextStartedActivity().getComponent().getClassName());
        // The photo is written to the file the app asked the camera to fill, taken from
        // CameraLauncher's image URI.
        String path = photoAt(new File(CameraLauncher.imageUri.getPath()));
        // Reporting success through the launcher's listener stands for the camera returning the
        // document.
        CameraLauncher.listener.onDocumentCapture(true, path, null);
        // The preview's progress bar hides once stamping is done, and Accept is pressed only after
        // that.
        AppStart.waitFor(() -> CartHomeTaps.later() && ShadowDialog.getLatestDialog() instanceof ShowImageSyncPreviewDialogV2
                && ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.progressBar).getVisibility() != View.VISIBLE,
                "the stamped preview");
        ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn).performClick();
        // The upload is done when the image routes hold the given type key for this interaction.
        AppStart.waitFor(() -> CartHomeTaps.later() && ImageRoutes.images(SimswapTempData.INSTANCE.getJourneyInteractionId()).containsKey(type), type);
    }

    private static String photo(SimswapActivity swap, String name) {
        // Photos are written under the activity's files directory.
        return photoAt(new File(swap.getFilesDir(), name));
    }

    private static String photoAt(File file) {
        // A plain 300x400 blue bitmap gives the app a real JPEG to load and upload.
        Bitmap shot = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError, so a failed write fails the test with its
            // cause.
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    /** The agent allows what the app asks (Dexter's screen asks for the SMS permission to read the OTP). */
    private static void allowAsked(SimswapActivity swap) {
        // The permission screen is started asynchronously after the send tap, so the test polls
        // for its intent.
        AppStart.waitFor(() -> shadowOf(swap).peekNextStartedActivity() != null, "the permission request");
        Intent asking = shadowOf(swap).getNextStartedActivity();
        // DexterActivity is built from the captured intent so it makes the request the app asked
        // for.
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, asking).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // When nothing was requested (the permission already held), there is nothing to grant.
        if (shadowOf(dexter).getLastRequestedPermission() == null) {
            return;
        }
        // Any intent the permission screen started is taken off its queue and dropped.
        shadowOf(dexter).getNextStartedActivity();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        // Granting in the shadow application keeps later permission checks passing.
        shadowOf(dexter.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, android.content.pm.PackageManager.PERMISSION_GRANTED);
        // The result is fed back with the same request code and every permission marked granted.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The OTP in the last SMS that the SIM swap service sent to the number (after the first sent SMS). */
    private static String otpSentTo(String number, int sent) {
        // skip(sent) ignores messages already in the outbox before the send; each entry holds the
        // number at [0] and the text at [1].
        AppStart.waitFor(() -> SimswapRoutes.SMS_OUTBOX.stream().skip(sent).anyMatch(sms -> sms[0].equals(number)), "an OTP to " + number);
        String text = "";
        // The loop keeps the last matching message, so the newest OTP to the number wins.
        for (String[] sms : SimswapRoutes.SMS_OUTBOX) {
            if (sms[0].equals(number)) {
                text = sms[1];
            }
        }
        // The first six characters of the text are taken as the OTP.
        return text.substring(0, 6);
    }

    /** Taps the EID's scan icon; the camera sees a Data Matrix of code; the scanner's answer goes back to the SIM step. */
    private static void scanEid(SimswapActivity swap, String code) {
        SimswapSimDetailFragment sim = shown(swap, SimswapSimDetailFragment.class);
        // The scan icon is the TextInputLayout's end icon, found by Material's text_input_end_icon
        // id.
        sim.getViewBinding().tilEsimEidNo.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(swap).getNextStartedActivityForResult();
        assertEquals(BarCodeScannerActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The fake camera shows this code as a Data Matrix to the scanner about to start.
        HostCamera.holdUp(code, BarcodeFormat.DATA_MATRIX);
        ActivityController<BarCodeScannerActivity> scanner = Robolectric.buildActivity(BarCodeScannerActivity.class, asked.intent).setup();
        // The scanner finishes once it has decoded the code and set its result.
        ApbHome.until(scanner.get()::isFinishing, "the scanner's answer");
        // Clearing the held code keeps later camera frames from decoding it again.
        HostCamera.holdUp(null);
        // The scanner is taken down through pause, stop and destroy before its result is
        // forwarded.
        scanner.pause().stop().destroy();
        // The scanner's result code and intent are delivered to the swap activity as the answer to
        // its request.
        shadowOf(swap).receiveResult(asked.intent, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T shown(SimswapActivity swap, Class<T> type) {
        // The fragment must be of the type and have its view created, because callers go straight
        // to its bindings; the class name labels the wait.
        AppStart.waitFor(() -> type.isInstance(swap.getSupportFragmentManager().findFragmentById(R.id.containernew))
                && swap.getSupportFragmentManager().findFragmentById(R.id.containernew).getView() != null, type.getSimpleName());
        return type.cast(swap.getSupportFragmentManager().findFragmentById(R.id.containernew));
    }

    /** The message of the dialog that the screen shows once its request is answered (not its progress). */
    private static String dialogMessage() {
        // The wait ignores progress dialogs and closed dialogs, because message() returns null for
        // them.
        AppStart.waitFor(() -> message(ShadowDialog.getLatestDialog()) != null, "a message");
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = message(dialog);
        // Dismissing makes message() return null for this dialog, so the next call waits for a new
        // one.
        dialog.dismiss();
        return message;
    }

    private static String message(Dialog dialog) {
        // A null or closed dialog gives null; android.R.id.message is the standard dialog's
        // message view.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        // Text starting with "Please wait" is a progress message, so it counts as no answer yet.
        return text == null || text.getText().toString().startsWith("Please wait") ? null : text.getText().toString();
    }
}
