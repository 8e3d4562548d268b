package com.zalmevex.agilelab.eactivation.other.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.controller.ButterflyCOIPFragment;
import com.zalmevex.agilelab.eactivation.controller.ButterflyForm;
import com.zalmevex.agilelab.eactivation.controller.TocFragmentButterfly;
import com.zalmevex.agilelab.nonAadhaar.controller.PostpaidControllerFragment;
import com.zalmevex.agilelab.nonAadhaar.controller.PrepaidModuleContainerFragment;
import com.zalmevex.agilelabs.prepaid.PrepaidForm;
import com.zalmevex.agilelabs.prepaid.fragment.NpitRepushFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.ClassicCafRoutes;
import standin.EcafPostpaidRoutes;
import standin.ImageRoutes;
import standin.PostpaidCafRoutes;
import standin.PrepaidCafRoutes;
import standin.PrepaidRoutes;
import standin.TocOtpRoutes;

import unnamed.FinishFragment2;
import unnamed.TocNumberVerificationFragment;
import unnamed.TocSelectPlanTypeFragment;
import unnamed.ViewIds9;

/**
 * Transfer of ownership: the TOC tile (flowId 20) opens TocFragmentButterfly on its number
 * step (TocNumberVerificationFragment); Next checks the number before anything is sent, and shows
 * the rule that failed in the error card. A ten-digit number goes to the eCAF postpaid service's
 * transfer check and an OTP is sent to it; a wrong OTP is refused in the error card, the one sent
 * opens the choice of the new connection (TocSelectPlanTypeFragment) for the current owner. A
 * retail MyPlan needs the NOC document's photo (the app's camera screen over the phone's camera);
 * Next then gets the CAF a number, uploads the photo and opens the new owner's Butterfly form
 * (lobType 0) on that CAF, which holds the transferred number: the new owner fills it in as for a
 * new connection (the Butterfly form's steps; Next without a plan asks for one, the Butterfly plan screen gives
 * the catalogue's MyPlan, and a new SIM) and its submit shows the CAF number, the server holding the
 * CAF with that number, its transfer details (the old owner) and the new owner. A retail child
 * whose parent is still on the old CRM (lobType 1) goes the same way to the classic postpaid form on its CAF, which holds the transferred number: the new owner
 * fills it in as for a new connection (the classic form's steps, with the catalogue's family plan) and its submit
 * shows the CAF number, the server holding the CAF with that number, its TOC details and the new owner. A prepaid connection (lobType 2) gets its CAF number from
 * the prepaid service and opens the prepaid module's NPIT repush form on the CAF's application data
 * (the transferred number's connection), whose submit pushes the CAF for that number.
 */
