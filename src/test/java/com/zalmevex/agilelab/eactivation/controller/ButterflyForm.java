/*
 * Drives the Butterfly postpaid form from Robolectric tests the way an agent would: each static
 * helper taps views, starts any activity the form asked for from the intent HomeActivity recorded,
 * waits on a condition, and hands that activity's result back to HomeActivity. The helpers build
 * on each other: form waits for the form fragment and its CAF number, customer chains facePhoto,
 * passport, birthAndFather and address and types the SIM, and submitted chains customerDeclaration
 * and retailerAndSubmit and returns the JSON that PostpaidCafRoutes recorded. They share state
 * through the home activity's shadow queue of started activities, ShadowDialog's latest dialog,
 * the main looper, and the ImageRoutes and PostpaidCafRoutes maps keyed by interaction id and CAF
 * number. The order of calls matters: form first, then the customer's steps, then the summary's.
 */
package com.zalmevex.agilelab.eactivation.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.activites.ChooseButterflyNumberActivity;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.PINBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.customForm.AadhaarAdditionalDetailsButterflyFragment;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.android.postpaid_jk.nonadhaarbutterfly.declartionForm.DeclarationFormCustomViewBtr;
import com.android.postpaid_jk.plan.PlanActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;
import com.zalmevex.agilelab.eactivation.other.activities.ClassicForm;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import facedetector.activity.ScannerActivity;
import standin.ImageRoutes;
import standin.PostpaidCafRoutes;
import unnamed.CafFragment;
import unnamed.FinishFragment;
import unnamed.SummaryFragment;
import unnamed.ViewIds;
import unnamed.ViewIds9;

/** The Butterfly postpaid form's steps as the agent does them (and the pre-to-post form). */
public final class ButterflyForm {

    /**
     * Only the static helpers are meant to be used, so the constructor is private.
     */
    private ButterflyForm() {
    }

