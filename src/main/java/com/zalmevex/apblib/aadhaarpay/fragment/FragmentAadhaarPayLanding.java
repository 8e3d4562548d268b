/*
 * Routes the user from a landing screen to the Aadhaar Pay or the AEPS flow. onCreate creates
 * three view models and observes them before any request is made. onCreateView binds the views and
 * calls checkNavigation, which reads "optionSelected". Option 1 first fetches the merchant
 * profile: non-retailers go to an onboarding web view, and retailers continue to the Aadhaar
 * validation check that other options reach directly. The validation result opens the destination,
 * the fingerprint consent screen or the merchant authentication screen. A fingerprint capture
 * triggers merchant authentication, and any error shows a retry view that restarts
 * checkNavigation.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.aadhaarpay.model.FetchMerchantProfileModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.AadhaarValidateViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.FetchMerchantProfileViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.MerchantAuthViewModel;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import androidx.lifecycle.Observer;
/**
 * The type Fragment aadhaar pay landing.
 */
public class FragmentAadhaarPayLanding extends BackHandeledFragment implements View.OnClickListener, FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {

    /**
     * The constant AADHAAR_PAY_SELECTED.
     */
    public static final int AADHAAR_PAY_SELECTED = 1;
    /**
     * The constant AEPS_SELECTED.
     */
    public static final int AEPS_SELECTED = 2;

    /**
     * Each view model is scoped to this fragment and serves one request: the merchant profile, the
     * Aadhaar validation state, or fingerprint-based merchant authentication.
     */
    private FetchMerchantProfileViewModel mFetchMerchantViewModel;
    private AadhaarValidateViewModel mAadhaarValidateViewModel;
    private MerchantAuthViewModel mMerchantAuthViewModel;

    /**
     * These are bound in init from the inflated layout; observers use them, so they must be set
     * before any result arrives.
     */
    private TextView mTvErrorMessage, mTvTitle;
    private FrameLayout mErrorView;
    private Button mBtnRetry;
    /**
     * A value of 1 takes the Aadhaar Pay path; any other value, including the default 0 when no
     * argument was given, takes the AEPS path.
     */
    private int mOptionSelected;


    /**
     * Only delegates to super; all setup happens in onCreate and onCreateView.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @SuppressWarnings({"deprecation", "KotlinInternalInJava"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE on the host window blocks screenshots and screen recording of every screen
        // it shows.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Observers are registered here with the fragment as lifecycle owner, before
        // checkNavigation starts a request in onCreateView, so the first result is not missed.
        mFetchMerchantViewModel = ViewModelProviders.of(this).get(FetchMerchantProfileViewModel.class);
        observeFetchMerchantData();

        mAadhaarValidateViewModel = ViewModelProviders.of(this).get(AadhaarValidateViewModel.class);
        observeAadhaarValidateData();

        mMerchantAuthViewModel = ViewModelProviders.of(this).get(MerchantAuthViewModel.class);
        observeMerchantAuthData();

        // Records an analytics event with the label "AEPS" and the deep link event type each time
        // the fragment is created.
        trackDeepLinkEvent("AEPS", FirebaseEventType.DEEPLINK_AePS.toString());
    }

    /**
     * Method to check the navigation
     */
    private void checkNavigation() {
        // The argument is read again on every call, including retries; with no arguments the
        // previous value is kept.
        if (getArguments() != null)
            mOptionSelected = getArguments().getInt("optionSelected");
        if (mOptionSelected == AADHAAR_PAY_SELECTED)
            checkIfRetailerMerchant();
        else {
            // The title is changed only on the AEPS path; the Aadhaar Pay path keeps the layout's
            // title.
            mTvTitle.setText(getString(R.string.aeps_top_title));
            checkIfAadhaarNeeded();
        }
    }

    /**
     * Method to check if retailer merchant
     */
    private void checkIfRetailerMerchant() {
        // The dialog is dismissed by whichever profile observer fires, success or error.
        DialogUtil.showLoadingDialog(getActivity());
        mFetchMerchantViewModel.fetchMerchantProfile();
    }

