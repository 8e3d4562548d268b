/*
 * Runs the home dashboard: a product list, a rotating banner pager, a retailer balance strip, and
 * a login or blocked-user panel that checkForLogin picks on each resume. Tapping a list row or an
 * active banner sets mSelectedOptionKey. That key then passes through access, training and consent
 * checks before openFragment hands it to ProductUtil to fill and start an APBActivity intent.
 * Results come back as Otto events to the @Subscribe methods (roles, banners, training flags,
 * profile, logout) and as LiveData from three view models (force upload and skip, onboarding
 * visibility, banner saves). The role response rewrites access keys on the shared feature list,
 * which the adapter, the banner access mapping and the force-upload lookup all read. When the role
 * fetch fails, showDefaultRoles retries on a delayed handler.
 */
package com.zalmevex.apblib.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.dialog.DialogForceUpload;
import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.gps.APBPassiveLocationProvider;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.provider.RetailerRoleProvider;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.response.RetailerRoleResponse;
import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckItem;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PerfLifecycleCallbacks;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.LogoutSessionTask;
import com.zalmevex.apblib.utility.SessionCountDownTimer;
import com.zalmevex.apblib.vehicleinsurance.dialog.DialogShowConsent;
import com.zalmevex.apblib.vehicleinsurance.dto.AadharConsentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.AadharConsentResponseDto;
import com.zalmevex.apblib.vehicleinsurance.task.AadharConsentFetchTask;
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbinterface.RetHomeClick;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.utils.BuildType;
import com.garnerex.core.faceauth.FaceCapture;
import com.garnerex.core.util.customviewpager.AutoScrollViewPager;
import com.garnerex.core.util.customviewpager.CircularViewPagerHandler;
import com.garnerex.retailer.core.apbutil.ProductUtil;
import com.garnerex.retailer.feature.home.adapter.HomeRecyclerAdapter;
import com.garnerex.retailer.feature.home.adapter.HomebannerAdapter;
import com.garnerex.retailer.feature.home.model.CommonData;
import com.garnerex.retailer.feature.home.model.HomeBannerDTO;
import com.garnerex.retailer.feature.home.task.HomeBannerEvents;
import com.garnerex.retailer.feature.home.task.HomeBannerTask;
import com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto;
import com.garnerex.retailer.feature.logout.event.APBLogoutEvent;
import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;
import com.garnerex.retailer.feature.logout.task.APBLogoutTask;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.retonboarding.activity.RetOnboardingActivity;
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.CheckRetailerOnboardViewModel;
import com.garnerex.retailer.feature.training.dialog.DialogTraining;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.event.TrainingUrlEvent;
import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import androidx.lifecycle.Observer;
import com.squareup.otto.Subscribe;

/**
 * Acts as its own listener for the static buttons, for the training dialog's proceed button, and
 * for touches. Every touch restarts the session countdown.
 */
public class APBHomeActivity extends APBBaseActivity implements View.OnClickListener, DialogTraining.TrainingDialogListener, View.OnTouchListener {

    private static final String KEY_DATA_RESPONSE = "key_data_response";
    /**
     * onActivityResult refetches roles and rechecks force upload only when the result has this
     * request code and RESULT_OK.
     */
    private static final int MAIN_LIST_REQUEST_CODE = 101;
    public boolean isLoginTrack = false;
    /**
     * Callback handed to DialogUtil.showBanner by showPromotionalBanner. Closing the popup logs
     * POPUP_CLOSE and tapping it logs POPUP.
     */
    public interface DialogEvents {
        void onCancel();

        void onClick();
    }

    private static String TAG = "APBHomeActivity";
    private Handler mHandler;
    /**
     * The product list that is currently shown. It is replaced whenever roles or default products
     * are loaded. Adapter positions index into it, so it must match the data last given to
     * listAdapter.
     */
    private ArrayList<MainScreenFeatureItemModel> mMainScreenFeatureList;
    /**
     * The row tapped last. checkFeaturePermission and openFragment read it, so when a banner opens
     * a product it still holds whatever row was tapped before.
     */
    private MainScreenFeatureItemModel mMainScreenFeatureModel;
    private APBPassiveLocationProvider mLocProvider;
    private APBFragmentViewModel mViewModel;
    private DialogForceUpload mForceUploadDialog;
    private HomeRecyclerAdapter listAdapter;
    private AutoScrollViewPager bannerPager;
    private CircleIndicator pagerIndicator;
    private RecyclerView dashRecyclerview;
    private NestedScrollView nestedScrollView;
    private LinearLayout mRetailerBalanceLinearLayout;
    private CheckRetailerOnboardViewModel mCheckRetOnboardFlagViewModel;
    private RetailerRoleProvider mRetailerRoleProvider;

    private HomebannerAdapter homebannerAdapter;

    /**
     * Return values of isTrainingRequired. Pending means the training flags are not loaded yet and
     * a fetch must come first.
     */
    private static final int TRAINING_STATUS_REQUIRED = 0;
    private static final int TRAINING_STATUS_NOT_REQUIRED = 1;
    private static final int TRAINING_STATUS_REQUEST_PENDING = 2;

    /**
     * Maps a product key to its training flag. It stays null until training flags come from the
     * provider, and a null map is what makes isTrainingRequired report pending.
     */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;
    /**
     * Set when a tap had to wait for training flags; onTrainingFlagsFetched replays the open once
     * and then clears it.
     */
    private boolean mIsOpenFragmentPending = false;
    /**
     * True only while this screen's own training fetch is outstanding, so the event handler
     * dismisses the loading dialog only for a fetch started here.
     */
    private boolean mIsTrainingFetchInitiated = false;
    private CommissionBannerViewModel mCommissionBannerViewModel;
    private TrainingNetworkProvider mTrainingProvider = APBLibApp.getInstance().getTrainingNetworkProvider();
    /**
     * Referral parameters from setMitraReferalParams. resetMitraOnBoardParams blanks them once the
     * referral product has been opened, which ends the referral case.
     */
    private String mMitraUseCase;
    private String mCustomerNum;
    private String mReferrer;
    /**
     * Set only when the role response lists the SUBS product; okClickListenerfromDialog reads it
     * together with product_access_key.
     */
    String product_key;

