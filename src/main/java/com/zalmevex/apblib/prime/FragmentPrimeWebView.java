/*
 * Hosts a WebView page loaded from the "url" argument and connects its JavaScript to native
 * actions. The page calls methods on a shared WebViewInterface registered under
 * REACT_IO_JS_INTERFACE_LABEL, and each callback here finishes the activity, opens the fingerprint
 * screen, prints a receipt, fetches a balance, opens a browser, posts a banner click or reloads
 * the page. onCreate sets up the view models and observers before onCreateView calls init, which
 * configures and loads the WebView. Merchant balance and banner results arrive through LiveData,
 * while the retailer profile result arrives through the event bus. A successful banner call pops
 * the back stack and routes to onboarding or training, based on product authorization and training
 * flags.
 */
package com.zalmevex.apblib.prime;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentBaseAadhaar;
import com.zalmevex.apblib.aadhaarpay.model.FetchMerchantProfileModel;
import com.zalmevex.apblib.aadhaarpay.printer.PrinterActivity;
import com.zalmevex.apblib.aadhaarpay.viewmodels.FetchMerchantProfileViewModel;
import com.zalmevex.apblib.aadhaarpay.webview.WebViewInterface;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel;
import com.zalmevex.apblib.web.CacheUtil;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.retailer.core.utils.CommonWebClient;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.Observer;
import com.squareup.otto.Subscribe;

