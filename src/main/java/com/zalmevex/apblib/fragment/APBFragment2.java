/*
 * Drives a home dashboard that shows a product list filtered by role data, a balance bar, a banner
 * carousel, and either a login prompt or a blocked-user message. checkForLogin runs on every
 * resume and picks one of three views: login, blocked, or the dashboard. The dashboard path also
 * manages the session timer, a once-per-date popup, referral handling and deep links. Network
 * results come back as events on a shared bus through the @Subscribe methods, or through LiveData
 * observers. Most opens go through mSelectedOptionKey, then an optional training check, then
 * openFragment, which hands the key to ProductUtil to build the product screen intent.
 */
package com.zalmevex.apblib.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogForceUpload;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.ForceUpdateResponseDTO;
import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.event.ForgetmPinEvent;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.gps.APBPassiveLocationProvider;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.provider.ForceUpdateProvider;
import com.zalmevex.apblib.provider.RetailerRoleProvider;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.response.RetailerRoleResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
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
import com.zalmevex.apblib.vehicleinsurance.dto.SaveAadharConsentRequestDto;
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
import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ForgetmPinTask;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.retonboarding.activity.RetOnboardingActivity;
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.CheckRetailerOnboardViewModel;
import com.garnerex.retailer.feature.training.dialog.DialogTraining;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.event.ForceUpdateEvent;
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
import com.squareup.otto.Subscribe;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

/**
 * To initiate other fragments
 */

public class APBFragment2 extends FragmentAPBBase implements DialogGeneric.GenericDialogCallBack, View.OnClickListener, DialogTraining.TrainingDialogListener, SessionCountDownTimer.MitraCountDownListner, View.OnTouchListener {

    private static String TAG = "APBFragment2";
    private static final String KEY_DATA_RESPONSE = "key_data_response";
    /**
     * Request code for the login activity started by openLoginActivity; onActivityResult acts only
     * when this code comes back with RESULT_OK.
     */
    private static final int MAIN_LIST_REQUEST_CODE = 101;
    /**
     * The three values isTrainingRequired returns: 0 shows the training dialog, 1 opens the
     * product, and 2 means no flags are loaded yet, so a fetch is started.
     */
    private static final int TRAINING_STATUS_REQUIRED = 0;
    private static final int TRAINING_STATUS_NOT_REQUIRED = 1;
    private static final int TRAINING_STATUS_REQUEST_PENDING = 2;
    private ArrayList<MainScreenFeatureItemModel> mMainScreenFeatureList;
    private AutoScrollViewPager bannerPager;
    private CircleIndicator pagerIndicator;
    private HomebannerAdapter homebannerAdapter;
    private FrameLayout mErrorView;
    private TextView mErrorMessage;
    /**
     * Set while an open is waiting for training flags; onTrainingFlagsFetched replays that open on
     * a successful fetch and then clears this flag.
     */
    private boolean mIsOpenFragmentPending = false;


    /**
     * Reference for loading current retailer balance.
     */

    private LinearLayout mRetailerBalanceLinearLayout;

    /*ShopInsurance*/

    private LinearLayout mShopInsuranceBanner;
    private LinearLayout mBalanceBanner;

    /*Marquee*/
    private TextView marquee_text;

    /**
     * Responsible for making the request to retailer role service.
     */
    private RetailerRoleProvider mRetailerRoleProvider;
    /**
     * True only while a fetch started by this fragment is running, so onTrainingFlagsFetched
     * dismisses the loading dialog only for requests it started itself.
     */
    private boolean mIsTrainingFetchInitiated = false;
    private TrainingNetworkProvider mTrainingProvider = APBLibApp.getInstance().getTrainingNetworkProvider();


    /**
     * Main View.
     */
    private View mView;
    /**
     * Source of the force-upload check and skip LiveData that handleForceDocUpload and
     * handleSkipResult observe.
     */
    private APBFragmentViewModel mViewModel;
    private DialogForceUpload mForceUploadDialog;
    /**
     * Reference for recycler adapter
     */
    private HomeRecyclerAdapter listAdapter;

    private LinearLayoutCompat llListView;

    /**
     * Responsible for gps tracking.
     */

    private APBPassiveLocationProvider mLocProvider;

    /**
     * Recyclerview.
     */
    private RecyclerView dashRecyclerview;

    /**
     * Row view of the last clicked dashboard item. It can be null when the open came from a deep
     * link or the force-upload dialog and the row is not laid out; openFragment then skips the
     * icon swap.
     */
    private View mRecyclerItemView;

    private TextView mRdServiceUpdate;
    /**
     * True after setLoginView and false after setUserBlockView; it decides whether the shared
     * button starts a login or an mPIN reset.
     */
    private boolean isLoginFlow;
    /**
     * Runs the role-fetch retry chain of showDefaultRoles; a successful role response and
     * onDestroy remove its pending callbacks.
     */
    private Handler mHandler;
    /**
     * Set by onForgetmPinResponse and read once by oneFirstButtonClick, which always clears it
     * afterwards.
     */
    private boolean isForgetMpinSuccess;

    private NestedScrollView nestedScrollView;

    /**
     * Referral fields set by setMitraReferalParams and cleared by resetMitraOnBoardParams once a
     * product opens, so a later resume does not handle the same referral again.
     */
    private String mCustomerNum;
    private String mMitraUseCase;
    private String mReferrer;
    private CheckRetailerOnboardViewModel mCheckRetOnboardFlagViewModel;
    private int mPreviousFirstVisiblePosition;

    /**
     * Cached training flags keyed by product key; null means not loaded yet, which
     * isTrainingRequired reports as pending.
     */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;
    private CommissionBannerViewModel mCommissionBannerViewModel;

    /**
     * Item chosen by dashboardItemClickHandler; checkFeaturePermission and openFragment read it,
     * so it must be set before either runs.
     */
    private MainScreenFeatureItemModel mMainScreenFeatureModel;

    private Runnable timeCounter;
    /**
     * Starts true so the first logged-in checkForLogin starts the session timer. Later resumes
     * leave the timer running until a missing token or session expiry sets this back to true.
     */
    private boolean isAppInBackground = true;
    /**
     * Rewritten by every isOkToShowPopup call: false when the stored date matches today, otherwise
     * true.
     */
    private boolean isShopInsured = true;
    /**
     * Product key for the next open. List clicks set it from the item, banners from their deep
     * link, the popup to "SUBS", and the referral handler to an authorised onboarding key.
     */
    private String mSelectedOptionKey = "";
    private boolean mIsScrollDirectionUp = true;
    /**
     * Skip count from the latest force-upload dialog; it is passed to openProduct and used in the
     * toast after a skip.
     */
    private int mSkipsLeft = 0;
    public boolean isLoginTrack = false;
    private final Handler handler = new Handler();

