/*
 * Hosts a web page in a WebView and gives it a JavaScript bridge for fingerprint and face capture,
 * receipt printing and sharing, balance refresh, location and Aadhaar-validation checks, banner
 * actions and closing the session. The WebViewInterface object exposed under
 * REACT_IO_JS_INTERFACE_LABEL is given this fragment as each of its callbacks. Results come back
 * through LiveData observers registered in onCreate, an Otto ProfileFetchEvent, or JSON pushed
 * into the page. Biometric JSON reaches the page by postWebMessage to the page origin on API 23+,
 * or otherwise by evaluateJavascript calling getFingerPrintData or getFaceData. fType and fCount
 * keep preference values that a scan overwrites, so they can be restored afterwards.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.PrintReceiptDTO;
import com.zalmevex.apblib.aadhaarpay.model.FetchMerchantProfileModel;
import com.zalmevex.apblib.aadhaarpay.printer.PrinterActivity;
import com.zalmevex.apblib.aadhaarpay.viewmodels.AadhaarValidateViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.FetchMerchantProfileViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.PrintReceiptViewModel;
import com.zalmevex.apblib.aadhaarpay.webview.WebViewInterface;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.onboarding.vm.OnBoardSaveFaceRDDataViewModel;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel;
import com.zalmevex.apblib.web.CacheUtil;
import com.zalmevex.apblib.webview.FacePIDError;
import com.zalmevex.apblib.webview.PIDError;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.core.faceauth.FaceCapture;
import com.garnerex.core.faceauth.model.CaptureResponse;
import com.garnerex.core.faceauth.model.Data;
import com.garnerex.core.faceauth.model.DeviceInfo;
import com.garnerex.core.faceauth.model.Skey;
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import com.squareup.otto.Subscribe;
import androidx.lifecycle.Observer;
/**
 * Implements each bridge callback interface plus SendDataInterface, so one instance answers every
 * page request and also receives PID blocks from the USB fingerprint scanner.
 */