public class FragmentPrimeWebView extends FragmentBaseAadhaar implements WebViewInterface.CloseCurrentSession,
        WebViewInterface.OpenFingerPrintScreen, WebViewInterface.PrintReceiptCallback, WebViewInterface.HomeButtonCallback,
        WebViewInterface.FetchBalanceCallback, WebViewInterface.MerchantOnBoardedCallback,
        WebViewInterface.OpenBrowserUrlCallback, WebViewInterface.BannerClickCallback,
        WebViewInterface.HandlePageReload {

    /**
     * Single bridge object. setJsInterface points its callbacks at this fragment before adding it
     * to the WebView, so the page's calls land on the overridden methods below.
     */
    private final WebViewInterface webViewInterface = new WebViewInterface();
    private View mView;
    private WebView mAadharPayWebView;
    private SwipeRefreshLayout swipeRefreshlayout;
    private FingerprintHandler mFingerprintHandler;
    private FetchMerchantProfileViewModel mFetchMerchantViewModel;
    /**
     * Taken from the arguments in init so that swipe-to-refresh and reloadPage load the same page.
     * It stays null when the fragment has no arguments.
     */
    private String URL;
    /**
     * Name under which the bridge is exposed to page JavaScript. Adding and removing the interface
     * both use this name.
     */
    public static final String REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React";
    /**
     * Set when the fingerprint screen opens, so the next back press skips WebView history.
     * onBackPressed clears it.
     */
    private boolean mBackFromFingerPrint = false;
    /**
     * Set from the page through merchantOnBoarded. When true, a back press finishes the host
     * activity.
     */
    private boolean isMerchantOnBoarded = false;
    /**
     * Holds the flag found by the last training check, so okButtonClickListener can read its
     * training URL later.
     */
    private FetchTrainingFlagResponseDto.TrainingFlagItem mTrainingFlagItem;
    private CommissionBannerViewModel mCommissionBannerViewModel;

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Called after a successful banner call. If both products are authorized, the OBA_DBT path
     * runs, so OBA_DBT takes priority. If only OBA is authorized, the OBA path runs. If neither
     * is, a toast is shown. Example: OBA is authorized and OBA_DBT is absent from the map, so the
     * first branch fails on null, the second matches, and openFragmentWithTrainingCheckOBA runs.
     */
    private void checkFeaturePermission() {
        MainScreenFeatureItemModel obaMainScreenFeatureItemModel = MainListDataLoader.getFilteredProductMap().get("OBA");
        MainScreenFeatureItemModel obaDBTMainScreenFeatureItemModel = MainListDataLoader.getFilteredProductMap().get("OBA_DBT");
        if (obaMainScreenFeatureItemModel != null && obaDBTMainScreenFeatureItemModel != null &&
                obaMainScreenFeatureItemModel.getProductKey().equalsIgnoreCase("OBA") &&
                obaDBTMainScreenFeatureItemModel.getProductKey().equalsIgnoreCase("OBA_DBT")
                && obaMainScreenFeatureItemModel.isAuthorizedToAccessFeature() && obaDBTMainScreenFeatureItemModel.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBADBT();
        } else if (obaMainScreenFeatureItemModel != null && obaMainScreenFeatureItemModel.getProductKey().equalsIgnoreCase("OBA")
                && obaMainScreenFeatureItemModel.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBA();
        } else if (obaDBTMainScreenFeatureItemModel != null && obaDBTMainScreenFeatureItemModel.getProductKey().equalsIgnoreCase("OBA_DBT")
                && obaDBTMainScreenFeatureItemModel.isAuthorizedToAccessFeature()) {
            openFragmentWithTrainingCheckOBADBT();
        } else {
            Toast.makeText(getActivity(), getString(R.string.product_access_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requires mView to be inflated already, so it is called from onCreateView. History, form data
     * and caches are cleared before the first load, so each new view starts with no stored page
     * state. JavaScript must be on for the bridge to be reachable.
     */
    private void init() {
        mAadharPayWebView = mView.findViewById(R.id.subs_webview);
        swipeRefreshlayout = mView.findViewById(R.id.swipe_refresh_layout);
        final WebSettings settings = mAadharPayWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        mAadharPayWebView.clearHistory();
        mAadharPayWebView.clearFormData();
        mAadharPayWebView.clearCache(true);
        CacheUtil.clearCache(getActivity(), 0);
        // Remote debugging of the WebView contents is enabled only when the app's debuggable flag
        // bit is set.
        if ((0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Any non-empty string registers the bridge; an empty value would remove it instead.
        setJsInterface("enable");

        // Without arguments nothing is loaded and URL stays null.
        if (getArguments() != null) {
            URL = getArguments().getString("url");
            loadWebView(URL);
        }
        // The refresh reloads the stored URL and hides the spinner right away, without waiting for
        // the page to finish loading.
        swipeRefreshlayout.setOnRefreshListener(() -> {
            if (getArguments() != null) {
                loadWebView(URL);
                swipeRefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * Installs a new CommonWebClient and chrome client on every call, refreshes included, and then
     * loads the URL.
     */
    private void loadWebView(String url) {

        WebViewClient webViewClient = new CommonWebClient(requireContext(), mAadharPayWebView);
        mAadharPayWebView.setWebViewClient(webViewClient);
        mAadharPayWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants the page's geolocation request with retain set to false, so the prompt
                // callback runs again on later requests.
                callback.invoke(origin, true, false);
            }
        });
        mAadharPayWebView.loadUrl(url);
    }

    /**
     * Both observers use the fragment as lifecycle owner and dismiss the loading dialog shown by
     * fetchBalance. On success the balance is stored under "Merchant Balance", and then the host
     * is asked to show it. This cast requires the host to be an APBActivity.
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
            public void onChanged(String errorMsg) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMsg);
            }
        });
    }

    /**
     * Only a non-null true status pops the current back-stack entry and then runs
     * checkFeaturePermission. A false or null status just dismisses the dialog.
     */
    private void observerBannerData() {
        mCommissionBannerViewModel.getBannerStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccessful) {
                DialogUtil.dismissLoadingDialog();
                if (isSuccessful != null && isSuccessful && getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    checkFeaturePermission();
                }
            }
        });

        //error live data observer
        mCommissionBannerViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMsg);
            }
        });
    }

    /**
     * Looks up the "OBA" training flag. Completed training opens onboarding, and incomplete
     * training shows a dialog whose OK opens the training page. If the map has no flag, nothing
     * happens.
     */
    private void openFragmentWithTrainingCheckOBA() {
        mTrainingFlagItem = APBLibApp.getInstance().getTrainingNetworkProvider().getTrainingHashMap().get("OBA");
        if (mTrainingFlagItem != null) {
            if (mTrainingFlagItem.isTrainingComplete())
                openOnBoardingFragment();
            else
                DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.commission_banner_training), okButtonClickListener);
        }
    }

    /**
     * Same check as openFragmentWithTrainingCheckOBA, but for "OBA_DBT", and it opens the OBA_DBT
     * onboarding variant.
     */
    private void openFragmentWithTrainingCheckOBADBT() {
        mTrainingFlagItem = APBLibApp.getInstance().getTrainingNetworkProvider().getTrainingHashMap().get("OBA_DBT");
        if (mTrainingFlagItem != null) {
            if (mTrainingFlagItem.isTrainingComplete())
                openOnBoardingOBADBTFragment();
            else
                DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.commission_banner_training), okButtonClickListener);
        }
    }

    /**
     * Pops the current entry and replaces the container with a FragmentWebView tagged "MY
     * TRAINING". The training URL comes from the mTrainingFlagItem set by the check that showed
     * the dialog. Nothing happens if the activity is gone or finishing.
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
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_container, fragment, "MY TRAINING").commit();
            }
        }
    };

    /**
     * Util builds the fragment from key "SBA" and the bundle, and the same bundle becomes its
     * arguments. The replace is not added to the back stack.
     */
    private void openOnBoardingFragment() {
        Bundle bundle = new Bundle();
        Fragment fragment = Util.instantiateOnboardingFragment("SBA", bundle);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_container, fragment);
        transaction.commit();
    }

    /**
     * Differs from openOnBoardingFragment only by the extra true argument passed to
     * Util.instantiateOnboardingFragment.
     */
    private void openOnBoardingOBADBTFragment() {
        Bundle bundle = new Bundle();
        Fragment fragment = Util.instantiateOnboardingFragment("SBA", bundle, true);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frag_container, fragment);
        transaction.commit();
    }

    /**
     * Every callback must point at this fragment before addJavascriptInterface runs, or page calls
     * would reach a bridge with no receiver.
     */
    private void setJsInterface(String value) {
        if (!StringUtils.isEmpty(value)) {
            webViewInterface.setSessionCloseCallback(this);
            webViewInterface.setFingerPrintCallback(this);
            webViewInterface.setPrintReceiptCallback(this);
            webViewInterface.setFetchBalanceCallback(this);
            webViewInterface.setMerchantOnBoardedCallback(this);
            webViewInterface.setOpenBrowserUrlCallback(this);
            webViewInterface.setHomeButtonCallback(this);
            webViewInterface.setBannerClickCallback(this);
            webViewInterface.setPageReloadCallback(this);
            mAadharPayWebView.addJavascriptInterface(webViewInterface, REACT_IO_JS_INTERFACE_LABEL);
        } else {
            mAadharPayWebView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL);
        }
    }


    /**
     * Wallet type "AP" (case-insensitive) fetches the merchant profile through the view model, and
     * observeMerchantData handles the result. Any other type submits a ProfileFetchTask to the
     * default executor, and its result arrives in onProfileFetched. Both paths show the loading
     * dialog that those handlers dismiss.
     */
    @Override
    public void fetchBalance(String walletType) {
        if (walletType.equalsIgnoreCase("AP")) {
            DialogUtil.showLoadingDialog(getActivity());
            mFetchMerchantViewModel.fetchMerchantProfile();
        } else {
            DialogUtil.showLoadingDialog(getActivity());
            ProfileRequestDTO dto = new ProfileRequestDTO();
            dto.setChannel("RAPP");
            dto.setFeSessionId(Util.sessionId());
            dto.setLanguageId("001");
            ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(dto));
        }
    }
    /**
     * Returning true consumes the press by going back in the WebView; false lets the host handle
     * it. History is skipped when there is none, when the current URL equals
     * Util.getAadhaarBackUrl(), or right after the fingerprint screen opened. Finishing for an
     * onboarded merchant does not return early, so the history check still runs.
     */
    @Override
    public boolean onBackPressed() {
        if (isMerchantOnBoarded && getActivity() != null) {
            getActivity().finish();
        }
        if (mAadharPayWebView != null && mAadharPayWebView.canGoBack() && !mAadharPayWebView.getUrl().equals(Util.getAadhaarBackUrl()) && !mBackFromFingerPrint) {
            mAadharPayWebView.goBack();
            return true;
        }
        // Resetting here means only one back press after the fingerprint screen bypasses WebView
        // history.
        mBackFromFingerPrint = false;
        return false;
    }

    /**
     * Sends the banner id and name along with the stored "mobileNo" (defaulting to empty) and an
     * empty last argument. observerBannerData handles the result.
     */
    @Override
    public void onBannerClick(String bannerId, String bannerName) {
        DialogUtil.showLoadingDialog(getActivity());
        mCommissionBannerViewModel.commissionBannerApi(bannerId, APBSharedPrefrenceUtil.getString("mobileNo", ""), bannerName, "");
    }

    @Override
    public void onCloseCurrentSession() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Observers are registered once per fragment instance with the fragment as owner, so they
     * survive view recreation. The fingerprint handler puts its screen in frag_container.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Initialize ViewModel
        mFetchMerchantViewModel = ViewModelProviders.of(this).get(FetchMerchantProfileViewModel.class);
        observeMerchantData();
        mFingerprintHandler = new FingerprintHandler(R.id.frag_container, getFragmentManager());
        observeFingerPrintData();
        mCommissionBannerViewModel = ViewModelProviders.of(this).get(CommissionBannerViewModel.class);
        observerBannerData();
        //Deep link event send
        trackDeepLinkEvent("PM", FirebaseEventType.DEEPLINK_PRIME_RATNA.toString());

    }

    /**
     * Inflates with no parent and registers on the bus before init, so onProfileFetched can
     * receive events while the view exists. onDestroyView unregisters to match.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_common_webview, null);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
    
    /**
     * The flag is set before the screen opens, so the back press that returns from it skips
     * WebView history.
     */
    @Override
    public void onOpenFingerPrintScreen() {
        mBackFromFingerPrint = true;
        mFingerprintHandler.openFingerprintScreen("Northwind Finance has informed me that my identity information would only be used for AEPS and also informed that my biometrics will not be stored", true);
    }

    /**
     * Receives the ProfileFetchTask result started by fetchBalance. The balance is stored under
     * "Retailer Balance". If the toolbar update throws, for example when the host is not an
     * APBActivity, a toast is shown instead. A missing response, DTO or balance each produce the
     * update-error toast.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        final ProfileResponse response = event.getResponse();
        if (response != null) {
            final ProfileResponseDTO original = response.getResponseDTO();
            if (original != null && original.getCurrentBal() != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", original.getCurrentBal());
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
     * Opens the URL supplied by the page with ACTION_VIEW through
     * ActivityUtils.startSecureActivity.
     */
    @Override
    public void openBrowserUrl(String urlToBeLoaded) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToBeLoaded));
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), i);
    }

    /**
     * Passes the receipt number to PrinterActivity under the extra "rrn_number".
     */
    @Override
    public void printReceipt(String rrnNo) {
        Intent printReceiptIntent = new Intent(getActivity(), PrinterActivity.class);
        printReceiptIntent.putExtra("rrn_number", rrnNo);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), printReceiptIntent);
    }

    @Override
    public void homeButtonClicked() {
        getActivity().finish();
    }

    /**
     * Only stores the value; onBackPressed acts on it.
     */
    @Override
    public void merchantOnBoarded(boolean getMerchantOnbordedValue) {
        this.isMerchantOnBoarded = getMerchantOnbordedValue;
    }

    /**
     * A non-null PID result pops the back stack, closing the fingerprint screen opened by
     * mFingerprintHandler. A null result is ignored.
     */
    private void observeFingerPrintData() {
        mFingerprintHandler.getPidLiveData().observe(this, new Observer<PIDDataClass>() {
            @Override
            public void onChanged(PIDDataClass piddc) {
                if (piddc != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
    }

    @Override
    public void eventReceivedMidnight() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Methods of a JavaScript interface run on a WebView background thread, and WebView calls must
     * run on the UI thread, so the reload of the stored URL is posted there.
     */
    @Override
    public void reloadPage() {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAadharPayWebView.loadUrl(URL);
            }
        });
    }
}
