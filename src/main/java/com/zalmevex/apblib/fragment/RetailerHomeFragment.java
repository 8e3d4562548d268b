/*
 * Landing screen of the retailer app, which shows a login prompt with the app version and sends
 * the user either to login, after a server force-update check, or to agent onboarding.
 * Force-update and mPIN-reset results come back as Otto bus events, so the fragment registers on
 * the bus while its view exists, and each handler dismisses the loading dialog shown before its
 * request. Onboarding visibility and errors arrive through LiveData observers attached in
 * onCreate. Touches restart the shared session countdown, and onSuccess logs the session out and
 * restores the login view after a short delay.
 */
package com.zalmevex.apblib.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.adapter.APBMainScreenListAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.ForceUpdateResponseDTO;
import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.zalmevex.apblib.event.ForgetmPinEvent;
import com.zalmevex.apblib.gps.APBPassiveLocationProvider;
import com.zalmevex.apblib.provider.ForceUpdateProvider;
import com.zalmevex.apblib.provider.RetailerRoleProvider;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.LogoutSessionTask;
import com.zalmevex.apblib.utility.SessionCountDownTimer;
import com.garnerex.core.ActivityUtils;
import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.garnerex.retailer.feature.myprofile.task.ForgetmPinTask;
import com.garnerex.retailer.feature.retonboarding.activity.RetOnboardingActivity;
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.CheckRetailerOnboardViewModel;
import com.garnerex.retailer.feature.training.dialog.DialogTraining;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.event.ForceUpdateEvent;

import java.util.HashMap;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;
import androidx.lifecycle.Observer;

public class RetailerHomeFragment extends Fragment implements DialogGeneric.GenericDialogCallBack, View.OnClickListener, DialogTraining.TrainingDialogListener, SessionCountDownTimer.MitraCountDownListner, View.OnTouchListener {

    /**
     * Bundle key under which newInstance stores the response string passed to it.
     */
    private static final String KEY_DATA_RESPONSE = "key_data_response";
    /**
     * Root view set in onCreateView; init, setLoginView and onSuccess all dereference it, so they
     * must run only after inflation.
     */
    private View mView;
    /**
     * Referral parameters set together by setMitraReferalParams and reset to empty strings by
     * resetMitraOnBoardParams.
     */
    private String mMitraUseCase;
    private String mCustomerNum;
    private String mReferrer;

    private APBMainScreenListAdapter mAdapter;
    private RetailerRoleProvider mRetailerRoleProvider;

    private LinearLayout mBalanceBanner;
    private TextView mRdServiceUpdate;

    private APBFragmentViewModel mViewModel;
    /**
     * Key looked up in mTrainingFlagItemHashMap by getSelectedTrainingItem; the empty default
     * matches only an entry stored under the empty key.
     */
    private String mSelectedOptionKey = "";
    private boolean isFreeze = false;
    private APBPassiveLocationProvider mLocProvider;

    private LinearLayout mRetailerBalanceLinearLayout;
    private LinearLayout mShopInsuranceBanner;

    private boolean isAppInBackground = true;

    /**
     * Training flags by option key; while null, getSelectedTrainingItem returns null instead of
     * throwing.
     */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;

    private boolean isShopInsured = true;

