/*
 * Hosts an insurance payment flow. On creation it reads the payment data from the launching
 * intent, adds the first payment-option fragment to the single container and shows the retailer or
 * merchant balance in the toolbar. Attached fragments register as listeners (the MPIN dialog and
 * the customer payment screen). The two Otto subscriber methods send each payment response either
 * back to those listeners for a retry or on to a result fragment built from a shared set of
 * arguments. Back-stack and back-press handling close the activity once the user leaves the first
 * option screen or the result screen.
 */
package com.zalmevex.apblib.payments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.payments.Callbacks.CustomerBiometricListener;
import com.zalmevex.apblib.payments.Callbacks.CustomerPaymentListener;
import com.zalmevex.apblib.payments.Callbacks.InsurancePaymentCallBack;
import com.zalmevex.apblib.payments.dialog.DialogRetailerMpin;
import com.zalmevex.apblib.payments.dto.PaymentInitiationDto;
import com.zalmevex.apblib.payments.event.PaymentEvent;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.pmsby.callback.PmsbyPaymentCallBack;
import com.zalmevex.apblib.pmsby.event.PmsbyPayHubEvent;
import com.zalmevex.apblib.pmsby.response.PmsbyPayHubResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;

import java.util.Objects;

import com.squareup.otto.Subscribe;
public class ActivityPaymentContainer extends APBBaseActivity implements
        FragmentManager.OnBackStackChangedListener, InsurancePaymentCallBack {

    /**
     * Payment request read from the intent, replaced by an empty PaymentInitiationDto when absent
     * so the getters used when building result arguments have an object to call.
     */
    private PaymentInitiationDto paymentInitData;
    private String screenTitle;
    private String enquiryUrl;
    private String paymentMode;
    private String consentStr;
    /**
     * These three are set in onAttachFragment and stay null until the matching fragment attaches;
     * the handlers use them to send a response back to the screen that can retry.
     */
    private CustomerBiometricListener biometricListener;
    private CustomerPaymentListener paymentListener;
    private PmsbyPaymentCallBack pmsbyPaymentCallBack;
    /**
     * Count passed to the biometric listener on each retryable failure; starting at 1 allows two
     * retries before handleError shows the error screen.
     */
    private int biometricAttempts = 1;

    @Override
    protected void onStart() {

        super.onStart();
    }

    private void init() {
        // Registers for back-stack changes before any fragment is added, so onBackStackChanged
        // sees every later transaction.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        Typeface faceRegular = Util.getTondoRegularTypeFace(this);
        TextView tv_toolbar_available = ((TextView) findViewById(R.id.tv_toolbar_available));
        tv_toolbar_available.setTypeface(faceRegular);

        TextView tv_toolbar_balance = ((TextView) findViewById(R.id.tv_toolbar_balance));
        tv_toolbar_balance.setTypeface(faceRegular);
        setSupportActionBar(findViewById(R.id.tool_bar_am));
        openPayOptionsBasedOnMode();
    }

    private void openPayOptionsBasedOnMode() {
        // Extras are copied into fields so the result screens built later can reuse the title,
        // enquiry URL and payment data.
        if (getIntent() != null) {

            screenTitle = getIntent().getStringExtra("payment_title");
            enquiryUrl = getIntent().getStringExtra("payment_enquiry_url");
            paymentInitData = getIntent().getParcelableExtra("payment_init_data");
            paymentMode = getIntent().getStringExtra("paymentMode");
            consentStr = getIntent().getStringExtra("biometricConsent");
        }
        Bundle bundle = new Bundle();
        // A null title or mode becomes an empty string, while the enquiry URL and consent are
        // passed as given, possibly null.
        bundle.putString("payment_title", screenTitle == null ? "" : screenTitle);
        bundle.putString("paymentMode", paymentMode == null ? "" : paymentMode);
        if (paymentInitData == null)
            paymentInitData = new PaymentInitiationDto();
        bundle.putParcelable("pay_option_data", paymentInitData);
        bundle.putString("payment_enquiry_url", enquiryUrl);
        bundle.putString("biometricConsent", consentStr);

        // The payment-by value picks the first screen: both customer kinds share
        // FragmentCustomerPayment, a retailer card opens FragmentGenericList with 101, and any
        // other value adds no fragment.
        switch (Utils.getPaymentBy(paymentInitData.getPaymentBy())) {
            case CUSTOMER:
            case CUSTOMER_SBA:
                addPayOptions(new FragmentCustomerPayment(), bundle, getIntent());

                break;
            case RETAILER_CARD:
                addPayOptions(FragmentGenericList.getInstance(101), bundle, getIntent());

                break;
            default:
                break;
        }
    }

    /*Common method to add Payment fragment to activity*/
    private void addPayOptions(Fragment fragment, Bundle bundle, Intent getIntent) {
        fragment.setArguments(bundle);
        String fragmentTag = fragment.getClass().getName();

        // This add is not put on the back stack, so the first screen is the base of the container
        // and the result screens added later sit above it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment, fragmentTag).setTransition(4099).commit();
        // The whichFragmentToLoad extra, -999 when missing, picks which balance the toolbar shows.
        if (getIntent != null)
            setToolBarBalance(getIntent.getIntExtra("whichFragmentToLoad", -999));
    }

    @Subscribe
    public void onCustomerPaymentResponse(PaymentEvent<InsurancePaymentResponse> event) {
        // The loading dialog is dismissed first so it is closed whichever branch follows.
        DialogUtil.dismissLoadingDialog();
        InsurancePaymentResponse response = event.getResponse();
        try {
            if (response != null) {
                // Branch order matters: a successful response with data reaches the result screen
                // before any error code is looked at, and an FT payment counts as success even
                // without data.
                if (response.isSuccessful() && response.getData() != null) {
                    if (paymentListener != null)
                        ((DialogRetailerMpin) paymentListener).dismissAllowingStateLoss();
                    onPaymentSuccess(response);
                } else if (response.isSuccessful() && paymentInitData.getPaymentMode().equalsIgnoreCase("FT")) {

                    if (paymentListener != null)
                        ((DialogRetailerMpin) paymentListener).dismissAllowingStateLoss();
                    onPaymentSuccess(response);
                } else if (("INS_PLATFORM_051".equalsIgnoreCase(response.getCode())
                        || response.isLastMpinAttempt() || response.isMPINError())) {

                    // The code INS_PLATFORM_051 or an MPIN error flag sends the response back to
                    // the attached MPIN dialog, which stays open so the user can enter the MPIN
                    // again.
                    paymentListener.onCustomerPaymentError(response);

                } else if (response.isRequestFail() && (response.getCode().equalsIgnoreCase("4501-V")
                        || response.getCode().equalsIgnoreCase("2502-F")
                        || response.getCode().equalsIgnoreCase("2501-F")
                        || response.getCode().equalsIgnoreCase("3501-E")
                        || response.getCode().equalsIgnoreCase("3603-E")
                        || response.getCode().equalsIgnoreCase("3503-E"))) {

                    // These request-fail codes close the MPIN dialog and go through handleError,
                    // which may hand the response to the biometric screen for another attempt.
                    removeMpinDialog();
                    handleError(response);
                } else if (response.isRequestFail() && (response.isAccountBlocked() ||
                        response.getCode().equalsIgnoreCase("INS_PMT_SUCC_001") ||
                        response.getCode().equalsIgnoreCase("INS_POL_IN_PROGRESS") ||
                        response.getCode().equalsIgnoreCase("INS_PMT_STATUS_NA") ||
                        response.getCode().equalsIgnoreCase("INS_PMT_FAIL_001") ||
                        response.getCode().equalsIgnoreCase("INS_PMT_ENQ_FAIL_001"))) {

                    // A blocked account or one of these payment-status codes ends the attempt: the
                    // dialog closes and the error screen is shown with no retry.
                    removeMpinDialog();
                    showErrorScreen(response);
                } else if (response.getData() != null && response.isRequestTimeOut()) {
                    // A timed-out request that still carries data goes through the success path,
                    // so the result screen gets the payment data and the response's own status.
                    removeMpinDialog();
                    onPaymentSuccess(response);
                } else if (response.isRequestFail()) {
                    removeMpinDialog();
                    showErrorScreen(response);
                } else {
                    // Any response not matched above, including a successful one without data
                    // outside FT mode, ends on the error screen.
                    removeMpinDialog();
                    showErrorScreen(response);
                }


            } else {
                // A missing response is shown as an unknown error, which showErrorScreen maps to
                // status 4.
                removeMpinDialog();
                showErrorScreen(null);
            }


        } catch (Exception e) {
            // Any exception while classifying the response also ends on the unknown-error screen,
            // without closing the MPIN dialog first.
            showErrorScreen(null);
        }


    }


    private void handleError(InsurancePaymentResponse mpResponse) {
        // Example: the first failure passes 1 and raises the count to 2, the second passes 2 and
        // raises it to 3, and the third fails the check and shows the error screen. With no
        // biometric screen attached, the error screen is shown at once.
        if (biometricAttempts < 3 && biometricListener != null) {
            biometricListener.onCustomerPaymentBiometricError(mpResponse, biometricAttempts);
            biometricAttempts++;
        } else {
            showErrorScreen(mpResponse);
        }
    }

    /**
     * The interface callbacks are left empty; payment results reach this activity through the
     * event handlers instead.
     */
    @Override
    public void onRetailerPaymentSuccess() {

    }

    @Override
    public void onPaymentError(InsurancePaymentResponse mpResponse) {

    }

    @Override
    public void onCustomerPaymentSuccess() {

    }

    private void removeMpinDialog() {
        // Tells the biometric screen the MPIN step was cancelled, then closes the dialog. The cast
        // relies on onAttachFragment setting paymentListener only from a DialogRetailerMpin.
        if (biometricListener != null)
            biometricListener.onMpinDialogCancel();
        if (paymentListener != null) {

            ((DialogRetailerMpin) paymentListener).dismissAllowingStateLoss();
        }
    }

    public void onPaymentSuccess(InsurancePaymentResponse mpResponse) {

        // The status is copied from the response here, unlike showErrorScreen, which maps it to 1,
        // 3 or 4; the payment data travels with the request identifiers.
        Fragment fragment = new FragmentInsurancePaymentResult();
        Bundle paymentResultArgs = new Bundle();
        paymentResultArgs.putString("paymentMode", StringUtils.isEmptyOrNull(paymentInitData.getPaymentMode()) ? "" : paymentInitData.getPaymentMode());
        paymentResultArgs.putInt("which", 1001);
        paymentResultArgs.putInt("status", mpResponse.getStatus());
        paymentResultArgs.putString("enquiry_url", StringUtils.isEmptyOrNull(enquiryUrl) ? "" : enquiryUrl);
        paymentResultArgs.putString("insurance_id", paymentInitData.getInsuranceId());
        paymentResultArgs.putParcelable("payment_data", mpResponse.getData());
        paymentResultArgs.putString("source_id", paymentInitData.getSourceId());
        paymentResultArgs.putString("generic_insurance_product_id", paymentInitData.getInsuranceProductId());

        fragment.setArguments(paymentResultArgs);
        replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
    }

    @Override
    public void onBackStackChanged() {

        // Only the fragment in the container matters. If it is a first payment screen and at most
        // one entry remains, the activity finishes; whenever such a screen is on top after a
        // change, one more entry is popped.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        if (f != null) {
            if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                if ((f instanceof FragmentGenericList) || (f instanceof FragmentCustomerPayment)) {
                    finish();
                }
            }
            if ((f instanceof FragmentGenericList) || (f instanceof FragmentCustomerPayment)) {
                getSupportFragmentManager().popBackStack();
            }
        }


    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // MPIN dialog fragments fill both paymentListener and pmsbyPaymentCallBack, and
        // FragmentCustomerPayment fills biometricListener; a later attachment of the same kind
        // replaces the earlier reference.
        boolean isdialogMpin = fragment instanceof DialogRetailerMpin;
        if (isdialogMpin) {
            paymentListener = (CustomerPaymentListener) fragment;
        } else {

            if (fragment instanceof FragmentCustomerPayment) {
                biometricListener = (CustomerBiometricListener) fragment;
            }
        }
        if (isdialogMpin) {
            pmsbyPaymentCallBack = (PmsbyPaymentCallBack) fragment;
        }
    }

    public void setToolBarBalance(int toLoad) {
        TextView tv_toolbar_balance = ((TextView) findViewById(R.id.tv_toolbar_balance));
        TextView tv_toolbar_available = ((TextView) findViewById(R.id.tv_toolbar_available));
        String balanceText = getResources().getString(R.string.rupee_symbol) + " ";
        // The label and the stored balance key are the same string. Value 8 reads Merchant
        // Balance; any other value, including the missing-extra -999, reads Retailer Balance, with
        // 0 as the default.
        if (toLoad != 8) {
            balanceText += APBSharedPrefrenceUtil.getString("Retailer Balance", "0");
            tv_toolbar_available.setText("Retailer Balance");
        } else {
            balanceText += APBSharedPrefrenceUtil.getString("Merchant Balance", "0");
            tv_toolbar_available.setText("Merchant Balance");
        }
        // Text size shrinks with length, counting the rupee symbol and space: balance 5000 gives 6
        // characters and 15sp, 50000.50 gives 10 and 14sp, and 123456789 gives 11 and 13sp.
        if (balanceText.length() >= 11) {
            tv_toolbar_balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        } else if (balanceText.length() >= 8) {
            tv_toolbar_balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        } else {
            tv_toolbar_balance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        }
        tv_toolbar_balance.setText(balanceText);
    }

    @Override
    public void onBackPressed() {

        Fragment currFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Back from the result screen returns RESULT_OK and closes the activity instead of popping
        // to the screen beneath it.
        if (currFragment instanceof FragmentInsurancePaymentResult) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public void clearBackStackInclusive(String tag) {
        // If an entry with this name exists, every entry down to and including it is popped.
        getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void replaceFragment(Fragment fragment, String tag) {

        // The key is the fragment's full class name, not the tag parameter, so every result
        // fragment shares one key.
        String fragmentTag = fragment.getClass().getName();

        //clear back stack
        clearBackStackInclusive("");

        // check if the fragment is already in the back stack or added.
        FragmentManager fm = getSupportFragmentManager();

        // If an entry under this key is already on the back stack, popping to it returns true and
        // neither branch below runs. The existing fragment then stays on top, and the new one with
        // its arguments is not added.
        boolean fragmentExists = fm.popBackStackImmediate(fragmentTag, 0);
        Fragment currentFrag = fm.findFragmentByTag(fragmentTag);
        // A fragment never added is added on top, and one that exists by tag but has no back-stack
        // entry is replaced. Both are recorded on the back stack under the same key.
        if (!fragmentExists && currentFrag == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragmentContainer, fragment, fragmentTag);
            fragmentTransaction.setTransition(4099);
            fragmentTransaction.addToBackStack(fragmentTag);
            fragmentTransaction.commit();
        } else if (!fragmentExists && currentFrag != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragmentContainer, fragment, fragmentTag);
            fragmentTransaction.setTransition(4099);
            fragmentTransaction.addToBackStack(fragmentTag);
            fragmentTransaction.commit();
        }

        // The toolbar balance is refreshed after every replacement, using the same extra as
        // addPayOptions.
        if (getIntent() != null)
            setToolBarBalance(getIntent().getIntExtra("whichFragmentToLoad", -999));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        // The check passes on a touch-up or move while an EditText has focus, and for any event
        // when the focused EditText is not a webkit class.
        if ((v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText)
                ||
                (v instanceof EditText && !v.getClass().getName().startsWith("android.webkit."))) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Raw screen coordinates are shifted into the view's parent coordinates to compare
            // with its bounds. For example, with the view at screen x 100 and left 20, raw x 90
            // gives 10, which is below 20, so the keyboard is hidden.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop()
                    || y > v.getBottom()) {
                InputMethodManager inputMethodManager = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null == getCurrentFocus()) {
                    new View(this);
                }
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // The event is always passed on, so hiding the keyboard does not consume the touch.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, which looks up the toolbar views and the fragment
        // container.
        setContentView(R.layout.activity_payment_container);
        // Pan mode keeps the focused field visible by shifting the window instead of resizing it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
    }

    private void showErrorScreen(InsurancePaymentResponse mpResponse) {
        Bundle coApTxtCMSFailureResultArgs = new Bundle();
        // These arguments match onPaymentSuccess, except that no payment data is passed and the
        // status is mapped rather than copied.
        coApTxtCMSFailureResultArgs.putInt("which", 1001);
        coApTxtCMSFailureResultArgs.putString("paymentMode", StringUtils.isEmptyOrNull(paymentInitData.getPaymentMode()) ? "" : paymentInitData.getPaymentMode());
        coApTxtCMSFailureResultArgs.putString("enquiry_url", StringUtils.isEmptyOrNull(enquiryUrl) ? "" : enquiryUrl);
        coApTxtCMSFailureResultArgs.putString("insurance_id", paymentInitData.getInsuranceId());
        coApTxtCMSFailureResultArgs.putString("source_id", paymentInitData.getSourceId());
        coApTxtCMSFailureResultArgs.putString("generic_insurance_product_id", paymentInitData.getInsuranceProductId());
        Fragment fragment = new FragmentInsurancePaymentResult();

        String errorMsg;
        // No response gives status 4 with the unknown-error text. A response with data and status
        // 1 or 2 gives 1 with its own message, and anything else gives 3 with its message or the
        // generic failed text.
        if (mpResponse == null) {
            errorMsg = Resource.toString(R.string.apb_transaction_unk_exp);
            coApTxtCMSFailureResultArgs.putInt("status", 4);
            coApTxtCMSFailureResultArgs.putString("error_msg", errorMsg);
            fragment.setArguments(coApTxtCMSFailureResultArgs);
            replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
        } else if (mpResponse.getData() != null && (mpResponse.getStatus() == 2 || mpResponse.getStatus() == 1)) {
            coApTxtCMSFailureResultArgs.putInt("status", 1);
            coApTxtCMSFailureResultArgs.putString("error_msg", mpResponse.getErrorMessage());
            fragment.setArguments(coApTxtCMSFailureResultArgs);
            replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
        } else {
            errorMsg = StringUtils.isEmptyOrNull(mpResponse.getErrorMessage()) ? getString(R.string.apb_transaction_failed) : mpResponse.getErrorMessage();
            coApTxtCMSFailureResultArgs.putInt("status", 3);
            coApTxtCMSFailureResultArgs.putString("error_msg", errorMsg);
            fragment.setArguments(coApTxtCMSFailureResultArgs);
            replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
        }
    }

    private void showErrorScreenPMSBY(PmsbyPayHubResponse pmsbyPayHubResponse) {
        // Same status mapping as showErrorScreen, applied to a PMSBY response; the arguments are
        // set and the fragment shown once after the branches.
        Bundle coApTxtCMSFailureResultArgs = new Bundle();
        coApTxtCMSFailureResultArgs.putInt("which", 1001);
        coApTxtCMSFailureResultArgs.putString("paymentMode", StringUtils.isEmptyOrNull(paymentInitData.getPaymentMode()) ? "" : paymentInitData.getPaymentMode());
        coApTxtCMSFailureResultArgs.putString("enquiry_url", StringUtils.isEmptyOrNull(enquiryUrl) ? "" : enquiryUrl);
        coApTxtCMSFailureResultArgs.putString("insurance_id", paymentInitData.getInsuranceId());
        coApTxtCMSFailureResultArgs.putString("source_id", paymentInitData.getSourceId());
        coApTxtCMSFailureResultArgs.putString("generic_insurance_product_id", paymentInitData.getInsuranceProductId());
        Fragment fragment = new FragmentInsurancePaymentResult();

        String errorMsg;
        if (pmsbyPayHubResponse == null) {
            errorMsg = Resource.toString(R.string.apb_transaction_unk_exp);
            coApTxtCMSFailureResultArgs.putInt("status", 4);
            coApTxtCMSFailureResultArgs.putString("error_msg", errorMsg);
        } else if (pmsbyPayHubResponse.getData() != null && (pmsbyPayHubResponse.getStatus() == 2 || pmsbyPayHubResponse.getStatus() == 1)) {
            coApTxtCMSFailureResultArgs.putInt("status", 1);
            coApTxtCMSFailureResultArgs.putString("error_msg", pmsbyPayHubResponse.getErrorMessage());
        } else {
            errorMsg = StringUtils.isEmptyOrNull(pmsbyPayHubResponse.getErrorMessage()) ? getString(R.string.apb_transaction_failed) : pmsbyPayHubResponse.getErrorMessage();
            coApTxtCMSFailureResultArgs.putInt("status", 3);
            coApTxtCMSFailureResultArgs.putString("error_msg", errorMsg);
        }
        fragment.setArguments(coApTxtCMSFailureResultArgs);
        replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
    }

    @Subscribe
    public void onPaymentHub_PMSBY(PmsbyPayHubEvent event) {
        DialogUtil.dismissLoadingDialog();
        PmsbyPayHubResponse pmsbyPayHubResponse = event.getPmsbyPayHubResponse();
        // Success needs data present, status 0 and code 000 together; that status 0 is passed to
        // the result screen as it stands.
        if (pmsbyPayHubResponse.getData() != null && pmsbyPayHubResponse.getStatus() == 0 && Objects.equals(pmsbyPayHubResponse.getCode(), "000")) {

            Fragment fragment = new FragmentInsurancePaymentResult();
            Bundle paymentResultArgs = new Bundle();
            paymentResultArgs.putString("paymentMode", StringUtils.isEmptyOrNull(paymentInitData.getPaymentMode()) ? "" : paymentInitData.getPaymentMode());
            paymentResultArgs.putInt("which", 1001);
            paymentResultArgs.putInt("status", pmsbyPayHubResponse.getStatus());
            paymentResultArgs.putString("enquiry_url", StringUtils.isEmptyOrNull(enquiryUrl) ? "" : enquiryUrl);
            paymentResultArgs.putString("insurance_id", paymentInitData.getInsuranceId());
            paymentResultArgs.putParcelable("payment_data", pmsbyPayHubResponse.getData());
            paymentResultArgs.putString("source_id", paymentInitData.getSourceId());
            paymentResultArgs.putString("generic_insurance_product_id", paymentInitData.getInsuranceProductId());

            fragment.setArguments(paymentResultArgs);
            // The MPIN dialog is closed before the result screen replaces the content.
            removeMpinDialog();
            replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
        } else {
            // Code 002 goes back to the MPIN dialog for another try and leaves it open. Code 001
            // shows the response's own error, and any other code is shown as an unknown error with
            // status 4.
            if ("002".equalsIgnoreCase(pmsbyPayHubResponse.getCode())) {
                pmsbyPaymentCallBack.onCustomerPaymentError(pmsbyPayHubResponse);
            } else if ("001".equalsIgnoreCase(pmsbyPayHubResponse.getCode())) {
                removeMpinDialog();
                showErrorScreenPMSBY(pmsbyPayHubResponse);
            } else {
                removeMpinDialog();
                showErrorScreenPMSBY(null);
            }
        }
    }
}