    /**
     * Method to check if AAdhaar is mandated
     */
    private void checkIfAadhaarNeeded() {
        DialogUtil.showLoadingDialog(getActivity());
        mAadhaarValidateViewModel.isAadhaarValidated();
    }

    /**
     * Method to get WebView Fragment
     */
    private FragmentTransactionWebView getWebViewFragment() {
        // Builds the AEPS web view with the URL for "AEPS" and records "AEPS" as the selected
        // option in shared preferences as a side effect.
        FragmentTransactionWebView fragment = new FragmentTransactionWebView();
        Bundle bundle = new Bundle();
        bundle.putString("url", Util.getAadhaarSelectedOptionUrl("AEPS"));
        fragment.setArguments(bundle);
        APBSharedPrefrenceUtil.putString("selectedOption", "AEPS");
        return fragment;
    }

    @SuppressLint("CheckResult")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_aadhar_pay_landing, null);
        init(view);
        // Must run after init, because the error paths and the title update use the views that
        // init binds.
        checkNavigation();
        return view;
    }

    private void init(View view) {
        mTvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        mErrorView = (FrameLayout) view.findViewById(R.id.error_view);
        mBtnRetry = (Button) view.findViewById(R.id.btn_retry);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * register aadhar to observe
     * we ll allow user to do trans provided aadhar reg status is corrent
     */
    private void observeAadhaarValidateData() {
        // Routing rule: if the Aadhaar validate flag is set, open the destination; otherwise, if
        // validated, ask for fingerprint consent; otherwise open merchant authentication.
        mAadhaarValidateViewModel.getAadhaarValidateData().observe(this, new Observer<AadhaarValidatedResponseDTO.DataDTO>() {
            @Override
            public void onChanged(AadhaarValidatedResponseDTO.DataDTO dataDTO) {
                // Any success result hides a retry view left over from an earlier failure.
                mErrorView.setVisibility(View.GONE);
                DialogUtil.dismissLoadingDialog();
                if (dataDTO.IsAadhaarValidateFlag()) {
                    if (mOptionSelected == AADHAAR_PAY_SELECTED) {
                        openFragment(new FragmentAadhaarPayMenu(), "BHIM Aadhaar Pay");
                    } else {
                        openFragment(getWebViewFragment(), "transaction_web_view");
                    }
                } else {
                    //Not yet validated
                    if (dataDTO.IsValidated()) {
                        openFingerPrintScreen();
                    } else {
                        // The option is passed on so the authentication screen knows which flow to
                        // continue.
                        Bundle bundle = new Bundle();
                        bundle.putInt("optionSelected", mOptionSelected);
                        replaceFragment(new FragmentMerchantAuthentication(), bundle, "Retailer Aadhaar Pay Login");
                    }
                }
            }
        });


        // Shows the retry view with the message. Retry restarts the flow for the selected option.
        mAadhaarValidateViewModel.getAadhaarValidateErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mErrorView.setVisibility(View.VISIBLE);
                DialogUtil.dismissLoadingDialog();
                mTvErrorMessage.setText(s);
            }
        });
    }

    private void openFingerPrintScreen() {
        // This fragment is passed as the listener, so the capture comes back through
        // onFingerprintResult or onFingerprintError.
        FingerprintHandler handler = new FingerprintHandler(R.id.frag_container, getFragmentManager());
        handler.openFingerprintScreen("I agree to use my own Aadhaar number as a Retailer/Merchant to avail AEPS services. Acme Finance has informed me that my Aadhaar number will be stored with Acme Finance used for login in future only", false, this);
    }

    @Override
    public void onFingerprintResult(PIDDataClass piddc) {
        DialogUtil.showLoadingDialog(getActivity());
        // The device type comes from the "b_type" preference and is an empty string when it is
        // unset.
        String dType = APBSharedPrefrenceUtil.getString("b_type", "");
        mMerchantAuthViewModel.authenticateMerchant("", piddc, dType);
    }

    @Override
    public void onFingerprintError(String errorMsg) {
        // A capture error only shows a toast; the retry view is not shown, so the user stays on
        // the consent screen.
        Util.showToastS(errorMsg);
    }

    private void observeMerchantAuthData() {
        mMerchantAuthViewModel.getMerchantAuthLiveData().observe(this, new Observer<MerchantAuthResponseDTO.DataDTO>() {
            @Override
            public void onChanged(MerchantAuthResponseDTO.DataDTO dataDTO) {
                mErrorView.setVisibility(View.GONE);
                DialogUtil.dismissLoadingDialog();
                // Pops the top back-stack entry before opening the destination; this is skipped if
                // the fragment is detached.
                if (getActivity() != null)
                    getActivity().getSupportFragmentManager().popBackStack();

                if (mOptionSelected == AADHAAR_PAY_SELECTED) {
                    openFragment(new FragmentAadhaarPayMenu(), "BHIM Aadhaar Pay");
                } else {
                    openFragment(getWebViewFragment(), "transaction_web_view");
                }
            }
        });

        mMerchantAuthViewModel.getMerchantAuthErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The retry view is shown, but the message goes to a toast, so mTvErrorMessage
                // keeps whatever text it had before.
                mErrorView.setVisibility(View.VISIBLE);
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }

    private void observeFetchMerchantData() {
        mFetchMerchantViewModel.getMerchantProfileLivedata().observe(this, new Observer<FetchMerchantProfileModel>() {
            @Override
            public void onChanged(FetchMerchantProfileModel fetchMerchantProfileModel) {
                mErrorView.setVisibility(View.GONE);
                DialogUtil.dismissLoadingDialog();
                // A null profile shows the retry view without changing the message text.
                if (fetchMerchantProfileModel == null) {
                    mErrorView.setVisibility(View.VISIBLE);
                    return;
                }
                // Non-retailers are sent to onboarding with "fetchMerchantProfile" set to false,
                // and "ONBRD" is stored as the selected option.
                if (!fetchMerchantProfileModel.isRetailerMerchant()) {
                    String url = Util.getAadhaarSelectedOptionUrl("ONBRD");
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putBoolean("fetchMerchantProfile", false);
                    APBSharedPrefrenceUtil.putString("selectedOption", "ONBRD");
                    replaceFragment(new FragmentTransactionWebView(), bundle, "Merchant Onboard");
                } else {
                    // Stores the balance string and asks the host to refresh its display; the cast
                    // requires the host activity to be an APBActivity.
                    APBSharedPrefrenceUtil.putString("Merchant Balance", fetchMerchantProfileModel.getMerchantBalance());
                    ((APBActivity) getActivity()).setMerchantBalance();
                    // Retailers then make a second request, so the Aadhaar Pay path always runs
                    // the profile and validation requests in sequence.
                    checkIfAadhaarNeeded();
                }
            }
        });

        mFetchMerchantViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mErrorView.setVisibility(View.VISIBLE);
                DialogUtil.dismissLoadingDialog();
                mTvErrorMessage.setText(s);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Replaces the container without adding to the back stack; a null fragment is ignored, and a
     * null bundle leaves the fragment's arguments untouched.
     */
    public void replaceFragment(Fragment fragment, Bundle bundle, String tag) {
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            // commitAllowingStateLoss lets the replace run even after the activity has saved its
            // state, which can happen when a result arrives late.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frag_container, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_retry) {
            // Retry restarts the whole routing flow, including a fresh read of the argument.
            checkNavigation();
        }
    }


    /**
     * Same replacement as replaceFragment, but without arguments and skipped when the fragment is
     * detached.
     */
    private void openFragment(Fragment fragment, String tag) {


        if (getActivity() != null)
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frag_container, fragment, tag)
                    .commitAllowingStateLoss();


    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        // No screen or journey name is reported for analytics.
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
