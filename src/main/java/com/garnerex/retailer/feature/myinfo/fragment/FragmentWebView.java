/*
 * Shows a web page inside this fragment, picking the title, address and web client from the
 * integer passed to newInstance. Codes 22 and 28 load the passed training URL, and 24 loads the
 * app's offers URL. Only code 28 adds a JavaScript bridge and wires the continue button. The
 * bridge lets the page submit answers or toggle that button, and the button, after location
 * checks, sends a proceed-training request on an executor. Replies arrive as bus events on the two
 * subscriber methods, which are registered only between onCreateView and onDestroyView, and lead
 * to a questions screen or a result screen.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.CustomWebViewClient;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.garnerex.retailer.feature.training.dto.ProceedTrainingRequestDto;
import com.garnerex.retailer.feature.training.dto.ProceedTrainingResponseDto;
import com.garnerex.retailer.feature.training.dto.QuestionDto;
import com.garnerex.retailer.feature.training.dto.SubmitHtmlAnswersResponseDto;
import com.garnerex.retailer.feature.training.event.ProceedTrainingEvent;
import com.garnerex.retailer.feature.training.event.SubmitAnswerEvent;
import com.garnerex.retailer.feature.training.fragment.FragmentTrainingQuestions;
import com.garnerex.retailer.feature.training.response.ProceedTrainingResponse;
import com.garnerex.retailer.feature.training.task.ProceedTrainingTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

public class FragmentWebView extends FragmentAPBBase implements View.OnClickListener {
    private WebView webView;
    private TextView titleView;

    private View mView;
    /**
     * Screen code read from the arguments; a missing key gives -999, which matches no branch in
     * loadURL, so nothing is loaded.
     */
    private int which;
    private String trainingUrl;
    private FrameLayout frameProgressBar;
    private Button continueBtn;
    /**
     * Sent as the training language in the proceed request; it starts as "EN" and nothing in this
     * class assigns it again.
     */
    private String language = "EN";
    /**
     * The value the page passes to onLastPageReached to show the continue button; any other int
     * hides it.
     */
    private static final int IS_LAST_PAGE = 0;

    /**
     * The argument keys here must match the ones read back in getEventJourneyName and init.
     */
    public static FragmentWebView newInstance(int whichFragmentToLoad, String url) {
        FragmentWebView fragmentWebView = new FragmentWebView();
        Bundle args = new Bundle();
        args.putInt("whichFragmentToLoad", whichFragmentToLoad);
        args.putString("training_url", url);
        fragmentWebView.setArguments(args);
        return fragmentWebView;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Maps 22 and 28 to the training journey and 24 to the offer journey; any other value,
        // including the -999 default, gives null.
        which = getArguments().getInt("whichFragmentToLoad", -999);
        if (which == 22) {
            return FirebaseJourneyName.TRAINING;
        } else if (which == 24) {
            return FirebaseJourneyName.OFFER;
        } else if (which == 28) {
            return FirebaseJourneyName.TRAINING;
        }
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.COMMON_WEBVIEW;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set on the host activity's window, so the window content is blocked from
        // screenshots and screen capture. Nothing in this class clears it, so it stays set after
        // this fragment is gone.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_webview, null);
        // Registration lets onProceedTrainingSuccess and onSubmitAnswersSuccess receive bus
        // events. It is paired with the unregister in onDestroyView, so events posted after the
        // view is torn down are not delivered here.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        // After destroy the field is nulled, so a later canGoBack sees null and returns false
        // instead of touching a destroyed WebView.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        titleView = mView.findViewById(R.id.tv_frag_elearning_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        frameProgressBar = mView.findViewById(R.id.frame_progress_bar);
        continueBtn = mView.findViewById(R.id.btn_frag_webview_continue);

        webView = mView.findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
        }
        // Without arguments, which keeps its earlier value (0 unless getEventJourneyName already
        // set it) and trainingUrl stays null.
        if (getArguments() != null) {
            which = getArguments().getInt("whichFragmentToLoad", -999);
            trainingUrl = getArguments().getString("training_url");
        }
        loadURL(which);
    }

    /**
     * Code 22 uses CustomWebViewClient with the progress frame. Codes 24 and 28 use
     * WebViewClientPayment with a "Loading ..." message. Any other code only leaves the title
     * unset.
     */
    public void loadURL(int which) {

        if (which == 22) {
            titleView.setText("MY TRAINING");
            loadCustomWebView(trainingUrl);
        } else if (which == 24) {
            titleView.setText("MY OFFERS");
            loadWebView(APBLibApp.getMyOffersUrl());
        } else if (which == 28) {
            titleView.setText("MY TRAINING");
            loadWebView(trainingUrl);
            // Page scripts reach the inner class as the global object "Android", for example
            // Android.onLastPageReached(0).
            webView.addJavascriptInterface(new JavaScriptInterface(), "Android");
            // The button stays hidden until the page reports its last page through
            // onLastPageReached.
            continueBtn.setVisibility(View.GONE);
            // The click listener is attached only for code 28, so for codes 22 and 24 onClick is
            // never reached from this button.
            continueBtn.setOnClickListener(this);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        }
    }

    /**
     * As a side effect this steps the WebView back one page, and returning true tells the caller
     * the back press was used. The continue button is hidden because the earlier page has not
     * reported itself as the last one.
     */
    public boolean canGoBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            continueBtn.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    private void loadCustomWebView(String url) {
        webView.setWebViewClient(new CustomWebViewClient(frameProgressBar, true));
        webView.loadUrl(url);
    }

    private void loadWebView(String url) {
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true, "", "Loading ..."));
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_frag_webview_continue) {
            eventClick(FirebaseEventType.GO_TRAINING.name());

            // Needs both fine-location permission and device location turned on. When both
            // LocationUtil checks return true, the request is sent; otherwise an alert is shown.
            // Without permission or location, initiateLocation(true) is called instead and no
            // request is made.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    makeProceedTrainingRequest();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    // Callbacks invoked from the training page's JavaScript
    private class JavaScriptInterface {

        /**
         * Methods marked with JavascriptInterface run on a WebView background thread, not the UI
         * thread, which is why the UI work below is posted.
         */
        @JavascriptInterface
        public void onSubmitAnswersClicked(String requestJson) {
            if (requestJson != null) {
                // getAsJsonObject throws if the JSON text is not an object, for example a bare
                // array.
                final JsonObject jsonObject = new JsonParser().parse(requestJson).getAsJsonObject();
                // Posting to the WebView moves the dialog and the submit call onto the UI thread.
                // The loading dialog shown here is dismissed in onSubmitAnswersSuccess.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.showLoadingDialog(getActivity());
                        APBLibApp.getInstance().getTrainingNetworkProvider().submitAnswers(jsonObject);
                    }
                });
            }
        }

        @JavascriptInterface
        public void onLanguageSelected(String language) {

        }

        @JavascriptInterface
        public void onLastPageReached(int i) {
            // For example, onLastPageReached(0) shows the button and onLastPageReached(1) hides
            // it. Each change is posted through the button, so it runs on the UI thread 50 ms
            // later.
            if (i == IS_LAST_PAGE) {
                continueBtn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        continueBtn.setVisibility(View.VISIBLE);

                    }
                }, 50);
            } else {
                continueBtn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        continueBtn.setVisibility(View.GONE);

                    }
                }, 50);
            }
        }
    }

    private void convertQuestionsToHindiFormat(ProceedTrainingResponseDto responseDto) {
        ArrayList<QuestionDto> questions = responseDto.getTrainingQuestions().getQuestions();
        for (QuestionDto questionDto : questions) {
            questionDto.setQuestionDetail(convertUtf8(questionDto.getQuestionDetail()));

            ArrayList<String> hindiOptions=new ArrayList<>();
            ArrayList<String> options = questionDto.getOptions();
            for (String option : options) {
                hindiOptions.add(convertUtf8(option));
            }
            questionDto.setOptions(hindiOptions);
        }
    }

    private String convertUtf8(String textdata) {
        String decoded = null;
        try {
            byte data[] = Base64.decode(textdata, Base64.DEFAULT);
            decoded = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decoded;
    }
    @Subscribe
    public void onProceedTrainingSuccess(ProceedTrainingEvent event) {
        DialogUtil.dismissLoadingDialog();

        ProceedTrainingResponse response = event.getResponse();
        LogUtils.errorLog("tag", " make res " + new Gson().toJson(response));

        if (response.getCode() == 0) {

            ProceedTrainingResponseDto responseDto = response.getResponseDTO();
            if(responseDto!=null&&responseDto.getTrainingQuestions()!=null&&responseDto.getTrainingQuestions().getQuestions()!=null&&responseDto.getTrainingQuestions().getQuestions().size()>0)
            {
                Bundle bundle = new Bundle();
                language.equalsIgnoreCase("HIN");
                // FragmentTrainingQuestions receives the questions as a parcelable list under the
                // key "questionlist".
                bundle.putParcelableArrayList("questionlist", responseDto.getTrainingQuestions().getQuestions());
                FragmentTrainingQuestions trainingQuestions = new FragmentTrainingQuestions();
                trainingQuestions.setArguments(bundle);
                // Replacing the container and adding the transaction to the back stack lets Back
                // return to this web view.
                changeFragment(trainingQuestions, "My Training Question");
            }

        } else {
            Toast.makeText(getContext(), (response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : "Something Went Wrong!!"), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onSubmitAnswersSuccess(SubmitAnswerEvent submitAnswerEvent){
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse commonResponse= submitAnswerEvent.getResponse();
        if (commonResponse != null) {
            if (commonResponse.isSuccessful()) {
                SubmitHtmlAnswersResponseDto.DataDTO dataDTO= (SubmitHtmlAnswersResponseDto.DataDTO) commonResponse.getData();
                Fragment frag=new FragmentResult();
                Bundle bundle = new Bundle();
                bundle.putInt("whichFragmentToLoad",13);
                bundle.putInt("code", commonResponse.getStatus());
                bundle.putString("Score", dataDTO.getScore());
                bundle.putString("product_flag", dataDTO.getTrainingFlag());
                APBLibApp.getInstance().getTrainingNetworkProvider().updateHashMapTrainingFlag(dataDTO.getProductKey(), dataDTO.getTrainingFlag());
                bundle.putString("training msg", dataDTO.getMessage());
                openFragment(frag, bundle);
            } else {
                // A response that is present but not successful shows its own error message; a
                // null response shows a generic string resource.
                Toast.makeText(getContext(), commonResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    private void changeFragment(Fragment targetFragment, String tag) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(tag);
        ft.replace(R.id.frag_container, targetFragment, tag);
        ft.commit();
    }

    private void openFragment(Fragment targetFrag, Bundle bundle) {
        if (bundle != null) {
            targetFrag.setArguments(bundle);
        }
        // Popping with a null name and the inclusive flag clears the whole back stack. After that,
        // the "Result" entry is the only one, so Back from the result screen cannot return to the
        // training pages.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, targetFrag).commit();
    }

    /**
     * Builds the request from the session id, app version, the language field and fixed channel,
     * language-id and actor-type codes. The task runs on the executor from ThreadUtils, off the UI
     * thread. Its reply is handled by onProceedTrainingSuccess, which dismisses the loading dialog
     * shown here.
     */
    private void makeProceedTrainingRequest() {
        ProceedTrainingRequestDto proceedTrainingRequestDto = new ProceedTrainingRequestDto();
        proceedTrainingRequestDto.setFeSessionId(Util.sessionId());
        proceedTrainingRequestDto.setChannel("RAPP");
        proceedTrainingRequestDto.setLanguageId("001");
        proceedTrainingRequestDto.setVer(DeviceUtil.getAppVersionName(getContext()));
        proceedTrainingRequestDto.setActorType("RET");
        proceedTrainingRequestDto.setTrainingLanguage(language);
        DialogUtil.showLoadingDialog(getContext());
        LogUtils.errorLog("tag", " make p " + language);
        ThreadUtils.getSingleThreadedExecutor().submit(new ProceedTrainingTask(proceedTrainingRequestDto));
    }
}