    /** Taps a photo: the face detector's camera takes it, its preview is accepted, and it goes up as the given image. */
    public static ScannerActivity facePhoto(HomeActivity home, View photo, String interactionId, String image) {
        // Each pass of the condition pops one recorded start, so the empty body suffices;
        // afterwards the queue is empty and the next entry must be the capture this tap starts,
        // not an older one.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
        }
        photo.performClick();
        // peek leaves the start in the queue, so the next line can take it out with its intent.
        AppStart.waitFor(() -> ClassicForm.later() && shadowOf(home).peekNextStartedActivityForResult() != null, "the face capture");
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        // The scanner is built from the exact intent the form sent, so whatever that intent
        // carries reaches the camera screen.
        ScannerActivity camera = Robolectric.buildActivity(ScannerActivity.class, capture.intent).setup().get();
        // The scanner's result code and intent are read only after it is finishing, when they are
        // settled.
        AppStart.waitFor(() -> ClassicForm.later() && camera.isFinishing(), "the photo");
        // receiveResult matches the result to the original intent, so it reaches the form under
        // the request code the form used.
        shadowOf(home).receiveResult(capture.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The accept button's id comes from the image module's R, because the preview dialog's
        // layout belongs to that module.
        AppStart.waitFor(() -> ClassicForm.later() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn) != null, "the photo's preview");
        ShadowDialog.getLatestDialog().findViewById(com.zalmevex.agile.imagesyncmodule.R.id.acceptBtn).performClick();
        // Accepting starts the upload; the helper returns only once the interaction's images hold
        // the given name, such as "user_image" or "pos_image".
        AppStart.waitFor(() -> ClassicForm.later() && ImageRoutes.images(interactionId).containsKey(image), "the upload of " + image);
        // The scanner is returned so the caller can check its result code, as the Butterfly test
        // does with RESULT_OK.
        return camera;
    }

    /** A passport as proof of address, its number, and each side's photo from the document camera. */
    public static void passport(HomeActivity home, Fragment form, String interactionId) {
        // Each item of this spinner is cast to CommonLov; an item of another type would throw
        // ClassCastException.
        Spinner poa = form.requireView().findViewById(ViewIds9.spinner_proof_of_address);
        // Every entry is checked, so with duplicate names the last match is selected, and with no
        // "Passport" entry the selection is left as it was.
        for (int i = 0; i < poa.getCount(); i++) {
            if ("Passport".equals(((CommonLov) poa.getItemAtPosition(i)).getName())) {
                poa.setSelection(i);
            }
        }
        // Idling runs the selection's posted callbacks before the document number is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.requireView().findViewById(ViewIds9.et_poa_proof_of_address)).setText("J8369854");
        // Front and back are photographed one after the other; the wait below then needs both
        // uploads, under "poa_front_image" and "poa_back_image".
        AppStart.photograph(home, form.requireView().findViewById(ViewIds9.img_front_poa));
        AppStart.photograph(home, form.requireView().findViewById(ViewIds9.img_back_poa));
        AppStart.waitFor(() -> ClassicForm.later() && ImageRoutes.images(interactionId).containsKey("poa_front_image")
                && ImageRoutes.images(interactionId).containsKey("poa_back_image"), "the proof's photos");
    }

    /** The date of birth (the month counted from 0) from the form's date picker, a woman's gender and her father's name. */
    public static void birthAndFather(View details, int year, int month, int day, String father) {
        // The tap opens the form's date picker, and idling lets it show, so it is the latest
        // dialog on the next lines.
        details.findViewById(ViewIds9.tv_customer_dob).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast throws if the latest dialog is not a DatePickerDialog.
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month counts from 0: year 1992, month 7, day 23 shows as "23/08/1992" on the form.
        dob.updateDate(year, month, day);
        // The positive button passes the chosen date to the form's listener.
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // (setSelection with its animate flag: the spinner tells its listener its item's view, once laid out)
        ((Spinner) details.findViewById(R.id.spinner_gender)).setSelection(2, false);
        ((EditText) details.findViewById(R.id.et_father_name)).setText(father);
        // Idling lets the gender selection and the father's name settle before the caller taps
        // Next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The permanent address in Saket; the pin code's lookup gives its city, New Delhi, and its state. */
    public static void address(View details) {
        ((EditText) details.findViewById(R.id.et_house_no)).setText("B-14");
        ((EditText) details.findViewById(R.id.et_street_name)).setText("Press Enclave Road");
        ((EditText) details.findViewById(R.id.et_locality)).setText("Saket");
        ((EditText) details.findViewById(R.id.et_landmark)).setText("Opposite park");
        ((EditText) details.findViewById(R.id.et_pincode)).setText("110017");
        // The city spinner is filled from the pin code's lookup, after the pin is typed.
        Spinner city = details.findViewById(R.id.spinner_city);
        // The wait needs more than one entry, not just any.
        AppStart.waitFor(() -> ClassicForm.later() && city.getCount() > 1, "the pin code's cities");
        for (int i = 0; i < city.getCount(); i++) {
            // Items are cast to PINBean; the last entry named "New Delhi" wins, and with none the
            // state wait below depends on whatever the spinner already held.
            if ("New Delhi".equals(((PINBean) city.getItemAtPosition(i)).getCityName())) {
                city.setSelection(i, false);
            }
        }
        // The state field is filled from the chosen city; the wait needs only some text in it.
        AppStart.waitFor(() -> ClassicForm.later() && ((TextView) details.findViewById(R.id.et_state)).length() > 0, "the city's state");
    }

    /** The plan button opens the Butterfly plan screen; the catalogue's plan at that row, with the boosters of those rows (as their rows read), goes back to the form. */
    public static java.util.List<String> plan(HomeActivity home, Fragment form, int row, int... boosterRows) {
        // Old starts are drained so the plan screen's start is the next one taken.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
        }
        form.requireView().findViewById(ViewIds9.btn_my_plan).performClick();
        AppStart.waitFor(() -> ClassicForm.later() && shadowOf(home).peekNextStartedActivityForResult() != null, "the plan screen");
        ShadowActivity.IntentForResult planStep = shadowOf(home).getNextStartedActivityForResult();
        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class, planStep.intent).setup().get();
        RecyclerView list = plans.findViewById(R.id.rv_my_plans);
        // The adapter must hold more than row items before that row's holder can exist.
        AppStart.waitFor(() -> ClassicForm.later() && list.getAdapter() != null && list.getAdapter().getItemCount() > row, "the plans");
        // RecyclerView binds holders only when laid out: width is exactly 1080 and height at most
        // 1920, so a row below that height has no holder and the click below throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Tapping a plan row brings up its booster list, which the next wait looks for.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppStart.waitFor(() -> ClassicForm.later() && plans.findViewById(ViewIds9.rv_boosters) != null
                && ((RecyclerView) plans.findViewById(ViewIds9.rv_boosters)).getAdapter() != null, "the plan's boosters");
        RecyclerView boosters = plans.findViewById(ViewIds9.rv_boosters);
        // The booster list is laid out the same way so its holders exist for the rows asked for.
        boosters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        boosters.layout(0, 0, 1080, boosters.getMeasuredHeight());
        java.util.List<String> read = new java.util.ArrayList<>();
        // With no booster rows given, nothing is read or tapped and the returned list is empty.
        for (int booster : boosterRows) {
            android.view.ViewGroup tapped = (android.view.ViewGroup) boosters.findViewHolderForAdapterPosition(booster).itemView;
            StringBuilder text = new StringBuilder();
            // Every child of the row is cast to TextView and their texts joined by single spaces,
            // so children "A" and "B" read "A B"; a child of another type throws.
            for (int i = 0; i < tapped.getChildCount(); i++) {
                text.append(i > 0 ? " " : "").append(((TextView) tapped.getChildAt(i)).getText());
            }
            // Each row's text is kept before it is tapped, in the order the rows were given.
            read.add(text.toString());
            tapped.performClick();
        }
        // Next finishes the plan screen, whose result then goes back to home against the plan
        // step's intent.
        plans.findViewById(ViewIds9.btn_next).performClick();
        AppStart.waitFor(() -> ClassicForm.later() && plans.isFinishing(), "the plan");
        shadowOf(home).receiveResult(planStep.intent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        // Idling lets the form take the plan before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return read;
    }

    /** Next on the form before a plan is chosen: the plan field's error. */
    public static String nextWithoutPlan(Fragment form) {
        // Next is tapped with no plan chosen, and idling lets the validation run.
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // String.valueOf turns a missing error into "null", so a Next that passes returns "null"
        // instead of throwing.
        return String.valueOf(((TextInputLayout) form.requireView().findViewById(ViewIds9.til_my_plan)).getError());
    }

    /** The customer's first and last name and her alternate number. */
    public static void name(View details, String first, String last, String alternateNumber) {
        ((EditText) details.findViewById(R.id.et_customer_first_name)).setText(first);
        ((EditText) details.findViewById(R.id.et_customer_last_name)).setText(last);
        ((EditText) details.findViewById(R.id.et_alternate_number)).setText(alternateNumber);
    }

    /** The number button opens the store's numbers (the screen searches them as it opens); the first one reserved, the number. */
    public static String reserveNumber(HomeActivity home, View form) {
        // Old starts are drained so the number screen's start is the next one taken.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
        }
        form.findViewById(ViewIds9.btn_mobile).performClick();
        // No wait precedes this take, so the tap must start the screen at once; if it does not,
        // numberStep is null and the next line throws.
        ShadowActivity.IntentForResult numberStep = shadowOf(home).getNextStartedActivityForResult();
        ChooseButterflyNumberActivity numbers = Robolectric.buildActivity(ChooseButterflyNumberActivity.class, numberStep.intent).setup().get();
        RecyclerView grid = numbers.findViewById(ViewIds9.numbersgrid);
        // The screen's search fills the grid; the wait needs at least one number.
        AppStart.waitFor(() -> ClassicForm.later() && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, "the store's numbers");
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // Position 0 is always chosen, after the same 1080 by 1920 layout that binds the holders.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        numbers.findViewById(ViewIds9.nextbtn).performClick();
        // The reservation counts as done only when the shown message equals this text exactly.
        AppStart.waitFor(() -> ClassicForm.later() && "Selected Number successfully reserved.".equals(AppStart.shownMessage()), "the number reserved");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the confirmation lets the number screen finish.
        AppStart.waitFor(() -> ClassicForm.later() && numbers.isFinishing(), "the number step's end");
        shadowOf(home).receiveResult(numberStep.intent, shadowOf(numbers).getResultCode(), shadowOf(numbers).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The number is read from the finished screen's view, after its result has gone back to
        // home.
        return ((TextView) numbers.findViewById(ViewIds9.selectednumber)).getText().toString();
    }

    /** The plan button opens the Butterfly plan screen's conventional plans; the one at that row goes back to the form. The plans listed. */
    public static java.util.List<String> conventionalPlan(HomeActivity home, Fragment form, int row) {
        // Old starts are drained so the plan screen's start is the next one taken.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
        }
        form.requireView().findViewById(ViewIds9.btn_my_plan).performClick();
        AppStart.waitFor(() -> ClassicForm.later() && shadowOf(home).peekNextStartedActivityForResult() != null, "the plan screen");
        ShadowActivity.IntentForResult planStep = shadowOf(home).getNextStartedActivityForResult();
        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class, planStep.intent).setup().get();
        // This helper reads the conventional plan list, not the MyPlan list that plan uses.
        RecyclerView list = plans.findViewById(R.id.rv_conventional_plans);
        AppStart.waitFor(() -> ClassicForm.later() && list.getAdapter() != null && list.getAdapter().getItemCount() > row, "the plans");
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        java.util.List<String> listed = new java.util.ArrayList<>();
        // Every position is read, so all must fit within the 1920 layout height; the dongle test
        // expects one plan, "Corporate Dongle 349".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            listed.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.myplan_name)).getText().toString());
        }
        // Tapping a conventional plan finishes the plan screen without a Next tap.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppStart.waitFor(() -> ClassicForm.later() && plans.isFinishing(), "the plan");
        shadowOf(home).receiveResult(planStep.intent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return listed;
    }

    /**
     * No other connections, salaried, a paper bill and the e-mail: Next has the server check the
     * interaction's images, and with the customer's choice to go on the additional details open.
     */
    public static View otherDetails(Fragment coip, Fragment form, String email) {
        // The image check and its dialog come first; the additional details fragment is then
        // looked up anew on each check of the wait.
        imagesChecked(form, email);
        AppStart.waitFor(() -> ClassicForm.later() && find(coip, AadhaarAdditionalDetailsButterflyFragment.class) != null, "the additional details");
        View extra = find(coip, AadhaarAdditionalDetailsButterflyFragment.class).requireView();
        // The GST part shows only once its state code has come back, so the returned view is ready
        // for a PAN.
        AppStart.waitFor(() -> ClassicForm.later() && extra.findViewById(ViewIds9.rl_gst_container).getVisibility() == View.VISIBLE, "the GST state code");
        return extra;
    }

    /** The customer's other details as in otherDetails; Next, and the customer's choice to go on after the image check. */
    public static void imagesChecked(Fragment form, String email) {
        // The other-details fields sit inside the form's additional-details container view, not in
        // a separate fragment.
        View additional = form.requireView().findViewById(ViewIds9.container_additional_details_view);
        ((Spinner) additional.findViewById(ViewIds9.spinner_existing_conn)).setSelection(1, false);
        pick(additional.findViewById(ViewIds9.spinner_profession), "Salaried");
        pick(additional.findViewById(ViewIds9.spinner_bill_type), "Paper Bill");
        ((EditText) additional.findViewById(ViewIds9.etEmail)).setText(email);
        // Idling lets the selections and e-mail settle before Next starts the image check.
        shadowOf(Looper.getMainLooper()).idle();
        form.requireView().findViewById(ViewIds9.nextbtn).performClick();
        // The image check's answer is an AppCompat AlertDialog, whose positive button is then
        // tapped to go on.
        AppStart.waitFor(() -> ClassicForm.later() && ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), "the image check's answer");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The PAN in the additional details; Next opens the summary. */
    public static View pan(Fragment coip, View extra, String pan) {
        ((EditText) extra.findViewById(ViewIds9.et_pan)).setText(pan);
        // Next after the PAN leads to the summary, found under coip like the other fragments.
        extra.findViewById(ViewIds9.nextbtn).performClick();
        AppStart.waitFor(() -> ClassicForm.later() && find(coip, SummaryFragment.class) != null, "the summary");
        return find(coip, SummaryFragment.class).requireView();
    }

    /** The customer's declaration: ticked, its OTP texted to her number and typed in. */
    public static void customerDeclaration(View summary, String number) {
        // The declaration's views are looked up inside this custom view, not across the whole
        // summary.
        View declaration = summary.findViewById(ViewIds9.CustomerDeclarationCustomView);
        ((CheckBox) declaration.findViewById(R.id.cbDeclaration)).setChecked(true);
        declaration.findViewById(R.id.btnSendOtp).performClick();
        // The OTP field is enabled once the send has been answered, so typing before that would be
        // lost.
        AppStart.waitFor(() -> ClassicForm.later() && declaration.findViewById(R.id.etEnterotp).isEnabled(), "the customer's OTP");
        ((EditText) declaration.findViewById(R.id.etEnterotp)).setText(AppStart.textTo(number).substring(0, 6));
        // The submit button's id comes from ViewIds, while the other declaration views use R.
        declaration.findViewById(ViewIds.btnSubmitOtp).performClick();
        // The OTP message showing marks the declaration as verified.
        AppStart.waitFor(() -> ClassicForm.later() && declaration.findViewById(R.id.tvOtpMessage).getVisibility() == View.VISIBLE, "the customer's declaration");
    }

    /** The retailer's photo and declaration, then Submit: the finish screen's CAF line. */
    public static String retailerAndSubmit(HomeActivity home, Fragment coip, View summary, String interactionId) {
        View retailer = summary.findViewById(ViewIds9.retailerDeclarationCustomView);
        // The retailer's photo goes up under "pos_image" through the same camera, preview and
        // upload path as the customer's.
        facePhoto(home, retailer.findViewById(R.id.iv_pos_live_photo), interactionId, "pos_image");
        // (the declaration can be ticked once the app has the upload's answer)
        AppStart.waitFor(() -> ClassicForm.later() && ((DeclarationFormCustomViewBtr) retailer).isPOSLiveImageCaptured(), "the retailer's photo");
        // The retailer's declaration follows the photo wait above.
        ClassicForm.retailerDeclaration(home, retailer);
        summary.findViewById(ViewIds9.nextbtn).performClick();
        AppStart.waitFor(() -> ClassicForm.later() && find(coip, FinishFragment.class) != null, "the result");
        // The CAF line is read from home's views, where the finish fragment shows it.
        return ((TextView) home.findViewById(ViewIds9.cafno)).getText().toString();
    }

    /** Selects the spinner's item of that name (its items are the master lists' entries). */
    public static void pick(Spinner spinner, String name) {
        // The last item whose CommonLov name matches is selected; with no match the selection is
        // left as it was.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(((CommonLov) spinner.getItemAtPosition(i)).getName())) {
                spinner.setSelection(i, false);
            }
        }
        // Idling runs the spinner's listener before the next field is set.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item codes of a CAF's boosters (none if it has no list). */
    public static java.util.List<String> codes(com.google.gson.JsonArray boosters) {
        // A null array gives an empty list rather than throwing.
        java.util.List<String> codes = new java.util.ArrayList<>();
        if (boosters != null) {
            // Each element must be an object with a string "itemCode": [{"itemCode":"B-10"}] gives
            // ["B-10"], which prints as "[B-10]".
            boosters.forEach(booster -> codes.add(booster.getAsJsonObject().get("itemCode").getAsString()));
        }
        return codes;
    }

    /** The customer's photo and passport, her birth, father and address, and the SIM. */
    public static void customer(HomeActivity home, Fragment coip) {
        NonAadhaarCustomerRelationForm customer = find(coip, NonAadhaarCustomerRelationForm.class);
        View form = customer.requireView();
        // The interaction id comes from the application's postpaid request and keys the image
        // uploads.
        String interactionId = MyApplication.getInstance().getPosPaidRequest().getInteractionId();
        facePhoto(home, form.findViewById(ViewIds9.iv_live_photo), interactionId, "user_image");
        passport(home, customer, interactionId);
        View details = form.findViewById(ViewIds9.container_customer_details_custom_view);
        // Month 2 counts from 0, so this is 14 March 1990.
        birthAndFather(details, 1990, 2, 14, "Imran Khan");
        address(details);
        ((EditText) form.findViewById(ViewIds9.et_sim)).setText("8991860012345678902F");
        // Idling lets the SIM text reach the form before the caller taps Next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the summary: her declaration's OTP (texted to that number), the retailer's; Submit, and the CAF the server took. */
    public static JsonObject submitted(HomeActivity home, Fragment coip, View summary, String alternateNumber) {
        // The interaction id keys both the image uploads and the CAF number map.
        String interactionId = MyApplication.getInstance().getPosPaidRequest().getInteractionId();
        customerDeclaration(summary, alternateNumber);
        // The CAF number is read before submitting, from the number the server gave this
        // interaction.
        String cafNumber = PostpaidCafRoutes.CAFS.get(interactionId);
        // The finish screen's line must carry that same number.
        assertEquals("Transaction Number/CAF Number : " + cafNumber, retailerAndSubmit(home, coip, summary, interactionId));
        // The submitted CAF is looked up by its number, and is null if none was recorded under it.
        return PostpaidCafRoutes.SUBMITTED.get(cafNumber);
    }

    /** The Butterfly form (ButterflyCOIPFragment), once it has the CAF number that the server gave its interaction. */
    public static Fragment form(HomeActivity home) throws InterruptedException {
        // ButterflyCOIPFragment must be the fragment in R.id.container before its children are
        // searched.
        AppStart.waitFor(() -> ClassicForm.later() && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ButterflyCOIPFragment, "the form");
        Fragment coip = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The customer form is found under coip by find, as CafFragment first and then
        // NonAadhaarCustomerRelationForm.
        AppStart.waitFor(() -> ClassicForm.later() && find(coip, CafFragment.class) != null, "the customer form");
        NonAadhaarCustomerRelationForm form = find(coip, NonAadhaarCustomerRelationForm.class);
        assertNotNull(form);
        String interactionId = MyApplication.getInstance().getPosPaidRequest().getInteractionId();
        // The form's CAF number must equal the one the server gave the interaction, not merely
        // exist.
        AppStart.waitFor(() -> ClassicForm.later() && PostpaidCafRoutes.CAFS.containsKey(interactionId)
                && PostpaidCafRoutes.CAFS.get(interactionId).equals(TransactionEcafButterflyBean.getInstance().getCafNum()), "the CAF number");
        // Twenty rounds of 50 ms sleep and 100 ms of looper time give about 1 s of real time and 2
        // s of looper time for pending work after the number arrives.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return coip;
    }

    /** The first fragment of the given type under parent (its child fragments, depth first). */
    public static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        // The search is depth first: each child is tested before its own children, in the order
        // its fragment manager lists them.
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            // A miss in a child's subtree moves on to the next sibling; the whole tree is visited
            // when nothing matches.
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        // null means no fragment of that type is attached under parent, which the waits above use
        // as not ready yet.
        return null;
    }
}
