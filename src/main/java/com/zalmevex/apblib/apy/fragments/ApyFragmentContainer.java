/*
 * Hosts the APY enrolment steps as child fragments in one container under a horizontal step bar.
 * On a fresh view it shows a loading dialog and sends a status request; a status of 0 starts the
 * OTP step, and any other status shows an error panel. Each step reports back through a callback
 * here, which stores what later steps need and adds the next step: OTP, user details, profile,
 * pension info, then payment. Every payment outcome clears the child back stack and shows the
 * result screen.
 */
package com.zalmevex.apblib.apy.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.apy.callback.ICallBackPaymentHub;
import com.zalmevex.apblib.apy.dto.ApyAddressDto;
import com.zalmevex.apblib.apy.dto.ApyConsentDto;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateResponseDto;
import com.zalmevex.apblib.apy.event.ApyCurtainRaiserEvent;
import com.zalmevex.apblib.apy.response.PaymentHubResponse;
import com.zalmevex.apblib.apy.task.ApyCurtainRaiserTask;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.pmjjby.fragment.FragmentPMJJBYOtpGenVer;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.view.APBHorizontalStepBar;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;
public class ApyFragmentContainer extends BackHandeledFragment implements FragmentPMJJBYOtpGenVer.OtpCallback,
        FragmentApyProfile.ApyProfileFilledCallback, FragmentApyPensionInfo.ProfileUpdateCallback,
        ApyPaymentFragment.OnApyPaymentCallback,  FragmentApyUserDetails.ApyUserDetailCallback, ICallBackPaymentHub {
    /**
     * Tags for the steps; each is also used as the name of that step's back stack entry.
     */
    private static final String APY_PROFILE_FRAGMENT = "APY_PROFILE_FRAGMENT";
    private static final String APY_PENSION_FRAGMENT = "APY_PENSION_FRAGMENT";
    private static final String APY_PAYMENT_FRAGMENT = "APY_PAYMENT_FRAGMENT";
    private static final String APY_USER_DETAILS_FRAGMENT = "APY_USER_DETAIL_FRAGMENT";
    private View mView;
    private APBHorizontalStepBar mStepBar;
    private FrameLayout mChildFragmentContainer;
    /**
     * Set by onProfileFilled and handed on to the payment step by onProfileUpdated.
     */
    private ApyProfileUpdateRequestDto mCustomerCompleteData;
    private ApyCallback mApyCallback;
    private ApyAddressDto customerSelectedAddress;
    /**
     * Set by onOtpSuccess and onUserDetailsIntact, then passed to the payment step and to every
     * result screen.
     */
    private String customerMobileNo;
    /**
     * Its minimum guaranteed pensions feed the pension info step; onProfileFilled does not move on
     * while this is null.
     */
    private ApyCustomerValidateResponseDto.Data mCustomerDataFromServer;
    private ApyConsentDto customerConsent;
    /**
     * onCreate replaces this with the "callUseCaseLabel" argument; with the empty Bundle from
     * newInstance, that lookup gives null.
     */
    public String fromUseCase = "";
    private static String TAG = ApyFragmentContainer.class.getSimpleName();

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Nullable
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // No analytics journey or screen is reported for this container.
        return null;
    }

    @Nullable
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Replaces the current step with the result screen, without adding a back stack entry.
     */
    private void addFinalScreen() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Fragment fragment = new ApyFundTransferResult();
        transaction.replace(R.id.childFragmentContainer, fragment);
        transaction.commit();
    }

    public interface ApyCallback {
        public void onLoadCashClicked();
    }

    /**
     * When isAdd is true the fragment is added on top and isReplace is ignored; every caller here
     * passes true for both. Each step gets a back stack entry under its tag, and nothing happens
     * once the activity is finishing.
     */
    private void addFragment(Fragment nextFragment, String tag, boolean isAdd,
                             boolean isReplace) {
        if (!getActivity().isFinishing()) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            if (isAdd) {
                transaction.add(R.id.childFragmentContainer, nextFragment, tag);
            } else if (isReplace) {
                transaction.replace(R.id.childFragmentContainer, nextFragment,
                        tag);
            }
            transaction.addToBackStack(tag);
            transaction.commit();
            // The terms web view is not a step, so it does not move the step bar; onBackPressed
            // likewise skips prevStep for it, which keeps the bar in step with the back stack.
            if (!(nextFragment instanceof FragmentWebView)) {
                if (childFragmentManager.getBackStackEntryCount() > 0) {
                    mStepBar.nextStep();
                }
            }
        }
    }

    /**
     * With isAdd true, the OTP step goes through addFragment and gets a back stack entry and a
     * step bar advance. Otherwise it replaces the container with no entry and no step change.
     */
    private void addOTPFragment(boolean isAdd) {
        mStepBar.setVisibility(View.VISIBLE);
        FragmentPMJJBYOtpGenVer fragmentPMJJBYOtpGenVer = FragmentPMJJBYOtpGenVer.newInstance("APY");
        if (isAdd) {
            addFragment(fragmentPMJJBYOtpGenVer, "OtpGen", true, true);
        } else {
            if (!getActivity().isFinishing()) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(R.id.childFragmentContainer, fragmentPMJJBYOtpGenVer,
                        "OtpGen");
                transaction.commit();
            }
        }
    }

    private void checkStatus() {
        // The dialog stays up until onStatusResponse dismisses it.
        DialogUtil.showLoadingDialog(getContext());
        new ApyCurtainRaiserTask().request();
    }

    private void init() {
        mStepBar = (APBHorizontalStepBar) mView.findViewById(R.id.hsb_step_bar);
        mChildFragmentContainer = (FrameLayout) mView.findViewById(R.id.childFragmentContainer);
    }

    public static ApyFragmentContainer newInstance() {
        ApyFragmentContainer fragmentContainer = new ApyFragmentContainer();
        Bundle args = new Bundle();
        fragmentContainer.setArguments(args);
        return fragmentContainer;
    }

    @Override
    public void onApyPaymentResponse(Boolean usePhFlow, VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data paymentRefNo, String
                                              purposeRefnumber, int status, String errorMessage) {

        // Hides the step bar and pops the whole child back stack at once. The result then replaces
        // the container under a "Result" entry, and commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        mStepBar.setVisibility(View.GONE);
        Fragment fragment = ApyFundTransferResult.getInstance(usePhFlow, paymentRefNo, purposeRefnumber, status,
                errorMessage, customerMobileNo);
        getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getChildFragmentManager().beginTransaction().addToBackStack("Result")
                .replace(R.id.childFragmentContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ApyCallback; attaching to any other activity fails at
        // once with a RuntimeException.
        if(!(getActivity() instanceof ApyCallback)){ //should have a callback
            throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
        }
        mApyCallback = (ApyCallback) getActivity();
    }

    @Override
    public boolean onBackPressed() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // With more than one entry, back is handled here and true is returned; with one or none,
        // false lets the host handle it. For example, after the OTP and user details steps there
        // are two entries, so back pops user details and moves the step bar back one step.
        if (childFragmentManager.getBackStackEntryCount() > 1) {
            if(childFragmentManager.getFragments()!=null) {
                // The fragment at index count - 1 of the child fragment list is taken as the top
                // step.
                Fragment fragment = childFragmentManager.getFragments().get(childFragmentManager.getBackStackEntryCount() - 1);
                if (fragment instanceof FragmentWebView){
                    // If the web view consumes the back press, its entry stays; otherwise the
                    // entry is popped.
                    if(((FragmentWebView) fragment).onBackPressed()){
                        return true;}else {
                        childFragmentManager.popBackStackImmediate();
                    }
                }else {
                    childFragmentManager.popBackStackImmediate();
                    mStepBar.prevStep();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // Bundle.getString gives null when the key is missing.
            fromUseCase = getArguments().getString("callUseCaseLabel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_apb_apy_container, container, false);
        init();
        // Registered here and unregistered in onDestroyView, so status responses only reach a
        // fragment that has a live view.
        BusProvider.getInstance().register(this);
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onOtpSuccess(Bundle verifyResponse, String fromUseCase) {

        FragmentApyUserDetails  fragmentApyUserDetails = FragmentApyUserDetails.newInstance(verifyResponse);

        // The flow only moves on when the bundle holds both a mobile number and customer details;
        // otherwise nothing is shown and the stored fields keep their earlier values.
        if(verifyResponse!=null && verifyResponse.getString("mobile_no")!=null && verifyResponse.getParcelable("customer_details")!= null) {
            customerMobileNo = verifyResponse.getString("mobile_no");
            mCustomerDataFromServer = verifyResponse.getParcelable("customer_details");
            addFragment(fragmentApyUserDetails, APY_USER_DETAILS_FRAGMENT, true, true);
        }
    }

    @Override
    public void onPaymentHubFailed(RequestData requestData, PaymentHubResponse paymentHubResponse) {

        mStepBar.setVisibility(View.GONE);
        LogUtils.infoLog(TAG, paymentHubResponse.getErrorMessage());
        // Failures take the same route as onApyPaymentResponse, passing the hub's status and error
        // message and null in place of the payment id.
        Fragment fragment = ApyFundTransferResult.getInstance(requestData.getUsePHFlow(), requestData.getPurposeRefNumber(), null, paymentHubResponse.getStatus(),
                paymentHubResponse.getErrorMessage(), customerMobileNo) ;
        getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getChildFragmentManager().beginTransaction().addToBackStack("Result")
                .replace(R.id.childFragmentContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onPaymentHubSuccess(RequestData requestData, PaymentHubResponse paymentHubResponse) {
        mStepBar.setVisibility(View.GONE);
        // The hub's payment id is logged and passed to the result screen; this path expects the
        // response to carry data.
        LogUtils.infoLog(TAG, paymentHubResponse.getData().getPrId());
        Fragment fragment = ApyFundTransferResult.getInstance(requestData.getUsePHFlow(), requestData.getPurposeRefNumber(), paymentHubResponse.getData().getPrId(), paymentHubResponse.getStatus(),
                paymentHubResponse.getErrorMessage(), customerMobileNo) ;
        getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getChildFragmentManager().beginTransaction().addToBackStack("Result")
               .replace(R.id.childFragmentContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onProfileFilled(ApyProfileUpdateRequestDto completeData) {
        // The profile data is kept even when the next step cannot be shown, because
        // onProfileUpdated needs it for the payment step.
        this.mCustomerCompleteData = completeData;
        if (this.mCustomerDataFromServer!=null) {
            Fragment fragment = FragmentApyPensionInfo.newInstance(mCustomerDataFromServer.getMinGauranteedPensions(), completeData);
            addFragment(fragment, APY_PENSION_FRAGMENT, true, true);
        }
    }

    @Override
    public void onProfileUpdated(ApyProfileUpdateResponseDto.Data customerDataDto) {
        // Builds the payment step from the update response, plus the mobile number and profile
        // data stored by earlier steps.
        Fragment fragment = ApyPaymentFragment.newInstance(customerDataDto.getTxnAmount(), customerMobileNo, customerDataDto.getPurposeCode(), customerDataDto.getPurposeRefNumber(), customerDataDto.getUsePHFlow(), mCustomerCompleteData);
        addFragment(fragment, APY_PAYMENT_FRAGMENT, true, true);

    }

    @Subscribe
    public void onStatusResponse(ApyCurtainRaiserEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse response = event.getResponse();
        // Status 0 starts the steps with the OTP fragment. Any other status hides the step bar and
        // shows the coming soon panel with the server's error rendered as HTML, or the default
        // message when the error is empty.
        if (response.getStatus() == 0) {
            addOTPFragment(true);
        } else {
            mStepBar.setVisibility(View.GONE);
            mView.findViewById(R.id.ll_coming_soon).setVisibility(View.VISIBLE);
            String errorMessage = !TextUtils.isEmpty(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R.string.message_default_error);
            TextView textViewError = ((TextView) mView.findViewById(R.id.tv_error));
            textViewError.setText(Html.fromHtml(errorMessage));
        }
    }

    @Override
    public void onTermsConditionClicked() {
        // Terms open in a web view added as a child with its own back stack entry; addFragment
        // leaves the step bar unchanged for it.
        Fragment fragmentWebView = new FragmentWebView();
        Bundle bundle = new Bundle();
        bundle.putString("url", getString(R.string.apy_term_condition_url));
        fragmentWebView.setArguments(bundle);
        addFragment(fragmentWebView, FragmentWebView.class.getSimpleName(), true, true);
    }

    @Override
    public void onUserDetailChanged() {
        // The dialog cannot be cancelled, and its only button is OK, which finishes the activity
        // and ends the flow.
        DialogUtil.showStandardCancelableDialog(getActivity(), false,
                getString(R.string.error), Html.fromHtml(getString(R.string.apb_message_apy_address_change_error)),
                getString(R.string.btn_ok), "", okButtonClickListener, null);
    }

    DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Skips finishing when the fragment is no longer attached to an activity or the
            // activity is already closing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    };

    @Override
    public void onUserDetailsIntact(Bundle customerDetailsBundle) {

        FragmentApyProfile fragmentProfile = FragmentApyProfile.newInstance(customerDetailsBundle);
        // Uses the same check as onOtpSuccess; the address and consent are stored too, without
        // being checked for null.
        if(customerDetailsBundle!=null && customerDetailsBundle.getString("mobile_no")!=null && customerDetailsBundle.getParcelable("customer_details")!= null) {

            customerMobileNo = customerDetailsBundle.getString("mobile_no");
            mCustomerDataFromServer = customerDetailsBundle.getParcelable("customer_details");
            customerSelectedAddress = customerDetailsBundle.getParcelable("customer_address");
            customerConsent = customerDetailsBundle.getParcelable("customer_consent");
            addFragment(fragmentProfile, APY_PROFILE_FRAGMENT, true, true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status check runs when the view is created with no restored child step.
        // onStatusResponse dismisses the loading dialog it shows.
        if (getChildFragmentManager().findFragmentById(R.id.childFragmentContainer) == null) {
            checkStatus();
        }
    }

    @Override
    public void onLoadCashClicked() {
        // Forwards to the host activity that onAttach checked.
        mApyCallback.onLoadCashClicked();
    }
}
