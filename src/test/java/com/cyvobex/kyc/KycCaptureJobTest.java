package com.cyvobex.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import com.cyvobex.kyc.data.models.KycFormData;
import com.zalmevex.agile.imagesyncmodule.imageProcessor.ShowImageSyncPreviewDialogV2;
import com.cyvobex.ecaf_cart.view.CartMainActivity;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.cyvobex.kyc.view.KycActivity;
import com.cyvobex.kyc.view.custom_views.LivePhotoView;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.HostCamera;
import standin.ImageRoutes;
import standin.KycRoutes;
import unnamed.KycFormFragment2;
import unnamed.KycViewModel;
import unnamed.OcrKycFragment;

/**
 * KYC capture for a cart: from the cart home's Inbox, Proceed on a submitted and paid cart
 * opens its KYC list (KycGroupActivity, from the cart service's KYC groups), whose option of the
 * cart's two postpaid connections opens KycActivity. Several connections are KYC'd by documents:
 * the form asks the KYC service for its lists and the proofs common to the connections once the
 * device's location is in, and shows the form; a pin code that the agent enters is looked up there
 * and fills the address; Next with the form not filled in says what is missing. A prepaid
 * connection's KYC is by OCR.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KycCaptureJobTest {

    @After
    public void signOut() {
        KycRoutes.clear();
    }

    @Test
    public void theAgentPicksDocumentKycAndGetsTheFormForTheCartItem() throws Exception {
        // The agent's cart of two postpaid connections, submitted and paid: its KYC is to be captured.
        KycActivity activity = kycOf(AppStart.newJourney(), "CART-3201", "Unlimited 499\nUnlimited 499");
        // Several connections' KYC is by documents: the document form opens at once.
        View screen = activity.getWindow().getDecorView();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(
                activity.getResources().getIdentifier("container", "id", activity.getPackageName()));
        assertNotNull(shown);
        assertEquals(KycFormFragment2.class, shown.getClass());
        int form = activity.getResources().getIdentifier("contentNsv", "id", activity.getPackageName());

        located(shown, form);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(listsBefore + 1, KycRoutes.requests("lov/fetchAll/v1").size());
        // The proofs common to the connections were asked for too.
        assertEquals(1, KycRoutes.requests("commonKycProofs").size());
        assertEquals(View.VISIBLE, shown.getView().findViewById(form).getVisibility());
        // The customer's alternate number from the cart, masked.
        assertTrue(texts(screen).contains("######5670"));

        // The customer's local address is not the one on the proof: the agent enters its pin code,
        // the KYC service looks it up and the address section takes its city and state.
        View local = shown.getView().findViewById(id(activity, "localAddressView"));
        local.findViewById(id(activity, "noRb")).performClick();
        ((TextView) local.findViewById(id(activity, "pinCodeEt"))).setText("110001");
        TextView city = local.findViewById(id(activity, "cityEt"));
        long end = System.currentTimeMillis() + 30000;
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

        // The customer is Indian unless the agent says otherwise; the nationality field offers the
        // country's nationalities (the KYC service's lists).
        View live = shown.getView().findViewById(id(activity, "livePhotoView"));
        assertEquals("India", ((TextView) live.findViewById(id(activity, "countryEt"))).getText().toString());
        NewJourney.click(live.findViewById(id(activity, "nationalityEt")));
        assertEquals("Indian", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());
        // The gender field opens its menu of genders.
        NewJourney.click(shown.getView().findViewById(id(activity, "customerDetailsView")).findViewById(id(activity, "genderEt")));
        assertEquals("Male", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());
        // Next with the form not filled in: the form says what is missing first (the live photo).
        NewJourney.click(shown.getView().findViewById(id(activity, "nextBt")));
        assertEquals("Please upload live photo.", AppStart.shownMessage());
    }

    /** The KYC lists (lov/fetchAll) asked before the KYC screen opened. */
    private static int listsBefore;

    /**
     * The cart home's Inbox searched for the agent's submitted and paid cart of that id (the
     * phone's location and camera allowed, GPS on): Proceed on it opens its KYC list, whose option
     * that reads option opens the KYC screen.
     */
    static KycActivity kycOf(CartMainActivity home, String cartId, String option) throws Exception {
        Activity inbox = NewJourney.inbox(home, cartId);
        NewJourney.click(NewJourney.layOut(inbox).findViewById(id(inbox, "btnProceed")));
        Activity kycList = NewJourney.next(inbox);
        assertTrue(NewJourney.await(kycList, () -> NewJourney.find(NewJourney.layOut(kycList), "KYC Option 1") != null));
        NewJourney.click(NewJourney.find(NewJourney.layOut(kycList), option));
        listsBefore = KycRoutes.requests("lov/fetchAll/v1").size();
        return (KycActivity) NewJourney.next(kycList);
    }

    /** The phone's GPS fixes come in until the form (form, in shown) shows, or 30 s pass. */
    static void located(Fragment shown, int form) throws Exception {
        assertTrue("the form", NewJourney.await(shown.requireActivity(), () -> ApbHome.allowed(shown.requireActivity())
                && shown.getView() != null && shown.getView().findViewById(form).getVisibility() == View.VISIBLE));
    }

    /**
     * A prepaid connection's KYC is by OCR (OcrKycFragment): the prepaid form's lists come from the
     * prepaid service; the form shows the customer's number masked and, on Next with nothing
     * captured, says what is missing. The customer's live photo is taken with the phone's camera
     * app, stamped and uploaded for the KYC's interaction; the country picked brings its
     * nationality, and Next then asks for the proof of address. A card of a Bengaluru pin code,
     * scanned, brings its city. The Aadhaar card's QR code, scanned, fills the proof's number and the customer's details; Next then asks for the card's pictures,
     * which the framed camera takes and the KYC service reads (the card's number, as read). The
     * alternate number is the customer's own, she is no PWD and has one connection: the summary opens,
     * and its Send OTP texts the customer's alternate number, naming the connection's number chosen in
     * the cart; a wrong OTP is refused, and the OTP she reads out, verified, checks her consent.
     * The agent's live photo, accepted, is uploaded (pos_image); his Send OTP texts his number and,
     * verified, checks his consent. Submit: the KYC service keeps the KYC for the cart's connection and
     * the app says so with the CAF number; Done takes the agent back to the cart home.
     */
    @Test
    public void aPrepaidConnectionsKycIsByOcr() throws Exception {
        KycActivity activity = kycOf(AppStart.newJourney(), "CART-3202", "Prepaid 299");
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(id(activity, "container"));
        assertEquals(OcrKycFragment.class, shown.getClass());
        located(shown, id(activity, "contentNsv"));
        List<String> form = texts(activity.getWindow().getDecorView());
        assertTrue(form.toString(), form.containsAll(java.util.Arrays.asList("######5670", "Capture Live Photo")));
        NewJourney.click(shown.getView().findViewById(id(activity, "nextBt")));
        assertEquals("Please upload live photo.", AppStart.shownMessage());
        NewJourney.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The customer's live photo: the app's face capture asks the phone's camera app for a
        // picture, the agent accepts it, and the app stamps it (with the KYC's CAF number) and
        // uploads it for the KYC's interaction.
        View page = shown.getView();
        NewJourney.click(page.findViewById(id(activity, "livePhotoUploadView")));
        NewJourney.takePicture(NewJourney.next(activity));
        NewJourney.click(NewJourney.layOut(ShadowDialog.getLatestDialog()).findViewById(id(activity, "accept")));
        LivePhotoView live = page.findViewById(id(activity, "livePhotoView"));
        assertTrue("the live photo", NewJourney.await(activity, () -> live.isLivePhotoSynced()));
        KycFormData formData = new ViewModelProvider(shown).get(KycViewModel.class).getKycFormData();
        assertTrue(ImageRoutes.images(formData.getInteractionId()).get("user_image") > 0);

        // The customer is Indian: the agent picks the country and confirms it, and its one
        // nationality comes with it.
        NewJourney.click(live.findViewById(id(activity, "countryEt")));
        PopupMenu countries = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(countries).getOnMenuItemClickListener().onMenuItemClick(countries.getMenu().getItem(0));
        NewJourney.idle();
        NewJourney.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("India", ((TextView) live.findViewById(id(activity, "countryEt"))).getText().toString());
        assertEquals("Indian", ((TextView) live.findViewById(id(activity, "nationalityEt"))).getText().toString());

        // Next with no proof of address picked: the form says so on the proof's field.
        NewJourney.click(page.findViewById(id(activity, "nextBt")));
        TextInputLayout poa = page.findViewById(id(activity, "poaView")).findViewById(id(activity, "poaTil"));
        assertTrue("the proof's message", NewJourney.await(activity, () -> poa.getError() != null));
        assertEquals("POA document should not be empty.", poa.getError().toString());

        // The customer's proof of address is her Aadhaar card: the agent picks it and scans its QR
        // code, which gives the proof's number and the customer's name, relative and birth date.
        View poaView = page.findViewById(id(activity, "poaView"));
        NewJourney.click(poaView.findViewById(id(activity, "poaEt")));
        PopupMenu proofs = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(proofs).getOnMenuItemClickListener().onMenuItemClick(item(proofs, "Aadhaar Card"));
        NewJourney.idle();
        String card = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"456712343202\""
                + " name=\"Asha Verma\" gender=\"F\" yob=\"1994\" co=\"D/O Mohan Verma\" house=\"14\" street=\"Janpath\""
                + " lm=\"\" loc=\"Connaught Place\" vtc=\"New Delhi\" dist=\"Central Delhi\" state=\"Delhi\""
                + " pc=\"110001\" dob=\"12/03/1994\"/>";
        View customer = page.findViewById(id(activity, "customerDetailsView"));
        TextView city = customer.findViewById(id(activity, "cityEt"));
        // A card of a Bengaluru pin code scanned first: the pin code is looked up and its city comes.
        scanQr(activity, poaView, card.replace("110001", "560034"));
        assertTrue("the Bengaluru pin code's city", NewJourney.await(activity, () -> "Bengaluru".contentEquals(city.getText())));
        scanQr(activity, poaView, card);
        assertEquals("456712343202", ((TextView) poaView.findViewById(id(activity, "poaNumberEt"))).getText().toString());
        assertEquals("Asha", ((TextView) customer.findViewById(id(activity, "firstNameEt"))).getText().toString());
        assertEquals("Verma", ((TextView) customer.findViewById(id(activity, "lastNameEt"))).getText().toString());
        assertEquals("Mohan Verma", ((TextView) customer.findViewById(id(activity, "relativeEt"))).getText().toString());
        assertEquals("12/03/1994", ((TextView) customer.findViewById(id(activity, "dobEt"))).getText().toString());
        // The card's pin code is looked up: its city comes with it.
        assertTrue("the pin code's city", NewJourney.await(activity, () -> "New Delhi".contentEquals(city.getText())));

        // Next with no picture of the card: the form asks for its front.
        NewJourney.click(page.findViewById(id(activity, "nextBt")));
        assertEquals("Please upload POA front image.", AppStart.shownMessage());
        NewJourney.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The card's two sides are photographed (its back shows the QR code) and uploaded; the KYC
        // service reads them and the proof's number is the card's, as read.
        String interaction = formData.getInteractionId();
        photograph(activity, poaView.findViewById(id(activity, "frontPic")), interaction, "poa_front_image");
        HostCamera.holdUp(card);
        try {
            photograph(activity, poaView.findViewById(id(activity, "backPic")), interaction, "poa_back_image");
        } finally {
            HostCamera.holdUp(null);
        }
        TextView number = poaView.findViewById(id(activity, "poaNumberEt"));
        assertTrue("the card read", NewJourney.await(activity, () -> !number.isEnabled()));
        assertEquals("456712343202", number.getText().toString());

        // The alternate number from the cart is the customer's own: the agent says so.
        NewJourney.click(customer.findViewById(id(activity, "altNumTypeEt")));
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(item(types, "Own"));
        NewJourney.idle();
        // She is not a person with a disability; hers is her one connection, with this operator.
        NewJourney.click(page.findViewById(id(activity, "pwdView")).findViewById(id(activity, "noRb")));
        View additional = page.findViewById(id(activity, "additionalView"));
        pick(additional.findViewById(id(activity, "existConnectionEt")), "1");
        pick(additional.findViewById(id(activity, "airtelEt")), "1");
        NewJourney.click(page.findViewById(id(activity, "nextBt")));
        NewJourney.idle();
        // The form is complete: the KYC service finds no mismatched picture and the summary opens.
        assertTrue("the summary", NewJourney.await(activity, () -> activity.getSupportFragmentManager()
                .findFragmentById(id(activity, "container")) instanceof unnamed.KycSummaryFragment));
        Fragment summary = activity.getSupportFragmentManager().findFragmentById(id(activity, "container"));
        NewJourney.idle();
        // Its consents: the customer's, to her number as masked, and the agent's, to his own.
        assertTrue(texts(summary.getView()).containsAll(java.util.Arrays.asList("######5670", "9812204417")));
        // The customer's consent: Send OTP texts a code to her alternate number (the cart's, unmasked).
        List<String[]> sms = standin.ReverificationRoutes.SMS_OUTBOX;
        int sent = sms.size();
        NewJourney.click(summary.getView().findViewById(id(activity, "customerConsentView")).findViewById(id(activity, "sendOtpBt")));
        assertTrue("the customer's OTP", NewJourney.await(activity, () -> sms.size() > sent));
        assertEquals("9812345670", sms.get(sent)[0]);
        // The text names the connection's number, chosen in the cart (the KYC service's plan data).
        assertTrue(sms.get(sent)[1], sms.get(sent)[1].endsWith(" declaration of 9812332021."));
        // A wrong OTP typed in the app's OTP sheet is refused, and OK opens the sheet again.
        assertTrue("the OTP sheet", NewJourney.await(activity, () -> ShadowDialog.getLatestDialog() instanceof unnamed.OtpDialogHelper));
        android.app.Dialog wrongSheet = ShadowDialog.getLatestDialog();
        String otp = sms.get(sent)[1].substring(0, 6);
        ((TextView) wrongSheet.findViewById(id(activity, "otpEt"))).setText("111111".equals(otp) ? "222222" : "111111");
        NewJourney.click(wrongSheet.findViewById(id(activity, "verifyOtpBt")));
        assertTrue("the refusal", NewJourney.await(activity, () -> "Invalid OTP".equals(AppStart.shownMessage())));
        android.widget.CheckBox consent = summary.getView().findViewById(id(activity, "customerConsentCb"));
        assertFalse(consent.isChecked());
        NewJourney.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // She reads out the texted OTP; the agent types it and verifies it: her number is marked
        // verified and her consent checked.
        assertTrue("the OTP sheet again", NewJourney.await(activity, () -> ShadowDialog.getLatestDialog() != wrongSheet
                && ShadowDialog.getLatestDialog() instanceof unnamed.OtpDialogHelper));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(id(activity, "otpEt"))).setText(otp);
        NewJourney.click(sheet.findViewById(id(activity, "verifyOtpBt")));
        assertTrue("the customer's consent", NewJourney.await(activity, consent::isChecked));

        // The agent's consent: his live photo, taken as the customer's was, is uploaded for the KYC.
        View pos = summary.getView().findViewById(id(activity, "posView"));
        NewJourney.click(pos.findViewById(id(activity, "posPic")));
        NewJourney.takePicture(NewJourney.next(activity));
        NewJourney.click(NewJourney.layOut(ShadowDialog.getLatestDialog()).findViewById(id(activity, "accept")));
        assertTrue("the agent's photo", NewJourney.await(activity, () -> ImageRoutes.images(interaction).containsKey("pos_image")));
        // The app shows it once the upload is answered (its Send OTP asks for the photo until then).
        android.widget.ImageView posPhoto = pos.findViewById(id(activity, "posPic")).findViewById(id(activity, "photoIv"));
        assertTrue("the agent's photo shown", NewJourney.await(activity, () -> posPhoto.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        // His Send OTP texts his own number; the OTP he reads, verified, checks his consent.
        int posSent = sms.size();
        NewJourney.click(pos.findViewById(id(activity, "sendOtpBt")));
        assertTrue("the agent's OTP", NewJourney.await(activity, () -> sms.size() > posSent));
        assertEquals("9812204417", sms.get(posSent)[0]);
        assertTrue("his OTP sheet", NewJourney.await(activity, () -> ShadowDialog.getLatestDialog() != sheet
                && ShadowDialog.getLatestDialog() instanceof unnamed.OtpDialogHelper));
        android.app.Dialog posSheet = ShadowDialog.getLatestDialog();
        ((TextView) posSheet.findViewById(id(activity, "otpEt"))).setText(sms.get(posSent)[1].substring(0, 6));
        NewJourney.click(posSheet.findViewById(id(activity, "verifyOtpBt")));
        android.widget.CheckBox posConsent = pos.findViewById(id(activity, "posConsentCb"));
        assertTrue("the agent's consent", NewJourney.await(activity, posConsent::isChecked));

        // Submit: the KYC service keeps the KYC, with its interaction, for the cart's prepaid connection.
        NewJourney.click(summary.getView().findViewById(id(activity, "submitOrderBt")));
        assertTrue("the submitted KYC", NewJourney.await(activity, () -> !KycRoutes.requests("CART-3202/kyc/v1").isEmpty()));
        List<JsonObject> orders = KycRoutes.requests("CART-3202/kyc/v1");
        assertEquals(1, orders.size());
        NewJourney.await(activity, () -> AppStart.shownMessage().startsWith("Your KYC"));
        assertEquals("Your KYC with caf number: " + formData.getCafNumber() + " is submitted successfully", AppStart.shownMessage());
        assertEquals(interaction, KycRoutes.submittedKyc(orders.get(0).getAsJsonArray("cartSubItemIds").get(0).getAsString())
                .get("interactionId").getAsString());
        // The cart's one connection has its KYC now: Done takes the agent back to the cart home,
        // whose catalog is fetched as it opens (waited for: none left in flight for a later test).
        NewJourney.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Activity home = NewJourney.next(activity);
        assertEquals(CartMainActivity.class, home.getClass());
        unnamed.CatalogFragment catalog = (unnamed.CatalogFragment) ((CartMainActivity) home).getSupportFragmentManager()
                .findFragmentById(id(home, "containerFl"));
        AppStart.waitFor(() -> !catalog.getServices().isEmpty(), "the cart home's catalog");
    }

    /**
     * A COIP connection's KYC (CART-3207, under a corporate parent) is by documents, with the
     * company's card named after the organisation of the connection's plan: its proof is picked
     * from the card's list; Next without the company's address marks its first field, and with it
     * typed, the customer's driving licence, details and consents the KYC is submitted for the
     * connection, with the company's details.
     */
    @Test
    public void aCoipConnectionsKycTakesItsCompanysDetails() throws Exception {
        KycActivity activity = kycOf(AppStart.newJourney(), "CART-3207", "Corporate 799");
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(id(activity, "container"));
        assertEquals(KycFormFragment2.class, shown.getClass());
        located(shown, id(activity, "contentNsv"));
        View page = shown.getView();
        View company = page.findViewById(id(activity, "companyDetailsView"));
        TextView companyName = company.findViewById(id(activity, "companyNameEt"));
        assertTrue("the company's card", NewJourney.await(activity, () -> company.isShown() && "Nimbus Logistics".contentEquals(companyName.getText())));
        pick(company.findViewById(id(activity, "companyProofEt")), "GST Registration Certificate");
        assertEquals("GST Registration Certificate", ((TextView) company.findViewById(id(activity, "companyProofEt"))).getText().toString());

        String interaction = fill(activity, shown);
        NewJourney.idle();
        assertEquals("This field should not be empty.", String.valueOf(((com.google.android.material.textfield.TextInputLayout) company.findViewById(id(activity, "hnTil"))).getError()));
        typeAddress(activity, company);
        NewJourney.click(page.findViewById(id(activity, "nextBt")));
        submit(activity, "CART-3207", interaction);
        JsonObject kyc = KycRoutes.submittedKyc("SUB-3207");
        assertEquals("Nimbus Logistics", kyc.getAsJsonObject("companyDetails").get("companyName").getAsString());
        assertEquals("GST Registration Certificate", kyc.getAsJsonObject("companyDetails").get("proofType").getAsString());
    }

    /**
     * A Dongle-COIP connection under the corporate parent CA-5001 (CART-3208, saved as the app
     * saves it: subtype "toc", no transfer of ownership's journey) is KYC'd by documents too: the
     * form draws, and filled, its KYC is submitted to its CAF number.
     */
    @Test
    public void aDongleCoipConnectionsKycIsSubmittedToItsCaf() throws Exception {
        KycActivity activity = kycOf(AppStart.newJourney(), "CART-3208", "Corporate hotspot 249");
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(id(activity, "container"));
        located(shown, id(activity, "contentNsv"));
        String interaction = fill(activity, shown);
        submit(activity, "CART-3208", interaction);
        assertEquals(interaction, KycRoutes.submittedKyc("SUB-3208").get("interactionId").getAsString());
    }

    /**
     * A home alternate number typed in the additional details is no connection: the form, filled,
     * goes on to the summary.
     */
    @Test
    public void aHomeAlternateNumberIsNotCountedAsConnections() throws Exception {
        KycActivity activity = kycOf(AppStart.newJourney(), "CART-3208", "Corporate hotspot 249");
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(id(activity, "container"));
        located(shown, id(activity, "contentNsv"));
        View additional = shown.getView().findViewById(id(activity, "additionalView"));
        ((TextView) additional.findViewById(id(activity, "altNumHomeEt"))).setText("9812345671");
        fill(activity, shown);
        assertTrue("the summary", NewJourney.await(activity, () -> activity.getSupportFragmentManager()
                .findFragmentById(id(activity, "container")) instanceof unnamed.KycSummaryFragment));
    }

    /**
     * The agent fills the form (in shown) for a customer of a New Delhi address: her live photo,
     * driving licence with its pictures, details, answers and payment mode; and takes Next. The
     * interaction.
     */
    private static String fill(KycActivity activity, Fragment shown) {
        View page = shown.getView();
        NewJourney.click(page.findViewById(id(activity, "livePhotoUploadView")));
        NewJourney.takePicture(NewJourney.next(activity));
        NewJourney.click(NewJourney.layOut(ShadowDialog.getLatestDialog()).findViewById(id(activity, "accept")));
        LivePhotoView live = page.findViewById(id(activity, "livePhotoView"));
        assertTrue("the live photo", NewJourney.await(activity, () -> live.isLivePhotoSynced()));
        String interaction = new ViewModelProvider(shown).get(KycViewModel.class).getKycFormData().getInteractionId();
        View poaView = page.findViewById(id(activity, "poaView"));
        pick(poaView.findViewById(id(activity, "poaEt")), "Driving Licence");
        ((TextView) poaView.findViewById(id(activity, "poaNumberEt"))).setText("DL0420110012345");
        photograph(activity, poaView.findViewById(id(activity, "frontPic")), interaction, "poa_front_image");
        photograph(activity, poaView.findViewById(id(activity, "backPic")), interaction, "poa_back_image");
        View customer = page.findViewById(id(activity, "customerDetailsView"));
        for (String[] field : new String[][] {{"firstNameEt", "Vikram"}, {"lastNameEt", "Rao"}, {"dobEt", "12/03/1988"}, {"relativeEt", "Mohan Rao"}, {"emailAct", "vikram@nimbus.example"}}) {
            ((TextView) customer.findViewById(id(activity, field[0]))).setText(field[1]);
        }
        typeAddress(activity, customer);
        pick(customer.findViewById(id(activity, "genderEt")), "Male");
        pick(customer.findViewById(id(activity, "altNumTypeEt")), "Own Alternate Number");
        NewJourney.click(page.findViewById(id(activity, "pwdView")).findViewById(id(activity, "noRb")));
        View additional = page.findViewById(id(activity, "additionalView"));
        pick(additional.findViewById(id(activity, "existConnectionEt")), "1");
        pick(additional.findViewById(id(activity, "airtelEt")), "1");
        pick(additional.findViewById(id(activity, "professionEt")), "Salaried");
        pick(additional.findViewById(id(activity, "billTypeEt")), "E-Bill");
        pick(page.findViewById(id(activity, "paymentModeView")).findViewById(id(activity, "paymentModeEt")), "Cash");
        NewJourney.click(page.findViewById(id(activity, "nextBt")));
        return interaction;
    }

    /**
     * The summary (once the form is complete): the customer's OTP, texted to her alternate number,
     * and the agent's, after his live photo, verified; Submit, and the app's message with the CAF number.
     */
    private static void submit(KycActivity activity, String cartId, String interaction) {
        assertTrue("the summary", NewJourney.await(activity, () -> activity.getSupportFragmentManager()
                .findFragmentById(id(activity, "container")) instanceof unnamed.KycSummaryFragment));
        Fragment summary = activity.getSupportFragmentManager().findFragmentById(id(activity, "container"));
        NewJourney.idle();
        List<String[]> sms = standin.ReverificationRoutes.SMS_OUTBOX;
        int sent = sms.size();
        NewJourney.click(summary.getView().findViewById(id(activity, "customerConsentView")).findViewById(id(activity, "sendOtpBt")));
        assertTrue("the customer's OTP", NewJourney.await(activity, () -> sms.size() > sent
                && ShadowDialog.getLatestDialog() instanceof unnamed.OtpDialogHelper));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(id(activity, "otpEt"))).setText(sms.get(sent)[1].substring(0, 6));
        NewJourney.click(sheet.findViewById(id(activity, "verifyOtpBt")));
        android.widget.CheckBox consent = summary.getView().findViewById(id(activity, "customerConsentCb"));
        assertTrue("the customer's consent", NewJourney.await(activity, consent::isChecked));
        View pos = summary.getView().findViewById(id(activity, "posView"));
        NewJourney.click(pos.findViewById(id(activity, "posPic")));
        NewJourney.takePicture(NewJourney.next(activity));
        NewJourney.click(NewJourney.layOut(ShadowDialog.getLatestDialog()).findViewById(id(activity, "accept")));
        android.widget.ImageView posPhoto = pos.findViewById(id(activity, "posPic")).findViewById(id(activity, "photoIv"));
        assertTrue("the agent's photo shown", NewJourney.await(activity, () -> ImageRoutes.images(interaction).containsKey("pos_image")
                && posPhoto.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        int posSent = sms.size();
        NewJourney.click(pos.findViewById(id(activity, "sendOtpBt")));
        assertTrue("his OTP sheet", NewJourney.await(activity, () -> sms.size() > posSent && ShadowDialog.getLatestDialog() != sheet
                && ShadowDialog.getLatestDialog() instanceof unnamed.OtpDialogHelper));
        android.app.Dialog posSheet = ShadowDialog.getLatestDialog();
        ((TextView) posSheet.findViewById(id(activity, "otpEt"))).setText(sms.get(posSent)[1].substring(0, 6));
        NewJourney.click(posSheet.findViewById(id(activity, "verifyOtpBt")));
        android.widget.CheckBox posConsent = pos.findViewById(id(activity, "posConsentCb"));
        assertTrue("the agent's consent", NewJourney.await(activity, posConsent::isChecked));
        NewJourney.click(summary.getView().findViewById(id(activity, "submitOrderBt")));
        assertTrue("the submitted KYC", NewJourney.await(activity, () -> !KycRoutes.requests(cartId + "/kyc/v1").isEmpty()));
        NewJourney.await(activity, () -> AppStart.shownMessage().startsWith("Your KYC"));
        assertEquals("Your KYC with caf number: " + KycRoutes.submittedKyc(KycRoutes.requests(cartId + "/kyc/v1").get(0)
                .getAsJsonArray("cartSubItemIds").get(0).getAsString()).get("cafNumber").getAsString() + " is submitted successfully", AppStart.shownMessage());
    }

    /** The agent types an address of a New Delhi pin code into the card (view): its city comes from the pin code. */
    private static void typeAddress(Activity activity, View view) {
        for (String[] field : new String[][] {{"hnEt", "4"}, {"streetEt", "Janpath"}, {"localityEt", "Connaught Place"}, {"landmarkEt", "Near Metro"}, {"pinCodeEt", "110001"}}) {
            ((TextView) view.findViewById(id(activity, field[0]))).setText(field[1]);
        }
        TextView city = view.findViewById(id(activity, "cityEt"));
        assertTrue("the pin code's city", NewJourney.await(activity, () -> "New Delhi".contentEquals(city.getText())));
    }

    /**
     * The agent taps a picture of the form (view): the framed document camera opens, takes the
     * picture, the preview stamps it and Accept uploads it (as type, for the interaction).
     */
    static void photograph(Activity form, View view, String interaction, String type) {
        NewJourney.click(view);
        Activity camera = NewJourney.next(form);
        NewJourney.click(camera.findViewById(id(camera, "capture")));
        assertTrue("the picture", NewJourney.await(camera, camera::isFinishing));
        assertTrue("the stamped preview", NewJourney.await(form, () -> ShadowDialog.getLatestDialog() instanceof ShowImageSyncPreviewDialogV2
                && ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.progressBar).getVisibility() != View.VISIBLE));
        ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn).performClick();
        assertTrue(type, NewJourney.await(form, () -> ImageRoutes.images(interaction).containsKey(type)));
    }

    /** The agent taps the proof's Scan QR and the camera reads the card's QR code (card). */
    private static void scanQr(KycActivity activity, View poaView, String card) {
        NewJourney.click(poaView.findViewById(id(activity, "scanQRView")));
        HostCamera.holdUp(card);
        try {
            NewJourney.answer(activity, scanner -> { });
        } finally {
            HostCamera.holdUp(null);
        }
    }

    /** The agent taps the field and picks the option of that title in the list it shows. */
    private static void pick(View field, String title) {
        NewJourney.click(field);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item(menu, title));
        NewJourney.idle();
    }

    private static android.view.MenuItem item(PopupMenu menu, String title) {
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (title.contentEquals(menu.getMenu().getItem(i).getTitle())) {
                return menu.getMenu().getItem(i);
            }
        }
        throw new AssertionError("no " + title);
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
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