    private FrameLayout mErrorView;
    private TextView mErrorMessage;
    private CheckRetailerOnboardViewModel mCheckRetOnboardFlagViewModel;
    /**
     * Chooses the login button's path in onClick: true leads to the force-update check, false to
     * an mPIN reset; setLoginView sets it to true.
     */
    private boolean isLoginFlow;
    private int maxRetryCount = 3;
    /**
     * Set in every branch of onForgetmPinResponse, so it reflects only the latest mPIN reset
     * response.
     */
    private boolean isForgetMpinSuccess;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root check runs before any other setup in this fragment.
        DialogUtil.checkDeviceRoot(requireActivity());
        mLocProvider = new APBPassiveLocationProvider(getActivity());
        mLocProvider.initiate();
        // Both ViewModels are scoped to this fragment; the observers below use the fragment as
        // lifecycle owner, so they are attached once per fragment instance, not once per view.
        mViewModel = ViewModelProviders.of(this).get(APBFragmentViewModel.class);
        mCheckRetOnboardFlagViewModel = ViewModelProviders.of(this).get(CheckRetailerOnboardViewModel.class);
        observeRetOnboardFlagData();
    }

    public static RetailerHomeFragment newInstance(String strDataResponse) {
        RetailerHomeFragment fragment = new RetailerHomeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DATA_RESPONSE, strDataResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the root element of the layout
        // are not applied against the container.
        mView = inflater.inflate(R.layout.fragment_apb_main, null);

        // This is paired with the unregister in onDestroyView. Without it, the force-update and mPIN
        // responses never reach this fragment and their loading dialogs stay open.
        BusProvider.getInstance().register(this);

        // init needs mView, so it must follow the inflation above.
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Wires click listeners, hides the error overlay, stores the IMEI in preferences under
     * "IMEINUMBER" and applies the bundled font to the two action buttons.
     */
    private void init() {
        mRetailerRoleProvider = new RetailerRoleProvider();

        mRetailerBalanceLinearLayout = mView.findViewById(R.id.ll_retailer_balance);
        mShopInsuranceBanner = mView.findViewById(R.id.ll_shop_insurance);
        mRdServiceUpdate = mView.findViewById(R.id.rd_update);
        mBalanceBanner = mView.findViewById(R.id.ll_balance_banner);
        mBalanceBanner.setOnClickListener(this);
        mRdServiceUpdate.setOnClickListener(this);
        mView.findViewById(R.id.btn_mip_otp_generate).setOnClickListener(this);
        mView.findViewById(R.id.btn_agent).setOnClickListener(this);
        mErrorView = mView.findViewById(R.id.error_view);
        mErrorMessage = mView.findViewById(R.id.tv_error_message);
        Button btnRetry = mView.findViewById(R.id.btn_retry);
        Button tvBtnAgent = mView.findViewById(R.id.btn_agent);
        Button btnMipOtpGenerate = mView.findViewById(R.id.btn_mip_otp_generate);
        btnRetry.setOnClickListener(this);
        // The error overlay starts hidden; nothing else in this class shows it.
        hideErrorLayout();
        APBSharedPrefrenceUtil.putString("IMEINUMBER", Util.getImeiNumber(requireActivity()));
        Typeface font = Typeface.createFromAsset(requireContext().getAssets(), "fonts/tondo_corp_rg.ttf");
        tvBtnAgent.setTypeface(font);
        btnMipOtpGenerate.setTypeface(font);
    }


    private boolean isOnBoardingReferralCase() {
        return "ONBOARDING".equalsIgnoreCase(mMitraUseCase);
    }

    private void resetMitraOnBoardParams() {
        mMitraUseCase = "";
        mCustomerNum = "";
        mReferrer = "";
    }

    @Override
    public void onClick(View view) {
        // Before either path, the login button clears biometric data and the stored tokens and
        // marks retailer data as not fetched, so the next flow does not reuse the previous
        // session.
        if (view.getId() == R.id.btn_mip_otp_generate) {
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.C_RET_HOME_BANK_LOGIN_SECTION);
            APBSharedPrefrenceUtil.removeBiometricData();
            APBSharedPrefrenceUtil.removeKey("verToken");
            APBSharedPrefrenceUtil.removeKey("authToken");
            APBSharedPrefrenceUtil.removeKey("jwtToken");
            // The login button removes beAnAgentFlow, while the agent button sets it to true, so
            // the stored flag tells the two entry paths apart.
            APBSharedPrefrenceUtil.removeKey("beAnAgentFlow");
            APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);

            // isLoginFlow becomes true once setLoginView runs from onResume, so a click while the
            // view is showing normally goes to the force-update check.
            if (isLoginFlow) {
                checkForForceUpdate();
            } else {
                makeForgetMpinRequest();
            }

        } else if (view.getId() == R.id.btn_retry) {
            // Shows a loading dialog and refetches retailer roles; this class has no handler that
            // dismisses that dialog.
            DialogUtil.showLoadingDialog(getActivity());
            mRetailerRoleProvider.fetchRetailerRoles();
        } else if (view.getId() == R.id.btn_agent) {
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.C_RET_HOME_BANK_BE_AGENT);
            // One of two analytics events is added, depending on whether the app runs as OneBank.
            if (APBLibApp.isOneBank()) {
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.CLK_RET_BE_AN_AGENT_ONEBANK);
            } else {
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.CLK_RET_BE_AN_AGENT_MITRA);
            }
            APBSharedPrefrenceUtil.removeBiometricData();
            APBSharedPrefrenceUtil.removeKey("verToken");
            APBSharedPrefrenceUtil.removeKey("authToken");
            APBSharedPrefrenceUtil.removeKey("jwtToken");
            APBSharedPrefrenceUtil.putBoolean("beAnAgentFlow", true);
            openRetailerOnboardingFlow();
        } else if (view.getId() == R.id.rd_update) {
            // A new plain Dialog holding the RD service update layout is built on each click.
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.rd_service_update_dialog);
            dialog.show();
        }
    }

    /**
     * Builds the reset request with the current session id, language "001", the default version
     * and channel "RAPP". The loading dialog is shown before the task is submitted, and
     * onForgetmPinResponse dismisses it when the ForgetmPinEvent arrives on the bus.
     */
    private void makeForgetMpinRequest() {
        ForgetmPinDTO forgetmPinDTO = new ForgetmPinDTO();
        forgetmPinDTO.setFeSessionId(Util.sessionId());
        forgetmPinDTO.setLangId("001");
        forgetmPinDTO.setVer(Constants.DEFAULT_VERSION);
        forgetmPinDTO.setChannel("RAPP");
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new ForgetmPinTask(forgetmPinDTO));
    }

    private void hideErrorLayout() {
        mErrorView.setVisibility(View.GONE);
    }

    /**
     * Two codes decide the outcome: a response code of 0 means the call completed, and a DTO code
     * of "0" (case-insensitive) means the reset succeeded. Success shows the "Change" dialog, a
     * completed call with a non-zero DTO code shows the server message, and any other response
     * code shows a generic error, each styled with normal or error colours.
     */
    @Subscribe
    public void onForgetmPinResponse(ForgetmPinEvent event) {
        DialogUtil.dismissLoadingDialog();
        ForgetmPinResponse response = event.getResponse();
        ForgetmPinResponseDTO forgetmPinResponseDTO = response.getResponseDTO();

        DialogGeneric dialogGeneric = new DialogGeneric();

        if (response.getCode() == 0) {
            if (forgetmPinResponseDTO != null && forgetmPinResponseDTO.getCode().equalsIgnoreCase("0")) {
                isForgetMpinSuccess = true;
                dialogGeneric.config("mPIN Reset successful. New mPIN will be sent to registered number by SMS.\n Change this mPIN to proceed further",
                        "Change", "", false, getActivity().getResources().getColor(R.color.normal_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.normal_dialog_bgcolor), this);
            } else {
                isForgetMpinSuccess = false;
                dialogGeneric.config(response.getMessageText(),
                        "OK", "", false, getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
            }

        } else {
            isForgetMpinSuccess = false;
            dialogGeneric.config("Something Went Wrong.\n",
                    "OK", "", false, getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                    getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
        }
        // All three outcomes share this one dialog instance and tag; its button callbacks come
        // back to this fragment.
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "Regenerate mPIN Complete");
    }

    private void openRetailerOnboardingFlow() {
        Intent intent = new Intent(getActivity(), RetOnboardingActivity.class);
        // Launched through startSecureActivity, as are all the other screens this fragment opens.
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login view is rebuilt on every resume, which also sets isLoginFlow to true.
        checkForLogin();
    }


    private void checkForLogin() {
        setLoginView();
    }

    /**
     * Switches to the blocked-user layout with the login text, hides the main list and shows the
     * version. For example, a versionName of "5.2.0" displays "Version : 5.2.0".
     */
    private void setLoginView() {
        mView.findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.list_apb_main).setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.msg_text)).setText(R.string.login_text);
        ((Button) mView.findViewById(R.id.btn_mip_otp_generate)).setText(R.string.login);
        mView.findViewById(R.id.tv_version_name).setVisibility(View.VISIBLE);
        String newVersion = APBLibApp.versionName;
        String output = "Version : " + newVersion;
        ((TextView) mView.findViewById(R.id.tv_version_name)).setText(output);
        ((TextView) mView.findViewById(R.id.tv_version_name)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        isLoginFlow = true;
    }

    /**
     * The version sent is Constants.DEFAULT_VERSION, not read from the package, and the
     * packageName value is the app label from getApplicationName, lowercased and trimmed. For
     * example, a label of " Retailer App " becomes "retailer app". onForceUpdateResponse dismisses
     * the loading dialog shown here.
     */
    private void checkForForceUpdate() {
        DialogUtil.showLoadingDialog(getContext());

        String appVersionCode = Constants.DEFAULT_VERSION;
        String packageName = getApplicationName(APBLibApp.context);
        packageName = packageName.toLowerCase().trim();

        new ForceUpdateProvider().checkForceUpdate(appVersionCode, packageName, "android");
    }

    /**
     * A successful response with an active version opens login, and one with an inactive version
     * shows the update dialog. On failure, a long toast shows the error when isNotOnlineError is
     * true; otherwise login opens anyway, so other failures do not block login.
     */
    @Subscribe
    public void onForceUpdateResponse(ForceUpdateEvent event) {
        DialogUtil.dismissLoadingDialog();

        APBCommonResponse<ForceUpdateResponseDTO.DataDTO> response = event.getResponse();
        ForceUpdateResponseDTO.DataDTO responseDTO = response.getData();

        if (response.isSuccessful()) {
            if (responseDTO.isAppVersionActive()) {
                openLoginActivity();
            } else {
                showForceUpdateDialog(getActivity(), getString(R.string.app_update_msg));
            }
        } else {
            if (response.isNotOnlineError())
                Util.showToastL(response.getErrorMessage());
            else
                openLoginActivity();
        }
    }

    /**
     * Both observers dismiss the loading dialog first. A visibility flag of true opens onboarding,
     * false shows the be-agent message, and an error shows a short toast with its text.
     */
    private void observeRetOnboardFlagData() {
        mCheckRetOnboardFlagViewModel.getRetailerOnboardingVisibilityLiveData().observe(this, new Observer<CheckOnboardVisibilityResponseDTO.DataDTO>() {
            @Override
            public void onChanged(CheckOnboardVisibilityResponseDTO.DataDTO onboardingFlag) {
                DialogUtil.dismissLoadingDialog();
                if (onboardingFlag.getOnboardingVisibility())
                    openRetailerOnboardingFlow();
                else
                    Util.showToastL(getString(R.string.be_agent_msg));
            }
        });

        mCheckRetOnboardFlagViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMsg);
            }
        });
    }


    /**
     * Starts the login screen with an empty extras bundle.
     */
    private void openLoginActivity() {
        Bundle extras = new Bundle();
        Intent intent = new Intent(getContext(), APBLLoginActivity.class);
        intent.putExtras(extras);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    /**
     * Stores the referral parameters and rebuilds the login view via checkForLogin, so it needs
     * mView to be inflated.
     */
    public void setMitraReferalParams(String mitraUseCase, String customerNum, String referrer) {
        mMitraUseCase = mitraUseCase;
        mCustomerNum = customerNum;
        mReferrer = referrer;
        checkForLogin();
    }

    /**
     * The dialog is not cancelable, so UPDATE is its only exit. That button first tries the Play
     * Store market: URI and falls back to the store's web page only when no activity can handle
     * the market: URI.
     */
    public void showForceUpdateDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message).setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String appPackageName = APBLibApp.context.getPackageName();
                try {
                    ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        }).setCancelable(false).show();
    }

    /**
     * Returns the application's label.
     */
    public String getApplicationName(Context context) {
        // Reads the label the app declares, resolved through PackageManager, not the package name.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public void onProceedBtnClick() {
        openProceedTraining();
    }

    private void startTimer() {
        // The timer is a shared singleton; cancelling before starting restarts the full countdown
        // instead of leaving a partly elapsed one running.
        CountDownTimer timer = SessionCountDownTimer.getInstant();
        timer.cancel();
        timer.start();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Only delegates to the Fragment default.
        return super.getDefaultViewModelCreationExtras();
    }

    private void openProceedTraining() {
        Intent intent = new Intent(getContext(), APBActivity.class);
        // The extras are passed to APBActivity under the keys "whichFragmentToLoad" and
        // "training_url". The training URL depends on getSelectedTrainingItem finding an entry for
        // mSelectedOptionKey.
        intent.putExtra("whichFragmentToLoad", 28);
        intent.putExtra("training_url", getSelectedTrainingItem().getTrainingUrl());
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    //On touch
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each touch restarts the session countdown; returning false leaves the touch unconsumed,
        // so the view's normal handling still runs.
        startTimer();
        return false;
    }

    //Dialog Training
    private FetchTrainingFlagResponseDto.TrainingFlagItem getSelectedTrainingItem() {
        if (mTrainingFlagItemHashMap != null)
            return mTrainingFlagItemHashMap.get(mSelectedOptionKey);

        return null;
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {

    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialogGeneric) {
        // The only button callback with an action: it closes the dialog it was called for.
        dialogGeneric.dismiss();
    }

    @Override
    public void onSuccess() {
        // Marks the app as in the background, submits the logout task on the single-threaded
        // executor, and 500 ms later, on the view's thread, flushes the token and restores the
        // login view. Any exception from that delayed step is ignored.
        isAppInBackground = true;
        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    APBInitials.flushToken();
                    setLoginView();
                } catch (Exception ignore) {
                }
            }
        }, 500);
    }
}