    /**
     * The string is stored under KEY_DATA_RESPONSE; init reads it back and passes it to
     * setTokenResponse only when it is non-null.
     */
    public static APBFragment2 newInstance(String data) {
        APBFragment2 fragment = new APBFragment2();
        Bundle args = new Bundle();
        args.putString(KEY_DATA_RESPONSE, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root check and the location, fingerprint and face-capture set-up all run before the
        // view exists and take the activity, so the fragment must already be attached.
        DialogUtil.checkDeviceRoot(requireActivity());
        mLocProvider = new APBPassiveLocationProvider(getActivity());
        mLocProvider.initiate();
        FingerCapture.Companion.getInstance().init(requireActivity(), BuildType.PROD);
        FaceCapture.Companion.getInstance().init(requireActivity(), com.garnerex.core.faceauth.utils.BuildType.PROD);
        mViewModel = ViewModelProviders.of(this).get(APBFragmentViewModel.class);
        mCheckRetOnboardFlagViewModel = ViewModelProviders.of(this).get(CheckRetailerOnboardViewModel.class);
        observeRetOnboardFlagData();
        // Registration here is paired with unregister in onDestroy; the @Subscribe handlers
        // receive nothing outside that window.
        BusProvider.getInstance().register(this);

        // A deep-link launch with a null or empty option is logged as an invalid link and is then
        // not navigated, because navigateWithDeepLink ignores empty options.
        if (APBLibApp.isDeepLink() && (APBLibApp.getOption() == null || APBLibApp.getOption().length() <= 0)) {
            eventClickDeepLink(FirebaseEventType.DEEPLINK_InvalidLink.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout params come from the container the
        // fragment is added to rather than from the XML.
        mView = inflater.inflate(R.layout.fragment_apb_home, null);
        mCommissionBannerViewModel = ViewModelProviders.of(this).get(CommissionBannerViewModel.class);
        observerBannerData();
        init();

        return mView;
    }

    @Subscribe
    public void onFetchBannerResponse(HomeBannerEvents event) {
        // A null response or a missing DTO or data at any level hides the whole carousel instead
        // of leaving an empty pager.
        DialogUtil.dismissLoadingDialog();
        if (event != null && event.getReponse() != null && event.getReponse().getResponseDTO() != null && event.getReponse().getResponseDTO().getData() != null)
            setupBanners(event.getReponse().getResponseDTO());
        else {
            bannerPager.setVisibility(View.GONE);
        }

    }

    private void fetchHomeBanner() {
        // The task runs on the shared executor, and its result arrives later as a HomeBannerEvents
        // on the bus, in onFetchBannerResponse.
        ThreadUtils.getDefaultExecutorService().submit(new HomeBannerTask());


    }

    /**
     * Binds every view and click listener, fills the list from the current filtered products, and
     * hides the error panel before any role fetch can show it.
     */
    private void init() {

        this.mRetailerRoleProvider = new RetailerRoleProvider();
        bannerPager = mView.findViewById(R.id.banner_view_pager);
        pagerIndicator = mView.findViewById(R.id.circleindicator);
        dashRecyclerview = (RecyclerView) mView.findViewById(R.id.dash_recyclerview);
        mRetailerBalanceLinearLayout = (LinearLayout) mView.findViewById(R.id.ll_retailer_balance);

        //Shop Insurance
        mShopInsuranceBanner = mView.findViewById(R.id.ll_shop_insurance);
        mRdServiceUpdate = mView.findViewById(R.id.rd_update);
        nestedScrollView = mView.findViewById(R.id.nested_scroll_view);
        mBalanceBanner = mView.findViewById(R.id.ll_balance_banner);
        mBalanceBanner.setOnClickListener(this);

        marquee_text = mView.findViewById(R.id.marquee_text);
        marquee_text.setSelected(true);

        mShopInsuranceBanner.setOnClickListener(this);
        mRdServiceUpdate.setOnClickListener(this);

        // Seeds the list with whatever MainListDataLoader has now; onRetailerRolesFetched later
        // refilters it and pushes the result into the same adapter.
        mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
        setupDashboardList(mMainScreenFeatureList);

        mView.findViewById(R.id.btn_mip_otp_generate).setOnClickListener(this);
        mView.findViewById(R.id.btn_agent).setOnClickListener(this);

        mErrorView = mView.findViewById(R.id.error_view);
        mErrorMessage = mView.findViewById(R.id.tv_error_message);
        Button retryBtn = mView.findViewById(R.id.btn_retry);
        retryBtn.setOnClickListener(this);
        hideErrorLayout();
        if (getArguments() != null) {
            String response = getArguments().getString(KEY_DATA_RESPONSE, null);
            if (response != null) {
                setTokenResponse(response);
            }
        }

        // Caches the device identifier in preferences under "IMEINUMBER" each time the view is
        // built.
        APBSharedPrefrenceUtil.putString("IMEINUMBER", Util.getImeiNumber(requireActivity()));

    }


    /**
     * Both observers are bound to the fragment lifecycle, and each dismisses the loading dialog
     * first. A visible flag starts onboarding; otherwise the user only sees a message toast.
     */
    private void observeRetOnboardFlagData() {
        mCheckRetOnboardFlagViewModel.getRetailerOnboardingVisibilityLiveData().observe(this, new Observer<CheckOnboardVisibilityResponseDTO.DataDTO>() {
            @Override
            public void onChanged(CheckOnboardVisibilityResponseDTO.DataDTO dataDTO) {
                DialogUtil.dismissLoadingDialog();
                if (dataDTO.getOnboardingVisibility()) {
                    openRetailerOnboardingFlow();
                } else
                    Util.showToastL(getString(R.string.be_agent_msg));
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

    private void openRetailerOnboardingFlow() {
        Intent intent = new Intent(getActivity(), RetOnboardingActivity.class);
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    public void setTokenResponse(String response) {

    }

    /**
     * Stores the referral context and re-runs checkForLogin at once. If a token is present,
     * isOnBoardingReferralCase can then open the onboarding product without waiting for a resume.
     */
    public void setMitraReferalParams(String usecase, String custNum, String referred) {
        mMitraUseCase = usecase;
        mCustomerNum = custNum;
        mReferrer = referred;

        checkForLogin();
    }

    private boolean isOnBoardingReferralCase() {
        // Case-insensitive, so "onboarding" and "Onboarding" both count; a null use case gives
        // false.
        if ("ONBOARDING".equalsIgnoreCase(mMitraUseCase)) {
            return true;
        } else
            return false;
    }

    private void resetMitraOnBoardParams() {
        mMitraUseCase = "";
        mCustomerNum = "";
        mReferrer = "";
    }

    /**
     * OBA_DBT is checked second, so it wins when both keys are authorised. mSelectedOptionKey is
     * cleared first, so an earlier selection does not count in the emptiness check.
     */
    private void handleMitraOnBoardingReferalCase() {
        MainScreenFeatureItemModel model = (MainScreenFeatureItemModel) MainListDataLoader.getFilteredProductMap().get("OBA");
        MainScreenFeatureItemModel oldFlowModel = (MainScreenFeatureItemModel) MainListDataLoader.getFilteredProductMap().get("OBA_DBT");
        mSelectedOptionKey = "";
        if (model != null && model.isAuthorizedToAccessFeature()) {
            mSelectedOptionKey = model.getProductKey();
        }
        if (oldFlowModel != null && oldFlowModel.isAuthorizedToAccessFeature()) {
            mSelectedOptionKey = oldFlowModel.getProductKey();
        }

        if (!TextUtils.isEmpty(mSelectedOptionKey)) {
            openFragment(false);
        }
    }

    /**
     * Chooses between three views. With no token it cancels the session timer and shows login. If
     * the stored block flag is set it shows the block message. Otherwise it shows the dashboard,
     * refreshes the balance, and may show the popup or handle a referral. Deep-link navigation
     * runs last, after a 200 ms delay.
     */
    private void checkForLogin() {

        if (!APBInitials.hasToken()) {
            SessionCountDownTimer.getInstant().cancel();
            isAppInBackground = true;
            setLoginView();
        } else if (APBSharedPrefrenceUtil.getBoolean("isRetailerBlock", false)) {
            setUserBlockView(APBSharedPrefrenceUtil.getString("retailerBlockMsg", "User Block"));
        } else {
            // Registering as listener on each resume makes sure session expiry calls this
            // fragment's onSuccess.
            SessionCountDownTimer.getInstant().setListner(this);
            if (isAppInBackground) {
                startTimer();
                isAppInBackground = false;
            }

            if (PerfLifecycleCallbacks.getInstance() != null) {
                PerfLifecycleCallbacks.getInstance().stopTrace("app_retailer_login");
            }

            setListView();
            showRetailerBalance();
            // isOkToShowPopup runs first and sets isShopInsured to the value it returns, so both
            // are true together only when the stored date differs from today. saveFirstLoginDate
            // then records today, so the popup shows at most once per date.
            if (isOkToShowPopup() && isShopInsured) {
                saveFirstLoginDate();
                showPromotionalBanner();
            }
            if (isOnBoardingReferralCase()) {
                handleMitraOnBoardingReferalCase();
            }

            final Handler handler = new Handler();
            // The 200 ms delay lets the list set up in this pass settle before
            // navigateWithDeepLink looks up the row view by position.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateWithDeepLink(APBLibApp.getOption());
                }
            }, 200);
        }
    }

    /**
     * A stored value of -1 means no date was saved, which counts as "not today". The two dates are
     * compared after both pass through DateUtils.getFormattedDate, and a date equal to today
     * suppresses the popup.
     */
    private boolean isOkToShowPopup() {
        Long tsLong = APBSharedPrefrenceUtil.getTodayDateTime();
        Date savedDate = null;

        if (tsLong != -1) {
            savedDate = DateUtils.getFormattedDate(tsLong);
        }

        Date currentDate = DateUtils.getFormattedDate(Calendar.getInstance().getTimeInMillis());
        boolean save = false;
        if (savedDate != null && (savedDate.compareTo(currentDate)) == 0) {
            isShopInsured = false;
        } else {
            isShopInsured = true;
            save = true;
        }
        return save;
    }

    private void saveFirstLoginDate() {
        APBSharedPrefrenceUtil.setTodayDateTime(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Bound to the view lifecycle owner; it only logs successful banner-click reports and does
     * nothing on false or null.
     */
    private void observerBannerData() {
        mCommissionBannerViewModel.getBannerStatus().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saveBannerSuccess) {
                if (saveBannerSuccess != null)
                    if (saveBannerSuccess) {
                        LogUtils.debugLog(TAG, "saveBannerSuccess" + saveBannerSuccess);
                    }
            }
        });
    }




    @SuppressLint("NewApi")
    private void setupDashboardList(ArrayList<MainScreenFeatureItemModel> mainScreenList) {
        // The list uses a default vertical LinearLayoutManager inside the NestedScrollView, and
        // every row click goes to dashboardItemClickHandler with isDirectOpen false.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(requireContext());
        dashRecyclerview.setLayoutManager(horizontalLayoutManager);
        listAdapter = new HomeRecyclerAdapter(requireContext(), mainScreenList);
        dashRecyclerview.setAdapter(listAdapter);
        listAdapter.setListeners((view, position) -> {
            dashboardItemClickHandler(view, position, false);
        });

        if (nestedScrollView != null) {

            // Scrolling down slides the balance bar down by its own height; scrolling up or
            // reaching the top slides it back to 0. Equal old and new positions other than 0 leave
            // it where it is.
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY > oldScrollY) {
                    mRetailerBalanceLinearLayout.animate().translationY(mRetailerBalanceLinearLayout.getHeight());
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
     * On success it refilters the product list, copies each role's access flag onto the matching
     * feature, and loads banners. It then handles a referral or the force-upload check, updates
     * re-KYC and retries any deep link. A null or failed response hides the balance bar and starts
     * the retry chain.
     */
    @Subscribe
    public void onRetailerRolesFetched(RetailerRoleResponse event) {

        DialogUtil.dismissLoadingDialog();
        if (event != null) {

            if (event.isSuccessful()) {
                hideErrorLayout();
                // Stops any pending retry from showDefaultRoles so a late retry does not fetch
                // roles again after this success.
                if (mHandler != null)
                    mHandler.removeCallbacksAndMessages(null);

                MainListDataLoader.filterMainScreenList(getActivity(), event.getData().getRetailerRoleItemArrayList());
                mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
                listAdapter.updateMainList(mMainScreenFeatureList);
                listAdapter.notifyDataSetChanged();
                // Keys are compared case-insensitively. For "SUBS" the key and its access flag are
                // also kept in product_key and product_access_key.
                for (int i = 0; i < mMainScreenFeatureList.size(); i++) {
                    String featureCode = mMainScreenFeatureList.get(i).getProductKey();
                    for (RetailerRoleAccessResponseDTO.RetailerRoleItem retailerRoleItem : event.getData().getRetailerRoleItemArrayList()) {
                        if (featureCode.equalsIgnoreCase(retailerRoleItem.getProductKey())) {
                            mMainScreenFeatureList.get(i).setAccessKey(retailerRoleItem.getAccessFlag());
                            if (featureCode.equalsIgnoreCase("SUBS")){
                                product_key = featureCode;
                                product_access_key = mMainScreenFeatureList.get(i).getAccessKey();
                            }
                        }
                    }
                }

                // Banners are loaded only after access keys are set, because getAccessableDataList
                // copies those keys onto the banners.
                fetchHomeBanner();

                if (isOnBoardingReferralCase()) {
                    handleMitraOnBoardingReferalCase();
                } else {
                    handleForceDocUpload();
                }

                MainListDataLoader.updateReKYC();

                // A deep link that had no row before filtering may match now, since the list was
                // just rebuilt from role data.
                navigateWithDeepLink(APBLibApp.getOption());
            } else {
                hideRetailerBalanceLayout();
                showDefaultRoles();
            }
        } else {
            hideRetailerBalanceLayout();
            showDefaultRoles();
        }
    }

    private void hideRetailerBalanceLayout() {
        mRetailerBalanceLinearLayout.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be cancelled. UPDATE first tries the store's market: scheme for this
     * package and, if no activity handles it, opens the store's web page for the same package
     * instead.
     */
    public void showForceUpdateDialog(final Context context, String msg) {
        new AlertDialog.Builder(context).setMessage(
                msg)
                .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final String appPackageName = APBLibApp.context.getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Replaces any earlier chain and runs every 3 s. With count starting at 1 and maxRetryCount 3,
     * runs one to three each bump count (to 2, 3, 4), show the default list and fetch roles again.
     * The fourth run finds count 4, so it dismisses the loader, keeps the default list and loads
     * banners. count is reset to 1 only by the login button.
     */
    public void showDefaultRoles() {
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        mHandler = new Handler();
        // Create the Runnable
        final Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                if (count <= maxRetryCount) {
                    count++;
                    mHandler.postDelayed(this, 3000);
                    mMainScreenFeatureList = MainListDataLoader.getFilteredProduct();
                    listAdapter.updateMainList(mMainScreenFeatureList);
                    listAdapter.notifyDataSetChanged();
                    DialogUtil.showLoadingDialog(getActivity());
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

        // Schedule the task to run after 3 seconds (3000 milliseconds)
        mHandler.postDelayed(mRunnable, 3000);
    }

    private int count = 1;
    private int maxRetryCount = 3;

    String product_key;
    String product_access_key;

    /**
     * Builds the auto-scrolling circular carousel only when the banner list is non-empty;
     * otherwise the pager is hidden. The adapter gets the same list after access keys from the
     * dashboard are copied onto it.
     */
    private void setupBanners(HomeBannerDTO responseDTO) {

        if (responseDTO.getData().getBannerList() != null && responseDTO.getData().getBannerList().size() > 0) {
            bannerPager.setVisibility(View.VISIBLE);
            homebannerAdapter = new HomebannerAdapter(requireContext(), getAccessableDataList(responseDTO.getData().getBannerList()));
            bannerPager.setAdapter(homebannerAdapter);
            bannerPager.addOnPageChangeListener(new CircularViewPagerHandler(bannerPager));
            bannerPager.startAutoScroll();
            bannerPager.setInterval(4000);
            bannerPager.setCycle(true);
            bannerPager.setStopScrollWhenTouch(true);
            pagerIndicator.setViewPager(bannerPager);

            homebannerAdapter.setListeners((view, position) -> {

                // Logs the position counted from 1, so a tap on position 0 logs BANNER1.
                eventClick(FirebaseEventType.BANNER.name() + (position + 1));
                mSelectedOptionKey = responseDTO.getData().getBannerList().get(position).getDeepLink();

                // A banner with a null or empty access key only sets mSelectedOptionKey and logs
                // the tap. With a key, a non-empty deep link is reported through the commission
                // banner API using the stored mobile number. An access key of "T", in any case,
                // opens the product directly after the training check.
                if (responseDTO.getData() != null && responseDTO.getData().getBannerList() != null && responseDTO.getData().getBannerList().get(position).getAccessKey() != null && !responseDTO.getData().getBannerList().get(position).getAccessKey().isEmpty()) {
                    if (responseDTO.getData().getBannerList().get(position).getDeepLink() != null && !responseDTO.getData().getBannerList().get(position).getDeepLink().isEmpty()) {
                        mCommissionBannerViewModel.commissionBannerApi("", APBSharedPrefrenceUtil.getString("mobileNo", ""), "banner", responseDTO.getData().getBannerList().get(position).getDeepLink());
                    }
                    if (responseDTO.getData().getBannerList().get(position).getAccessKey().equalsIgnoreCase("T")) {
                        openFragmentWithTrainingCheck(true);
                    }

                }
            });
        } else {
            bannerPager.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-evaluates login state, so returning from login, logout or a block change
        // updates the view here.
        checkForLogin();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The balance bar is refreshed for every result. Only a successful return from login goes
        // on to re-check roles or the forced document upload.
        showRetailerBalance();
        if (requestCode == MAIN_LIST_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.VIEW_RET_HOME_MITRA);
            LogUtils.debugLog("back", "event" + FirebaseEventType.VIEW_RET_HOME_MITRA);
            // When role access checks are on, the force-upload observer is attached later through
            // onRetailerRolesFetched; otherwise it is attached here right away.
            if (APBLibApp.IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED) {
                DialogUtil.showLoadingDialog(getActivity());
                mRetailerRoleProvider.fetchRetailerRoles();
                mViewModel.checkForForceUpload();
            } else {
                mViewModel.checkForForceUpload();
                handleForceDocUpload();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The login button clears stored biometric data and tokens, marks retailer data as not
        // fetched, and resets the retry counter. isLoginFlow then decides between a version check
        // before login and an mPIN reset for a blocked user.
        if (v.getId() == R.id.btn_mip_otp_generate) {
            eventClick(FirebaseEventType.BANK_LOGIN_SECTION.name());
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.CLK_RET_LOGIN_MITRA);
            APBSharedPrefrenceUtil.removeBiometricData();
            APBSharedPrefrenceUtil.removeKey("verToken");
            APBSharedPrefrenceUtil.removeKey("authToken");
            APBSharedPrefrenceUtil.removeKey("jwtToken");
            APBSharedPrefrenceUtil.removeKey("beAnAgentFlow");
            APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);
            count = 1;
            if (isLoginFlow) {
                checkForForceUpdate();
            } else {
                makeForgetMpinRequest();
            }

        } else if (v.getId() == R.id.btn_retry) {
            DialogUtil.showLoadingDialog(getActivity());
            mRetailerRoleProvider.fetchRetailerRoles();
        } else if (v.getId() == R.id.ll_shop_insurance) {
            // Tapping the shop insurance banner only marks the dashboard list as not clickable.
            dashRecyclerview.setClickable(false);
        } else if (v.getId() == R.id.ll_balance_banner) {
        } else if (v.getId() == R.id.btn_agent) {
            // Unlike login, this path sets beAnAgentFlow to true instead of removing it before
            // starting onboarding.
            eventClick(FirebaseEventType.BANK_BE_AGENT.name());
            APBSharedPrefrenceUtil.removeBiometricData();
            APBSharedPrefrenceUtil.removeKey("verToken");
            APBSharedPrefrenceUtil.removeKey("authToken");
            APBSharedPrefrenceUtil.removeKey("jwtToken");
            APBSharedPrefrenceUtil.putBoolean("beAnAgentFlow", true);
            openRetailerOnboardingFlow();
        } else if (v.getId() == R.id.rd_update) {
            Dialog rdServiceUpdateDialog = new Dialog(getActivity());
            rdServiceUpdateDialog.setContentView(R.layout.rd_service_update_dialog);
            rdServiceUpdateDialog.show();
        }
    }

    /**
     * Sends the default version tag, the app's label lowercased and trimmed, and "android"; the
     * answer arrives on the bus in onForceUpdateResponse.
     */
    private void checkForForceUpdate() {
        DialogUtil.showLoadingDialog(getContext());
        String tag = Constants.DEFAULT_VERSION;
        String app_prefix = getApplicationName(APBLibApp.context).toLowerCase();
        app_prefix = app_prefix.trim();
        new ForceUpdateProvider().checkForceUpdate(tag, app_prefix, "android");
    }

    @Subscribe
    public void onForceUpdateResponse(ForceUpdateEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse response = event.getResponse();
        ForceUpdateResponseDTO.DataDTO data = (ForceUpdateResponseDTO.DataDTO) response.getData();
        if (response.isSuccessful()) {
            if (data.isAppVersionActive())
                openLoginActivity();
            else
                showForceUpdateDialog(getActivity(), getString(R.string.app_update_msg));
        } else
            if (response.isNotOnlineError())
            Util.showToastL(response.getErrorMessage());
        else
            openLoginActivity();
    }

    private void openLoginActivity() {
        Bundle extras = new Bundle();
        Intent intent = new Intent(getContext(), APBLLoginActivity.class);
        intent.putExtras(extras);
        // Started for a result so onActivityResult can reload roles and the force-upload check
        // once login returns RESULT_OK.
        startActivityForResult(intent, MAIN_LIST_REQUEST_CODE);
    }

    private void makeForgetMpinRequest() {

        ForgetmPinDTO forgetmPinDTO = new ForgetmPinDTO();
        forgetmPinDTO.setFeSessionId(Util.sessionId());
        forgetmPinDTO.setLangId("001");
        forgetmPinDTO.setVer(Constants.DEFAULT_VERSION);
        forgetmPinDTO.setChannel("RAPP");
        DialogUtil.showLoadingDialog(getActivity());
        // The request runs on the shared executor; onForgetmPinResponse receives the result from
        // the bus and dismisses the loader shown here.
        ThreadUtils.getDefaultExecutorService().submit(new ForgetmPinTask(forgetmPinDTO));
    }

    @Subscribe
    public void onForgetmPinResponse(ForgetmPinEvent event) {
        DialogUtil.dismissLoadingDialog();
        ForgetmPinResponse response = event.getResponse();
        ForgetmPinResponseDTO responseDTO = response.getResponseDTO();
        DialogGeneric config = new DialogGeneric();

        // Success needs both the outer code 0 and a DTO code of "0". An outer code 0 with a null
        // DTO or another DTO code shows the server message text; any other outer code shows a
        // generic error.
        if (response.getCode() == 0) {
            if (responseDTO != null && responseDTO.getCode().equalsIgnoreCase("0")) {
                isForgetMpinSuccess = true;
                config.config("mPIN Reset successful. New mPIN will be sent to registered number by SMS.\n Change this mPIN to proceed further", "Change", "",
                        false, getActivity().getResources().getColor(R.color.normal_dialog_textcolor), getActivity().getResources().getColor(R.color.normal_dialog_bgcolor),
                        APBFragment2.this);
            } else {
                isForgetMpinSuccess = false;
                config.config(response.getMessageText(), "OK", "", false,
                        getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                        APBFragment2.this);
            }
        } else {
            isForgetMpinSuccess = false;
            config.config("Something Went Wrong.\n", "OK", "", false,
                    getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                    APBFragment2.this);
        }
        config.show(getActivity().getSupportFragmentManager(), "Regenerate mPIN Complete");
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        // Only a successful reset leads to the change-mPIN screen and the list view; the flag is
        // cleared either way so a later dialog cannot reuse it.
        if (isForgetMpinSuccess) {
            openChangeMpin();
            setListView();
        }
        isForgetMpinSuccess = false;

    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
    }

    private void openChangeMpin() {
        Intent intent = new Intent(getContext(), APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 5);
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    /**
     * The item, key and row view are stored first, because the permission check and openFragment
     * read these fields. An access key of "V", in any case, never opens the product: it shows the
     * debit-freeze alert for "NO_DR", a banner for a non-empty charging status other than
     * "SUCCESS", and otherwise nothing.
     */
    private void dashboardItemClickHandler(View view, int position, boolean isDirectOpen) {
        mMainScreenFeatureModel = mMainScreenFeatureList.get(position);
        mSelectedOptionKey = mMainScreenFeatureModel.getProductKey();
        mRecyclerItemView = view;
        String accessKey = mMainScreenFeatureModel.getAccessKey();
        String accountsRStatus = APBSharedPrefrenceUtil.getString("accountsRetStatus", "");
        String profileAuxInfoChargingStatus = APBSharedPrefrenceUtil.getString("profileAuxInfoChargingStatus", "");
        if (accessKey != null && accessKey.equalsIgnoreCase("V")) {
            if (accountsRStatus != null && accountsRStatus.length() > 0 && accountsRStatus.equalsIgnoreCase("NO_DR")) {
                DialogUtil.showDialogWithOneTitleIconTwoButton(requireContext(), R.drawable.apb_vector_error,
                        true, "Alert", getString(R.string.nodebitfreeze_banner_meesage), "",
                        okClickListener, null);

            } else if (profileAuxInfoChargingStatus != null && profileAuxInfoChargingStatus.length() > 0 && !profileAuxInfoChargingStatus.equalsIgnoreCase("SUCCESS")) {
                DialogUtil.showGenericBanner(requireContext(), R.drawable.retcharge_banner);
            }
        } else
            checkFeaturePermission(isDirectOpen);
    }

    /**
     * Unauthorised items only show a toast. Authorised items go through the training check when
     * IS_TRAINING_FLAG_CHECK_REQUIRED is set, and directShowForm is passed through unchanged.
     */
    private void checkFeaturePermission(boolean directShowForm) {
        if (mMainScreenFeatureModel.isAuthorizedToAccessFeature()) {
            if (directShowForm) {
                if (APBLibApp.IS_TRAINING_FLAG_CHECK_REQUIRED)
                    openFragmentWithTrainingCheck(true);
                else
                    openFragment(true);
            } else {

                if (APBLibApp.IS_TRAINING_FLAG_CHECK_REQUIRED)
                    openFragmentWithTrainingCheck(false);
                else
                    openFragment(false);
            }
        } else
            Toast.makeText(getActivity(), getString(R.string.product_access_msg), Toast.LENGTH_SHORT).show();
    }

    /**
     * Status 0 shows the training dialog and 1 opens the product. Otherwise flags are fetched and
     * the open is remembered, and onTrainingFlagsFetched repeats this check with the same
     * directShowForm.
     */
    private void openFragmentWithTrainingCheck(boolean directShowForm) {
        int status = isTrainingRequired(mSelectedOptionKey);
        if (status == TRAINING_STATUS_REQUIRED)
            showTrainingDialog(getSelectedTrainingItem().getProductName(), getSelectedTrainingItem().getProductKey(), getSelectedTrainingItem().getTrainingUrl());
        else if (status == TRAINING_STATUS_NOT_REQUIRED)
            openFragment(directShowForm);
        else {
            mIsOpenFragmentPending = true;
            mPendingDirectShowForm = directShowForm;
            DialogUtil.showLoadingDialog(getActivity());
            mIsTrainingFetchInitiated = true;
            mTrainingProvider.fetchTrainingFlags();
        }
    }

    /**
     * The provider's map is preferred whenever the provider reports it as set; otherwise the
     * cached map is used. A product missing from the map counts as not needing training, the same
     * as a completed one.
     */
    private int isTrainingRequired(String selectedOption) {
        if (mTrainingProvider.getTrainingSetFlag())
            mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
        if (mTrainingFlagItemHashMap == null)
            return TRAINING_STATUS_REQUEST_PENDING;
        else {
            FetchTrainingFlagResponseDto.TrainingFlagItem item = mTrainingFlagItemHashMap.get(selectedOption);
            if (item != null && !item.isTrainingComplete()) {
                return TRAINING_STATUS_REQUIRED;
            } else
                return TRAINING_STATUS_NOT_REQUIRED;
        }
    }


    private FetchTrainingFlagResponseDto.TrainingFlagItem getSelectedTrainingItem() {
        if (mTrainingFlagItemHashMap != null)
            return mTrainingFlagItemHashMap.get(mSelectedOptionKey);
        else
            return null;
    }

    /**
     * The dialog receives only the product name, under "product_name"; its proceed button calls
     * onProceedBtnClick here, which opens the training screen.
     */
    private void showTrainingDialog(String productName, String productKey, String trainingUrl) {
        DialogTraining dialogTraining = new DialogTraining();
        Bundle args = new Bundle();
        args.putString("product_name", productName);
        dialogTraining.setArguments(args);
        dialogTraining.setListener(this);
        dialogTraining.show(getActivity().getSupportFragmentManager(), "Training");
    }

    /**
     * mFromForceUpload is set by the force-upload proceed action and consumed by the next
     * openFragment, which resets it after passing it to openProduct. mPendingDirectShowForm
     * remembers how a deferred open should run.
     */
    private boolean mFromForceUpload = false;
    private boolean mPendingDirectShowForm = false;

    /**
     * ProductUtil fills the intent for mSelectedOptionKey and may call back with a key code; six
     * codes reroute through getConsentRequest with their own request code. A referral or direct
     * open starts at once and clears the referral fields. A list tap waits 100 ms, shows the
     * selected icon, starts the activity, and then restores the item's icon, or 0 when no model is
     * stored.
     */
    public void openFragment(boolean directShowForm) {
        // The row view and model are captured now so the delayed runnable uses this tap's values
        // even if another click changes the fields first.
        View currView = mRecyclerItemView;
        MainScreenFeatureItemModel selectedModel = mMainScreenFeatureModel;
        Intent intent = new Intent(getContext(), APBActivity.class);
        isFreeze = false;
        if (Util.isValidString(mReferrer)) {
            intent.putExtra("customerMobileNum", mCustomerNum);
            intent.putExtra("referrer", mReferrer);
        }
        ProductUtil.Companion.openProduct(mSelectedOptionKey, requireActivity(), intent, mFromForceUpload, mSkipsLeft, new RetHomeClick() {
            @Override
            public void onItemclick(String keyCode) {
                eventClick(keyCode);

                if (keyCode.equalsIgnoreCase("ANB"))
                    getConsentRequest(533, intent);
                else if (keyCode.equalsIgnoreCase("SJBY"))
                    getConsentRequest(1307, intent);
                else if (keyCode.equalsIgnoreCase("LQR"))
                    getConsentRequest(2091, intent);
                else if (keyCode.equalsIgnoreCase("PM"))
                    getConsentRequest(2092, intent);
                else if (keyCode.equalsIgnoreCase("2W"))
                    getConsentRequest(531, intent);
                else if (keyCode.equalsIgnoreCase("BOS"))
                    getConsentRequest(1510, intent);

            }
        });
        mFromForceUpload = false;

        if (isOnBoardingReferralCase() || directShowForm) {
            resetMitraOnBoardParams();
            ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currView != null)
                        ((AppCompatImageView) currView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.ic_selected);
                    if (!isFreeze)
                        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);

                    if (currView != null)
                        ((AppCompatImageView) currView.findViewById(R.id.iv_icon)).setImageResource(selectedModel != null ? selectedModel.getIcon() : 0);

                }
            }, 100);
        }
    }

    private SaveAadharConsentRequestDto saveConsentRequestDto;

    @Override
    public void onProceedBtnClick() {
        openProceedTraining();
    }

    public void isSeperateLoginTrack(boolean isSeperateLogin) {
        isLoginTrack = isSeperateLogin;
        APBSharedPrefrenceUtil.putBoolean("isSeperateLogin", isLoginTrack);
        eventClick(FirebaseEventType.MITRA_LOGIN_VIA_BANK_PAGE.name());
        LogUtils.debugLog("IS_SEPERATE", "mitraClick:" + isLoginTrack);
    }

    /**
     * Fetches consent using the stored mobile number. An error, a null item, or a response without
     * consent data launches the intent at once with whichFragmentToLoad set to the request code.
     * When consent data exists, DialogShowConsent is shown with the response and the code instead.
     */
    private void getConsentRequest(final int requestCode, Intent intent) {
        DialogUtil.showLoadingDialog(getActivity());
        AadharConsentRequestDto requestDto = new AadharConsentRequestDto();
        requestDto.setRetailerMsisdn(APBSharedPrefrenceUtil.getString("mobileNo", ""));
        AadharConsentFetchTask aadharConsentFetchTask = new AadharConsentFetchTask(requestDto);
        aadharConsentFetchTask.requestRx().subscribe(new SingleObserver<AadharConsentResponseDto>() {
            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissLoadingDialog();
                intent.putExtra("whichFragmentToLoad", requestCode);
                ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AadharConsentResponseDto item) {
                DialogUtil.dismissLoadingDialog();

                if (item != null) {
                    APBCommonRestResponse<AadharConsentResponseDto> restResponse = new APBCommonRestResponse(item);
                    if (restResponse.isSuccessful() && item.getData() != null && item.getData().getConsentData() != null) {
                        DialogShowConsent dislogShowConsent = new DialogShowConsent();
                        dislogShowConsent.saveConsentRequest(item, requestCode);
                        dislogShowConsent.show(getActivity().getSupportFragmentManager(), "AadharConsent");
                    } else {
                        intent.putExtra("whichFragmentToLoad", requestCode);
                        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
                    }
                } else {
                    intent.putExtra("whichFragmentToLoad", requestCode);
                    ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending role retries so they cannot touch the adapter after destruction, and ends
        // bus delivery begun in onCreate.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onTrainingFlagsFetched(TrainingUrlEvent event) {
        if (mIsTrainingFetchInitiated) {
            DialogUtil.dismissLoadingDialog();
            mIsTrainingFetchInitiated = false;
        }
        if (event.getResponse().isSuccessful()) {
            mTrainingFlagItemHashMap = mTrainingProvider.getTrainingHashMap();
            if (mIsOpenFragmentPending) {
                openFragmentWithTrainingCheck(mPendingDirectShowForm);
                mIsOpenFragmentPending = false;
            }
        } else {
            Toast.makeText(APBLibApp.context, event.getResponse().getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the URL from the current selection's training item, so mSelectedOptionKey must still
     * match the product named in the dialog.
     */
    private void openProceedTraining() {
        Intent intent = new Intent(getContext(), APBActivity.class);
        intent.putExtra("whichFragmentToLoad", 28);
        intent.putExtra("training_url", getSelectedTrainingItem().getTrainingUrl());
        ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
    }

    /**
     * The skip button is enabled only for a positive count. Proceed finds the "UPDOC" row, marks
     * the open as coming from force upload, and opens it directly; a row that is not laid out
     * gives a null view, which the direct path does not use.
     */
    private void openForceUploadDialog(final int skipCountLeft) {
        mSkipsLeft = skipCountLeft;
        mForceUploadDialog = DialogForceUpload.newInstance(skipCountLeft > 0, new DialogForceUpload.ForceUploadDialogCallback() {
            @Override
            public void onProceedClick() {
                int index = findItemPositionByKey(mMainScreenFeatureList, "UPDOC");
                mFromForceUpload = true;
                if (index >= 0) {
                    RecyclerView.ViewHolder holder = dashRecyclerview.findViewHolderForAdapterPosition(index);
                    dashboardItemClickHandler(holder != null ? holder.itemView : null, index, true);
                }
                mForceUploadDialog.dismiss();
            }

            @Override
            public void onSkipClicked() {
                // With a count of 0 no request is made; otherwise the skip call starts and the
                // result observers are attached.
                if (skipCountLeft > 0) {
                    DialogUtil.showLoadingDialog(getContext());
                    mViewModel.skipDocUpload();
                    handleSkipResult(skipCountLeft);
                } else {
                    Util.showToastS(getString(R.string.skip_not_possible));
                }
            }
        });
        mForceUploadDialog.show(getFragmentManager(), "ForceUploadDialog");
    }

    private void handleForceDocUpload() {
        // The hasObservers guard attaches the observer only once, so repeated calls from role
        // responses and login results do not stack dialogs.
        if (!mViewModel.getForceUploadCheckLive().hasObservers())
            mViewModel.getForceUploadCheckLive().observe(this, (forceUploadCheckItem) -> {
                if (forceUploadCheckItem.isForceUploadFlag()) {
                    openForceUploadDialog(forceUploadCheckItem.getSkipCount());
                }
            });
    }

    /**
     * Attaches the result and error observers only once. On success the message uses mSkipsLeft -
     * 1, so a dialog opened with 3 skips reports 2 left.
     */
    private void handleSkipResult(int skipCountLeft) {
        if (mViewModel.getSkipResultLive().hasObservers())
            return;
        mViewModel.getSkipResultLive().observe(this, (success) -> {
            DialogUtil.dismissLoadingDialog();
            mForceUploadDialog.dismiss();
            Util.showToastS(getString(R.string.skip_left_for_doc_upload, mSkipsLeft - 1));
        });

        mViewModel.getSkipErrorLive().observe(this, (error) -> {
            DialogUtil.dismissLoadingDialog();
            Util.showToastS(error);
        });
    }

    /**
     * Returns the first index whose product key equals the key exactly, case included, or -1 when
     * none matches, including for an empty list.
     */
    private int findItemPositionByKey(ArrayList<MainScreenFeatureItemModel> list, String key) {
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).getProductKey().equals(key))
                return i;
        return -1;
    }

    /**
     * Shows the dashboard and hides the shared panel that serves both the login prompt and the
     * block message, clearing that panel's text and button label.
     */
    private void setListView() {
        mView.findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.GONE);
        mView.findViewById(R.id.ll_parent).setVisibility(View.VISIBLE);


        TextView messageTxt = mView.findViewById(R.id.msg_text);
        messageTxt.setText("");

        Button loginBtn = mView.findViewById(R.id.btn_mip_otp_generate);
        loginBtn.setText("");

    }

    /**
     * Reuses the panel shown for blocked users, adds the version label, and sets isLoginFlow so
     * the button starts the version check and login.
     */
    private void setLoginView() {
        mView.findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.ll_parent).setVisibility(View.GONE);

        TextView messageTxt = mView.findViewById(R.id.msg_text);
        messageTxt.setText(R.string.login_text);

        Button loginBtn = mView.findViewById(R.id.btn_mip_otp_generate);
        loginBtn.setText(R.string.login);

        mView.findViewById(R.id.tv_version_name).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.tv_version_name)).setText("Version : " + APBLibApp.versionName);
        ((TextView) mView.findViewById(R.id.tv_version_name)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        isLoginFlow = true;

    }

    /**
     * Sets isLoginFlow false so the same button sends an mPIN reset request instead of a login.
     */
    private void setUserBlockView(String msg) {
        mView.findViewById(R.id.ll_main_userBlockedLayout).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.ll_parent).setVisibility(View.GONE);

        TextView messageTxt = mView.findViewById(R.id.msg_text);
        messageTxt.setText(msg);

        Button loginBtn = mView.findViewById(R.id.btn_mip_otp_generate);
        loginBtn.setText(R.string.regenerate_mpin);
        isLoginFlow = false;
    }

    private boolean isFreeze = false;

    DialogInterface.OnClickListener buyButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                Intent intent = new Intent(getContext(), APBActivity.class);
                intent.putExtra("whichFragmentToLoad", 532);
                ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
            }
        }
    };


    /**
     * Only cancels the dialog; it is the positive action of the debit-freeze alert in
     * dashboardItemClickHandler.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };


    private void showErrorLayout(String msg) {
        mErrorView.setVisibility(View.VISIBLE);
        mErrorMessage.setText(msg);
    }

    private void hideErrorLayout() {
        mErrorView.setVisibility(View.GONE);
    }


    private void showMinBalWarning(Context context) {
        new AlertDialog.Builder(context).setMessage(
                "Dear Banking Point Agent, you do not have enough balance to open a bank account. Please recharge your m-cash balance")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Prefixes the stored balance, or "0" when none is stored, with the currency symbol and a
     * space, and sizes text by total length: 11 or more gives 13sp, 8 to 10 gives 14sp, and
     * shorter gives 15sp. A 10-character string gets 14sp. Tapping the amount fetches the profile
     * to refresh it.
     */
    private void showRetailerBalance() {
        mRetailerBalanceLinearLayout.setVisibility(View.VISIBLE);
        TextView retailerBalanceTxt = mView.findViewById(R.id.tv_retailer_balance);
        if (getActivity() != null) {
            String rupSymbol = getActivity().getResources().getString(R.string.rupee_symbol) + " ";
            String retailerCreditBalance = rupSymbol + APBSharedPrefrenceUtil.getString("Retailer Balance", "0");
            if (retailerCreditBalance.length() >= 11) {
                retailerBalanceTxt.setTextSize(COMPLEX_UNIT_SP, 13);
            } else if (retailerCreditBalance.length() >= 8) {
                retailerBalanceTxt.setTextSize(COMPLEX_UNIT_SP, 14);
            } else {
                retailerBalanceTxt.setTextSize(COMPLEX_UNIT_SP, 15);
            }
            retailerBalanceTxt.setText(retailerCreditBalance);
            retailerBalanceTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchProfile();
                }
            });

        }
    }

    /**
     * The result arrives in onProfileFetched, which dismisses the loader shown here.
     */
    private void fetchProfile() {
        DialogUtil.showLoadingDialog(requireActivity());
        ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
        profileRequestDTO.setChannel("RAPP");
        profileRequestDTO.setFeSessionId(Util.sessionId());
        profileRequestDTO.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(profileRequestDTO));

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each touch restarts the session countdown. Returning false leaves the event unconsumed,
        // so views still handle it.
        startTimer();
        return false;
    }

    private void startTimer() {
        // Cancelling before start makes the countdown begin again from its full length instead of
        // continuing.
        CountDownTimer sessionTimer = SessionCountDownTimer.getInstant();
        sessionTimer.cancel();
        sessionTimer.start();
    }

    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        // Code 0 with a non-null balance stores it and redraws the bar. Code 0 without a balance,
        // and any other code, show the server message; a null response shows a generic error.
        if (response != null)
            switch (response.getCode()) {
                case 0:

                    ProfileResponseDTO responseDTO = response.getResponseDTO();
                    if (responseDTO != null && responseDTO.getCurrentBal() != null) {

                        APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal() != null ? responseDTO.getCurrentBal() : "0");

                        showRetailerBalance();
                    } else {
                        Toast.makeText(requireActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    Toast.makeText(requireActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                    break;
            }
        else {
            Toast.makeText(requireActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    public String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.HOME;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public void onSuccess() {
        isAppInBackground = true;
        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    APBInitials.flushToken();
                    setLoginView();
                } catch (Exception e) {

                }
            }
        }, 500);
    }

    /**
     * Removes the stored deep-link key first, then stores it again only when the option is
     * non-empty and the list has items. When a row matches, it opens directly and clears the
     * option, so the link fires once. With no match the option stays set, so a later call after
     * role filtering can still find it.
     */
    public void navigateWithDeepLink(String option) {
        APBSharedPrefrenceUtil.removeKey("DEEPLINK_PRODUCT_KEY");
        mMainScreenFeatureList = MainListDataLoader.getFilteredProductList();
        if (option != null && option.length() > 0) {
            if (mMainScreenFeatureList != null && mMainScreenFeatureList.size() > 0) {
                APBSharedPrefrenceUtil.putString("DEEPLINK_PRODUCT_KEY", option);
                int index = findItemPositionByKey(mMainScreenFeatureList, option);

                if (index >= 0) {
                    // The view can be null for a row that is not laid out; the direct open path
                    // does not need it.
                    View itemView = dashRecyclerview.getLayoutManager().findViewByPosition(index);
                    dashboardItemClickHandler(itemView, index, true);
                    APBLibApp.setOption("");
                }
            }
        }
    }

    private void showPromotionalBanner() {

        // The popup's main action always selects "SUBS" and opens it directly after the training
        // check; both the action and closing are logged as events.
        DialogUtil.showBanner(requireActivity(), new APBHomeActivity.DialogEvents() {
            @Override
            public void onClick() {
                mSelectedOptionKey = "SUBS";
                openFragmentWithTrainingCheck(true);
                eventClick(FirebaseEventType.POPUP.name());
            }

            @Override
            public void onCancel() {
                eventClick(FirebaseEventType.POPUP_CLOSE.name());
            }

        });
    }

    /**
     * Changes the given banners in place and returns the same list. Each banner whose deep link
     * matches a product key, in any case, takes that product's access key; unmatched banners keep
     * their own key.
     */
    private List<CommonData> getAccessableDataList(List<CommonData> list) {

        for (int i = 0; i < list.size(); i++) {

            for (MainScreenFeatureItemModel item : mMainScreenFeatureList) {
                if (item != null && item.getProductKey().equalsIgnoreCase(list.get(i).getDeepLink())) {
                    list.get(i).setAccessKey(item.getAccessKey());
                }
            }

        }

        return list;

    }
}
