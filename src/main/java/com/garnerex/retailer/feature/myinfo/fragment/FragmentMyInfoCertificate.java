/*
 * Lets the user view or email two certificates, a regular one and a training one, each with its
 * own view button, email field and submit button. Every button click must first pass a gate:
 * location permission granted, location enabled, and two LocationUtil checks. A request then runs
 * as a task on a shared executor, and a loading dialog stays up until the result arrives through
 * the Otto bus at one of the two subscriber methods. Training requests set the isTraining flag
 * first, so the shared handlers can tell which card the result belongs to. A downloaded image is
 * kept as a Base64 string and decoded into a bitmap shown in an overlay frame.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.dto.CertificateDownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.CertificateEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.TrainingCertificateDownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.TrainingCertificateEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.CertificateDownloadEvent;
import com.garnerex.retailer.feature.myinfo.event.CertificateEmailEvent;
import com.garnerex.retailer.feature.myinfo.response.CertificateDownloadResponse;
import com.garnerex.retailer.feature.myinfo.response.CertificateEmailResponse;
import com.garnerex.retailer.feature.myinfo.task.CertificateDownloadTask;
import com.garnerex.retailer.feature.myinfo.task.CertificateEmailTask;
import com.garnerex.retailer.feature.myinfo.task.TrainingCertificateDownloadTask;
import com.garnerex.retailer.feature.myinfo.task.TrainingCertificateEmailTask;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

/**
 * Also acts as the click listener for every button, so onClick branches on the view id to pick the
 * action.
 */
public class FragmentMyInfoCertificate extends FragmentAPBBase implements View.OnClickListener {

    private TextInputLayout emailLayout;
    private View mView;
    private FrameLayout imageLayout;
    private Button submit;
    /**
     * Base64 image of the regular certificate, null until the first successful download. Once set,
     * it is reused for the life of this fragment instance, so later view clicks skip the network.
     */
    private String imageDataBase64;
    /**
     * Training counterpart of imageDataBase64, filled only when a download result arrives while
     * isTraining is true.
     */
    private String imageDataBase64Training;
    private Button view;
    /**
     * Marks that the request in flight came from the training card. The training download and
     * email methods set it to true, and both subscriber methods reset it to false after handling
     * any result. The regular paths never set it and rely on it already being false.
     */
    private boolean isTraining = false;
    private TextInputLayout emailTrainingLayout;
    private Button btnViewTrainingCert;
    private Button btnSubmitTrainingCert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window and keeps its content
        // off non-secure displays, so the certificate image can't be captured.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_my_info_certificate, null);
        // Bus registration is tied to the view's lifetime and paired with the unregister in
        // onDestroyView. Results that arrive after that are not delivered here, so the handlers
        // never touch views that are gone.
        BusProvider.getInstance().register(this);
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the email fields and
        // submit buttons stay visible while the user types.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface tondoTypeFace = Util.getTondoRegularTypeFace(getContext());
        TextView tv = mView.findViewById(R.id.tv_info_certificate_header);
        tv.setTypeface(tondoTypeFace);

        view = mView.findViewById(R.id.btn_info_certificate_view);
        view.setTypeface(tondoTypeFace);
        view.setOnClickListener(this);

        submit = mView.findViewById(R.id.btn_info_certificate_submit);
        submit.setTypeface(tondoTypeFace);
        submit.setOnClickListener(this);

        // Must come after setOnClickListener, because Android makes a view clickable again when a
        // listener is attached. This call leaves submit unclickable until a valid email is typed.
        setSelected(submit,false);

        mView.findViewById(R.id.btn_info_certificate_close).setOnClickListener(this);

        emailLayout = mView.findViewById(R.id.input_layout_info_certificate_email);
        imageLayout = mView.findViewById(R.id.frame_info_certificate_image);

        Util.setInputLayouts(emailLayout, tondoTypeFace);

        emailLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field is checked after every edit, so the button follows the current
                // text. Deleting one character from a valid address disables it again.
                if (Util.isValidEmail(s.toString())) {
                    setSelected(submit,true);
                } else {
                    setSelected(submit,false);
                }
            }
        });
        setTrainingView(tondoTypeFace);
    }

    private void setTrainingView(Typeface tondoTypeFace) {
        TextView completeTrainingTV = mView.findViewById(R.id.tv_frag_myinfo_complete_training);
        final LinearLayout mTrainingLayout = mView.findViewById(R.id.ll_frag_info_complete_training);
        completeTrainingTV.setTypeface(tondoTypeFace);

        final CardView mCardTrainingCertificate = mView.findViewById(R.id.card_my_info_training_certificate);
        TextView trainingTV = mView.findViewById(R.id.tv_info_certificate_header_training);
        trainingTV.setTypeface(tondoTypeFace);

        // The training certificate card and its view/email block start hidden. Nothing else in
        // this class makes them visible again.
        mCardTrainingCertificate.setVisibility(View.GONE);

        mView.findViewById(R.id.layout_view_email_training_certificate).setVisibility(View.GONE);

        emailTrainingLayout = mView.findViewById(R.id.input_layout_info_certificate_training_email);
        Util.setInputLayouts(emailTrainingLayout, tondoTypeFace);

        btnViewTrainingCert = mView.findViewById(R.id.btn_info_certificate_training_view);
        btnViewTrainingCert.setTypeface(tondoTypeFace);
        btnViewTrainingCert.setOnClickListener(this);

        btnSubmitTrainingCert = mView.findViewById(R.id.btn_info_certificate_training_submit);
        btnSubmitTrainingCert.setTypeface(tondoTypeFace);
        btnSubmitTrainingCert.setOnClickListener(this);

        // Same ordering reason as for the regular submit button: the listener is attached first,
        // then the button is disabled until the training email field holds a valid address.
        setSelected(btnSubmitTrainingCert,false);

        emailTrainingLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Util.isValidEmail(s.toString())) {
                    setSelected(btnSubmitTrainingCert,true);
                } else {
                    setSelected(btnSubmitTrainingCert,false);
                }
            }
        });
    }

    /**
     * Controls clickability and look together: clickable with the normal red background and text
     * colour, or not clickable with the unselected ones. Callers never use Button.setEnabled, so
     * this clickable flag is what actually blocks clicks.
     */
    private void setSelected(Button view, boolean isSelected) {
        view.setClickable(isSelected);
        view.setBackgroundResource(isSelected ? R.drawable.btn_bg_red_normal : R.drawable.btn_bg_red_unselected);
        view.setTextColor(getResources().getColor(isSelected ? R.color.btn_text_red : R.color.btn_text_red_unselected));
    }

    private void setCompleteTrainingLink(TextView mTextViewToSetLink) {
        String mCompleteTrainingString = getString(R.string.complete_training_msg);
        SpannableString mSpanString = new SpannableString(mCompleteTrainingString);
        ClickableSpan mClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span's own underline off, so the underline comes only from the
                // UnderlineSpan below, over the same range.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                doTrainingTask();
            }
        };

        // The last 31 characters of the message are left out of the link
        mSpanString.setSpan(mClickSpan, 0, (mCompleteTrainingString.length()-31), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpanString.setSpan(new UnderlineSpan(),0, (mCompleteTrainingString.length()-31), 0);
        mSpanString.setSpan(new StyleSpan(Typeface.BOLD),0, (mCompleteTrainingString.length()-31), 0);
        mTextViewToSetLink.setText(mSpanString);
        // LinkMovementMethod is what routes taps to the ClickableSpan. Without it the text would
        // look like a link but do nothing. The transparent highlight hides the tap flash.
        mTextViewToSetLink.setMovementMethod(LinkMovementMethod.getInstance());
        mTextViewToSetLink.setHighlightColor(Color.TRANSPARENT);
    }

    private void doTrainingTask() {
        // If the stored flag says training is done, it goes straight to the training certificate.
        // Otherwise it opens the training web view, passing 28 under "whichFragmentToLoad" for
        // FragmentWebView to read.
        if ((APBSharedPrefrenceUtil.getBoolean("isTrainingComplete", false))) {
            viewTrainingCertificateTask();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("whichFragmentToLoad", 28);
            openFragment(new FragmentWebView(), bundle, "MY TRAINING");
        }
    }

    private void openFragment(Fragment fragment, Bundle bundle, String fragName) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // The transaction goes on the back stack under the same tag as the fragment, so Back
        // returns to this screen instead of leaving it.
        ft.addToBackStack(fragName);
        ft.replace(R.id.frag_container, fragment, fragName);
        ft.commit();
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_info_certificate_close) {
            eventClick(FirebaseEventType.CERTIFICATE_CLOSE.name());
            // Close only hides the overlay. The cached Base64 strings stay, so the next view click
            // shows the image again without downloading it.
            imageLayout.setVisibility(View.GONE);

        } else if (v.getId() == R.id.btn_info_certificate_view) {
            eventClick(FirebaseEventType.CERTIFICATE_VIEW.name());
            // Location gate shared by all four buttons. The task runs only when permission is
            // granted, location is on, and both LocationUtil checks return true. If both checks do
            // not pass, an alert is shown. If permission or location is missing,
            // initiateLocation(true) is called and no request is sent, so the user has to click
            // again.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doCertificateViewTask();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }

        } else if (v.getId() == R.id.btn_info_certificate_submit) {
            eventClick(FirebaseEventType.CERTIFICATE_SUBMIT.name());
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doCertificateSubmitTask();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }else if(v.getId() == R.id.btn_info_certificate_training_view){
            eventClick(FirebaseEventType.CERTIFICATE_TRAINING.name());
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    viewTrainingCertificateTask();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }else if(v.getId() == R.id.btn_info_certificate_training_submit){
            // The training submit logs the same CERTIFICATE_SUBMIT event as the regular submit, so
            // analytics can't tell the two apart.
            eventClick(FirebaseEventType.CERTIFICATE_SUBMIT.name());
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doTrainingCertificateSubmitTask();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }

    }

    private void doCertificateViewTask() {
        // Uses the cache if present; otherwise downloadCertificate fetches the image and
        // onCertificcateDownloaded shows it.
        if (imageDataBase64 != null) {
            viewCertificate(imageDataBase64);
        } else {
            downloadCertificate();
        }
    }

    private void downloadCertificate() {
        CertificateDownloadRequestDTO requestDTO = new CertificateDownloadRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        // The loading dialog is shown before the task is submitted and is dismissed only in the
        // matching @Subscribe handler. Every request path depends on that handler firing to clear
        // it.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new CertificateDownloadTask(requestDTO));
    }

    private void doCertificateSubmitTask() {
        String email = this.emailLayout.getEditText().getText().toString();

        CertificateEmailRequestDTO requestDTO = new CertificateEmailRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        // The typed email is sent through setMode, and channel "RAPP" is fixed. The text is read
        // when clicked, and the button is only clickable after it passed Util.isValidEmail.
        requestDTO.setMode(email);

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new CertificateEmailTask(requestDTO));
    }

    @Subscribe
    public void onCertificatedEmailed(CertificateEmailEvent event) {
        DialogUtil.dismissLoadingDialog();
        CertificateEmailResponse response = event.getResponse();
        String text;
        if (response != null) {
            if (response.getCode() == 0 && response.getResponseDTO() != null) {
                if(isTraining){
                    text="Certificate has been mailed to the mail ID "+emailTrainingLayout.getEditText().getText().toString();
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                    emailTrainingLayout.getEditText().setText("");
                } else {
                    text="Certificate has been mailed to the mail ID "+emailLayout.getEditText().getText().toString();
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                    emailLayout.getEditText().setText("");
                }
            } else {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            text = "Certificate cannot be emailed. Something went wrong!";
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
        // The reset runs on every outcome, so a failed training request can't leave a later
        // regular result routed to the training field.
        isTraining = false;
    }

    @Subscribe
    public void onCertificcateDownloaded(CertificateDownloadEvent event) {
        DialogUtil.dismissLoadingDialog();
        CertificateDownloadResponse response = event.getResponse();
        String text;
        if (response != null) {
            if (response.getResponseDTO() != null && response.getCode() == 0
                    && response.getResponseDTO().getAttachment() != null) {
                if(isTraining){
                    imageDataBase64Training=response.getResponseDTO().getAttachment();
                    viewCertificate(imageDataBase64Training);
                } else {
                    imageDataBase64 = response.getResponseDTO().getAttachment();
                    viewCertificate(imageDataBase64);
                }
            } else {
                if(response.getMessageText()!=null){
                    Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                } else {
                    text = "Certificate cannot be shown at moment. Something went wrong!";
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            text = "Certificate cannot be shown at moment. Something went wrong!";
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
        isTraining = false;
    }

    private void viewCertificate(String dataString){
        // Base64.DEFAULT accepts standard Base64 and ignores line breaks. Input that is not valid
        // Base64 makes Base64.decode throw IllegalArgumentException, which is not caught here.
        byte[] imageByte = Base64.decode(dataString, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
        // BitmapFactory returns null when the bytes are not a supported image, so the overlay
        // opens only for an image that decodes, and a toast is shown otherwise.
        if (decodedByte != null) {
            ((ImageView) mView.findViewById(R.id.img_info_certificate_certificate)).setImageBitmap(decodedByte);
            imageLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getContext(), "Certificate Image Decoded = NULL", Toast.LENGTH_SHORT).show();
        }
    }

    private void viewTrainingCertificateTask() {
        if (imageDataBase64Training != null) {
            viewCertificate(imageDataBase64Training);
        } else {
            downloadTrainingCertificate();
        }
    }

    private void downloadTrainingCertificate() {
        // Set before the request is sent, so the shared download handler stores the result in
        // imageDataBase64Training and resets the flag afterwards.
        isTraining=true;
        TrainingCertificateDownloadRequestDTO trainingCertDownRequestDTO = new TrainingCertificateDownloadRequestDTO();
        trainingCertDownRequestDTO.setVer(DeviceUtil.getAppVersionName(getContext()));
        trainingCertDownRequestDTO.setChannel("RAPP");
        trainingCertDownRequestDTO.setActorType("RET");
        // The training request also carries app version, channel "RAPP", actor type "RET" and
        // language "001", which the regular download request does not set.
        trainingCertDownRequestDTO.setLanguageId("001");
        trainingCertDownRequestDTO.setFeSessionId(Util.sessionId());
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new TrainingCertificateDownloadTask(trainingCertDownRequestDTO));
    }

    private void doTrainingCertificateSubmitTask() {
        // Set first so onCertificatedEmailed clears the training email field, not the regular one,
        // when the result arrives.
        isTraining=true;
        // Read when clicked; the watcher made this button clickable only while the text passed
        // Util.isValidEmail.
        String email = this.emailTrainingLayout.getEditText().getText().toString();
        TrainingCertificateEmailRequestDTO trainingCertEmailRequestDTO = new TrainingCertificateEmailRequestDTO();
        trainingCertEmailRequestDTO.setFeSessionId(Util.sessionId());
        trainingCertEmailRequestDTO.setChannel("RAPP");
        trainingCertEmailRequestDTO.setEmail(email);
        trainingCertEmailRequestDTO.setActorType("RET");
        trainingCertEmailRequestDTO.setLanguageId("001");
        trainingCertEmailRequestDTO.setVer(DeviceUtil.getAppVersionName(getContext()));
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new TrainingCertificateEmailTask(trainingCertEmailRequestDTO));
    }


    /**
     * Journey and screen names are supplied to the FragmentAPBBase analytics: INFO journey,
     * CERTIFICATE screen.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.INFO;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.CERTIFICATE;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

}
