/*
 * Hosts a WebView that shows either a training page or the offers page and runs a training quiz
 * flow on top of it. The "whichFragmentToLoad" argument picks the mode in loadURL. In mode 28, a
 * JavaScript bridge named "Android" lets the page toggle the continue button and submit answers.
 * Tapping continue checks location and then submits a ProceedTrainingTask. Registered on the Otto
 * bus between onCreateView and onDestroyView, the fragment receives ProceedTrainingEvent and
 * SubmitAnswerEvent and replaces itself with the question screen or the result screen.
 */
package com.zalmevex.apblib.myinfo.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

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
    private String language = "EN";
    private int which;
    private View mView;
    private WebView webView;
    private TextView titleView;
    private FrameLayout frameProgressBar;
    private Button continueBtn;
    /**
     * The value the page passes to onLastPageReached when its last page is showing; only this
     * value reveals the continue button.
     */
    private static final int IS_LAST_PAGE = 0;
    private String trainingUrl;

    /**
     * Adding to the back stack lets the back button return from the question list to this web
     * view.
     */
    private void changeFragment(Fragment frag, String tag) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(tag);
        ft.replace(R.id.frag_container, frag, tag);
        ft.commit();
    }

    /**
     * Base64-decodes each question's text and options through convertUtf8 and writes the results
     * back into the same QuestionDto objects.
     */
    private void convertQuestionsToHindiFormat(ProceedTrainingResponseDto responseDTO) {
        ArrayList<String> options = new ArrayList<>();
        for (QuestionDto question : responseDTO.getTrainingQuestions().getQuestions()) {
            question.setQuestionDetail(convertUtf8(question.getQuestionDetail()));
            for (String option : question.getOptions())
                options.add(convertUtf8(option));
            question.setOptions(options);
        }
    }

    /**
     * Decodes Base64, then reads the bytes as UTF-8; returns null only when
     * UnsupportedEncodingException is caught, while malformed Base64 input makes Base64.decode
     * throw IllegalArgumentException, which propagates.
     */
    private String convertUtf8(String quesDetail) {
        byte[] data;
        String qDetail = null;
        try {
            data = Base64.decode(quesDetail, Base64.DEFAULT);
            qDetail = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return qDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_webview, null);
        // Paired with the unregister in onDestroyView, so the subscriptions live exactly as long
        // as this view.
        BusProvider.getInstance().register(this);
        init();
        // Falls back to -999 when the argument is absent; modes 24 and 28 also record a deep-link
        // analytics event.
        which = getArguments().getInt("whichFragmentToLoad", -999);
        if (which == 24) {
            trackDeepLinkEvent("MO", FirebaseEventType.DEEPLINK_MYOFFERS.toString());
        } else if (which == 28) {
            trackDeepLinkEvent("MT", FirebaseEventType.DEEPLINK_MYTRAINING.toString());
        }
        return mView;
    }

    /**
     * Binds the views and enables JavaScript, which the mode-28 bridge needs, then loads the page
     * for the current mode; this must run after mView is inflated because every lookup goes
     * through it.
     */
    private void init() {
        titleView = (TextView) mView.findViewById(R.id.tv_frag_elearning_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        frameProgressBar = (FrameLayout) mView.findViewById(R.id.frame_progress_bar);
        continueBtn = mView.findViewById(R.id.btn_frag_webview_continue);
        webView = (WebView) mView.findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
        }
        if (getArguments() != null) {
            which = getArguments().getInt("whichFragmentToLoad", -999);
            trainingUrl = getArguments().getString("training_url");
        }
        loadURL(which);
    }

    /**
     * Intended for the host's back handling: steps back in web history, hides continue and returns
     * true when consumed, or returns false so the caller handles back itself.
     */
    public boolean canGoBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            continueBtn.setVisibility(View.GONE);
            return true;
        } else
            return false;
    }

    /**
     * Mode 22 loads trainingUrl with a progress-bar client, 24 loads the offers URL, and 28 loads
     * trainingUrl with the bridge and zoom gestures; any other id, including the -999 default,
     * loads nothing.
     */
    public void loadURL(int fragId) {
        if (fragId == 22) {

            titleView.setText("MY TRAINING");
            loadCustomWebView(trainingUrl);
        } else if (fragId == 24) {
            titleView.setText("MY OFFERS");
            loadWebView(APBLibApp.getMyOffersUrl());

        } else if (fragId == 28) {
            titleView.setText("MY TRAINING");

            loadWebView(trainingUrl);
            webView.addJavascriptInterface(new JavaScriptInterface(),
                    "Android");
            // Stays hidden until the page reports its last page through onLastPageReached.
            continueBtn.setVisibility(View.GONE);
            continueBtn.setOnClickListener(this);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        }
    }

    private void loadCustomWebView(String url) {
        // CustomWebViewClient receives frameProgressBar, the progress view defined in this layout.
        webView.setWebViewClient(new CustomWebViewClient(frameProgressBar, true));
        webView.loadUrl(url);
    }

    private void loadWebView(String url) {
        // The payment client receives the activity and a "Loading ..." message rather than the
        // in-layout progress bar.
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true,
                "", "Loading ..."));
        webView.loadUrl(url);
    }

    /**
     * Both arguments are bundled so that init() can read them after the fragment is recreated;
     * trainingUrl may be null in the offers mode, where it is not used.
     */
    public static FragmentWebView newInstance(int whichFragment, String trainingUrl) {
        FragmentWebView frag = new FragmentWebView();
        Bundle bd = new Bundle();
        bd.putInt("whichFragmentToLoad", whichFragment);
        bd.putString("training_url", trainingUrl);
        frag.setArguments(bd);
        return frag;
    }

    /**
     * Dismisses the dialog shown by makeProceedTrainingRequest. Code 0 with a non-empty question
     * list opens FragmentTrainingQuestions with the list under "questionlist". Code 0 with a
     * missing or empty list does nothing more. Any other code shows the server message, or a
     * fallback text when that message is null or empty.
     */
    @Subscribe
    public void onProceedTrainingSuccess(ProceedTrainingEvent ptEvent) {

        DialogUtil.dismissLoadingDialog();
        ProceedTrainingResponse responseDTO = ptEvent.getResponse();
        LogUtils.errorLog("tag", " make res " + new Gson().toJson(responseDTO));

        if (responseDTO.getCode() == 0) {
            ProceedTrainingResponseDto responseDto = responseDTO.getResponseDTO();
            if (responseDto != null && responseDto.getTrainingQuestions() != null
                    && responseDto.getTrainingQuestions().getQuestions() != null
                    && responseDto.getTrainingQuestions().getQuestions().size() > 0) {
                Bundle bundle = new Bundle();
                language.equalsIgnoreCase("HIN");
                bundle.putParcelableArrayList("questionlist", responseDto.getTrainingQuestions().getQuestions());

                Fragment fragment = new FragmentTrainingQuestions();
                fragment.setArguments(bundle);
                changeFragment(fragment, "My Training Question");

            }
        } else {
            String text = (responseDTO.getMessageText() != null && responseDTO.getMessageText().length() > 0) ? responseDTO.getMessageText() : "Something Went Wrong!!";
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success, the data is cast to SubmitHtmlAnswersResponseDto.DataDTO. Its score, flag and
     * message go to FragmentResult in mode 13, and the provider's training-flag map is updated for
     * that product key. An unsuccessful response shows its error message, and a null response
     * shows a generic error.
     */
    @Subscribe
    public void onSubmitAnswersSuccess(SubmitAnswerEvent event) {

        DialogUtil.dismissLoadingDialog();
        APBCommonResponse apbCommonResponse = event.getResponse();
        if (apbCommonResponse != null) {
            if (apbCommonResponse.isSuccessful()) {
                SubmitHtmlAnswersResponseDto.DataDTO data = (SubmitHtmlAnswersResponseDto.DataDTO) apbCommonResponse.getData();
                Fragment fragment = new FragmentResult();
                Bundle bundle = new Bundle();
                bundle.putInt("whichFragmentToLoad", 13);
                bundle.putInt("code", apbCommonResponse.getStatus());
                bundle.putString("Score", data.getScore());
                bundle.putString("product_flag", data.getTrainingFlag());
                APBLibApp.getInstance().getTrainingNetworkProvider().updateHashMapTrainingFlag(data.getProductKey(), data.getTrainingFlag());
                bundle.putString("training msg", data.getMessage());
                openFragment(fragment, bundle);
            } else {
                Toast.makeText(getContext(), apbCommonResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the whole back stack first, so pressing back on the result screen does not return to
     * the quiz or to this web view.
     */
    private void openFragment(Fragment fragment, Bundle bundle) {
        if (bundle != null)
            fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Sends the current language (default "EN") with the session id and fixed channel and actor
     * values; the loading dialog shown here is dismissed in onProceedTrainingSuccess.
     */
    private void makeProceedTrainingRequest() {
        ProceedTrainingRequestDto request = new ProceedTrainingRequestDto();
        request.setFeSessionId(Util.sessionId());
        request.setChannel("RAPP");
        request.setLanguageId("001");
        request.setVer(DeviceUtil.getAppVersionName(getContext()));
        request.setActorType("RET");
        request.setTrainingLanguage(language);
        DialogUtil.showLoadingDialog(getContext());
        LogUtils.errorLog("tag", " make p " + new Gson().toJson(request));
        ThreadUtils.getSingleThreadedExecutor().submit(new ProceedTrainingTask(request));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_frag_webview_continue) {
            // The request is sent only when fine-location permission is granted, location is
            // enabled and both LocationUtil checks return true. Failing the coordinate checks
            // shows an alert. Without permission or with location off, initiateLocation(true) runs
            // instead, and the user must tap again.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    makeProceedTrainingRequest();
                else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    /**
     * The page's JavaScript calls these methods on a WebView background thread, not the UI thread,
     * so every view or dialog change is posted to a view.
     */
    private class JavaScriptInterface {

        @SuppressLint("UseValueOf")
        @JavascriptInterface
        public void onLanguageSelected(String lang) {
        }

        @SuppressLint("UseValueOf")
        @JavascriptInterface
        public void onSubmitAnswersClicked(String jsonAnswers) {
            // A null payload is ignored; parsing happens on the bridge thread, and only the dialog
            // and the network submission are posted to the UI thread.
            if (jsonAnswers != null) {
                final JsonObject answerObject = new JsonParser().parse(jsonAnswers).getAsJsonObject();
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.showLoadingDialog(getActivity());
                        APBLibApp.getInstance().getTrainingNetworkProvider().submitAnswers(answerObject);
                    }
                });
            }
        }

        @SuppressLint("UseValueOf")
        @JavascriptInterface
        public void onLastPageReached(int isLastPage) {
            // Any value other than 0 hides the button; the 50 ms post moves the change onto the UI
            // thread.
            if (isLastPage == IS_LAST_PAGE)
                continueBtn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        continueBtn.setVisibility(View.VISIBLE);
                    }
                }, 50);
            else
                continueBtn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        continueBtn.setVisibility(View.GONE);
                    }
                }, 50);
        }

    }

    /**
     * Returns null, so this fragment supplies no screen name or journey name to the base class's
     * analytics.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops bus events from reaching a fragment
        // whose views are gone.
        BusProvider.getInstance().unregister(this);
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
       return super.getDefaultViewModelCreationExtras();
    }
}
