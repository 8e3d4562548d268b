/*
 * Drives onboarding journeys through the real screens under Robolectric and checks both what each
 * screen shows and what ApbAccountOpeningRoutes.KYC, keyed by the customer's mobile number, has
 * recorded. Each step clicks a button, then ApbHome.until polls until the expected fragment fills
 * frag_container, because screens change asynchronously. Views are always taken from the fragment
 * shown at that moment, so the steps must run in order. The last test posts to the re-KYC page's
 * form over HTTP and reads the reply, and the Aadhaar test reuses that to find the account it has
 * just opened.
 */
package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvobex.ecaf_cart.view.NewJourney;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.RdFingerprintReader;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardCersaiDetails;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardCustomerDetails;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardCustomerImage;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardEsignRegistration;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardForm60FCI;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardMobileVerification;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardKUACustomerDetails;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardKUAPan;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardNoKycPOI;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardPOIType;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardSummary;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardSummaryForm60;
import com.zalmevex.apblib.view.SpinnerView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.ApbAccountOpeningRoutes;
import standin.BankSms;

/**
 * Full KYC of a wallet: from the payments-bank home the signed-in retailer taps Upgrade to
 * fkyc (APBActivity code 116), which opens the customer's mobile verification of the FKY journey.
 * A short number is refused; the wallet customer's number gets the OTP texted to it, and once it is
 * verified the bank finds the wallet and the journey goes on to the customer's proof of identity:
 * the customer's driving licence, its number and the photo the phone's camera takes of it, which
 * the bank keeps for the customer's KYC; then the customer's own photo, the customer's details
 * (beginning with the document given), the CERSAI details, the summary and the customer's
 * declaration, after which the bank takes the details, registers the upgrade and the result shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountJobTest {

    @Test
    public void aWalletIsUpgradedToFullKyc() {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity upgrade = ApbHome.tap(home, "Upgrade to full KYC", APBActivity.class);
        Fragment verification = upgrade.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(verification instanceof FragmentOnBoardMobileVerification);
        // Waits until no loading shows before touching the form.
        ApbHome.until(() -> !ApbHome.isLoading(), "the retailer's circle");
        View view = verification.requireView();
        ((RadioButton) view.findViewById(R.id.radio_mobile_verification_yes)).setChecked(true);

        TextInputLayout number = view.findViewById(R.id.input_layout_mobile_old_customer_mobile);
        // Nine digits, one short, so the send is refused with an error and no OTP goes out.
        number.getEditText().setText("987650789");
        view.findViewById(R.id.tv_onboard_send_otp).performClick();
        assertEquals("Enter 10 digit Customer Mobile Number", String.valueOf(number.getError()));

        number.getEditText().setText("9876507890");
        view.findViewById(R.id.tv_onboard_send_otp).performClick();
        TextView send = view.findViewById(R.id.tv_onboard_send_otp);
        // The send label changes to the text_change string once the OTP is sent; that change is
        // the signal this waits for.
        ApbHome.until(() -> upgrade.getString(R.string.text_change).contentEquals(send.getText()), "the OTP sent");
        ((TextInputLayout) view.findViewById(R.id.input_layout_onboard_otp)).getEditText().setText(BankSms.lastOtp("9876507890"));
        // Submitting the right OTP leads to the proof-of-identity screen.
        view.findViewById(R.id.btn_onboard_submit).performClick();
        ApbHome.until(() -> upgrade.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentOnBoardNoKycPOI,
                "the proof of identity");

        View document = upgrade.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        SpinnerView type = document.findViewById(R.id.sp_frag_onboard_poi);
        // Finds "Driving Licence" by each item's text rather than a fixed position; setSelection
        // with false selects it without animation.
        for (int i = 0; i < type.getAdapter().getCount(); i++) {
            if ("Driving Licence".equals(String.valueOf(type.getAdapter().getItem(i)))) type.setSelection(i, false);
        }
        // The front-photo button is only shown once a document type is chosen, so this waits for
        // it.
        ApbHome.until(() -> document.findViewById(R.id.btn_onboard_poi_front).getVisibility() == View.VISIBLE, "the licence's photo");
        ((TextInputLayout) document.findViewById(R.id.input_layout_ovd_number)).getEditText().setText("DL0420110149646");
        document.findViewById(R.id.btn_onboard_poi_front).performClick();
        ApbHome.allowed(upgrade);
        NewJourney.takePicture(upgrade);
        document.findViewById(R.id.btn_onboard_frag_poi_proceed).performClick();
        ApbHome.until(() -> upgrade.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentOnBoardCustomerImage,
                "the customer's photo");
        // The bank's record for this number already holds the licence number typed on the previous
        // screen.
        assertEquals("DL0420110149646", ApbAccountOpeningRoutes.KYC.get("9876507890").get("ovdNumber").getAsString());

        View photo = upgrade.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        photo.findViewById(R.id.btn_onboard_image_front).performClick();
        NewJourney.takePicture(upgrade);
        photo.findViewById(R.id.btn_onboard_frag_image_proceed).performClick();
        ApbHome.until(() -> upgrade.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentOnBoardCustomerDetails,
                "the customer's details");
        View details = upgrade.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
        // The details screen comes filled with the document type chosen two screens earlier.
        assertEquals("Driving Licence", ((TextInputLayout) details.findViewById(R.id.input_layout_ovd_type)).getEditText().getText().toString());
        // A positive photo value shows the bank has recorded the pictures taken.
        assertTrue(ApbAccountOpeningRoutes.KYC.get("9876507890").get("photo").getAsInt() > 0);
        assertEquals("Wallet Full KYC Upgrade", ((TextView) details.findViewById(R.id.tv_frag_aadhaar2_title)).getText().toString());

        type(details, R.id.input_layout_customer_name, "Meena Kumari");
        details.findViewById(R.id.et_gender).performClick();
        // The gender picker opens as the latest AlertDialog, and its item is clicked by text.
        AlertDialog genders = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < genders.getListView().getCount(); i++) {
            if ("Female".equals(String.valueOf(genders.getListView().getItemAtPosition(i)))) shadowOf(genders).clickOnItem(i);
        }
        details.findViewById(R.id.et_onboard_dob).performClick();
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March and the bank stores 1988-03-15, as
        // checked at the end.
        birth.updateDate(1988, 2, 15);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date field is filled after the dialog closes, so this waits until it holds text.
        ApbHome.until(() -> ((TextView) details.findViewById(R.id.et_onboard_dob)).length() > 0, "the birth date");
        type(details, R.id.input_layout_onboard_local_house, "14/B");
        type(details, R.id.input_layout_onboard_local_street, "Lajpat Nagar Road");
        type(details, R.id.input_layout_onboard_local_pin, "110024");
        type(details, R.id.input_layout_onboard_local_city, "New Delhi");
        type(details, R.id.input_layout_onboard_local_state, "Delhi");
        details.findViewById(R.id.btn_frag_onboard_aadhaar2_next).performClick();
        ApbHome.until(() -> screen(upgrade) instanceof FragmentOnBoardCersaiDetails, "the CERSAI details");

        View cersai = screen(upgrade).requireView();
        type(cersai, R.id.input_layout_onboard_aadhaar3_father, "Ramesh Prasad");
        type(cersai, R.id.input_layout_onboard_aadhaar3_mother, "Sushila Devi");
        choose(cersai, R.id.spinner_maritial, "Married");
        // The occupation list arrives later, so this waits for more than one entry before
        // choosing.
        ApbHome.until(() -> ((SpinnerView) cersai.findViewById(R.id.spinner_occupation)).getCount() > 1, "the occupations");
        choose(cersai, R.id.spinner_occupation, "Self employed");
        cersai.findViewById(R.id.btn_frag_onboard_aadhaar3_next).performClick();
        // Proceeding from CERSAI leads to the summary; the wait also calls ApbHome.allowed on each
        // poll.
        ApbHome.until(() -> ApbHome.allowed(upgrade) && screen(upgrade) instanceof FragmentOnBoardSummary, "the summary");
        screen(upgrade).requireView().findViewById(R.id.btn_select_poi_proceed).performClick();
        ApbHome.until(() -> screen(upgrade) instanceof FragmentOnBoardEsignRegistration, "the customer's e-sign");

        View esign = screen(upgrade).requireView();
        ((CheckBox) esign.findViewById(R.id.checkbox_aadhaar_esign_declaration)).setChecked(true);
        esign.findViewById(R.id.btn_onboard_esign_authenticate).performClick();
        ApbHome.until(() -> screen(upgrade) instanceof FragmentResult, "the result");
        View result = screen(upgrade).requireView();
        assertEquals("Onboarding successful", ((TextView) result.findViewById(R.id.tv_result_title)).getText().toString());
        assertEquals("The account of customer 9876507890 is open", ((TextView) result.findViewById(R.id.tv_result_line1)).getText().toString());
        // The reference registered for the upgrade is "ONB" followed by the mobile number.
        assertEquals("ONB9876507890", ApbAccountOpeningRoutes.KYC.get("9876507890").get("txnRefId").getAsString());
        assertEquals("Ramesh Prasad", ApbAccountOpeningRoutes.KYC.get("9876507890").get("fatherName").getAsString());
        assertEquals("1988-03-15", ApbAccountOpeningRoutes.KYC.get("9876507890").get("dob").getAsString());
    }

    /**
     * A new savings account: the number of a customer the bank doesn't know is verified by OTP, the
     * customer chooses Aadhaar as proof of identity, and the customer's fingerprint with the Aadhaar
     * number gives the bank the customer's details (a wrong Aadhaar number is refused and may be
     * typed again). Without a PAN the customer's Form 60 incomes go with the first deposit; the
     * customer's fingerprint at the e-sign authenticates the opening, and the account is open: the
     * Savings Account Re-KYC page then finds it.
     */
    @Test
    public void aSavingsAccountIsOpenedWithAadhaar() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        // Ends on the proof-of-identity type screen with 9876504321 verified.
        APBActivity open = numberVerified(home);
        ((RadioButton) screen(open).requireView().findViewById(R.id.radio_onboard_poi_card_aadhaar)).setChecked(true);
        screen(open).requireView().findViewById(R.id.btn_select_poi_proceed).performClick();
        ApbHome.until(() -> screen(open) instanceof FragmentOnBoardKUAPan, "the customer's fingerprint");

        View kua = screen(open).requireView();
        // The fingerprint reader is plugged in before any fingerprint click.
        RdFingerprintReader.plugIn();
        ((CheckBox) kua.findViewById(R.id.checkbox_onboard_kuapan_declaration)).setChecked(true);
        TextInputLayout aadhaar = kua.findViewById(R.id.il_onboard_kuapan_aadhaar);
        // A twelve-digit number differing from the accepted one only in its last digit; it is
        // refused with an error, and the field can be typed again.
        aadhaar.getEditText().setText("456712348903");
        kua.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).performClick();
        assertEquals("Enter valid Aadhaar number", String.valueOf(aadhaar.getError()));
        aadhaar.getEditText().setText("456712348902");
        kua.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).performClick();
        // The capture is answered on the home's activity.
        RdFingerprintReader.capture(home.requireActivity());
        ApbHome.until(() -> screen(open) instanceof FragmentOnBoardKUACustomerDetails, "the customer's details");
        View details = screen(open).requireView();
        assertEquals("Geeta Sharma", ((TextView) details.findViewById(R.id.tv_frag_aadhaar2_name)).getText().toString());
        // The bank's record keeps only the last four Aadhaar digits, with the first eight shown as
        // X.
        assertEquals("XXXXXXXX8902", ApbAccountOpeningRoutes.KYC.get("9876504321").get("ovdNumber").getAsString());
        ((CheckBox) details.findViewById(R.id.checkbox_onboard_aadhaar2_correspondence)).setChecked(true);
        details.findViewById(R.id.btn_frag_onboard_aadhaar2_next).performClick();
        ApbHome.until(() -> screen(open) instanceof FragmentOnBoardCersaiDetails, "the CERSAI details");

        View cersai = screen(open).requireView();
        type(cersai, R.id.input_layout_onboard_aadhaar3_father, "Ram Sharma");
        type(cersai, R.id.input_layout_onboard_aadhaar3_mother, "Kamla Devi");
        choose(cersai, R.id.spinner_maritial, "Married");
        ApbHome.until(() -> ((SpinnerView) cersai.findViewById(R.id.spinner_occupation)).getCount() > 1, "the occupations");
        choose(cersai, R.id.spinner_occupation, "Self employed");
        // Income is chosen because this customer gives no PAN; the Form 60 screen follows.
        choose(cersai, R.id.spinner_income, "Up to 2.5 lakh");
        cersai.findViewById(R.id.btn_frag_onboard_aadhaar3_next).performClick();
        ApbHome.until(() -> screen(open) instanceof FragmentOnBoardForm60FCI, "the Form 60 and first deposit");

        View form60 = screen(open).requireView();
        choose(form60, R.id.spinner_agriculture_income, "1,50,000");
        choose(form60, R.id.spinner_non_agriculture_income, "1,50,000");
        // Picks a first deposit of 500, which the summary later shows as "₹ 500".
        form60.findViewById(R.id.btn_aadhaar4_500).performClick();
        ((CheckBox) form60.findViewById(R.id.checkbox_aadhaar4_declaration)).setChecked(true);
        form60.findViewById(R.id.btn_frag_onboard_aadhaar4_next).performClick();
        // 1,50,000 agricultural plus 1,50,000 other income makes 3,00,000, above 2.5 lakh, so
        // without a PAN the step is refused and the error shows on the agriculture spinner.
        assertEquals("customer did not provide PAN details. Total income must be less than 2.5 lacs.",
                String.valueOf(((SpinnerView) form60.findViewById(R.id.spinner_agriculture_income)).getError()));
        // 1,50,000 plus 50,000 makes 2,00,000, under the limit, so the next click goes on.
        choose(form60, R.id.spinner_non_agriculture_income, "50,000");
        form60.findViewById(R.id.btn_frag_onboard_aadhaar4_next).performClick();
        // Leads to the Form 60 summary; the wait also calls ApbHome.allowed on each poll.
        ApbHome.until(() -> ApbHome.allowed(open) && screen(open) instanceof FragmentOnBoardSummaryForm60, "the Form 60");
        screen(open).requireView().findViewById(R.id.btn_onboard_esign_next).performClick();
        ApbHome.until(() -> screen(open) instanceof FragmentOnBoardSummary, "the summary");
        assertEquals("\u20B9 500", ((TextView) screen(open).requireView().findViewById(R.id.tv_first_cash_in)).getText().toString());
        screen(open).requireView().findViewById(R.id.btn_select_poi_proceed).performClick();
        ApbHome.until(() -> screen(open) instanceof FragmentOnBoardEsignRegistration, "the customer's e-sign");

        View esign = screen(open).requireView();
        ((CheckBox) esign.findViewById(R.id.cbox_onboard_esign_declaration)).setChecked(true);
        // The fingerprint at e-sign is captured the same way as at the Aadhaar step.
        esign.findViewById(R.id.imgV_onboard_esign_finger_print).performClick();
        RdFingerprintReader.capture(home.requireActivity());
        // The proceed button only shows once the customer's authentication has come back.
        ApbHome.until(() -> esign.findViewById(R.id.btn_onboard_esign_proceed).getVisibility() == View.VISIBLE, "the customer's authentication");
        esign.findViewById(R.id.btn_onboard_esign_proceed).performClick();
        ApbHome.until(() -> screen(open) instanceof FragmentResult, "the result");
        View result = screen(open).requireView();
        assertEquals("The account of customer 9876504321 is open", ((TextView) result.findViewById(R.id.tv_result_line1)).getText().toString());
        assertEquals("ONB9876504321", ApbAccountOpeningRoutes.KYC.get("9876504321").get("txnRefId").getAsString());

        // Empties the queue of activities started from the home's activity before the next tap.
        while (shadowOf(home.requireActivity()).getNextStartedActivity() != null) {
            // the RD service's captures, answered
        }
        APBActivity reKyc = ApbHome.tap(home, "Savings Account Re-KYC", APBActivity.class);
        String url = shadowOf((WebView) screen(reKyc).requireView().findViewById(R.id.react_webView)).getLastLoadedUrl();
        // Takes the form's action from its single-quoted action attribute; (?s) lets .* match
        // across line breaks in the page.
        String action = served(new URL(url).openConnection()).replaceAll("(?s).*action='([^']+)'.*", "$1");
        // Posts the URL-encoded form with the new customer's number; the reply naming that account
        // shows the opening reached the bank.
        String page = served(post(action, "loan=Savings+account+re-KYC&name=&mobile=9876504321"));
        assertTrue(page, page.contains("Re-KYC of account 9876504321 (Geeta Sharma) started"));
    }

    /**
     * Back from the proof of identity's type the verified number is on screen again; with the
     * phone's location turned off, going on asks for the location and leaves no loading showing.
     */
    @Test
    public void goingOnWithLocationOffLeavesNoLoadingShowing() {
        APBActivity open = numberVerified(ApbHome.signedIn());
        // Back from the proof-of-identity type returns to the mobile verification screen with the
        // number still verified.
        open.onBackPressed();
        ApbHome.until(() -> screen(open) instanceof FragmentOnBoardMobileVerification, "the verified number");
        LocationManager location = (LocationManager) open.getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and network providers are turned off, so no location source is enabled.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        View submit = screen(open).requireView().findViewById(R.id.btn_onboard_submit);
        // The submit button must be on screen for its click to mean anything.
        assertTrue(submit.isShown());
        submit.performClick();
        // After the click the screen asks for location and no loading indicator is left showing.
        assertFalse("a loading dialog shows, which nothing will dismiss", ApbHome.isLoading());
    }

    /** Savings Account Re-KYC (APBActivity 1506) loads the bank's re-KYC page, which starts the re-KYC of a customer's account. */
    @Test
    public void theReKycPageStartsTheReKycOfACustomersAccount() throws Exception {
        APBActivity reKyc = ApbHome.tap(ApbHome.signedIn(), "Savings Account Re-KYC", APBActivity.class);
        String url = shadowOf((WebView) screen(reKyc).requireView().findViewById(R.id.react_webView)).getLastLoadedUrl();
        // Re-KYC loads this exact address in the react web view.
        assertEquals("https://retailerportalsit.retailhub.example/SbaQa/reKyc", url);
        String page = served(new URL(url).openConnection());
        assertTrue(page, page.contains("<h3>Savings account re-KYC</h3>"));
        // The same single-quoted action extraction as in the Aadhaar test.
        String action = page.replaceAll("(?s).*action='([^']+)'.*", "$1");
        // A number with no savings account gets a refusal, while a known one on the next line gets
        // its re-KYC started.
        assertTrue(served(post(action, "loan=Savings+account+re-KYC&name=&mobile=9876509999")).contains("No savings account with the bank for 9876509999"));
        assertTrue(served(post(action, "loan=Savings+account+re-KYC&name=&mobile=9876501234")).contains("Re-KYC of account 9876501234 (Asha Devi) started"));
    }

    /**
     * Opens a bank account, verifies 9876504321 by the OTP the bank texts to it, and returns once
     * the proof-of-identity type screen shows; two of the tests start from here.
     */
    private static APBActivity numberVerified(APBFragment2 home) {
        APBActivity open = ApbHome.tap(home, "Open bank account", APBActivity.class);
        ApbHome.until(() -> screen(open) instanceof FragmentOnBoardMobileVerification && !ApbHome.isLoading(), "the customer's number");
        View view = screen(open).requireView();
        ((RadioButton) view.findViewById(R.id.radio_mobile_verification_yes)).setChecked(true);
        ((TextInputLayout) view.findViewById(R.id.input_layout_mobile_old_customer_mobile)).getEditText().setText("9876504321");
        view.findViewById(R.id.tv_onboard_send_otp).performClick();
        TextView send = view.findViewById(R.id.tv_onboard_send_otp);
        // Waits for the send label to change to text_change, the sign that the OTP has gone out.
        ApbHome.until(() -> open.getString(R.string.text_change).contentEquals(send.getText()), "the OTP sent");
        ((TextInputLayout) view.findViewById(R.id.input_layout_onboard_otp)).getEditText().setText(BankSms.lastOtp("9876504321"));
        view.findViewById(R.id.btn_onboard_submit).performClick();
        // Waits until the proof-of-identity type screen shows; each poll also calls
        // ApbHome.allowed.
        ApbHome.until(() -> ApbHome.allowed(open) && screen(open) instanceof FragmentOnBoardPOIType, "the proof of identity's type");
        return open;
    }

    /**
     * Returns the connection unread so that served can fetch the reply. setDoOutput must come
     * before getOutputStream, and writing a body turns an HTTP request into a POST.
     */
    private static URLConnection post(String action, String form) throws Exception {
        URLConnection connection = new URL(action).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return connection;
    }

    /**
     * Reads the whole reply as UTF-8 and closes the stream; getInputStream sends the request first
     * if it has not gone yet.
     */
    private static String served(URLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Looked up again at every step because each screen replaces the fragment in frag_container.
     */
    private static Fragment screen(APBActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    /**
     * Types into the EditText inside the given TextInputLayout.
     */
    private static void type(View form, int layout, String text) {
        ((TextInputLayout) form.findViewById(layout)).getEditText().setText(text);
    }

    /**
     * Selects each item whose text equals the one given, so with duplicate texts the last one
     * wins. If nothing matches, the wait below polls with the item's text as its label.
     */
    private static void choose(View form, int spinner, String item) {
        SpinnerView view = form.findViewById(spinner);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(view.getAdapter().getItem(i)))) view.setSelection(i, false);
        }
        // Waits until the spinner reports the item as selected.
        ApbHome.until(() -> item.equals(String.valueOf(view.getSelectedItem())), item);
    }
}