// the phone camera's photo is a real JPEG, which the camera screen decodes
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class TransferOwnershipJobTest {

    @Test
    public void aRetailMyPlanMovesTheNumberToTheNewOwnersButterflyForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = tocTile();
        Fragment toc = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + toc, toc instanceof TocFragmentButterfly);
        assertEquals(app.getString(R.string.toc_number_verification),
                ((TextView) toc.requireView().findViewById(R.id.tv_titletext)).getText().toString());
        // The number step is put into the TOC screen's container through its own manager.
        Fragment step = toc.getChildFragmentManager().findFragmentById(R.id.apbContainer);
        assertTrue("step: " + step, step instanceof TocNumberVerificationFragment);
        View screen = step.requireView();
        assertEquals(View.GONE, screen.findViewById(R.id.cv_enter_otp).getVisibility());

        JsonObject asked = EcafPostpaidRoutes.lastTransferCheck;
        // A number that is not 10 digits long is refused on the screen.
        ((EditText) screen.findViewById(R.id.etNumberVerification)).setText("98123");
        screen.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Number is not valid.", ((TextView) screen.findViewById(R.id.tvErrorMsg)).getText().toString());
        assertSame(asked, EcafPostpaidRoutes.lastTransferCheck);

        // A ten-digit number goes to the transfer check, then an OTP goes to it; a wrong OTP is refused.
        numberSent(screen, "9812345671");
        assertEquals("9812345671", EcafPostpaidRoutes.lastTransferCheck.get("msisdn").getAsString());
        String otp = TocOtpRoutes.sentOtp("9812345671");
        ((EditText) screen.findViewById(R.id.etOtp)).setText(String.format("%04d", (Integer.parseInt(otp) + 1) % 10000));
        screen.findViewById(R.id.btnNext).performClick();
        waitFor(() -> screen.findViewById(R.id.cv_error).getVisibility() == View.VISIBLE);
        assertEquals("The OTP entered is incorrect. Please try again.", ((TextView) screen.findViewById(R.id.tvErrorMsg)).getText().toString());

        // The OTP the customer got opens the choice of the new connection, with the owner's name.
        Fragment choice = choiceAfter(home, screen, otp);
        assertEquals("Asha Rao", ((TextView) choice.requireView().findViewById(R.id.etCustomerName)).getText().toString());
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
        Fragment form = withNocPhoto(home, view, ButterflyCOIPFragment.class);
        String interactionId = form.requireArguments().getString("toc_interaction_id");
        assertEquals(PostpaidCafRoutes.CAFS.get(interactionId), form.requireArguments().getString("cafnumber"));
        assertTrue(ImageRoutes.images(interactionId).containsKey("TOC_NOC_IMAGE_1"));
        assertEquals("9812345671", ((TOCValidationDetails) form.requireArguments().getParcelable("toc_details")).getInputMsisdn());

        // The Butterfly form on the TOC's CAF holds the transferred number; the new owner fills it in as for a new connection.
        waitFor(() -> ButterflyForm.find(form, NonAadhaarCustomerRelationForm.class) != null);
        Fragment customer = ButterflyForm.find(form, NonAadhaarCustomerRelationForm.class);
        View sheet = customer.requireView();
        assertEquals("9812345671", ((TextView) sheet.findViewById(ViewIds9.et_number)).getText().toString());
        ButterflyForm.facePhoto(home, sheet.findViewById(ViewIds9.iv_live_photo), interactionId, "user_image");
        ButterflyForm.passport(home, customer, interactionId);
        View details = sheet.findViewById(ViewIds9.container_customer_details_custom_view);
        ((EditText) details.findViewById(R.id.et_customer_first_name)).setText("Meena");
        ((EditText) details.findViewById(R.id.et_customer_last_name)).setText("Iyer");
        ButterflyForm.birthAndFather(details, 1990, 4, 12, "Ravi Iyer");
        ButterflyForm.address(details);
        ((EditText) details.findViewById(R.id.et_alternate_number)).setText("9811122244");
        // Next asks for the plan: the catalogue's second MyPlan, past its boosters; then for the new SIM
        sheet.findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Choose myplan", String.valueOf(((TextInputLayout) sheet.findViewById(ViewIds9.til_my_plan)).getError()));
        ButterflyForm.plan(home, customer, 1);
        assertEquals("Unlimited 999", ((EditText) sheet.findViewById(ViewIds9.et_my_plan)).getText().toString());
        ((EditText) sheet.findViewById(ViewIds9.et_sim)).setText("8991860012345678902F");
        shadowOf(Looper.getMainLooper()).idle();
        View extra = ButterflyForm.otherDetails(form, customer, "meena.iyer@example.com");
        View summary = ButterflyForm.pan(form, extra, "BKRPI5623L");
        ButterflyForm.customerDeclaration(summary, "9811122244");
        String cafNumber = form.requireArguments().getString("cafnumber");
        assertEquals("Transaction Number/CAF Number : " + cafNumber, ButterflyForm.retailerAndSubmit(home, form, summary, interactionId));
        // the number moves from its owner, as the transfer check named him, to the new owner typed in
        JsonObject submitted = PostpaidCafRoutes.SUBMITTED.get(cafNumber);
        assertEquals("9812345671", submitted.getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
        assertEquals("8991860012345678902F", submitted.getAsJsonObject("transactionBean").get("simNumber").getAsString());
        JsonObject moved = submitted.getAsJsonObject("transferConnectionBean");
        assertEquals("9812345671", moved.get("inputMsisdn").getAsString());
        assertEquals("Asha Rao", moved.getAsJsonObject("customerDetails").get("customerName").getAsString());
        assertEquals("Meena", submitted.getAsJsonObject("personalBean").get("firstName").getAsString());
        assertEquals("Iyer", submitted.getAsJsonObject("personalBean").get("lastName").getAsString());
    }

    @Test
    public void aRetailChildOfAParentOnTheOldCrmMovesTheNumberToTheNewOwnersClassicCaf() throws Exception {
        HomeActivity home = tocTile();
        Fragment choice = choiceFor(home, "9812345681");

        // A retail child asks for its parent's number; a parent still on the old CRM is lobType 1.
        View view = choice.requireView();
        tap(view.findViewById(R.id.rvTypeOfConnection), 1);
        tap(view.findViewById(R.id.rvPlanType), 1);
        Dialog parent = ((DialogFragment) choice.getParentFragmentManager().findFragmentByTag("number_Dialog")).getDialog();
        ((EditText) parent.findViewById(R.id.et_msisdn)).setText("9812345682");
        parent.findViewById(R.id.btn_msisdn_submit).performClick();
        // The dialog closes before its request; the app reads the parent's answer later.
        waitFor(() -> FlowManager.getInstance().getIsButterflyMigrated() != null);
        Fragment form = withNocPhoto(home, view, PostpaidControllerFragment.class);
        assertEquals(ClassicCafRoutes.lastCafNumber, form.requireArguments().getString("cafnumber"));
        assertEquals("family_child", form.requireArguments().getString("plan_type"));
        assertTrue(ImageRoutes.images(form.requireArguments().getString("toc_interaction_id")).containsKey("TOC_NOC_IMAGE_1"));

        // The classic form on the TOC's CAF holds the transferred number; the new owner fills it in as for a new connection.
        Fragment first = ClassicForm.personalDetails(form);
        assertEquals("9812345681", ((TextView) first.requireView().findViewById(R.id.et_number)).getText().toString());
        ClassicForm.customerPhoto(home, first);
        ClassicForm.passport(home, first);
        ClassicForm.customer(first, "Meena", "Iyer");
        ClassicForm.otherDetails(first);
        ClassicForm.plan(home, first);
        assertEquals("Family Add-on 199", ((TextView) first.requireView().findViewById(R.id.et_my_plan)).getText().toString());
        ClassicForm.sim(first);
        ClassicForm.additionalDetails(home, first, "BKRPI5623L");
        View declaration = home.findViewById(R.id.CustomerDeclarationCustomView);
        ClassicForm.verify(declaration, ClassicForm.customerOtp(declaration, "9876501234"));
        ClassicForm.retailerPhoto(home);
        ClassicForm.retailerDeclaration(home);
        String cafNumber = form.requireArguments().getString("cafnumber");
        assertEquals("Transaction Number/CAF Number: " + cafNumber, ClassicForm.submit(home));
        JsonObject submitted = ClassicCafRoutes.CAFS.get(cafNumber);
        assertEquals("9812345681", submitted.getAsJsonObject("transactionBean").get("msisdn").getAsString());
        // the number moves from its owner, as the transfer check named him, to the new owner typed in
        JsonObject toc = submitted.getAsJsonObject("tocDetailsBean");
        assertEquals("9812345681", toc.get("inputMsisdn").getAsString());
        assertEquals("Kiran Das", toc.getAsJsonObject("customerDetails").get("customerName").getAsString());
        assertEquals("Meena", submitted.getAsJsonObject("personalBean").get("firstName").getAsString());
        assertEquals("Iyer", submitted.getAsJsonObject("personalBean").get("lastName").getAsString());
    }

    @Test
    public void aPrepaidConnectionMovesTheNumberToThePrepaidModule() throws Exception {
        HomeActivity home = tocTile();
        Fragment choice = choiceFor(home, "9812345690");

        // A prepaid connection (lobType 2) goes to the prepaid module, which opens the CAF's
        // application data (the number's connection) on its NPIT repush form.
        View view = choice.requireView();
        tap(view.findViewById(R.id.rvTypeOfConnection), 2);
        tap(view.findViewById(R.id.rvPlanType), 0);
        Fragment module = withNocPhoto(home, view, PrepaidModuleContainerFragment.class);
        AppStart.waitFor(() -> PrepaidForm.later() && PrepaidForm.current(module) instanceof NpitRepushFragment, "the prepaid form");
        NpitRepushFragment form = (NpitRepushFragment) PrepaidForm.current(module);
        String caf = form.requireArguments().getString("CAF_NUMBER");
        assertEquals(PrepaidRoutes.lastCafNumber, caf);
        assertTrue(ImageRoutes.images(form.getUniqueId()).containsKey("TOC_NOC_IMAGE_1"));
        assertEquals("9812345690", ((EditText) form.requireView().findViewById(R.id.tvMobileNumber)).getText().toString());
        form.requireView().findViewById(R.id.submit_form).performClick();
        AppStart.waitFor(() -> PrepaidForm.later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FinishFragment2, "the CAF's submission");
        assertEquals("9812345690", PrepaidCafRoutes.CAFS.get(caf).getAsJsonObject("transactionBean").get("selectedMSISDN").getAsString());
    }

    /** The TOC tile of an agent whose store, circle and phone's location the login and the phone give. */
    private static HomeActivity tocTile() throws Exception {
        HomeActivity home = OldJourneyTiles.signedIn();
        AppStart.tapTile(home, 20);
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TocFragmentButterfly, "the TOC screen");
        return home;
    }

    /** Types the number on the number step and waits for its OTP. */
    private static void numberSent(View screen, String number) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.etNumberVerification)).setText(number);
        screen.findViewById(R.id.btnNext).performClick();
        waitFor(() -> TocOtpRoutes.sentOtp(number) != null && screen.findViewById(R.id.etOtp).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_enter_otp).getVisibility());
    }

    /** Types the OTP and returns the choice of the new connection that it opens. */
    private static Fragment choiceAfter(HomeActivity home, View screen, String otp) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.etOtp)).setText(otp);
        screen.findViewById(R.id.btnNext).performClick();
        Fragment toc = home.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> toc.getChildFragmentManager().findFragmentById(R.id.apbContainer) instanceof TocSelectPlanTypeFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return toc.getChildFragmentManager().findFragmentById(R.id.apbContainer);
    }

    /** The number step passed with the number and the OTP it got: the choice of the new connection. */
    private static Fragment choiceFor(HomeActivity home, String number) throws InterruptedException {
        Fragment toc = home.getSupportFragmentManager().findFragmentById(R.id.container);
        View screen = toc.getChildFragmentManager().findFragmentById(R.id.apbContainer).requireView();
        numberSent(screen, number);
        return choiceAfter(home, screen, TocOtpRoutes.sentOtp(number));
    }

    /** Takes the NOC document's photo, then Next: the CAF gets a number, the photo is uploaded and the form of the chosen line opens. */
    private static Fragment withNocPhoto(HomeActivity home, View choice, Class<? extends Fragment> form) throws Exception {
        choice.findViewById(R.id.imageUploaderView).findViewById(R.id.ivDocument).performClick();
        takePhoto(home);
        choice.findViewById(R.id.btnNext).performClick();
        waitFor(() -> form.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container)));
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("shown: " + shown, form.isInstance(shown));
        return shown;
    }

    /** The app's camera screen, started by the last tap, takes a photo with the phone's camera and hands it back. */
    private static void takePhoto(HomeActivity home) throws Exception {
        ShadowActivity.IntentForResult screen = shadowOf(home).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, screen.intent).setup().get();
        NewJourney.takePicture(camera);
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