public class FragmentTransactionWebView extends FragmentBaseAadhaar implements WebViewInterface.CloseCurrentSession, WebViewInterface.OpenFingerPrintScreen
        , WebViewInterface.PrintReceiptCallback
        , WebViewInterface.HomeButtonCallback
        , WebViewInterface.FetchBalanceCallback
        , WebViewInterface.MerchantOnBoardedCallback
        , WebViewInterface.OpenBrowserUrlCallback
        , WebViewInterface.BannerClickCallback
        , WebViewInterface.AadhaarValidatedCallback
        , WebViewInterface.LocationCheckCallback
        , WebViewInterface.OpenFaceAuthScreen
        , WebViewInterface.HandleFingerPrintFromView
        , SendDataInterface,
        WebViewInterface.UpdateFaceRDApp,
        WebViewInterface.ShareReceiptCallback
        ,WebViewInterface.PrintReceiptCallbackWithData
        ,WebViewInterface.ShareReceiptCallbackWithData{

    /**
     * Created in init; every path that returns data to the page goes through this view.
     */
    private WebView mAadharPayWebView;
    /**
     * setJsInterface adds and removes the bridge under this exact name, so page scripts must use
     * it as their global object name.
     */
    public static final String REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React";
    /**
     * One bridge for the fragment's lifetime; setJsInterface points all its callbacks at this
     * fragment before the WebView exposes it.
     */
    private final WebViewInterface webViewInterface = new WebViewInterface();
    private FingerprintHandler mFingerprintHandler;
    /**
     * Set when the fragment-based fingerprint screen opens; onBackPressed then declines one
     * WebView back step and clears it.
     */
    private boolean mBackFromFingerPrint = false;
    /**
     * Set from the page through merchantOnBoarded; when true, a back press finishes the host
     * activity.
     */
    private boolean isMerchantOnBoarded = false;
    private ProgressBar mProgressView;
    private CommissionBannerViewModel mCommissionBannerViewModel;
    /**
     * Training entry from the last banner lookup; okButtonClickListener reads its training URL,
     * and it is set just before that dialog can be shown.
     */
    private FetchTrainingFlagResponseDto.TrainingFlagItem mTrainingFlagItem;
    private FetchMerchantProfileViewModel mFetchMerchantViewModel;
    private AadhaarValidateViewModel mAadhaarValidateViewModel;
    private PrintReceiptViewModel mPrintViewModel;
    /**
     * toString of the last validation DataDTO, handed to the page synchronously by
     * isAadhaarValidatedCall; it stays null until the first response and keeps the old value when
     * a null arrives.
     */
    public String aadhaarValidatedResponse;

    private FetchDeviceDataViewModel mfetchDeviceDataViewModel = null;

    /**
     * Saved values of the "f_type" and "fCount" preferences from just before a scan overwrote
     * them; sendData and the PID observer write them back.
     */
    String fType, fCount;

    /**
     * Set when the detected scanner needs a server-fetched password; both the AES key and the IV
     * for that password are derived from it.
     */
    private String deviceSerialNumber = null;

    /**
     * Scheme and authority of the loaded URL; sendDataPort posts only to this origin and drops the
     * message while it is null.
     */
    private Uri mPageOrigin = null;


    /**
     * Root of the inflated layout; init looks up the WebView and progress bar in it.
     */
    private View mView;

    /**
     * Creates every view model scoped to this fragment and registers all observers here, so they
     * exist before init in onCreateView sends the first validation request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        mFetchMerchantViewModel = new ViewModelProvider(this).get(FetchMerchantProfileViewModel.class);
        mOnBoardSaveFaceRDDataViewModel = new ViewModelProvider(this).get(OnBoardSaveFaceRDDataViewModel.class);

        observeMerchantData();

        observeFetchDeviceData();

        // Needed before observeFingerPrintData, which reads this handler's PID LiveData; the
        // screen it opens is placed in R.id.frag_container.
        mFingerprintHandler = new FingerprintHandler(R.id.frag_container, getFragmentManager());

        observeFingerPrintData();

        mCommissionBannerViewModel = new ViewModelProvider(this).get(CommissionBannerViewModel.class);
        observerBannerData();

        // ViewModelProviders.of(this) and new ViewModelProvider(this) both give models scoped to
        // this fragment, so the two styles used here behave alike.
        mAadhaarValidateViewModel = ViewModelProviders.of(this).get(AadhaarValidateViewModel.class);
        observeAadhaarValidateData();

        mPrintViewModel = ViewModelProviders.of(this).get(PrintReceiptViewModel.class);
        observeShareReceipt();

        // Records a deep-link analytics event each time the fragment is created.
        trackDeepLinkEvent("AEPS", FirebaseEventType.DEEPLINK_AePS.toString());

    }

    /**
     * Inflates with a null parent, so layout params on the layout's root are not resolved against
     * the container. Bus registration here is paired with the unregister in onDestroyView, so
     * onProfileFetched only runs while a view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_transaction_wv, null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops Otto delivery once the view is gone, so a late ProfileFetchEvent cannot touch
        // released views.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Configures and clears the WebView, exposes the bridge, loads the URL from the arguments,
     * then asks for validation status so a value is ready when the page calls
     * isAadhaarValidatedCall.
     */
    private void init() {
        mAadharPayWebView = (WebView) mView.findViewById(R.id.web_view);
        mProgressView = (ProgressBar) mView.findViewById(R.id.progress_dialog);
        WebSettings webSettings = mAadharPayWebView.getSettings();


        // DOM storage, geolocation and JavaScript are all needed by the page and its bridge calls.
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // History, form data and both the WebView cache and the app cache helper are cleared, so
        // each opening starts without stored page state.
        mAadharPayWebView.clearHistory();
        mAadharPayWebView.clearFormData();
        mAadharPayWebView.clearCache(true);
        CacheUtil.clearCache(getActivity(), 0);
        // Remote WebView debugging is turned on only when the app's flags include FLAG_DEBUGGABLE.
        if ((0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Returning true consumes the long press, so no text-selection or context menu appears
        // over the page.
        mAadharPayWebView.setOnLongClickListener(view -> {
            return true;
        });
        mAadharPayWebView.setLongClickable(false);
        // Any non-empty flag registers the bridge. This runs before loadWebView because injected
        // objects only show up in JavaScript from the next page load.
        setJsInterface("enable");

        // With no arguments nothing loads, but the validation request below is still sent.
        if (getArguments() != null) {
            loadWebView(getArguments().getString("url"));
        }
        callAadhaarValidatedApi();
    }

    /**
     * Sets a fresh client, a chrome client that answers location prompts, and the origin used for
     * message posting, then loads the URL.
     */
    private void loadWebView(String url){
        // set the web client
        WebViewClientPayment webViewClientDetail = new WebViewClientPayment(getActivity(), true, "", "Loading ....");
        mAadharPayWebView.setWebViewClient(webViewClientDetail);

        mAadharPayWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Grants location to whatever origin asks, for this request only; the false retain
                // flag means the grant is not remembered.
                callback.invoke(origin, true, false);
            }
        });
        // Computed before loading so sendDataPort has a target as soon as the page can ask for a
        // scan.
        mPageOrigin = getOrigin(url);
        mAadharPayWebView.loadUrl(url);
    }

    private static Uri getOrigin(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (StringUtils.isEmpty(uri.getScheme()) || StringUtils.isEmpty(uri.getEncodedAuthority())) {
            return null;
        }
        return Uri.parse(uri.getScheme() + "://" + uri.getEncodedAuthority());
    }


    /**
     * Stores the validation result when it arrives and dismisses the loading dialog.
     */
    private void observeAadhaarValidateData() {
        mAadhaarValidateViewModel.getAadhaarValidateData().observe(this, new Observer<AadhaarValidatedResponseDTO.DataDTO>() {
            @Override
            public void onChanged(AadhaarValidatedResponseDTO.DataDTO dataDTO) {

                DialogUtil.dismissLoadingDialog();

                if (dataDTO != null) {
                    // A null payload leaves the previous cached string in place.
                    aadhaarValidatedResponse = dataDTO.toString();
                }
                LogUtils.debugLog("FragmentWebview", "web " + aadhaarValidatedResponse);
            }
        });

        mAadhaarValidateViewModel.getAadhaarValidateErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorResponse) {
            }
        });
    }

    /**
     * Starts a new validation request but returns the string cached from an earlier response at
     * once; the new result only lands in the field when the observer fires.
     */
    @Override
    public String isAadhaarValidatedCall() {
        mAadhaarValidateViewModel.isAadhaarValidated();
        LogUtils.debugLog("FragmentWebview", "web " + aadhaarValidatedResponse);
        return aadhaarValidatedResponse;
    }

    /**
     * Returns the stored login latitude and longitude as text only when fine-location permission
     * is held, location is on and both LocationUtil checks pass; otherwise it shows an alert or
     * starts the location flow and returns null to the page.
     */
    @Override
    public String locationCheckCall() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                return "lat = " + APBSharedPrefrenceUtil.getLoginLocationLatitude() + ", long = " + APBSharedPrefrenceUtil.getLoginLocationLongitude();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
        return null;
    }

    /**
     * Sent once from init so a cached answer usually exists before the page asks.
     */
    private void callAadhaarValidatedApi() {
        mAadhaarValidateViewModel.isAadhaarValidated();
    }

    @Override
    public void onCloseCurrentSession() {
        // A detached fragment has no activity to finish, so the call is skipped.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Swaps the scanner preferences before opening the fragment-based capture screen. Current
     * "f_type" and "fCount" go into the fields, then "aeps_fType" is copied into "f_type" and
     * "aeps_fCount" into "fCount". The PID observer writes the saved values back.
     */
    @Override
    public void onOpenFingerPrintScreen() {
        mBackFromFingerPrint = true;
        String serialNumberStartTek, deviceCodeStartTek;
        serialNumberStartTek = APBSharedPrefrenceUtil.getString("aeps_fType", "");
        deviceCodeStartTek = APBSharedPrefrenceUtil.getString("aeps_fCount", "");

        fType = APBSharedPrefrenceUtil.getString("f_type", "");
        fCount = APBSharedPrefrenceUtil.getString("fCount", "");

        APBSharedPrefrenceUtil.putString("fCount", deviceCodeStartTek);
        APBSharedPrefrenceUtil.putString("f_type", serialNumberStartTek);

        mFingerprintHandler.openFingerprintScreen("Airtel Payments Bank has informed me that my identity information would only be used for AEPS and also informed that my biometrics will not be stored", true);
    }

    /**
     * Starts PrinterActivity with the RRN under "rrn_number" and leaves fetching and printing to
     * that activity.
     */
    @Override
    public void printReceipt(String rrn) {

        Intent intent = new Intent(getActivity(), PrinterActivity.class);
        intent.putExtra("rrn_number", rrn);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);

    }

    /**
     * Same activity, but handed a ready base64 receipt image under "receipt_image" instead of an
     * RRN.
     */
    @Override
    public void invokePrintReceiptWithImage(String base64) {
        Intent intent = new Intent(getActivity(), PrinterActivity.class);
        intent.putExtra("receipt_image", base64);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    /**
     * Decodes the image here and opens the system share sheet, without a server round trip.
     */
    @Override
    public void invokeShareReceiptWithImage(String base64) {
        prepareImage(base64);
    }


    @Override
    public void homeButtonClicked() {
        getActivity().finish();
    }

    /**
     * "AP", in any case, refreshes the merchant balance through the view model, handled in
     * observeMerchantData. Any other value runs ProfileFetchTask on the shared executor, whose
     * ProfileFetchEvent reaches onProfileFetched. Both branches show a loading dialog that their
     * handler dismisses.
     */
    @Override
    public void fetchBalance(String usecase) {

        if (usecase.equalsIgnoreCase("AP")) {
            DialogUtil.showLoadingDialog(getActivity());
            mFetchMerchantViewModel.fetchMerchantProfile();
        } else {

            DialogUtil.showLoadingDialog(getActivity());

            ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
            // Fixed channel, session id and language values sent with every profile request.
            profileRequestDTO.setChannel("RAPP");
            profileRequestDTO.setFeSessionId(Util.sessionId());
            profileRequestDTO.setLanguageId("001");

            ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(profileRequestDTO));

        }
    }

    @Override
    public void merchantOnBoarded(boolean merchantOnBoarded) {
        // Read by onBackPressed to decide whether back closes the whole activity.
        isMerchantOnBoarded = merchantOnBoarded;
    }

    /**
     * Starts the view intent through the app-wide activity from APBLibApp, not this fragment's
     * activity.
     */
    @Override
    public void openBrowserUrl(String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ActivityUtils.INSTANCE.startSecureActivity(APBLibApp.getActivity(), intent);

    }

    /**
     * Sends the banner id, stored mobile number (empty if unset) and push value;
     * observerBannerData handles the answer and dismisses the dialog.
     */
    @Override
    public void onBannerClick(String bannerLandingId, String push) {
        DialogUtil.showLoadingDialog(getActivity());
        mCommissionBannerViewModel.commissionBannerApi(bannerLandingId, APBSharedPrefrenceUtil.getString("mobileNo", ""), push, "");
    }

    /**
     * On a true status, pops the back stack and then checks which onboarding product the user may
     * open. False or null only dismisses the dialog. Errors show the message as a toast.
     */
    private void observerBannerData() {

        mCommissionBannerViewModel.getBannerStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                DialogUtil.dismissLoadingDialog();
                if (aBoolean != null && aBoolean) {
                    if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                        getActivity().getSupportFragmentManager().popBackStack();

                        checkFeaturePermission();
                    }
                }

            }
        });

        mCommissionBannerViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });

    }

    /**
     * Chooses the onboarding flow from the filtered product map. Both OBA and OBA_DBT authorized
     * leads to the OBA_DBT flow; only OBA leads to the OBA flow; only OBA_DBT leads to the OBA_DBT
     * flow. For example, OBA authorized and OBA_DBT absent fails the first test and passes the
     * second, so the OBA flow opens.
     */
    private void checkFeaturePermission() {
        boolean obaPermission = false;
        boolean obaDBTPermission = false;

        MainScreenFeatureItemModel featureOBA = MainListDataLoader.getFilteredProductMap().get("OBA");
        MainScreenFeatureItemModel featureObaDBT = MainListDataLoader.getFilteredProductMap().get("OBA_DBT");

        if (featureOBA != null && featureObaDBT != null && featureOBA.getProductKey().equalsIgnoreCase("OBA") && featureObaDBT.getProductKey().equalsIgnoreCase("OBA_DBT") && featureOBA.isAuthorizedToAccessFeature() && featureObaDBT.isAuthorizedToAccessFeature()) {
            obaPermission = true;
            obaDBTPermission = true;

            openFragmentWithTrainingCheckOBADBT();

        } else {
            if (featureOBA != null && featureOBA.getProductKey().equalsIgnoreCase("OBA") && featureOBA.isAuthorizedToAccessFeature()) {
                obaPermission = true;
                openFragmentWithTrainingCheckOBA();

            } else {
                if (featureObaDBT != null && featureObaDBT.getProductKey().equalsIgnoreCase("OBA_DBT") && featureObaDBT.isAuthorizedToAccessFeature()) {
                    obaDBTPermission = true;

                    openFragmentWithTrainingCheckOBADBT();

                }
            }
        }


        // The toast appears only when neither product passed its test. A product that passed but
        // has no training entry opens nothing and shows no toast.
        if (!obaPermission && !obaDBTPermission) {
            Toast.makeText(getActivity(), getString(R.string.product_access_msg), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Runs only while the activity is alive. It pops the back stack and replaces the container
     * with FragmentWebView showing the stored training URL under the tag "MY TRAINING".
     */
    private DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
                Bundle bundle = new Bundle();
                bundle.putInt("whichFragmentToLoad", 28);
                bundle.putString("training_url", mTrainingFlagItem.getTrainingUrl());

                Fragment fragment = new FragmentWebView();
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, fragment, "MY TRAINING").commit();
            }
        }
    };

    /**
     * Looks up the "OBA" training entry. Finished training opens onboarding; unfinished training
     * shows a dialog whose OK opens training; a missing entry does nothing.
     */
    private void openFragmentWithTrainingCheckOBA() {
        HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> trainingFlagItemHashMap = APBLibApp.getInstance().getTrainingNetworkProvider().getTrainingHashMap();
        mTrainingFlagItem = trainingFlagItemHashMap.get("OBA");

        if (mTrainingFlagItem != null) {
            if (mTrainingFlagItem.isTrainingComplete()) {

                openOnBoardingFragment();

            } else {
                DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.commission_banner_training), okButtonClickListener);
            }
        }

    }

    /**
     * Same as the OBA check, but for the "OBA_DBT" training entry and onboarding flow.
     */
    private void openFragmentWithTrainingCheckOBADBT() {
        HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> trainingFlagItemHashMap = APBLibApp.getInstance().getTrainingNetworkProvider().getTrainingHashMap();
        mTrainingFlagItem = trainingFlagItemHashMap.get("OBA_DBT");

        if (mTrainingFlagItem != null) {
            if (mTrainingFlagItem.isTrainingComplete()) {

                openOnBoardingOBADBTFragment();

            } else {
                DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.commission_banner_training), okButtonClickListener);
            }
        }

    }

    /**
     * Replaces the container without addToBackStack, so back does not return to this fragment
     * through the transaction.
     */
    private void openOnBoardingFragment() {
        Bundle agentBundle = new Bundle();

        Fragment fragment = Util.instantiateOnboardingFragment("SBA", agentBundle);
        fragment.setArguments(agentBundle);

        FragmentTransaction transaction = getActivity()
                .getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(
                        R.id.frag_container,
                        fragment);
        transaction.commit();
    }

    private void openOnBoardingOBADBTFragment() {
        Bundle agentBundle = new Bundle();

        // Same as openOnBoardingFragment except for the extra true argument passed to the factory.
        Fragment fragment = Util.instantiateOnboardingFragment("SBA", agentBundle, true);
        fragment.setArguments(agentBundle);

        FragmentTransaction transaction = getActivity()
                .getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(
                        R.id.frag_container,
                        fragment);
        transaction.commit();
    }

    /**
     * Receives the result of the ProfileFetchTask started in fetchBalance. It stores the balance
     * under "Retailer Balance" and refreshes the toolbar. A null response, DTO or balance shows
     * the update-error toast.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent profileFetchEvents) {

        DialogUtil.dismissLoadingDialog();
        ProfileResponse profileResponse = profileFetchEvents.getResponse();
        if (profileResponse != null) {
            ProfileResponseDTO profileResponseDTO = profileResponse.getResponseDTO();
            String currentBalance = null;
            if (null != profileResponseDTO) {
                currentBalance = profileResponseDTO.getCurrentBal();
            }

            if ((null != currentBalance)) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", currentBalance);

                // The cast to APBActivity and the toolbar refresh sit in one try, so a host of
                // another type, or a failing refresh, ends in a toast rather than a crash.
                try {
                    ((APBActivity) getActivity()).setToolBarBalance();
                } catch (Exception e) {
                    Toast.makeText(getContext(), getString(R.string.retailer_balance_not_update), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Does nothing before init has found the progress bar or when the layout lacks one.
     */
    private void showProgressDialog(boolean showDialog) {
        if (mProgressView != null) {
            if (showDialog) {
                mProgressView.setVisibility(View.VISIBLE);
            } else {
                mProgressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true only when it handled back by stepping the WebView back. With
     * mBackFromFingerPrint set, the first back returns false so the host can handle it, and the
     * flag is cleared, so a later back may go back in the page again. No step back happens while
     * the page is on Util.getAadhaarBackUrl().
     */
    @Override
    public boolean onBackPressed() {

        if (isMerchantOnBoarded && getActivity() != null) {
            getActivity().finish();
        }

        if (mAadharPayWebView != null && mAadharPayWebView.canGoBack()
                && !mAadharPayWebView.getUrl().equals(Util.getAadhaarBackUrl()) && !mBackFromFingerPrint) {
            mAadharPayWebView.goBack();
            return true;
        }
        mBackFromFingerPrint = false;
        return false;
    }


    /**
     * Used after every non-null face capture result to log the response with the page's request.
     */
    private OnBoardSaveFaceRDDataViewModel mOnBoardSaveFaceRDDataViewModel;

    /**
     * Starts a face scan and answers the page when it ends. Success maps the response into a
     * PIDDataClass in constructor order, serializes it with Gson and sends it. Failure sends a
     * FacePIDError. Success and failure are both logged with webRequest; a null response sends and
     * logs nothing.
     */
    @Override
    public void onFaceAuthScreen(String webRequest) {
        FaceCapture.Companion.getInstance().startFaceScan(getActivity(), false, false, new FaceDataInterface() {
            @Override
            public void onFaceDataResult(CaptureResponse response, int errorCode, String errorInfo) {
                if (response != null) {

                    if (response.isSuccess()) {
                        Data data = response.data;
                        Skey skey = response.skey;
                        String addInfo = response.hmac;
                        DeviceInfo deviceInfo = response.deviceInfo;

                        PIDDataClass piddc = new PIDDataClass(skey.value, data.value, addInfo, deviceInfo.dc, deviceInfo.dpId, deviceInfo.rdsId, deviceInfo.rdsVer, deviceInfo.dc, deviceInfo.mc, deviceInfo.mi, skey.ci, "", "", "");
                        String data1 = new Gson().toJson(piddc);
                        // Message posting needs API 23; older devices get the JSON injected as an
                        // object-literal argument to getFaceData.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            sendDataPort(data1);

                        } else {
                            mAadharPayWebView.evaluateJavascript("javascript:getFaceData(" + data1 + ")", null);
                        }
                    } else {
                        sendFacePIDError(response, errorInfo, errorCode);

                    }

                    mOnBoardSaveFaceRDDataViewModel.logsFaceRDData(response, "aua", webRequest);

                }
            }

            @Override
            public void logFirebaseEvent(String eventName, Bundle bundle) {

            }
        });
    }

    /**
     * Bundles the error text, error code and raw capture response, so the page gets the failure
     * details and the device reply in one JSON object.
     */
    private void sendFacePIDError(CaptureResponse captureResponse, String errorInfo, int errorCode) {
        PIDError pidError = new PIDError(errorInfo, errorCode);
        FacePIDError facePIDError = new FacePIDError(captureResponse, pidError);

        String data1 = new Gson().toJson(facePIDError);

        sendFaceDataToWebView(data1);
    }

    /**
     * Same split as the success path: postWebMessage on API 23+, otherwise a direct getFaceData
     * call.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendFaceDataToWebView(String data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sendDataPort(data);
        } else {
            mAadharPayWebView.evaluateJavascript("javascript:getFaceData(" + data + ")", null);
        }
    }

    @Override
    public void updateFaceRDApp() {
        FaceCapture.Companion.getInstance().upgradeApp(requireActivity());
    }

    /**
     * Any non-empty flag sets this fragment as every bridge callback and exposes the bridge; an
     * empty or null flag removes it, after which the page can no longer reach these callbacks.
     */
    private void setJsInterface(String flag) {
        if (!StringUtils.isEmpty(flag)) {
            webViewInterface.setSessionCloseCallback(this);
            webViewInterface.setFingerPrintCallback(this);
            webViewInterface.setHandleFingerPrintFromView(this);
            webViewInterface.setFaceAuthCallback(this);
            webViewInterface.setUpdateFaceRDAppCallback(this);
            webViewInterface.setPrintReceiptCallback(this);
            webViewInterface.setPrintReceiptCallbackWIthData(this);
            webViewInterface.setShareReceiptCallbackWIthData(this);
            webViewInterface.setShareReceiptCallback(this);
            webViewInterface.setFetchBalanceCallback(this);
            webViewInterface.setMerchantOnBoardedCallback(this);
            webViewInterface.setOpenBrowserUrlCallback(this);
            webViewInterface.setHomeButtonCallback(this);
            webViewInterface.setBannerClickCallback(this);
            webViewInterface.setAadhaarValidatedCallback(this);
            webViewInterface.setLocationCheckCallback(this);

            mAadharPayWebView.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL);
        } else {
            mAadharPayWebView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL);
        }

    }

    /**
     * Bridge calls arrive off the UI thread, so the work is moved onto it before LiveData
     * observers or toasts are used. The connected scanner's vendor decides the path. VALDATOR
     * first fetches an encrypted password through observeFetchDeviceData. The five other listed
     * vendors scan at once with an empty password after the preference swap. Anything else gets a
     * not-registered toast.
     */
    @Override
    public void handleFingerPrintFromView() {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GlobalSetting.Companion.isConnected()) {
                    FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(FragmentTransactionWebView.this, detectedDevice -> {
                        GlobalSetting.Vendor deviceVendor = detectedDevice.getDevice();
                        if (deviceVendor == GlobalSetting.Vendor.VALDATOR) {
                            deviceSerialNumber = detectedDevice.getDeviceSerialNumber();
                            FetchDevicedataRequestDTO requestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                            DialogUtil.showLoadingDialog(getContext());
                            mfetchDeviceDataViewModel.doFetchDeviceData(requestDTO);
                        } else if (deviceVendor == GlobalSetting.Vendor.MANTRA || deviceVendor == GlobalSetting.Vendor.MORPHO || deviceVendor ==  GlobalSetting.Vendor.STARTEK || deviceVendor == GlobalSetting.Vendor.PRECISION || deviceVendor == GlobalSetting.Vendor.ARATEK) {
                            String serialNumberStartTek, deviceCodeStartTek;
                            serialNumberStartTek = APBSharedPrefrenceUtil.getString("aeps_fType", "");
                            deviceCodeStartTek = APBSharedPrefrenceUtil.getString("aeps_fCount", "");

                            fType = APBSharedPrefrenceUtil.getString("f_type", "");
                            fCount = APBSharedPrefrenceUtil.getString("fCount", "");

                            APBSharedPrefrenceUtil.putString("fCount", deviceCodeStartTek);
                            APBSharedPrefrenceUtil.putString("f_type", serialNumberStartTek);
                            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, FragmentTransactionWebView.this, "");
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.device_not_registered),Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast.makeText(getContext(), getString(R.string.device_reconnect),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Gets PID data from FingerCapture. The saved preferences are restored first, so they are back
     * whether or not data arrived. post hands delivery to the WebView's UI thread.
     */
    @Override
    public void sendData(PIDDataClass piddc, String reserved1, String reserved2, String reserved3) {

        APBSharedPrefrenceUtil.putString("fCount", fCount);
        APBSharedPrefrenceUtil.putString("f_type", fType);

        if (piddc != null) {
            String data = new Gson().toJson(piddc);
            mAadharPayWebView.post(new Runnable() {
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        sendDataPort(data);
                    } else {
                        mAadharPayWebView.evaluateJavascript("javascript:getFingerPrintData(" + data + ")", null);
                    }
                }
            });


        } else {
            Toast.makeText(getContext(), "PID Data is null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes a new message channel for each message and sends its second port with the JSON to
     * mPageOrigin, so a page whose origin does not match gets nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendDataPort(String data) {
        if (mPageOrigin == null) {
            return;
        }
        WebMessagePort[] webMessagePorts = mAadharPayWebView.createWebMessageChannel();
        mAadharPayWebView.postWebMessage(new WebMessage(data, new WebMessagePort[]{webMessagePorts[1]}), mPageOrigin);
    }

    /**
     * For the device password lookup, key and IV come from the same two inputs in swapped order:
     * key from (timestamp, serial) and IV from (serial, timestamp). A decrypted password starts a
     * scan with it. A decrypt failure or empty password gives a register-device toast and no scan.
     * A network error still scans, with a null password.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(this, new Observer<FetchDeviceDataResponseDTO.DataDTO>() {
            @Override
            public void onChanged(FetchDeviceDataResponseDTO.DataDTO fetchDeviceDataResponseDTO) {
                DialogUtil.dismissLoadingDialog();

                if (fetchDeviceDataResponseDTO != null && fetchDeviceDataResponseDTO.getPass().length() > 0) {
                    String timeStamp = fetchDeviceDataResponseDTO.getTimestamp();
                    String encPass = fetchDeviceDataResponseDTO.getPass();
                    String deviceKey = AESCBCEncryption.generatekey(timeStamp, deviceSerialNumber);
                    String vector = AESCBCEncryption.generatekey(deviceSerialNumber, timeStamp);
                    try {
                        String pass = AESCBCEncryption.decrypt(encPass, deviceKey, vector);

                        String serialNumberStartTek, deviceCodeStartTek;
                        serialNumberStartTek = APBSharedPrefrenceUtil.getString("aeps_fType", "");
                        deviceCodeStartTek = APBSharedPrefrenceUtil.getString("aeps_fCount", "");

                        fType = APBSharedPrefrenceUtil.getString("f_type", "");
                        fCount = APBSharedPrefrenceUtil.getString("fCount", "");

                        APBSharedPrefrenceUtil.putString("fCount", deviceCodeStartTek);
                        APBSharedPrefrenceUtil.putString("f_type", serialNumberStartTek);

                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, FragmentTransactionWebView.this, pass);
                    } catch (Exception e) {
                        LogUtils.debugLog("FragmentWebview", "device data " + e.getMessage());
                        Util.showToastS(getString(R.string.register_device));
                    }
                } else {
                    Util.showToastS(getString(R.string.register_device));
                }
            }
        });
        mfetchDeviceDataViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorLiveData) {
                DialogUtil.dismissLoadingDialog();

                String serialNumberStartTek, deviceCodeStartTek;
                serialNumberStartTek = APBSharedPrefrenceUtil.getString("aeps_fType", "");
                deviceCodeStartTek = APBSharedPrefrenceUtil.getString("aeps_fCount", "");

                fType = APBSharedPrefrenceUtil.getString("f_type", "");
                fCount = APBSharedPrefrenceUtil.getString("fCount", "");

                APBSharedPrefrenceUtil.putString("fCount", deviceCodeStartTek);
                APBSharedPrefrenceUtil.putString("f_type", serialNumberStartTek);
                FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, FragmentTransactionWebView.this, null);
            }
        });
    }

    /**
     * Stores the merchant balance under "Merchant Balance" and asks the host APBActivity to show
     * it; errors end as a toast.
     */
    private void observeMerchantData() {
        mFetchMerchantViewModel.getMerchantProfileLivedata().observe(this, new Observer<FetchMerchantProfileModel>() {
            @Override
            public void onChanged(FetchMerchantProfileModel fetchMerchantProfileModel) {

                DialogUtil.dismissLoadingDialog();
                APBSharedPrefrenceUtil.putString("Merchant Balance", fetchMerchantProfileModel.getMerchantBalance());
                ((APBActivity) getActivity()).setMerchantBalance();

            }
        });

        mFetchMerchantViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String merchantErrorResponse) {

                DialogUtil.dismissLoadingDialog();

                Util.showToastS(merchantErrorResponse);

            }
        });
    }

    /**
     * Handles PID data from the fragment-based screen opened by onOpenFingerPrintScreen.
     * Preferences are restored first, even for null. Non-null data pops the capture screen off the
     * back stack before the JSON goes to the page.
     */
    private void observeFingerPrintData() {

        mFingerprintHandler.getPidLiveData().observe(this, new Observer<PIDDataClass>() {
            @Override
            public void onChanged(PIDDataClass piddc) {
                APBSharedPrefrenceUtil.putString("fCount", fCount);
                APBSharedPrefrenceUtil.putString("f_type", fType);

                if (piddc != null) {

                    getActivity().getSupportFragmentManager().popBackStack();

                    String data = new Gson().toJson(piddc);

                    mAadharPayWebView.post(new Runnable() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                sendDataPort(data);


                            } else {
                                mAadharPayWebView.evaluateJavascript("javascript:getFingerPrintData(" + data + ")", null);
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Handles the reply to shareReceipt. The receipt bytes come back as a base64 string that
     * prepareImage decodes. A missing payload or an error dismisses the dialog and shows a toast.
     */
    private void observeShareReceipt() {

        mPrintViewModel.getReceiptLiveData().observe(this, new Observer<PrintReceiptDTO.DataDTO>() {
            @Override
            public void onChanged(PrintReceiptDTO.DataDTO shareReceiptDTO) {

                DialogUtil.dismissLoadingDialog();

                if (shareReceiptDTO != null && shareReceiptDTO.getReceiptBytes() != null) {

                    prepareImage(shareReceiptDTO.getReceiptBytes());
                } else {
                    Util.showToastS(getString(R.string.receipt_not_generated));

                }

            }
        });

        mPrintViewModel.getReceiptErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorResponse) {
                DialogUtil.dismissLoadingDialog();

                Util.showToastS(errorResponse);
            }
        });
    }

    /**
     * Saves the bitmap into MediaStore under the title "tempimage" and shares the resulting
     * content URI through the system chooser started from this fragment.
     */
    private void showShareIntent(Bitmap bitmap) {


        Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("image/*");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Calling the android default sharing dialog

        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), bitmap, "tempimage", null)));

        startActivity(shareIntent);

    }

    /**
     * Base64 flag 0 is the default decoder. Bad base64 throws from decode; undecodable bytes give
     * a null bitmap that fails in showShareIntent. Both land in the catch and show the same toast
     * as null input.
     */
    private void prepareImage(String base64) {

        if (base64 != null) {
            try {
                // to create bitmap from base64
                byte[] decodedBytes = Base64.decode(base64, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                showShareIntent(bitmap);
            } catch (Exception e) {
                Util.showToastS(getString(R.string.receipt_not_generated));

            }
        } else {
            Util.showToastS(getString(R.string.receipt_not_generated));
        }
    }

    /**
     * A null RRN is ignored without a dialog or a message.
     */
    @Override
    public void shareReceipt(String rrnNumber) {

        if (rrnNumber != null) {
            DialogUtil.showLoadingDialog(getContext());
            mPrintViewModel.getReceiptData(rrnNumber);

        }
    }

    /**
     * Empty base-class hooks; the journey and screen names below are null, so this screen supplies
     * neither to the analytics base.
     */
    @Override
    public void eventReceivedMidnight() {
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