    private TextView marquee_text;
    private LinearLayout mBalanceBanner;
    private LinearLayout mShopInsuranceBanner;
    private TextView mRdServiceUpdate;
    private FrameLayout mErrorView;
    private LinearLayoutManager manager;
    private Runnable timeCounter;
    /**
     * The retry runnable in showDefaultRoles compares count with maxRetryCount. Starting at 1 with
     * a maximum of 3, its runs with count 1, 2 and 3 each refetch roles, and the run after that
     * loads the default products and banners.
     */
    private int count = 1;
    private int maxRetryCount = 3;
    String product_access_key;
    private View mRecyclerItemView;
    /**
     * openFragment clears this flag, and the delayed activity start in openFragment goes ahead
     * only while it stays false.
     */
    private boolean isFreeze = false;
    /**
     * True means the session countdown must be started on the next logged-in check. It is set on
     * logout and when no token is present.
     */
    private boolean isAppInBackground = true;
    private boolean isLoginFlow;
    /**
     * isOkToShowPopup overwrites this with its own result on every call.
     */
    private boolean isShopInsured = true;
    /**
     * Holds either a product key from a tapped row or a banner deep link; an empty string means
     * nothing is selected.
     */
    private String mSelectedOptionKey = "";
    /**
     * Carries the default-role retry runnable. onDestroy and a successful role fetch clear
     * everything posted to it.
     */
    private final Handler handler = new Handler();
    private boolean mIsScrollDirectionUp = true;
    private int mPreviousFirstVisiblePosition;
    /**
     * Set by the force-upload proceed path so that ProductUtil gets the flag for exactly one
     * opening; openFragment resets it afterwards.
     */
    private boolean mFromForceUpload = false;
    private int mSkipsLeft = 0;
    /**
     * Gates both skip observers so that each skip request is answered with exactly one toast.
     */
    private boolean mAwaitingSkipResult = false;
    private boolean mPendingOpenFromBanner = false;

    /**
     * Returns null when the flags are not loaded or the selected key has no entry. After
     * isTrainingRequired reports REQUIRED it cannot be null, because that status needs a map entry
     * for the key.
     */
    private FetchTrainingFlagResponseDto.TrainingFlagItem getSelectedTrainingItem() {
        if (mTrainingFlagItemHashMap != null) {
            return mTrainingFlagItemHashMap.get(mSelectedOptionKey);
        } else {
            return null;
        }
    }

    /**
     * Binds the views and click listeners and builds the list from the filtered product list
     * before any role response arrives. It also creates a new RetailerRoleProvider, which replaces
     * the one onCreate made, so later fetches go through this one.
     */
    private void init() {
        mRetailerRoleProvider = new RetailerRoleProvider();
        bannerPager = findViewById(R.id.banner_view_pager);
        pagerIndicator = findViewById(R.id.circleindicator);
        dashRecyclerview = findViewById(R.id.dash_recyclerview);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        mRetailerBalanceLinearLayout = findViewById(R.id.ll_retailer_balance);
        mShopInsuranceBanner = findViewById(R.id.ll_shop_insurance);
        mRdServiceUpdate = findViewById(R.id.rd_update);
        mBalanceBanner = findViewById(R.id.ll_balance_banner);
        mBalanceBanner.setOnClickListener(this);
        marquee_text = findViewById(R.id.marquee_text);
        // A TextView marquee only scrolls while the view is selected.
        marquee_text.setSelected(true);
        mShopInsuranceBanner.setOnClickListener(this);
        mRdServiceUpdate.setOnClickListener(this);
        mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
        setupDashboardList(mMainScreenFeatureList);
        Button generateBtn = findViewById(R.id.btn_mip_otp_generate);
        generateBtn.setOnClickListener(this);
        findViewById(R.id.btn_agent).setOnClickListener(this);
        mErrorView = findViewById(R.id.error_view);
        findViewById(R.id.btn_retry).setOnClickListener(this);
        // The retry layout starts hidden, and a successful role fetch hides it again.
        hideErrorLayout();
        APBSharedPrefrenceUtil.putString("IMEINUMBER", Util.getImeiNumber(this));
    }

