/*
 * Hosts an insurance web journey in a WebView and acts as the native side of that page. It loads
 * the URL from the fragment arguments, exposes a JavaScript bridge object whose callbacks land
 * back in this fragment, and answers the page's file-chooser, camera, download and permission
 * requests. Payment requests from the page become MPIN dialogs, a payment activity or a PR-id
 * request whose reply arrives on the Otto bus, and each outcome is shown by stacking a result
 * fragment over the web view. Camera captures go through a crop screen and return to the page as a
 * Base64 JPEG or as OCR text via evaluateJavascript. Flags set from the arguments or by the camera
 * entry points (isFromInsuranceProfile, isFromTwoWheeler, isFromMSP) choose the load method, the
 * permission retry and the activity-result branch, so they must be set before the matching
 * callback arrives.
 */
package com.zalmevex.apblib.vehicleinsurance.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.payments.ActivityPaymentContainer;
import com.zalmevex.apblib.payments.Callbacks.InsurancePaymentCallBack;
import com.zalmevex.apblib.payments.FragmentInsurancePaymentResult;
import com.zalmevex.apblib.payments.dialog.DialogRetailerMpin;
import com.zalmevex.apblib.payments.dto.PaymentInitiationDto;
import com.zalmevex.apblib.payments.dto.ShopInsPaymentInitiationDto;
import com.zalmevex.apblib.payments.event.PaymentEvent;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.retdocs.presentation.FragmentDocUpload;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NumberUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.WebViewUtil;
import com.zalmevex.apblib.vehicleinsurance.crop.CropImage;
import com.zalmevex.apblib.vehicleinsurance.crop.CropImageView;
import com.zalmevex.apblib.vehicleinsurance.dialog.DialogShopInsMpin;
import com.zalmevex.apblib.vehicleinsurance.dialog.DialogVehicleInsMpin;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsGenPrIdRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPrIdResponseDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehiclePrIdDataDto;
import com.zalmevex.apblib.vehicleinsurance.response.ShopInsPaymentResponse;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsPaymentResponse;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsPrIdResponse;
import com.zalmevex.apblib.vehicleinsurance.response.VehiclePaymentCallback;
import com.zalmevex.apblib.vehicleinsurance.task.VehicleInsGenPrIdTask;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.zalmevex.apblib.web.CacheUtil;
import com.zalmevex.apblib.web.ReactIOBridge;
import com.zalmevex.apblib.web.SecurityUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.squareup.otto.Subscribe;
/**
 * Implements the bridge, dialog and payment callback interfaces itself. One instance is therefore
 * both the page host and the listener handed to ReactIOBridge, the MPIN dialogs and the payment
 * flows, and every callback runs against this fragment's shared fields such as enquiryUrl and
 * ftPaymentInitData.
 */