    /**
     * Only closes the dialog.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };

    /**
     * Opens SUBS as if from a banner only when the role response marked SUBS with access T; the
     * dialog is closed in every case.
     */
    DialogInterface.OnClickListener okClickListenerfromDialog = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            if (product_key != null && product_key.equalsIgnoreCase("SUBS")) {
                if (product_access_key != null && product_access_key.equalsIgnoreCase("T")) {
                    mSelectedOptionKey = product_key;
                    openFragment(true);
                }
            }
            dialog.cancel();
        }
    };

    /**
     * Observers are removed first because this runs from onCreate, from a successful role fetch
     * and from onActivityResult. Without the removal, observers would pile up and one value would
     * open several dialogs. Only a value whose force-upload flag is set opens the dialog.
     */
    private void handleForceDocUpload() {
        mViewModel.getForceUploadCheckLive().removeObservers(this);
        mViewModel.getForceUploadCheckLive().observe(this, forceUploadCheckItem -> {
            if (forceUploadCheckItem.isForceUploadFlag()) {
                openForceUploadDialog(forceUploadCheckItem.getSkipCount());
            }
        });
    }

    /**
     * The dialog offers a skip button only when skipsLeft is above zero, and the count is kept in
     * mSkipsLeft for ProductUtil.
     */
    private void openForceUploadDialog(int skipsLeft) {
        mSkipsLeft = skipsLeft;
        mForceUploadDialog = DialogForceUpload.newInstance(skipsLeft > 0, new DialogForceUpload.ForceUploadDialogCallback() {
            @Override
            public void onProceedClick() {
                // Opens the UPDOC row as if it were tapped. When UPDOC is absent the index is -1,
                // nothing opens, and the dialog is still dismissed.
                int updocIndex = findItemPositionByKey(mMainScreenFeatureList, "UPDOC");
                mFromForceUpload = true;
                if (updocIndex >= 0) {
                    // The holder is null when the row is off screen. The click handler accepts a
                    // null view, and openFragment then skips the icon swap.
                    RecyclerView.ViewHolder holder = dashRecyclerview.findViewHolderForAdapterPosition(updocIndex);
                    dashboardItemClickHandler(holder != null ? holder.itemView : null, updocIndex);
                }
                mForceUploadDialog.dismiss();
            }

            @Override
            public void onSkipClicked() {
                // skipsLeft is the value captured when the dialog was created, not the current
                // mSkipsLeft.
                if (skipsLeft > 0) {
                    DialogUtil.showLoadingDialog(APBHomeActivity.this);
                    // Observers are attached before skipDocUpload is called, so the result cannot
                    // arrive before anything listens for it.
                    handleSkipResult(skipsLeft);
                    mViewModel.skipDocUpload();
                } else {
                    Util.showToastS(getString(R.string.skip_not_possible));
                }
            }
        });
        mForceUploadDialog.show(getSupportFragmentManager(), "ForceUploadDialog");
    }

    private void handleSkipResult(int skipsLeft) {
        // Only one pair of observers is kept, and a value delivered while observing is ignored.
        mAwaitingSkipResult = false;
        mViewModel.getSkipResultLive().removeObservers(this);
        mViewModel.getSkipErrorLive().removeObservers(this);
        mViewModel.getSkipResultLive().observe(this, skipDocResponse -> {
            if (!mAwaitingSkipResult) {
                return;
            }
            mAwaitingSkipResult = false;
            DialogUtil.dismissLoadingDialog();
            mForceUploadDialog.dismiss();
            // Shows the skips remaining after this one: with 2 skips left, the toast reports 1.
            Util.showToastS(getString(R.string.skip_left_for_doc_upload, skipsLeft - 1));
        });
        mViewModel.getSkipErrorLive().observe(this, message -> {
            if (!mAwaitingSkipResult) {
                return;
            }
            mAwaitingSkipResult = false;
            DialogUtil.dismissLoadingDialog();
            Util.showToastS(message);
        });
        // Set only after both observe calls, so a value LiveData replays while attaching returns
        // early and only the next delivery is handled.
        mAwaitingSkipResult = true;
    }

    /**
     * Shows the consent dialog, carrying fragmentId, only when the response is successful and
     * holds consent data. A null response, an unsuccessful one, missing data or an error all start
     * the prefilled intent directly, with whichFragmentToLoad set to fragmentId.
     */
    private void getConsentRequest(int fragmentId, Intent intent) {
        DialogUtil.showLoadingDialog(this);
        AadharConsentRequestDto requestDto = new AadharConsentRequestDto();
        requestDto.setRetailerMsisdn(APBSharedPrefrenceUtil.getString("mobileNo", ""));
        new AadharConsentFetchTask(requestDto).requestRx().subscribe(new SingleObserver<AadharConsentResponseDto>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(AadharConsentResponseDto consent) {
                DialogUtil.dismissLoadingDialog();
                if (consent != null) {
                    // The raw DTO is wrapped so that the shared success check can be applied to
                    // it.
                    APBCommonRestResponse commonResponse = new APBCommonRestResponse(consent);
                    if (commonResponse.isSuccessful() && consent.getData() != null && consent.getData().getConsentData() != null) {
                        DialogShowConsent dialogShowConsent = new DialogShowConsent();
                        dialogShowConsent.saveConsentRequest(consent, fragmentId);
                        dialogShowConsent.show(getSupportFragmentManager(), "AadharConsent");
                    } else {
                        intent.putExtra("whichFragmentToLoad", fragmentId);
                        ActivityUtils.INSTANCE.startSecureActivity(APBHomeActivity.this, intent);
                    }
                } else {
                    intent.putExtra("whichFragmentToLoad", fragmentId);
                    ActivityUtils.INSTANCE.startSecureActivity(APBHomeActivity.this, intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissLoadingDialog();
                intent.putExtra("whichFragmentToLoad", fragmentId);
                ActivityUtils.INSTANCE.startSecureActivity(APBHomeActivity.this, intent);
            }
        });
    }

    /**
     * Linear scan with case-sensitive equals that returns the first match, or -1 when there is
     * none. For example, in [ANB, UPDOC] the key UPDOC gives 1.
     */
    private int findItemPositionByKey(ArrayList<MainScreenFeatureItemModel> mainList, String key) {
        int position = -1;
        for (int i = 0; i < mainList.size(); i++) {
            MainScreenFeatureItemModel item = mainList.get(i);
            if (item.getProductKey().equals(key)) {
                return i;
            }
        }
        return position;
    }

    /**
     * Called on each resume and from setMitraReferalParams. With no token it cancels the session
     * timer and shows the login panel. With a blocked flag it shows the stored block message.
     * Otherwise it shows the list and balance and handles the popup and referral.
     */
    private void checkForLogin() {
        if (!APBInitials.hasToken()) {
            SessionCountDownTimer.getInstant().cancel();
            isAppInBackground = true;
            setLoginView();
        } else if (APBSharedPrefrenceUtil.getBoolean("isRetailerBlock", false)) {
            setUserBlockView(APBSharedPrefrenceUtil.getString("retailerBlockMsg", "User Block"));
        } else {
            SessionCountDownTimer.getInstant().setListner(this);
            // Starts the countdown only on the first logged-in check after a logout or a missing
            // token; later resumes leave the running timer alone.
            if (isAppInBackground) {
                startTimer();
                isAppInBackground = false;
            }
            PerfLifecycleCallbacks.getInstance().stopTrace("app_retailer_login");
            setListView();
            showRetailerBalance();

            // isOkToShowPopup runs first and sets isShopInsured to its own result. When both pass,
            // today's time is saved, so a later check on the same formatted date returns false and
            // the popup is not shown again that day.
            if (isOkToShowPopup() && isShopInsured) {
                saveFirstLoginDate();
                showPromotionalBanner();
            }
            if (isOnBoardingReferralCase()) {
                handleMitraOnBoardingReferalCase();
            }
        }
    }

    /**
     * cancel followed by start restarts the shared countdown from its full duration instead of
     * resuming it.
     */
    @Override
    public void startTimer() {
        CountDownTimer instant = SessionCountDownTimer.getInstant();
        instant.cancel();
        instant.start();
    }

    /**
     * OBA_DBT is checked second, so when both onboarding products are authorized it is the one
     * that opens. If neither is authorized the key stays empty and nothing opens. Because the
     * referral case is active, openFragment starts the intent at once and clears the referral.
     */
    private void handleMitraOnBoardingReferalCase() {
        MainScreenFeatureItemModel onboardingItemModel = MainListDataLoader.getFilteredProductMap().get("OBA");
        MainScreenFeatureItemModel dbtOnboardingItemModel = MainListDataLoader.getFilteredProductMap().get("OBA_DBT");
        mSelectedOptionKey = "";

        if ((onboardingItemModel != null && onboardingItemModel.isAuthorizedToAccessFeature())) {
            mSelectedOptionKey = onboardingItemModel.getProductKey();
        }
        if ((dbtOnboardingItemModel != null && dbtOnboardingItemModel.isAuthorizedToAccessFeature())) {
            mSelectedOptionKey = dbtOnboardingItemModel.getProductKey();
        }
        if (!TextUtils.isEmpty(mSelectedOptionKey)) {
            openFragment(false);
        }
    }

    /**
     * The comparison ignores case, and a null or blank use case returns false.
     */
    private boolean isOnBoardingReferralCase() {
        if ("ONBOARDING".equalsIgnoreCase(mMitraUseCase)) {
            return true;
        }
        return false;
    }

    private void resetMitraOnBoardParams() {
        mMitraUseCase = "";
        mCustomerNum = "";
        mReferrer = "";
    }

    /**
     * Reached only through the training dialog's proceed button. That dialog is shown only when
     * the selected product has a training entry, so getSelectedTrainingItem is non-null here.
     */
    private void openProceedTraining() {
        Intent intent = new Intent(APBHomeActivity.this, APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 28);
        intent.putExtra("training_url", getSelectedTrainingItem().getTrainingUrl());
        ActivityUtils.INSTANCE.startSecureActivity(APBHomeActivity.this, intent);
    }

    private void openRetailerOnboardingFlow() {
        Intent onBoardingIntent = new Intent(APBHomeActivity.this, RetOnboardingActivity.class);
        ActivityUtils.INSTANCE.startSecureActivity(APBHomeActivity.this, onBoardingIntent);
    }

    private void saveFirstLoginDate() {
        APBSharedPrefrenceUtil.setTodayDateTime(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * A stored value of -1 means no date was saved, and the popup is allowed. If the stored time
     * and the current time format to equal Dates, it returns false; otherwise it returns true.
     * Either way it also records the result in isShopInsured.
     */
    private boolean isOkToShowPopup() {
        long localActivationDate = APBSharedPrefrenceUtil.getTodayDateTime();
        Date timeInMilli = null;
        if (localActivationDate != -1) {
            java.util.Date today = DateUtils.getFormattedDate(localActivationDate);
            timeInMilli = today;
        }


        Date currentDate = DateUtils.getFormattedDate(Calendar.getInstance().getTimeInMillis());
        if (timeInMilli != null && timeInMilli.compareTo(currentDate) == 0) {
            isShopInsured = false;
            return false;
        }
        isShopInsured = true;
        return true;


    }

    /**
     * Attached once in onCreate. Both the visibility result and an error dismiss the loading
     * dialog, so the onboarding check must have shown it.
     */
    private void observeRetOnboardFlagData() {
        mCheckRetOnboardFlagViewModel.getRetailerOnboardingVisibilityLiveData().observe(this, new Observer<CheckOnboardVisibilityResponseDTO.DataDTO>() {
            @Override
            public void onChanged(CheckOnboardVisibilityResponseDTO.DataDTO dataDTO) {
                DialogUtil.dismissLoadingDialog();
                if (dataDTO.getOnboardingVisibility()) {
                    openRetailerOnboardingFlow();
                } else {
                    Util.showToastL(getString(R.string.be_agent_msg));
                }
            }
        });
        mCheckRetOnboardFlagViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(error);
            }
        });
    }

    /**
     * The balance text is refreshed after every returning activity. Only the main-list request
     * repeats the startup role and force-upload checks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showRetailerBalance();

        if (requestCode == MAIN_LIST_REQUEST_CODE && resultCode == RESULT_OK) {
            // On this path handleForceDocUpload is attached later by onRetailerRolesFetched, and
            // only if the role fetch succeeds.
            if (APBLibApp.IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED) {
                DialogUtil.showLoadingDialog(this);
                mRetailerRoleProvider.fetchRetailerRoles();
                mViewModel.checkForForceUpload();
            } else {
                mViewModel.checkForForceUpload();
                handleForceDocUpload();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkForLogin();
    }

    /**
     * An access key of V never opens the product. It shows a no-debit alert when accountsRetStatus
     * is NO_DR, a charging banner when a charging status is stored and is not SUCCESS, and
     * otherwise does nothing. Any other key, including null, goes on to the permission check.
     */
    private void dashboardItemClickHandler(View mRecyclerItemView, int position) {
        mMainScreenFeatureModel = mMainScreenFeatureList.get(position);
        mSelectedOptionKey = mMainScreenFeatureModel.getProductKey();
        this.mRecyclerItemView = mRecyclerItemView;
        String product_access_key = mMainScreenFeatureModel.getAccessKey();
        String accountsRetStatus = APBSharedPrefrenceUtil.getString("accountsRetStatus", "");
        String chargingStatus = APBSharedPrefrenceUtil.getString("profileAuxInfoChargingStatus", "");

        if (product_access_key != null && product_access_key.equalsIgnoreCase("V")) {
            if (accountsRetStatus != null && accountsRetStatus.length() > 0 && accountsRetStatus.equalsIgnoreCase("NO_DR")) {
                DialogUtil.showDialogWithOneTitleIconTwoButton(APBHomeActivity.this, R.drawable.apb_vector_error, true, "Alert", getString(R.string.nodebitfreeze_banner_meesage), "", okClickListener, null);
            } else if ((chargingStatus != null && chargingStatus.length() > 0 && !chargingStatus.equalsIgnoreCase("SUCCESS"))) {
                DialogUtil.showGenericBanner(this, R.drawable.retcharge_banner);
            }
        } else {
            checkFeaturePermission();
        }
    }

    /**
     * Authorized products go to the training check when it is enabled, or open directly;
     * unauthorized ones only show a toast.
     */
    private void checkFeaturePermission() {
        if (mMainScreenFeatureModel.isAuthorizedToAccessFeature()) {
            if (APBLibApp.IS_TRAINING_FLAG_CHECK_REQUIRED) {
                openFragmentWithTrainingCheck(false);
            } else {
                openFragment(false);
            }
        } else {
            Toast.makeText(this, getString(R.string.product_access_msg), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reloads the map when the provider says its flags are set. A null map gives pending. A
     * product whose entry is incomplete gives required. A product with no entry, or with completed
     * training, gives not required: for example, a key missing from a loaded map opens straight
     * away.
     */
    private int isTrainingRequired(String productKey) {
        if (mTrainingProvider.getTrainingSetFlag()) {
            mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
        }
        if (mTrainingFlagItemHashMap == null) {
            return TRAINING_STATUS_REQUEST_PENDING;
        }
        FetchTrainingFlagResponseDto.TrainingFlagItem trainingFlagItem = mTrainingFlagItemHashMap.get(productKey);
        if (trainingFlagItem != null) {
            if (!trainingFlagItem.isTrainingComplete()) {
                return TRAINING_STATUS_REQUIRED;
            }
        }
        return TRAINING_STATUS_NOT_REQUIRED;
    }

    /**
     * In the pending case the loading dialog is shown and the request is remembered along with its
     * banner origin. onTrainingFlagsFetched calls back here once the flags arrive.
     */
    private void openFragmentWithTrainingCheck(boolean isComeFromBanner) {

        int returnValue = isTrainingRequired(mSelectedOptionKey);
        if (returnValue == TRAINING_STATUS_REQUIRED) {
            showTrainingDialog(getSelectedTrainingItem().getProductName(), getSelectedTrainingItem().getProductKey(), getSelectedTrainingItem().getTrainingUrl());
        } else if (returnValue == TRAINING_STATUS_NOT_REQUIRED) {
            openFragment(isComeFromBanner);
        } else {
            mIsOpenFragmentPending = true;
            mPendingOpenFromBanner = isComeFromBanner;
            DialogUtil.showLoadingDialog(this);
            mIsTrainingFetchInitiated = true;
            mTrainingProvider.fetchTrainingFlags();
        }
    }

    /**
     * Shows the shared message panel in its login form; isLoginFlow records which form is showing.
     */
    private void setLoginView() {
        findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.dash_recyclerview).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.msg_text)).setText(R.string.login_text);
        ((Button) findViewById(R.id.btn_mip_otp_generate)).setText(R.string.login);
        findViewById(R.id.tv_version_name).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_version_name)).setText("Version : " + APBLibApp.versionName);
        ((TextView) findViewById(R.id.tv_version_name)).setTypeface(Util.getTondoBoldTypeFace(this));
        isLoginFlow = true;
    }

    private void hideRetailerBalanceLayout() {
        mRetailerBalanceLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Text size follows the length of the combined symbol and balance string: 11 or more
     * characters gets 13sp, 8 to 10 gets 14sp, and anything shorter gets 15sp. The stored balance
     * defaults to 0. Tapping the text fetches a fresh profile.
     */
    private void showRetailerBalance() {
        mRetailerBalanceLinearLayout.setVisibility(View.VISIBLE);
        TextView mRetailerLinearLayout = findViewById(R.id.tv_retailer_balance);
        String symbol = getResources().getString(R.string.rupee_symbol) + " ";
        String balance = symbol + APBSharedPrefrenceUtil.getString("Retailer Balance", "0");
        if (balance.length() >= 11) {
            mRetailerLinearLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        } else if (balance.length() >= 8) {
            mRetailerLinearLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        } else {
            mRetailerLinearLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        }
        mRetailerLinearLayout.setText(balance);
        mRetailerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchProfile();
            }
        });
    }

    /**
     * Clears the shared panel's texts, because the same views also serve the login and blocked
     * states.
     */
    private void setListView() {
        findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.GONE);
        findViewById(R.id.dash_recyclerview).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.msg_text)).setText("");
        ((Button) findViewById(R.id.btn_mip_otp_generate)).setText("");
    }

    /**
     * Reuses the login panel with the block message and the regenerate label, and clears
     * isLoginFlow.
     */
    private void setUserBlockView(String msg) {
        findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.dash_recyclerview).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.msg_text)).setText(msg);
        ((Button) findViewById(R.id.btn_mip_otp_generate)).setText(R.string.regenerate_mpin);
        isLoginFlow = false;
    }

    @SuppressLint("NewApi")
    private void setupDashboardList(ArrayList<MainScreenFeatureItemModel> dataList) {
        manager = new LinearLayoutManager(this);
        dashRecyclerview.setLayoutManager(manager);
        listAdapter = new HomeRecyclerAdapter(this, dataList);
        dashRecyclerview.setAdapter(listAdapter);
        listAdapter.setListeners((v, position) -> dashboardItemClickHandler(v, position));
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY > oldScrollY) {
                    mRetailerBalanceLinearLayout.animate().translationY(mRetailerBalanceLinearLayout.getHeight());//Scroll Down
                }
                if (scrollY < oldScrollY) {
                    mRetailerBalanceLinearLayout.animate().translationY(0);
                }
                if (scrollY == 0) {
                    mRetailerBalanceLinearLayout.animate().translationY(0);
                }
            });
        }
    }

    /**
     * Proceed comes back through onProceedBtnClick, which reads the training URL from
     * getSelectedTrainingItem.
     */
    private void showTrainingDialog(String productName, String productKey, String trainingUrl) {
        DialogTraining training = new DialogTraining();
        Bundle bundle = new Bundle();
        bundle.putString("product_name", productName);
        training.setArguments(bundle);
        training.setListener(com.zalmevex.apblib.fragment.APBHomeActivity.this);
        training.show(getSupportFragmentManager(), "Training");
    }

    /**
     * The exit prompt cannot be dismissed by tapping outside it. OK submits a logout task on the
     * single-thread executor, and onFetchedAPBLogout handles the result and the loading dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DialogUtil.showLoadingDialog(APBHomeActivity.this);

                        APBLogoutRequestDto request = new APBLogoutRequestDto();
                        request.setFeSessionId(Util.sessionId());
                        request.setChannel("RAPP");
                        ThreadUtils.getSingleThreadedExecutor().submit(new APBLogoutTask(request));
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        // Retry shows the loading dialog and refetches roles; the role handler dismisses the
        // dialog.
        if (v.getId() == R.id.btn_retry) {
            DialogUtil.showLoadingDialog(this);
            mRetailerRoleProvider.fetchRetailerRoles();
        } else if (v.getId() == R.id.ll_shop_insurance) {
            dashRecyclerview.setClickable(false);
        } else if (v.getId() == R.id.btn_agent) {
            // Removes stored biometric data and all three tokens, and sets beAnAgentFlow before
            // opening onboarding.
            APBSharedPrefrenceUtil.removeBiometricData();
            APBSharedPrefrenceUtil.removeKey("verToken");
            APBSharedPrefrenceUtil.removeKey("authToken");
            APBSharedPrefrenceUtil.removeKey("jwtToken");
            APBSharedPrefrenceUtil.putBoolean("beAnAgentFlow", true);
            openRetailerOnboardingFlow();
        } else if (v.getId() == R.id.rd_update) {
            final Dialog dialog = new Dialog(com.zalmevex.apblib.fragment.APBHomeActivity.this);
            dialog.setContentView(R.layout.rd_service_update_dialog);
            dialog.show();
        }
    }

    /**
     * The role and force-upload checks start here before init binds the views. Responses that use
     * the list adapter rely on init having run first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apb_home);
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.VIEW_RET_HOME_ONEBANK);
        findViewById(R.id.tv_toolbar_back).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_balance).setVisibility(View.GONE);
        findViewById(R.id.tv_toolbar_available).setVisibility(View.GONE);
        mRetailerRoleProvider = new RetailerRoleProvider();
        mLocProvider = new APBPassiveLocationProvider(this);
        mLocProvider.initiate();
        // Sets up fingerprint and face capture in PROD mode with stored device settings, which
        // default to empty strings.
        FingerCapture.Companion.getInstance().init(this, BuildType.PROD, APBSharedPrefrenceUtil.getString("f_type", ""), APBSharedPrefrenceUtil.getString("fCount", ""));
        FaceCapture.Companion.getInstance().init(this, com.garnerex.core.faceauth.utils.BuildType.PROD);
        mViewModel = ViewModelProviders.of(this).get(APBFragmentViewModel.class);
        mCheckRetOnboardFlagViewModel = ViewModelProviders.of(this).get(CheckRetailerOnboardViewModel.class);
        observeRetOnboardFlagData();
        if (APBLibApp.IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED) {
            DialogUtil.showLoadingDialog(this);
            mRetailerRoleProvider.fetchRetailerRoles();
            mViewModel.checkForForceUpload();
        } else {
            mViewModel.checkForForceUpload();
            handleForceDocUpload();
        }
        mCommissionBannerViewModel = ViewModelProviders.of(this).get(CommissionBannerViewModel.class);
        observerBannerData();
        init();
    }

    /**
     * Banner save results are only logged, and only when true; false and null are ignored.
     */
    private void observerBannerData() {
        mCommissionBannerViewModel.getBannerStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBannerSaveSuccess) {
                if (isBannerSaveSuccess != null) {
                    if (isBannerSaveSuccess) {
                        LogUtils.debugLog(TAG, "saveBannerSuccess" + isBannerSaveSuccess);
                    }
                }
            }
        });
    }

    private void showPromotionalBanner() {
        DialogUtil.showBanner(this, new DialogEvents() {
            @Override
            public void onCancel() {
                eventClick(FirebaseEventType.POPUP_CLOSE.name());
            }

            @Override
            public void onClick() {
                eventClick(FirebaseEventType.POPUP.name());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending posts on this handler so they cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * A null event or response hides the banner pager; otherwise setupBanners decides whether it
     * is visible.
     */
    @Subscribe
    public void onFetchBannerResponse(HomeBannerEvents homeBannerEvents) {
        DialogUtil.dismissLoadingDialog();
        if (homeBannerEvents != null && homeBannerEvents.getReponse() != null) {
            setupBanners(homeBannerEvents.getReponse().getResponseDTO());
        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }

    /**
     * On success this cancels pending retries, refilters the product list, copies each role's
     * access flag onto the row with the same key (ignoring case), and then loads banners. After
     * that it opens the referral product or attaches the force-upload observer. A failed or null
     * response hides the balance and falls back to the default-role retry.
     */
    @Subscribe
    public void onRetailerRolesFetched(RetailerRoleResponse retailerRoleResponse) {
        DialogUtil.dismissLoadingDialog();

        if (retailerRoleResponse != null) {
            if (retailerRoleResponse.isSuccessful()) {
                handler.removeCallbacksAndMessages(null);
                hideErrorLayout();
                MainListDataLoader.filterMainScreenList(APBHomeActivity.this, retailerRoleResponse.getData().getRetailerRoleItemArrayList());

                mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
                listAdapter.updateMainList(mMainScreenFeatureList);
                listAdapter.notifyDataSetChanged();
                // Every row is compared with every role. For example, a row SUBS and a role subs
                // with flag T give the row access T, and also fill product_key and
                // product_access_key.
                for (int i = 0; i < mMainScreenFeatureList.size(); i++) {
                    String mainScreenProductKey = mMainScreenFeatureList.get(i).getProductKey();
                    for (RetailerRoleAccessResponseDTO.RetailerRoleItem featureFlagItem : retailerRoleResponse.getData().getRetailerRoleItemArrayList()) {
                        String featureFlagItemProductKey = featureFlagItem.getProductKey();
                        if (mainScreenProductKey.equalsIgnoreCase(featureFlagItemProductKey)) {
                            String approvalStatus = featureFlagItem.getAccessFlag();
                            mMainScreenFeatureList.get(i).setAccessKey(approvalStatus);
                            if (mainScreenProductKey.equalsIgnoreCase("SUBS")) {
                                this.product_key = mainScreenProductKey;
                                this.product_access_key = mMainScreenFeatureList.get(i).getAccessKey();
                            }
                        }
                    }
                }
                // Banners are fetched only after the access keys are set, because
                // getAccessableDataList copies those keys onto banners.
                fetchHomeBanner();
                if (isOnBoardingReferralCase()) {
                    handleMitraOnBoardingReferalCase();
                } else {
                    handleForceDocUpload();
                }
                MainListDataLoader.updateReKYC();
            } else {
                hideRetailerBalanceLayout();
                showDefaultRoles();
            }
        } else {
            hideRetailerBalanceLayout();
            showDefaultRoles();
        }
    }

    @Subscribe
    public void onTrainingFlagsFetched(TrainingUrlEvent trainingUrlEvent) {
        // The dialog is dismissed only for a fetch this screen started; a fetch started elsewhere
        // leaves any dialog alone.
        if (mIsTrainingFetchInitiated) {
            DialogUtil.dismissLoadingDialog();
            mIsTrainingFetchInitiated = false;
        }
        if (trainingUrlEvent.getResponse().isSuccessful()) {
            mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
            // Replays the waiting open with its original banner origin, then clears the flag so
            // one fetch triggers at most one open.
            if (mIsOpenFragmentPending) {
                openFragmentWithTrainingCheck(mPendingOpenFromBanner);
                mIsOpenFragmentPending = false;
            }
        } else {
            Toast.makeText(APBLibApp.context, trainingUrlEvent.getResponse().getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks the app as backgrounded so the next login restarts the timer, and submits the logout
     * session task. Tokens and preferences are cleared and the screen finishes 500 ms later.
     */
    @Override
    public void onSuccess() {
        mHandler = new Handler();
        isAppInBackground = true;
        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    APBInitials.flushToken();
                    APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);
                    APBSharedPrefrenceUtil.clearAllPrefrences(com.zalmevex.apblib.fragment.APBHomeActivity.this);
                    finish();
                } catch (Exception e) {
                }
            }
        }, 500);
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.HOME;
    }

    /**
     * Rechecks login at once, so when a session already exists the referral product opens
     * immediately.
     */
    public void setMitraReferalParams(String useCase, String customerNumber, String referrer) {
        mMitraUseCase = useCase;
        mCustomerNum = customerNumber;
        mReferrer = referrer;
        checkForLogin();
    }

    /**
     * Only a non-empty banner list makes the pager visible and auto-scrolling, at a 4000 ms
     * interval with cycling on and pausing on touch. Any null or empty level hides the pager.
     */
    private void setupBanners(HomeBannerDTO retailerMonthlyHomeBanner) {
        if (retailerMonthlyHomeBanner != null && retailerMonthlyHomeBanner.getData() != null && retailerMonthlyHomeBanner.getData().getBannerList() != null && retailerMonthlyHomeBanner.getData().getBannerList().size() > 0) {
            bannerPager.setVisibility(View.VISIBLE);
            homebannerAdapter = new HomebannerAdapter(this, getAccessableDataList(retailerMonthlyHomeBanner.getData().getBannerList()));
            bannerPager.setAdapter(homebannerAdapter);
            bannerPager.addOnPageChangeListener(new CircularViewPagerHandler(bannerPager));
            bannerPager.startAutoScroll();
            bannerPager.setInterval(4000);
            bannerPager.setCycle(true);
            bannerPager.setStopScrollWhenTouch(true);
            pagerIndicator.setViewPager(bannerPager);
            // Logs BANNER with a 1-based position, for example BANNER1 for the first banner, and
            // selects its deep link. A banner whose access key is null or empty does nothing more.
            // Otherwise the click is recorded when a deep link exists, and the product opens only
            // when the access key is T.
            homebannerAdapter.setListeners((view, position) -> {
                eventClick(FirebaseEventType.BANNER.name() + (position + 1));
                mSelectedOptionKey = retailerMonthlyHomeBanner.getData().getBannerList().get(position).getDeepLink();
                if (retailerMonthlyHomeBanner.getData() != null && retailerMonthlyHomeBanner.getData().getBannerList() != null &&
                        retailerMonthlyHomeBanner.getData().getBannerList().get(position).getAccessKey() != null &&
                        !retailerMonthlyHomeBanner.getData().getBannerList().get(position).getAccessKey().isEmpty()) {

                    if (retailerMonthlyHomeBanner.getData().getBannerList().get(position).getDeepLink() != null &&
                            !retailerMonthlyHomeBanner.getData().getBannerList().get(position).getDeepLink().isEmpty()) {
                        mCommissionBannerViewModel.commissionBannerApi("", APBSharedPrefrenceUtil.getString("mobileNo", ""), "banner", retailerMonthlyHomeBanner.getData().getBannerList().get(position).getDeepLink());
                    }
                    String bannerIsACtive = retailerMonthlyHomeBanner.getData().getBannerList().get(position).getAccessKey();
                    if (bannerIsACtive.equalsIgnoreCase("T")) {
                        openFragmentWithTrainingCheck(true);
                    }

                }

            });
        } else
            bannerPager.setVisibility(View.GONE);
    }


    /**
     * Mutates the given list in place and returns it. Each banner gets the access key of the
     * product whose key matches its deep link (ignoring case), and banners with no match keep the
     * key they had.
     */
    private List<CommonData> getAccessableDataList(List<CommonData> listdata) {
        for (int i = 0; i < listdata.size(); i++) {
            for (MainScreenFeatureItemModel mainScreenFeatureItemModel : this.mMainScreenFeatureList) {
                if (mainScreenFeatureItemModel != null && mainScreenFeatureItemModel.getProductKey().equalsIgnoreCase(listdata.get(i).getDeepLink())) {
                    listdata.get(i).setAccessKey(mainScreenFeatureItemModel.getAccessKey());
                }
            }
        }
        return listdata;
    }

    /**
     * The result arrives later as a HomeBannerEvents event.
     */
    private void fetchHomeBanner() {
        ThreadUtils.getDefaultExecutorService().submit(new HomeBannerTask());
    }

    /**
     * ProductUtil fills the intent for the selected key. Row taps start it after a 100 ms icon
     * flash, while banner and referral opens start it immediately.
     */
    public void openFragment(boolean comeFromBanner) {
        // The fields are copied now so the delayed runnable uses this tap's view and model even if
        // another tap replaces them within the 100 ms.
        View mRecyclerViewChild = mRecyclerItemView;
        MainScreenFeatureItemModel selectedModel = mMainScreenFeatureModel;

        final Intent intent = new Intent(com.zalmevex.apblib.fragment.APBHomeActivity.this, APBActivity.class);

        isFreeze = false;
        // Referral extras are added only when a referrer is present.
        if (Util.isValidString(mReferrer)) {
            intent.putExtra("customerMobileNum", mCustomerNum);
            intent.putExtra("referrer", mReferrer);
        }
        // For the listed labels, the consent request decides between the consent dialog and the
        // intent, and passes a fixed fragment id for each label.
        ProductUtil.Companion.openProduct(mSelectedOptionKey, this, intent, mFromForceUpload, mSkipsLeft, new RetHomeClick() {
            @Override
            public void onItemclick(String label) {
                eventClick(label);
                if (label.equalsIgnoreCase("ANB")) {
                    getConsentRequest(533, intent);
                } else if (label.equalsIgnoreCase("SJBY")) {
                    getConsentRequest(1307, intent);
                } else if (label.equalsIgnoreCase("LQR")) {
                    getConsentRequest(2091, intent);
                } else if (label.equalsIgnoreCase("PM")) {
                    getConsentRequest(2092, intent);
                } else if (label.equalsIgnoreCase("2W")) {
                    getConsentRequest(531, intent);
                } else if (label.equalsIgnoreCase("BOS")) {
                    getConsentRequest(1510, intent);
                }
            }
        });


        // Reset after one use, so later openings are not marked as coming from force upload.
        mFromForceUpload = false;

        if (!isOnBoardingReferralCase() && !comeFromBanner) {
            if (mRecyclerViewChild != null)
                ((AppCompatImageView) mRecyclerViewChild.findViewById(R.id.iv_icon)).setImageResource(R.drawable.ic_selected);
            // Show the selected icon briefly, then open the product and restore the item's icon
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFreeze) {
                        ActivityUtils.INSTANCE.startSecureActivity(com.zalmevex.apblib.fragment.APBHomeActivity.this, intent);

                    }
                    if (mRecyclerViewChild != null)
                        ((AppCompatImageView) mRecyclerViewChild.findViewById(R.id.iv_icon)).setImageResource((selectedModel != null) ? selectedModel.getIcon() : 0);

                }
            }, 100);

        } else {
            // Clearing the referral means later checks in onResume or the role handler do not open
            // the product again.
            resetMitraOnBoardParams();
            ActivityUtils.INSTANCE.startSecureActivity(com.zalmevex.apblib.fragment.APBHomeActivity.this, intent);

        }
    }

    @Override
    public void onProceedBtnClick() {
        openProceedTraining();
    }


    /**
     * Posts a runnable that reposts itself every 3000 ms while count is at most maxRetryCount.
     * Each run shows default products and refetches roles. The final run instead dismisses the
     * dialog, shows the defaults and loads banners.
     */
    public void showDefaultRoles() {
        mHandler = new Handler();
        Runnable r = new Runnable() {

            public void run() {
                if (count <= maxRetryCount) {
                    count++;
                    Log.e("time", "count" + count);
                    handler.postDelayed(this, 3000);
                    mMainScreenFeatureList = MainListDataLoader.getFilteredProduct();
                    listAdapter.updateMainList(mMainScreenFeatureList);
                    listAdapter.notifyDataSetChanged();
                    DialogUtil.showLoadingDialog(APBHomeActivity.this);
                    mRetailerRoleProvider.fetchRetailerRoles();
                } else {
                    DialogUtil.dismissLoadingDialog();
                    mMainScreenFeatureList = MainListDataLoader.getFilteredProduct();
                    listAdapter.updateMainList(mMainScreenFeatureList);
                    listAdapter.notifyDataSetChanged();
                    fetchHomeBanner();
                }
            }
        };
        handler.postDelayed(r, 3000);
    }

    /**
     * The balance is saved and shown only when the code is 0 and a current balance is present;
     * other outcomes show the server message or a generic error.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        if (response != null) {
            if (response.getCode() == 0) {
                ProfileResponseDTO responseDTO = response.getResponseDTO();
                if (responseDTO != null && responseDTO.getCurrentBal() != null) {
                    APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal() != null ? responseDTO.getCurrentBal() : "0");
                    showRetailerBalance();
                } else {
                    Toast.makeText(com.zalmevex.apblib.fragment.APBHomeActivity.this, response.getMessageText(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(com.zalmevex.apblib.fragment.APBHomeActivity.this, response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(com.zalmevex.apblib.fragment.APBHomeActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The profile result arrives in onProfileFetched, which dismisses the loading dialog shown
     * here.
     */
    private void fetchProfile() {
        DialogUtil.showLoadingDialog(this);
        ProfileRequestDTO requestDTO = new ProfileRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(requestDTO));
    }

    /**
     * Code 0 with a message text, or any non-empty message text, logs out: it clears preferences,
     * finishes the screen and flushes the token. The second case also shows the message. Anything
     * else only shows a generic error and keeps the session.
     */
    @Subscribe
    public void onFetchedAPBLogout(APBLogoutEvent apbLogoutEvent) {
        DialogUtil.dismissLoadingDialog();
        APBLogoutResponse apbLogoutResponse = apbLogoutEvent.getResponse();
        if (apbLogoutResponse != null) {
            if ((apbLogoutResponse.getCode() == 0) && (apbLogoutResponse.getResponseDTO() != null) && (apbLogoutResponse.getResponseDTO().getMessageText() != null)) {
                APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);
                APBSharedPrefrenceUtil.clearAllPrefrences(com.zalmevex.apblib.fragment.APBHomeActivity.this);
                finish();
                APBInitials.flushToken();
            } else if ((apbLogoutResponse.getResponseDTO() != null) && (apbLogoutResponse.getResponseDTO().getMessageText() != null)
                    && (apbLogoutResponse.getResponseDTO().getMessageText().length() > 0)) {
                APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);
                APBSharedPrefrenceUtil.clearAllPrefrences(com.zalmevex.apblib.fragment.APBHomeActivity.this);
                finish();
                APBInitials.flushToken();
                Toast.makeText(com.zalmevex.apblib.fragment.APBHomeActivity.this, apbLogoutResponse.getResponseDTO().getMessageText(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(com.zalmevex.apblib.fragment.APBHomeActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(com.zalmevex.apblib.fragment.APBHomeActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    private void hideErrorLayout() {
        mErrorView.setVisibility(View.GONE);
    }


    /**
     * Returning false leaves the touch unconsumed, so the view's normal handling still runs after
     * the timer restart.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        startTimer();
        return false;
    }


}