public class InsuranceWebView extends BackHandeledFragment implements ReactIOBridge.MakePaymentCallback,
        ReactIOBridge.CloseCurrentSession, ReactIOBridge.MakeUploadDocCallback, ReactIOBridge.OnCameraImageListener, View.OnTouchListener, VehiclePaymentCallback, DialogVehicleInsMpin.OnMpinCancelPressed, DialogShopInsMpin.OnMpinCancelPressed, DialogRetailerMpin.OnRetailerDialogCancelled, InsurancePaymentCallBack {


    /**
     * Root view inflated in onCreateView; init looks up the WebView and progress view inside it,
     * so init must run after inflation.
     */
    private View mView;
    private static final String LOG_TAG = InsuranceWebView.class.getSimpleName();
    /**
     * Name under which mReactJsBridge is exposed to page JavaScript when setJsInterface enables
     * it; applyUrlAccess adds or removes the same name on each navigation.
     */
    public static final String REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React";
    /**
     * Single bridge instance, exposed under both the Android name and REACT_IO_JS_INTERFACE_LABEL.
     * setJsInterface points its callbacks at this fragment, and onViewCreated gives it the
     * activity.
     */
    private final ReactIOBridge mReactJsBridge = new ReactIOBridge();
    private WebView webView;
    private String url;
    private View progressView;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending WebView file-chooser callback. At most one is held: a new chooser request cancels
     * the old one with null, and onActivityResult clears it after delivering a result so it is
     * never answered twice.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    /**
     * Path of the last camera output file. The chooser flows store it with a file: prefix so that
     * Uri.parse yields a file URI, while the openCameraView overloads store the bare path because
     * onActivityResult wraps it in a File.
     */
    private String mCameraPhotoPath;
    /**
     * Request code for the chooser Intent. It equals FILECHOOSER_RESULTCODE (both are 1), and
     * onActivityResult keeps it out of the MSP branch so chooser results reach the file-callback
     * code.
     */
    private int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Request code for direct camera captures started by the openCameraView overloads.
     */
    private int REQUEST_CODE_CAMERA = 2;
    private Uri mCapturedImageURI = null;
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Value of the from argument; getEventJourneyName maps it to an analytics journey, and null
     * yields no journey.
     */
    private String tag;
    /**
     * Set from the arguments; selects loadZopperWebView in initializeWebView and the restricted
     * back-navigation rule in onBackPressed.
     */
    private boolean isFromInsuranceProfile = false;
    /**
     * Set only by openCameraView and never cleared in this class. After the first two-wheeler
     * capture, every later activity result and granted permission takes the two-wheeler route.
     */
    private boolean isFromTwoWheeler = false;
    /**
     * Set from the arguments or by openCameraView(boolean). It routes camera and crop results to
     * OCR, and a granted permission to loadWebView.
     */
    private boolean isFromMSP = false;
    private String posInsuranceProductName = null;
    /**
     * Enquiry URL from the last payment_v1 request, forwarded to the result fragments.
     */
    private String enquiryUrl;
    /**
     * Request code shared by every runtime permission request from requestPermission, checked in
     * onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION_CODE = 123;
    /**
     * Data of the latest payment_v2 or FT request. onPaymentSuccess and
     * onFTPaymentInitiatedResponse read it, so onPaymentInitiatedFromWeb must set it before a
     * response arrives.
     */
    private PaymentInitiationDto ftPaymentInitData;
    /**
     * Retailer MPIN dialog last opened by openMpinDialog; onFTPaymentInitiatedResponse either
     * dismisses it or passes MPIN errors to it.
     */
    private DialogRetailerMpin dialog;
    private long size = 0;
    /**
     * True once setJsInterface has exposed the bridge under REACT_IO_JS_INTERFACE_LABEL.
     * applyUrlAccess reads it, so later navigations restore that name only when the arguments
     * asked for it.
     */
    private boolean reactInterfaceAdded = false;


    /**
     * Returns true when the press was consumed by stepping back in the WebView history, and false
     * to report it as not consumed.
     */
    @Override
    public boolean onBackPressed() {
        if (isFromInsuranceProfile) {
            // In the profile journey the WebView goes back unless the current URL contains
            // registration/status or home. For example, a URL ending in /policy/home returns false
            // even when history exists.
            if (webView.canGoBack() && !webView.getUrl().contains("registration/status") && !webView.getUrl().contains("home")) {
                webView.goBack();
                return true;
            } else {

                return false;
            }
        }
        // Outside the profile journey, web history is used only while the page permits it through
        // the bridge's isBackAllowedForWebView.
        if (webView != null && webView.canGoBack() && mReactJsBridge.isBackAllowedForWebView()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles only STORAGE_PERMISSION_CODE and checks just the first grant result. On a grant it
     * re-runs whichever flow asked, in this priority: two-wheeler camera, MSP page load, then the
     * profile page load. A denial is only logged, so the flow stays stopped until it is retried.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // Checking whether user granted the permission or not.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.errorLog(LOG_TAG, getString(R.string.posp_permission_grant_msg));

                if (isFromTwoWheeler) {
                    openCameraView();
                } else if (isFromMSP) {
                    loadWebView(url);
                } else {
                    loadZopperWebView(url);
                }

            } else {
                LogUtils.errorLog(LOG_TAG, getString(R.string.posp_permission_denied_msg));
            }
        }
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.COMMON_WEBVIEW;
    }

    /**
     * Maps the from argument to an analytics journey with case-insensitive comparisons checked top
     * to bottom, returning the first match. For example, a tag of home loans matches the Home
     * Loans literal and yields HOME_LOAN, while an unmatched or null tag yields null. Two
     * branches, the Pmjjby Otp Generation literal and the PMSBY constant, both give PMSBY.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.HOME_INSURANCE))
            return FirebaseJourneyName.HOME_INSURANCE;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.ANMOL_BACHAT_INSURANCE))
            return FirebaseJourneyName.ANMOL_BACHAT;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.CHILD_SJBY))
            return FirebaseJourneyName.SJBY;
        else if (tag != null && tag.equalsIgnoreCase("Pmjjby Otp Generation"))
            return FirebaseJourneyName.PMSBY;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.GR_APPLY_LOAN))
            return FirebaseJourneyName.APPLY_LOAN;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.GR_REFER_LOAN))
            return FirebaseJourneyName.REFER_LOAN;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.GR_REFER_LOAN_GL))
            return FirebaseJourneyName.REFER_LOAN_GL;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.GR_REFER_LOAN_PL))
            return FirebaseJourneyName.REFER_LOAN_PL;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.SELL_INSURANCE))
            return FirebaseJourneyName.SELL_INSURANCE;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.CASH_PICKUP))
            return FirebaseJourneyName.CASH_PICKUP;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.SHOP_SELL_INSURANCE))
            return FirebaseJourneyName.SHOP_SELL_INSURANCE;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.GROUP_TERM_LIFE_INSURANCE))
            return FirebaseJourneyName.GROUP_TERM;
        else if (tag != null && tag.equalsIgnoreCase("Home Loans"))
            return FirebaseJourneyName.HOME_LOAN;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.JANA_BANK))
            return FirebaseJourneyName.JANA_BANK;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.PMSBY))
            return FirebaseJourneyName.PMSBY;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.HOSPI_CASH))
            return FirebaseJourneyName.HOSPI_CASH;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.COVID))
            return FirebaseJourneyName.COVID;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.INSURANCE_PROFILE))
            return FirebaseJourneyName.PROFILE;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.COMPREHENSIVE_HEALTH_COVER))
            return FirebaseJourneyName.COMPREHENSIVE_HEALTH_COVER;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.PAC))
            return FirebaseJourneyName.PAC;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.CAR_INSURANCE))
            return FirebaseJourneyName.CAR;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.LOAN_REPAYMENT))
            return FirebaseJourneyName.LOAN_REPAY;
        else if (tag != null && tag.equalsIgnoreCase(Constants.APBTitleBarHeading.VBD_INSURANCE))
            return FirebaseJourneyName.VBD;
        else if (tag != null && tag.equalsIgnoreCase("MITRA_FASTAG")) {
            return FirebaseJourneyName.FASTTAG;
        } else return null;
    }

    /**
     * Reports whether every permission the camera and file flows need is granted. From API 33 that
     * is READ_MEDIA_IMAGES and CAMERA, on API 30 to 32 READ_EXTERNAL_STORAGE and CAMERA, and below
     * 30 WRITE_EXTERNAL_STORAGE as well. requestPermission asks for the same sets per level, so
     * the two must be changed together.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // TIRAMISU is API 33, where READ_MEDIA_IMAGES replaces the external-storage read
            // permission for images.
            int result = ContextCompat.checkSelfPermission(getActivity(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
        } else {
            int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
        }

    }

    /**
     * If Android reports that a rationale should be shown for any of the permissions, only a toast
     * appears and nothing is requested, so the flow waits for a later call. Otherwise the set
     * matching checkPermission is requested from this fragment, and the answer comes to
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android is 11 (R) or above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android is 13 or above
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                        || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    Toast.makeText(getActivity(), R.string.posp_allow_permission, Toast.LENGTH_LONG).show();
                } else {
                    // Requesting the permission
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, STORAGE_PERMISSION_CODE);
                }
            } else {//Android is 11 or 12
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    Toast.makeText(getActivity(), R.string.posp_allow_permission, Toast.LENGTH_LONG).show();
                } else {
                    // Requesting the permission
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, STORAGE_PERMISSION_CODE);
                }
            }
        } else {//Android is below 11(R)
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                Toast.makeText(getActivity(), R.string.posp_allow_permission, Toast.LENGTH_LONG).show();
            } else {
                // Requesting the permission
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, STORAGE_PERMISSION_CODE);
            }
        }
    }

    /**
     * Loads the insurance-profile page once permissions are granted; without them it only requests
     * them, and a grant calls this method again. Settings, the bridge under the Android name and
     * the plugin state are applied only when SecurityUtil.isTrustedUrl returns true for the start
     * URL. Later navigations re-decide file access and bridge exposure through applyUrlAccess.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void loadZopperWebView(String url) {

        if (checkPermission()) {

            // JavaScript, DOM storage and file and content access are switched on here only for a
            // start URL that SecurityUtil.isTrustedUrl accepts.
            if (SecurityUtil.isTrustedUrl(url)) {
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setAllowContentAccess(true);
                webView.getSettings().setAllowFileAccessFromFileURLs(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
            }

            webView.setWebViewClient(new WebViewClient() {
                // Finishes the host activity when a new history entry's URL contains the return
                // marker, which lets the page end the whole session by navigating; the getActivity
                // check covers a detached fragment.
                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {


                    if (url.contains("returnToMitraApp")) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }

                // Shows the error description in a toast and replaces the page with about:blank,
                // so the WebView's default error page is not left on screen.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Error:" + description, Toast.LENGTH_SHORT).show();
                    }
                    view.loadUrl("about:blank");
                }

                // Older WebView versions call this String variant. Both overloads route through
                // handleUri, so the access rules apply the same way on every version.
                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return handleUri(Uri.parse(url));
                }

                @SuppressWarnings("NullableProblems")
                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return handleUri(request.getUrl());
                }

                // Loads every non-null target itself after applyUrlAccess and returns true, so the
                // WebView never performs that navigation on its own. A null Uri returns false and
                // leaves the navigation to the WebView.
                private boolean handleUri(final Uri uri) {
                    if (uri != null) {
                        String target = uri.toString();
                        // Access and bridge exposure are updated before loadUrl, because objects
                        // added with addJavascriptInterface only appear to JavaScript from the
                        // next page load onward.
                        applyUrlAccess(target);
                        webView.loadUrl(target);
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                // Fullscreen video state: the view shown over the decor view, the WebView callback
                // to notify on exit, and the window's original system-UI flags and orientation to
                // restore.
                private View mCustomView;
                private CustomViewCallback mCustomViewCallback;
                protected FrameLayout mFullscreenContainer;
                private int mOriginalOrientation;
                private int mOriginalSystemUiVisibility;

                // Only logs whether CAMERA is granted and then leaves the request to the default
                // handling in super; no permission is requested from here.
                @Override
                public void onPermissionRequest(PermissionRequest request) {

                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        LogUtils.infoLog("TAG", "Request Permission");

                    } else {
                        // Permission is already granted
                        LogUtils.infoLog("TAG", "Permission already granted");

                    }
                    super.onPermissionRequest(request);
                }

                // Shows a fullscreen custom view, such as video, by adding it over the activity's
                // decor view and hiding the system bars. If a custom view is already shown, the
                // new request closes the current one instead. The original UI flags and
                // orientation are saved first so that onHideCustomView can restore them.
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    super.onShowCustomView(view, callback);

                    if (mCustomView != null) {
                        onHideCustomView();
                        return;
                    }
                    mCustomView = view;
                    mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
                    mOriginalOrientation = getActivity().getRequestedOrientation();

                    mCustomViewCallback = callback;

                    ((FrameLayout) getActivity().getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

                }

                // Reverses onShowCustomView: it removes the overlay, restores the saved flags and
                // orientation, and tells WebView through the stored callback that the view is
                // gone. It must only run while a custom view is showing, since it uses the saved
                // callback.
                @Override
                public void onHideCustomView() {
                    super.onHideCustomView();
                    ((FrameLayout) getActivity().getWindow().getDecorView())
                            .removeView(mCustomView);
                    mCustomView = null;
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                    getActivity().setRequestedOrientation(mOriginalOrientation);
                    mCustomViewCallback.onCustomViewHidden();

                    mCustomViewCallback = null;
                }

                // Supplies the splash_screen drawable as the picture for video elements that have
                // no poster.
                @Override
                public Bitmap getDefaultVideoPoster() {
                    return BitmapFactory.decodeResource
                            (getResources(), R.drawable.splash_screen);
                }


                // Opens a chooser with a picker limited to local PDFs and images, plus a camera
                // capture when a camera app exists and an output file could be created. Returning
                // true tells WebView the request is handled, so filePathCallback must later be
                // answered in onActivityResult under INPUT_FILE_REQUEST_CODE.
                @SuppressLint("QueryPermissionsNeeded")
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    // Double check that we don't have any existing callbacks
                    if (mFilePathCallback != null) {
                        // Passing null answers the previous request as cancelled, because WebView
                        // allows only one outstanding chooser callback.
                        mFilePathCallback.onReceiveValue(null);
                    }

                    mFilePathCallback = filePathCallback;
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        // Create the File where the photo should go
                        File photoFile = null;
                        try {
                            photoFile = createImageFile();
                            takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                        } catch (IOException ex) {
                            // Error occurred while creating the File
                            LogUtils.errorLog(LOG_TAG, getString(R.string.posp_unable_to_create_img_file_msg), ex);

                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The file: prefix lets Uri.parse in onActivityResult produce a file
                            // URI when the camera returns without a data Intent.
                            mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        } else {
                            // Dropping the camera intent leaves the chooser with only the picker
                            // when no output file exists.
                            takePictureIntent = null;
                        }
                    }

                    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    // The wildcard type combined with EXTRA_MIME_TYPES narrows the picker to PDFs
                    // and any image type.
                    contentSelectionIntent.setType("*/*");

                    String[] mimetypes = {"application/pdf", "image/*"};
                    contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                    contentSelectionIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

                    Intent[] intentArray;
                    if (takePictureIntent != null) {
                        intentArray = new Intent[]{takePictureIntent};
                    } else {
                        intentArray = new Intent[0];
                    }

                    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                    startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                    return true;
                }
            });
            // Handles page downloads. blob: URLs exist only inside the page, so a script is loaded
            // that reads the blob and hands it back as a data URL. Other URLs are queued with
            // DownloadManager as a PDF saved under a fixed name in the public Downloads directory,
            // whatever mime type was reported. Any failure only shows an error toast.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    try {
                        if (url.startsWith("blob")) {
                            // The injected script ends by calling Android.getBase64FromBlobData,
                            // so it needs an object under the Android name, which this method adds
                            // only when SecurityUtil.isTrustedUrl accepts the URL.
                            webView.loadUrl(getBase64StringFromBlobUrl(url));
                            Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.posp_downloading_file_msg), Toast.LENGTH_LONG).show();
                        } else {
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            request.allowScanningByMediaScanner();
                            request.setMimeType("application/pdf");//mimetype
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//Notify client once download is completed!
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Mitra App.pdf");
                            DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                            dm.enqueue(request);
                            Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.posp_downloading_file_msg), Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.posp_download_file_error_msg), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Caching, wide-viewport layout and the bridge under the Android name are applied only
            // when SecurityUtil.isTrustedUrl accepts the start URL.
            if (SecurityUtil.isTrustedUrl(url)) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                webView.getSettings().setDatabaseEnabled(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.addJavascriptInterface(mReactJsBridge, "Android");
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            }
            webView.loadUrl(url);
        } else {
            requestPermission();
        }

    }


    /**
     * Re-decides page privileges for each navigation. File and content access follow
     * SecurityUtil.isTrustedUrl for the target. When it returns true, the bridge is added under
     * the Android name, and also under REACT_IO_JS_INTERFACE_LABEL if setJsInterface enabled it;
     * otherwise both names are removed. For example, moving to a URL the check rejects removes
     * both names before that page loads.
     */
    private void applyUrlAccess(String target) {
        boolean trusted = SecurityUtil.isTrustedUrl(target);
        webView.getSettings().setAllowFileAccess(trusted);
        webView.getSettings().setAllowContentAccess(trusted);
        webView.getSettings().setAllowFileAccessFromFileURLs(trusted);
        if (trusted) {
            webView.addJavascriptInterface(mReactJsBridge, "Android");
            if (reactInterfaceAdded) {
                webView.addJavascriptInterface(mReactJsBridge, REACT_IO_JS_INTERFACE_LABEL);
            }
        } else {
            webView.removeJavascriptInterface("Android");
            webView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL);
        }
    }

    /**
     * Unregisters from the bus joined in onCreateView, so the Subscribe methods receive no events
     * while there is no view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Registers with the bus so that bus replies reach the Subscribe methods, and runs init so
     * that webView exists before onViewCreated loads a page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.frag_vehicle_ins_webview, null);
        BusProvider.getInstance().register(this);
        trackDeepLinkEvent("GR_REFER_LOAN", FirebaseEventType.DEEPLINK_GoldLoan.toString());
        init();
        return mView;
    }

    /**
     * Builds a timestamped JPEG file under a subfolder of the public Pictures directory and
     * creates the folder if needed. Only the File object is made here; the camera app writes the
     * content. Names take the form img_yyyyMMdd_HHmmss_.jpg.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File folder = new File(storageDir, "FolderName");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, imageFileName + ".jpg");
    }

    /**
     * Finds the views in the inflated layout and applies the shared WebView settings. Remote
     * debugging of web contents is enabled only when the app carries FLAG_DEBUGGABLE, so builds
     * without that flag leave it off.
     */
    private void init() {
        webView = (WebView) mView.findViewById(R.id.webView);
        progressView = mView.findViewById(R.id.progress_dialog);
        WebViewUtil.addWebViewSettings(webView);
        if ((0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Gives the bridge the activity before initializeWebView starts any load; without arguments
     * nothing is loaded.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mReactJsBridge.setActivity(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            initializeWebView(bundle);
        }
    }


    /**
     * Bridge callback that ends the session by finishing the host activity, if the fragment is
     * still attached.
     */
    @Override
    public void onCloseCurrentSession() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Dispatches a payment request from the page by payment_type. payment_v1 starts a PR-id
     * request whose reply reaches onPrIdGenerated over the bus. payment_v2, or a
     * generic_payment_mode of FT, stores the data in ftPaymentInitData and opens either the
     * retailer MPIN dialog or the payment activity. insurance_shop opens the shop MPIN dialog. Any
     * other type, or a missing payment_builder, does nothing.
     */
    @Override
    public void onPaymentInitiatedFromWeb(Bundle payment_data) {

        // payment_type is compared before generic_payment_mode, so a payment_v1 request never
        // reaches the FT check.
        if (payment_data.getParcelable("payment_builder") != null && payment_data.getString("payment_type").equalsIgnoreCase("payment_v1")) {

            VehicleInsGenPrIdRequestDto finalGenPrIdRequestDto =
                    payment_data.getParcelable("payment_builder");
            enquiryUrl = payment_data.getString("enquiry_url");
            // Attaches the current session id to the request before it is sent.
            finalGenPrIdRequestDto.setFeSessionId(Util.sessionId());
            // Posted to the UI thread so that the progress view changes and the task starts on the
            // main thread, whichever thread delivered this call.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog(true);
                    new VehicleInsGenPrIdTask(finalGenPrIdRequestDto).request();
                }
            });
        } else if (payment_data.getParcelable("payment_builder") != null && (payment_data.getString("payment_type").equalsIgnoreCase("payment_v2") || payment_data.getString("generic_payment_mode").equalsIgnoreCase("FT"))) {

            ftPaymentInitData = payment_data.getParcelable("payment_builder");

            // A generic_payment_by of ret_mcash goes through the retailer MPIN dialog; any other
            // value opens ActivityPaymentContainer.
            if ("ret_mcash".equalsIgnoreCase(payment_data.getString("generic_payment_by"))) {
                openMpinDialog(ftPaymentInitData);
            } else {
                Intent intent = new Intent(getActivity(), ActivityPaymentContainer.class);
                intent.putExtra("payment_title", ftPaymentInitData.getRemarks());
                intent.putExtra("payment_enquiry_url", ftPaymentInitData.getEnquiryUrl());
                intent.putExtra("payment_init_data", ftPaymentInitData);
                intent.putExtra("paymentMode", !StringUtils.isEmptyOrNull(ftPaymentInitData.getPaymentMode()) ? ftPaymentInitData.getPaymentMode() : "");
                intent.putExtra("generic_insurance_product_id", ftPaymentInitData.getInsuranceProductId());
                intent.putExtra("biometricConsent", ftPaymentInitData.getBiometricConsent());
                // Started from the activity with request code 2000, so the result is delivered to
                // the activity's onActivityResult rather than to this fragment.
                getActivity().startActivityForResult(intent, 2000);
            }
        } else {
            // Shop insurance requests skip the PR-id step and go straight to the shop MPIN dialog
            // with the page's data.
            if (payment_data.getParcelable("payment_builder") != null && payment_data.getString("payment_type").equalsIgnoreCase("insurance_shop")) {
                ShopInsPaymentInitiationDto finalGenPrIdRequestDto =
                        payment_data.getParcelable("payment_builder");
                showMPINDialog(finalGenPrIdRequestDto);
            }
        }

    }

    private void loadMpinFlow() {
        try {
            String tempData = "{\"purposeCode\":\"BAXA_2W\",\"purposeRefID\":\"906550\",\"lobID\":\"16\",\"transType\":\"BAXA_2W_INSURANCE\",\"remarks\":\"Buy insurance\",\"premiumAmt\":\"2361.0\",\"circleID\":\"14\",\"enquiryUrl\":\"https://payments-uat.example/insurance/v1/enquiry/purpose\",\"customerId\":\"9000000001\"}";
            Log.e(LOG_TAG, tempData);
            VehiclePrIdDataDto vehiclePrIdData = new Gson().fromJson(tempData, VehiclePrIdDataDto.class);
            VehicleInsGenPrIdRequestDto requestDto = new VehicleInsGenPrIdRequestDto();
            requestDto.setPurposeCode(vehiclePrIdData.getPurposeCode());
            requestDto.setPurposeRefNumber(vehiclePrIdData.getPurposeRefID());
            requestDto.setTxnAmount(NumberUtils.toString(vehiclePrIdData.getPremiumAmt()));
            VehicleInsGenPrIdRequestDto.FromActorDetailsBean fromActor = new VehicleInsGenPrIdRequestDto.FromActorDetailsBean();
            fromActor.setActorIdType("MSISDN");
            fromActor.setActorIdValue(APBSharedPrefrenceUtil.getString("mobileNo", ""));
            fromActor.setActorSegment("SCM");
            requestDto.setFromActorDetails(fromActor);

            VehicleInsGenPrIdRequestDto.ToActorDetailsBean toActorDetailsBean = new VehicleInsGenPrIdRequestDto.ToActorDetailsBean();
            requestDto.setToActorDetails(toActorDetailsBean);

            VehicleInsGenPrIdRequestDto.OnBehalfActorDetailsBean onBehalfActorDetailsBean = new VehicleInsGenPrIdRequestDto.OnBehalfActorDetailsBean();
            onBehalfActorDetailsBean.setActorIdType("MSISDN");
            onBehalfActorDetailsBean.setActorIdValue(vehiclePrIdData.getCustomerId());
            requestDto.setOnBehalfActorDetails(onBehalfActorDetailsBean);

            VehicleInsGenPrIdRequestDto.AssistingActorDetailsBean assistingActorDetailsBean = new VehicleInsGenPrIdRequestDto.AssistingActorDetailsBean();
            requestDto.setAssistingActorDetails(assistingActorDetailsBean);
            Bundle bundle = new Bundle();
            bundle.putParcelable("payment_builder", requestDto);
            onPaymentInitiatedFromWeb(bundle);
        } catch (NullPointerException e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
        } catch (Exception e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
        }
    }

    private void loadDummyPayFlow() {
        String tempData = "{\"paymentBy\": \"customer\",\n" +
                "\"paymentFor\": \"POS SJBY\",\n" +
                "\"paymentTo\": \"Example Insurer\",\n" +
                "\"purposeCode\": \"SJBY_LI\",\n" +
                "\"sourceId\": \"SJBY_LI\",\n" +
                "\"purposeRefID\": \"906550\",\n" +
                "\"lobID\": \"16\",\n" +
                "\"transType\": \"BAXA_2W_INSURANCE\",\n" +
                "\"remarks\": \"Buy insurance\",\n" +
                "\"premiumAmt\": \"1556\",\n" +
                "\"enquiryUrl\": \"https://payments-uat.example/insurance/v1/enquiry/purpose\",\n" +
                "\"customerBal\": \"22400.0\",\n" +
                "\"purposeCode\": \"SJBY_LI\",\n" +
                "\"insuranceId\": \"917751\",\n" +
                "\"customerId\": \"9000000002\"}";

        PaymentInitiationDto data = new Gson().fromJson(tempData, PaymentInitiationDto.class);
        Intent intent = new Intent(getActivity(), ActivityPaymentContainer.class);
        intent.putExtra("payment_title", "Dummy Title");
        intent.putExtra("payment_init_data", data);
        intent.putExtra("payment_enquiry_url", enquiryUrl);
        getActivity().startActivityForResult(intent, 2000);
    }

    /**
     * Bus reply to the PR-id request started in onPaymentInitiatedFromWeb. It always hides the
     * progress view. Status 0 with data opens the vehicle MPIN dialog, any other non-null response
     * shows its error message, and a null response shows nothing.
     */
    @Subscribe
    public void onPrIdGenerated(BusEvent<VehicleInsPrIdResponse> event) {
        showProgressDialog(false);
        VehicleInsPrIdResponse response = event.getResponse();
        if (response != null && response.getStatus().intValue() == 0 && response.getData() != null) {
            showMPINDialog(response.getData());
        } else if (response != null) {
            Util.showToastS(response.getErrorMessage());
        }
    }


    /**
     * Shows the vehicle payment result over the web view with the response data, its status, and
     * the enquiry URL saved from the payment_v1 request.
     */
    @Override
    public void onPaymentSuccess(VehicleInsPaymentResponse response) {
        Fragment fragment = new FragmentVehiclePaymentResult();
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_data", response.getData());
        bundle.putInt("status", response.getStatus());
        bundle.putString("enquiry_url", enquiryUrl);
        fragment.setArguments(bundle);
        openPaymentStatusFragment(fragment,
                FragmentVehiclePaymentResult.class.getSimpleName());
    }

    /**
     * Picks the status passed to the result screen: status 2 with data stays 2, any other status
     * with data becomes 1, and no data becomes 3. The PR id is passed only when data exists. For
     * example, status 5 with data gives status 1 plus that data's PR id.
     */
    @Override
    public void onPaymentError(VehicleInsPaymentResponse response) {

        if (response.getData() != null && response.getStatus().intValue() == 2) {

            Fragment fragment = new FragmentVehiclePaymentResult();
            Bundle bundle = new Bundle();
            bundle.putInt("status", 2);
            bundle.putString("error_msg", response.getErrorMessage());
            bundle.putString("key_prid", response.getData().getPrId());
            fragment.setArguments(bundle);
            openPaymentStatusFragment(fragment,
                    FragmentVehiclePaymentResult.class.getSimpleName());
        } else if (response.getData() != null) {
            Fragment fragment = new FragmentVehiclePaymentResult();
            Bundle bundle = new Bundle();
            bundle.putInt("status", 1);
            bundle.putString("error_msg", response.getErrorMessage());
            bundle.putString("key_prid", response.getData().getPrId());
            fragment.setArguments(bundle);
            openPaymentStatusFragment(fragment,
                    FragmentVehiclePaymentResult.class.getSimpleName());
        } else {
            Fragment fragment = new FragmentVehiclePaymentResult();
            Bundle bundle = new Bundle();
            bundle.putInt("status", 3);
            bundle.putString("error_msg", response.getErrorMessage());
            fragment.setArguments(bundle);
            openPaymentStatusFragment(fragment,
                    FragmentVehiclePaymentResult.class.getSimpleName());
        }
    }


    /**
     * Replaces the web journey with the document upload screen. A null name with
     * POP_BACK_STACK_INCLUSIVE pops every back-stack entry first, and the upload fragment then
     * replaces the container content under the UPLOAD_DOCS back-stack name.
     */
    @Override
    public void onUploadInitiatedFromWeb() {
        Bundle docBundle = new Bundle();
        // These arguments select the upload screen, mark the upload as not forced, and start with
        // no skips.
        docBundle.putInt("whichFragmentToLoad", 117);
        docBundle.putBoolean("fromForceUpload", false);
        docBundle.putInt("skipCount", 0);
        Fragment fragment = new FragmentDocUpload();
        fragment.setArguments(docBundle);
        String tag = Constants.APBTitleBarHeading.UPLOAD_DOCS;
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(tag).replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Bridge entry for the two-wheeler capture. isFromTwoWheeler is set before the permission
     * check so that a grant in onRequestPermissionsResult calls this method again. With
     * permission, the camera writes into a new image file and the result returns to
     * onActivityResult under REACT_CODE_CAMERA's value, REQUEST_CODE_CAMERA.
     */
    @Override
    public void openCameraView() {
        isFromTwoWheeler = true;
        if (checkPermission()) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    LogUtils.errorLog(LOG_TAG, getString(R.string.posp_unable_to_create_img_file_msg), ex);

                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // Stored without a file: prefix, because onActivityResult builds a File from
                    // this path.
                    mCameraPhotoPath = photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }
            startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);

        } else {
            requestPermission();
        }
    }

    /**
     * MSP variant of the camera entry. It sets isFromMSP so that onActivityResult routes the
     * capture to OCR, and unlike the other overload it launches the camera without a permission
     * check. The isMSP argument is not read.
     */
    @Override
    public void openCameraView(boolean isMSP) {
        isFromMSP = true;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                LogUtils.errorLog(LOG_TAG, getString(R.string.posp_unable_to_create_img_file_msg), ex);

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                mCameraPhotoPath = photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                takePictureIntent = null;
            }
        }
        startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
    }

    /**
     * Routes results by the journey flags. Two-wheeler captures are cropped and then sent to the
     * page as a Base64 image. MSP captures are cropped and then read by OCR. All other results,
     * including MSP results with INPUT_FILE_REQUEST_CODE, answer a pending WebView file chooser. A
     * two-wheeler result also continues into the later branches, which hand codes they do not
     * handle to super.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent intent) {
        if (isFromTwoWheeler) {
            if (requestCode == REQUEST_CODE_CAMERA) {

                try {
                    if (mCameraPhotoPath != null) {
                        File fileUri = new File(mCameraPhotoPath);
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(fileUri);
                        mediaScanIntent.setData(contentUri);
                        // Starts the crop screen; its result returns here and is handled by the
                        // crop branch below.
                        onSelectImageClick(contentUri);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.camera_error_msg), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtils.errorLog(LOG_TAG, e.getMessage());
                }
            } else if (requestCode == 203) { // crop activity result
                if (resultCode == Activity.RESULT_OK) {
                    CropImageView.CropResult result = CropImage.getActivityResult(intent);
                    if (result.isSuccessful()) {
                        doScanOfPickedImage(result.getUri());
                    }
                } else if (resultCode == 204) {
                    //Failed to Crop the Image.
                    Toast.makeText(getActivity(), getString(R.string.unable_to_crop_images), Toast.LENGTH_LONG).show();
                }
            }
        }
        // Excluding INPUT_FILE_REQUEST_CODE lets an MSP page still use the file chooser, whose
        // results fall through to the else branch.
        if (isFromMSP && requestCode != INPUT_FILE_REQUEST_CODE) {
            if (requestCode == REQUEST_CODE_CAMERA) {

                try {
                    if (mCameraPhotoPath != null) {
                        File fileUri = new File(mCameraPhotoPath);
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(fileUri);
                        mediaScanIntent.setData(contentUri);
                        onSelectImageClick(contentUri);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.camera_error_msg), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtils.errorLog(LOG_TAG, e.getMessage());
                }
                // Returns so that a camera result is not also passed to the chooser handling.
                return;
            } else if (requestCode == 203) { // crop activity result
                if (resultCode == Activity.RESULT_OK) {
                    CropImageView.CropResult result = CropImage.getActivityResult(intent);
                    if (result.isSuccessful()) {
                        getTextFromBitmap(result.getUri());
                    }
                } else if (resultCode == 204) {
                    //Failed to Crop the Image.
                    Toast.makeText(getActivity(), getString(R.string.unable_to_crop_images), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Answers only when a chooser is pending. RESULT_OK returns the picked or captured
                // URI, and the callback is cleared in both outcomes so the next chooser starts
                // fresh.
                if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
                    // Check that the response is a good one
                    if (resultCode == Activity.RESULT_OK) {
                        Uri[] results = null;
                        // The camera was given EXTRA_OUTPUT, so a capture can return without a
                        // data Intent; the saved path, with its file: prefix, then stands for the
                        // photo. If neither source yields a URI, null is delivered.
                        if (intent == null) {
                            // If there is not data, then we may have taken a photo
                            if (mCameraPhotoPath != null) {
                                results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                            }
                        } else {
                            String dataString = intent.getDataString();
                            if (dataString != null) {
                                results = new Uri[]{Uri.parse(dataString)};
                            }
                        }

                        mFilePathCallback.onReceiveValue(results);
                        mFilePathCallback = null;
                        return;
                    }

                    // Any non-OK result, such as the user backing out, delivers an empty array so
                    // the page's file input is released.
                    mFilePathCallback.onReceiveValue(new Uri[0]);
                    mFilePathCallback = null;
                    return;
                }
                super.onActivityResult(requestCode, resultCode, intent);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
                    Uri result = null;
                    try {
                        if (resultCode != Activity.RESULT_OK) {
                            result = null;
                        } else {
                            // retrieve from the private variable if the intent is null
                            result = intent == null ? mCapturedImageURI : intent.getData();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "activity :" + e,
                                Toast.LENGTH_LONG).show();
                    }
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    super.onActivityResult(requestCode, resultCode, intent);
                }
            }
        }
    }


    /**
     * Opens the crop screen with a requested size of 500 by 500 and this fragment as the result
     * target, so the crop result arrives in onActivityResult.
     */
    private void onSelectImageClick(Uri imageUri) {

        CropImage.activity(imageUri).setActivityTitle("Crop").setRequestedSize(500, 500).start(requireContext(), this);
    }


    /**
     * Saves the WebView's own state into a nested bundle under webViewState, which
     * onActivityCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = new Bundle();
        // here implementing save method
        webView.saveState(bundle);
        outState.putBundle("webViewState", bundle);
    }

    /**
     * Restores the WebView state saved in onSaveInstanceState. This callback runs after
     * onViewCreated, so initializeWebView has already started its load when restoreState is
     * applied.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle("webViewState");
            if (bundle != null) {
                webView.restoreState(bundle);
            }
        }
    }

    /**
     * Reads the launch arguments and applies them in order: cache clearing, loading the URL
     * through the method for the journey, keyboard mode, then the JS interface. The MSP path
     * checks permissions here because loadWebView does not, while loadZopperWebView checks them
     * itself. A null url loads nothing.
     */
    protected void initializeWebView(Bundle bundle) {
        tag = bundle.getString("from");
        String userInputKeypadMode = bundle.getString("keypad");
        String clearCacheSetting = bundle.getString("clear_cache");
        String jsInterfaceSetting = bundle.getString("js_interface");
        url = bundle.getString("url", null);
        isFromInsuranceProfile = bundle.getBoolean(Constants.APBTitleBarHeading.INSURANCE_PROFILE, false);
        isFromMSP = bundle.getBoolean(Constants.APBTitleBarHeading.MOBILE_SCREEN_PROTECT, false);
        posInsuranceProductName = bundle.getString(Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT);
        // A clear_cache value of enable, in any case, wipes history, form data and the cache, and
        // switches to LOAD_NO_CACHE before the first load.
        if (!StringUtils.isEmpty(clearCacheSetting) && clearCacheSetting.equalsIgnoreCase("enable")) {
            webView.clearHistory();
            webView.clearFormData();
            webView.clearCache(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            CacheUtil.clearCache(getActivity(), 0);
        }
        if (url != null) {
            if (isFromInsuranceProfile) {
                loadZopperWebView(url);
            } else if (isFromMSP) {
                if (checkPermission()) {
                    loadWebView(url);
                } else {
                    requestPermission();
                }
            } else {
                loadWebView(url);
            }
        }

        if (!StringUtils.isEmpty(userInputKeypadMode)) {
            handleKeyboardScroll(userInputKeypadMode);
        }

        // The bridge callbacks are wired only when SecurityUtil.isTrustedUrl accepts the start
        // URL. This step runs after the load has started, and setJsInterface also sets the
        // JavaScript flag, so it overrides whatever the load method set.
        if (SecurityUtil.isTrustedUrl(url)) {
            setJsInterface(jsInterfaceSetting);
        }
    }

    /**
     * Runs on-device text recognition on the cropped image and passes the text to the page's
     * imageTextOCR function. The recognizer is released right after detection. Newlines are
     * removed so the value stays on one line inside the script. A bitmap that cannot be read sends
     * nothing.
     */
    private void getTextFromBitmap(Uri contentUri) {
        String scannedValue = "";
        Bitmap bitmap = Util.getBitmap(getActivity().getContentResolver(), contentUri);
        if (bitmap != null) {

            TextRecognizer textScanner = new TextRecognizer.Builder(getActivity()).build();
            Frame imageData = new Frame.Builder().setBitmap(bitmap).build();
            SparseArray<TextBlock> textBlocks = textScanner.detect(imageData);
            textScanner.release();
            for (int i = 0; i < textBlocks.size(); i++) {
                TextBlock textBlock = textBlocks.get(textBlocks.keyAt(i));
                scannedValue = textBlock.getValue();
            }
            scannedValue = scannedValue.toString().replace("\n", "");
            // Escape the scanned text so it stays inside the JavaScript string literal
            String escapedValue = scannedValue.replace("\\", "\\\\").replace("'", "\\'");
            String js = "javascript:imageTextOCR('" + escapedValue + "')";
            webView.evaluateJavascript(js, null);
            LogUtils.debugLog("getTextFromBitmap::", scannedValue);

        }
    }

    /**
     * Decodes the cropped two-wheeler image and sends it to the page; an image that cannot be read
     * sends nothing.
     */
    private void doScanOfPickedImage(Uri contentUri) {

        Bitmap bitmap = Util.getBitmap(getActivity().getContentResolver(), contentUri);
        if (bitmap != null) {
            sendBytesToPWa(bitmap);
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 70, Base64-encodes it and calls the page's
     * saveImage function with the result. Base64.DEFAULT adds a newline after every 76 characters
     * and at the end, so a 300-byte JPEG becomes 400 characters broken over six lines. Stripping
     * the newlines keeps the JavaScript string literal on one line, and Base64 output contains no
     * quote or backslash that would need escaping.
     */
    private void sendBytesToPWa(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] fileBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(fileBytes, Base64.DEFAULT).replace("\n", "");
        LogUtils.debugLog("sendBytesToPWa::", encodedImage);
        try {

            String js = "javascript:saveImage('" + encodedImage + "')";
            webView.evaluateJavascript(js, null);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * A keypad value of soft, in any case, makes the window resize for the keyboard; any other
     * non-empty value pans it instead. For example, PAN or none both give SOFT_INPUT_ADJUST_PAN.
     */
    private void handleKeyboardScroll(String keyboardOption) {
        if (getActivity().getWindow() != null) {

            if (keyboardOption.equalsIgnoreCase("soft")) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }

    /**
     * A non-empty js_interface argument points every bridge callback at this fragment, exposes the
     * bridge under REACT_IO_JS_INTERFACE_LABEL, records this in reactInterfaceAdded for
     * applyUrlAccess, and enables JavaScript. An empty or null value removes that name and
     * disables JavaScript for the whole WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setJsInterface(String jsInterfaceSetting) {
        if (!StringUtils.isEmpty(jsInterfaceSetting)) {
            mReactJsBridge.setSessionCloseCallback(this);
            mReactJsBridge.setPaymentCallback(this);
            mReactJsBridge.setUploadDocCallback(this);
            mReactJsBridge.setOnFetchImageListener(this);
            webView.addJavascriptInterface(mReactJsBridge, REACT_IO_JS_INTERFACE_LABEL);
            reactInterfaceAdded = true;
            webView.getSettings().setJavaScriptEnabled(true);
        } else {
            webView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL);
            reactInterfaceAdded = false;
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    /**
     * Loads the general journey page with WebViewClientPayment as the client. Its chrome client
     * offers images from the picker plus a camera capture. Unlike loadZopperWebView, this method
     * adds no bridge, no download handling and no permission check.
     */
    private void loadWebView(String url) {
        webView.getSettings().setNeedInitialFocus(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true, "", "Loading ...."));
        webView.loadUrl(url);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Double check that we don't have any existing callbacks
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // Uses the same file: prefix as the profile chooser; the chooser branch of
                        // onActivityResult reads it back.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }


                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // Only image types are offered here, while the profile chooser also allows PDFs.
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
                return true;
            }

        });
    }


    /**
     * Adds the result fragment on top of frag_container instead of replacing it, so the web view
     * stays underneath and popping the Result entry returns to it. The host must be an
     * APBActivity, or the cast throws ClassCastException.
     */
    private void openPaymentStatusFragment(Fragment fragment, String tag) {
        ((APBActivity) getActivity()).setSelectedFragment(null);
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frag_container, fragment).addToBackStack("Result").commit();
    }

    /**
     * Maps a failed insurance payment to the result screen's status. Data with status 1 or 2 gives
     * status 1 with the server message. Any other response gives status 3 with its message, or the
     * generic failure text when that message is empty. A null response gives status 4 with the
     * unknown-error text. For example, status 7 with an empty message gives 3 and the generic
     * failure text.
     */
    private void showErrorScreen(InsurancePaymentResponse response) {
        Bundle bundle = new Bundle();
        bundle.putInt("which", 1001);
        Fragment fragment = new FragmentInsurancePaymentResult();

        if (response != null) {
            if (response.getData() != null && (response.getStatus().intValue() == 2 || response.getStatus().intValue() == 1)) {
                bundle.putInt("status", 1);
                bundle.putString("error_msg", response.getErrorMessage());
                fragment.setArguments(bundle);
                replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
            } else {
                String errorMsg = !StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : getString(R.string.apb_transaction_failed);
                bundle.putInt("status", 3);
                bundle.putString("error_msg", errorMsg);
                fragment.setArguments(bundle);
                replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
            }
        } else {
            String errorMsg = Resource.toString(R.string.apb_transaction_unk_exp);
            bundle.putInt("status", 4);
            bundle.putString("error_msg", errorMsg);
            fragment.setArguments(bundle);
            replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());
        }
    }

    /**
     * Uses the same transaction as openPaymentStatusFragment: adds the fragment over the container
     * under the Result back-stack name.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        ((APBActivity) getActivity()).setSelectedFragment(null);
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frag_container, fragment).addToBackStack("Result").commit();
    }

    /**
     * Opens the retailer MPIN dialog for a payment_v2 or FT request. The retailer number comes
     * from preferences only when it is a valid string; otherwise it stays empty. An FT payment
     * mode, in any case, creates the dialog with a different argument than other modes. The
     * outcome arrives as a PaymentEvent in onFTPaymentInitiatedResponse, which works through the
     * dialog field.
     */
    public void openMpinDialog(PaymentInitiationDto paymentInitiationDto) {
        String retMobileNum = "";
        if (Util.isValidString(APBSharedPrefrenceUtil.getString("mobileNo", ""))) {
            retMobileNum = APBSharedPrefrenceUtil.getString("mobileNo", "");
        }
        if ("FT".equalsIgnoreCase(paymentInitiationDto.getPaymentMode())) {
            dialog = DialogRetailerMpin.newInstance(102);
        } else {
            dialog = DialogRetailerMpin.newInstance(100);
        }

        // Copies the customer, amount, product and payment details into the request the dialog
        // submits; the insurance id is sent as the PR id.
        RequestData requestData = new RequestData();
        requestData.setCustMsisdn(paymentInitiationDto.getCustomerId());
        requestData.setAmount(paymentInitiationDto.getPremiumAmt());
        requestData.setRetailer(retMobileNum);
        requestData.setPurposeCode(paymentInitiationDto.getPurposeCode());
        requestData.setPrId(paymentInitiationDto.getInsuranceId());
        requestData.setPaymentMode(paymentInitiationDto.getPaymentMode());
        requestData.setPaymentType(paymentInitiationDto.getPaymentBy());
        requestData.setInsuranceProductId(paymentInitiationDto.getInsuranceProductId());

        dialog.setListener(this);
        dialog.setInsuranceListener(this);

        dialog.setRequestData(requestData);
        dialog.show(getActivity().getSupportFragmentManager(), "CustomerPaymentMPIN");
    }

    /**
     * Bus reply to the MPIN payment, and branch order matters. A successful FT payment shows the
     * result. MPIN errors go back to the dialog. The listed failure codes and other failures
     * dismiss the dialog and show the error screen. A timeout with data is shown through
     * onPaymentSuccess. Any exception dismisses the dialog and shows the unknown-error screen if
     * the fragment is still attached.
     */
    @Subscribe
    public void onFTPaymentInitiatedResponse(PaymentEvent<InsurancePaymentResponse> paymentEvent) {
        DialogUtil.dismissLoadingDialog();
        InsurancePaymentResponse response = paymentEvent.getResponse();
        try {
            if (response != null) {

                // A successful response in a mode other than FT falls through to the later
                // branches.
                if (response.isSuccessful() && "FT".equalsIgnoreCase(ftPaymentInitData.getPaymentMode())) {
                    onPaymentSuccess(response);
                    // dismissAllowingStateLoss avoids an exception if the activity state has
                    // already been saved.
                    dialog.dismissAllowingStateLoss();
                } else if ("INS_PLATFORM_051".equalsIgnoreCase(response.getCode()) || response.isLastMpinAttempt() || response.isMPINError()) { // check if mpin wrong
                    // The dialog is not dismissed here, so the user can enter the MPIN again.
                    dialog.onCustomerPaymentError(response);
                } else if (response.isRequestFail() && (response.isAccountBlocked() || "INS_PMT_SUCC_001".equalsIgnoreCase(response.getCode()) || "INS_POL_IN_PROGRESS".equalsIgnoreCase(response.getCode()) || "INS_PMT_STATUS_NA".equalsIgnoreCase(response.getCode()) || "INS_PMT_FAIL_001".equalsIgnoreCase(response.getCode()) || "INS_PMT_ENQ_FAIL_001".equalsIgnoreCase(response.getCode()))) {

                    dialog.dismissAllowingStateLoss();
                    showErrorScreen(response);
                } else if (response.getData() != null && response.isRequestTimeOut()) {

                    // A timed-out request that carries data still leads to a result screen rather
                    // than a failure screen.
                    dialog.dismissAllowingStateLoss();
                    onPaymentSuccess(response);
                } else if (response.isRequestFail()) {
                    dialog.dismissAllowingStateLoss();
                    showErrorScreen(response);
                } else {
                    dialog.dismissAllowingStateLoss();
                    showErrorScreen(response);
                }
            } else {
                dialog.dismissAllowingStateLoss();
                showErrorScreen(null);
            }

        } catch (Exception e) {
            LogUtils.errorLog(LOG_TAG, e.getMessage());
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
            if (getActivity() != null) {
                showErrorScreen(null);
            }
        }
    }

    /**
     * Builds the insurance result screen from the response and the stored ftPaymentInitData, so it
     * must only run after onPaymentInitiatedFromWeb has stored that data. An empty mode or enquiry
     * URL is passed as an empty string.
     */
    public void onPaymentSuccess(InsurancePaymentResponse response) {
        Fragment fragment = new FragmentInsurancePaymentResult();
        Bundle bundle = new Bundle();
        bundle.putString("paymentMode", !StringUtils.isEmptyOrNull(ftPaymentInitData.getPaymentMode()) ? ftPaymentInitData.getPaymentMode() : "");
        bundle.putInt("which", 1001);
        bundle.putInt("status", response.getStatus());
        bundle.putString("enquiry_url", !StringUtils.isEmptyOrNull(enquiryUrl) ? enquiryUrl : "");
        bundle.putString("insurance_id", ftPaymentInitData.getInsuranceId());
        bundle.putParcelable("payment_data", response.getData());
        bundle.putString("source_id", ftPaymentInitData.getSourceId());
        bundle.putString("generic_insurance_product_id", ftPaymentInitData.getInsuranceProductId());
        fragment.setArguments(bundle);
        replaceFragment(fragment, FragmentInsurancePaymentResult.class.getSimpleName());

    }

    @Override
    public void onPaymentError(InsurancePaymentResponse paymentResponse) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRetailerPaymentSuccess() {

    }


    @Override
    public void onCustomerPaymentSuccess() {

    }

    /**
     * Shows the shop payment result with the response data and its code.
     */
    @Override
    public void onShopPaymentSuccess(ShopInsPaymentResponse response) {
        Fragment fragment = new FragmentShopInsPaymentResult();
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_data", response.getData());
        bundle.putString("code", response.getCode());
        fragment.setArguments(bundle);
        openPaymentStatusFragment(fragment,
                FragmentShopInsPaymentResult.class.getSimpleName());
    }

    /**
     * Codes SK_INS_110, 103, 108 and 109 are passed through with the narration as the message, and
     * only SK_INS_110 also passes the data. Any other code, or missing data, is shown as
     * SK_INS_102. For example, code SK_INS_105 with data becomes SK_INS_102 with that data's
     * narration.
     */
    @Override
    public void onShopPaymentError(ShopInsPaymentResponse response) {
        if (response.getData() != null && response.getCode().equals("SK_INS_110")) {
            Fragment fragment = new FragmentShopInsPaymentResult();
            Bundle bundle = new Bundle();
            bundle.putString("code", "SK_INS_110");
            bundle.putString("error_msg", response.getData().getNarration());
            bundle.putParcelable("payment_data", response.getData());
            fragment.setArguments(bundle);
            openPaymentStatusFragment(fragment,
                    FragmentShopInsPaymentResult.class.getSimpleName());
        } else if (response.getData() != null && response.getCode().equals("SK_INS_103")) {
            Fragment fragment = new FragmentShopInsPaymentResult();
            Bundle bundle = new Bundle();
            bundle.putString("code", "SK_INS_103");
            bundle.putString("error_msg", response.getData().getNarration());
            fragment.setArguments(bundle);
            openPaymentStatusFragment(fragment,
                    FragmentShopInsPaymentResult.class.getSimpleName());
        } else if (response.getData() != null && response.getCode().equals("SK_INS_108")) {
            Fragment fragment = new FragmentShopInsPaymentResult();
            Bundle bundle = new Bundle();
            bundle.putString("code", "SK_INS_108");
            bundle.putString("error_msg", response.getData().getNarration());
            fragment.setArguments(bundle);
            openPaymentStatusFragment(fragment,
                    FragmentShopInsPaymentResult.class.getSimpleName());
        } else if (response.getData() != null && response.getCode().equals("SK_INS_109")) {
            Fragment fragment = new FragmentShopInsPaymentResult();
            Bundle bundle = new Bundle();
            bundle.putString("code", "SK_INS_109");
            bundle.putString("error_msg", response.getData().getNarration());
            fragment.setArguments(bundle);
            openPaymentStatusFragment(fragment,
                    FragmentShopInsPaymentResult.class.getSimpleName());
        } else {
            Fragment fragment = new FragmentShopInsPaymentResult();
            Bundle bundle = new Bundle();
            bundle.putString("code", "SK_INS_102");
            bundle.putString("error_msg", response.getData() != null ? response.getData().getNarration() : getString(R.string.apb_transaction_failed));
            fragment.setArguments(bundle);
            openPaymentStatusFragment(fragment,
                    FragmentShopInsPaymentResult.class.getSimpleName());
        }
    }

    /**
     * On press and release, focuses the touched view if needed and then clears its focus.
     * Returning false leaves the event to the view's normal handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            view.clearFocus();
        }
        return false;
    }

    @Override
    public void onMpinCancel() {

    }


    /**
     * Opens the vehicle MPIN dialog with this fragment as cancel and payment listener, so the
     * outcome comes back through this fragment's callbacks. A failure to show the dialog becomes a
     * toast.
     */
    private void showMPINDialog(VehicleInsPrIdResponseDto.DataBean data) {
        try {
            DialogVehicleInsMpin dialog = new DialogVehicleInsMpin();
            dialog.setListener(this);
            dialog.setPaymentListener(this);
            dialog.setPaymentRequestDto(data);
            dialog.show(getActivity().getSupportFragmentManager(), "VehicleInsMPIN");

        } catch (Exception e) {
            Util.showToastS(getContext(), "Error!!");
        }
    }

    /**
     * Shop variant of the MPIN dialog, with this fragment as listener for the shop payment
     * callbacks; it uses the same dialog tag as the vehicle variant.
     */
    private void showMPINDialog(ShopInsPaymentInitiationDto data) {
        try {
            DialogShopInsMpin dialog = new DialogShopInsMpin();
            dialog.setListener(this);
            dialog.setPaymentListener(this);
            dialog.setPaymentRequestDto(data);
            dialog.show(getActivity().getSupportFragmentManager(), "VehicleInsMPIN");

        } catch (Exception e) {
            Util.showToastS(getContext(), "Error!!");
        }
    }

    /**
     * Toggles the progress overlay; it does nothing before init has found the view.
     */
    protected void showProgressDialog(boolean showProgress) {
        if (progressView != null) {
            if (showProgress) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a javascript: URL for loadUrl that fetches the blob inside the page, reads it as a
     * data URL and passes the result to Android.getBase64FromBlobData, so the page must have an
     * object under the Android name. A URL not starting with blob gets a script that only logs to
     * the console.
     */
    public static String getBase64StringFromBlobUrl(String blobUrl) {
        if (blobUrl.startsWith("blob")) {
            return "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '" + blobUrl + "', true);" +
                    "xhr.setRequestHeader('Content-type','application/pdf');" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobPdf = this.response;" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobPdf);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            Android.getBase64FromBlobData(base64data);" +
                    "        }" +
                    "    }" +
                    "};" +
                    "xhr.send();";
        }
        return "javascript: console.log('It is not a Blob URL');";
    }

}
