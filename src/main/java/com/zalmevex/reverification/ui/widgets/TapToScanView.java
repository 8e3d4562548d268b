/*
 * Provides a reverification scan panel that starts a biometric scan dialog or a face capture once
 * the host has supplied session data, a callback and resident consent. A tap on either image first
 * runs validateAndBuildInput, which checks the inputs and builds the EKycInputData that both scan
 * paths reuse. The scan SDK reports back through onAuthResult or onEkycResult. On success these
 * fill the auth code and time fields, lock both images and notify the ScanFinishListener. On
 * failure they show a toast and an alert and re-enable the images. Views are bound and the dialog
 * is created in onFinishInflate, so the taps only work once the view has been inflated from XML.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.google.android.material.textfield.TextInputLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import unnamed.AppUtils4;
import unnamed.AuthScanFragment;
import unnamed.BiometricResultCallback;
import unnamed.DrawableIds;
import unnamed.EKycManager;
import unnamed.EkycSdk;
import unnamed.LayoutIds3;
import unnamed.ResourceIds3;
import unnamed.ReverificationSession;
import unnamed.StringResources;
import unnamed.StringResourceIds3;
import unnamed.StringResourceIds;

public class TapToScanView extends LinearLayout implements BiometricResultCallback, AuthScanFragment.Listener {

    private ImageView tapToScanImage;
    private ImageView faceCaptureImage;
    private LinearLayout faceCaptureLayout;
    private TextView tapToScanTitle;
    private TextInputLayout referenceCodeContainer;
    private EditText referenceCode;
    private TextInputLayout dateTimeContainer;
    private EditText dateTime;
    private TextInputLayout uidTokenContainer;
    private EditText uidToken;
    private TextView orLabel;

    private String identifierValue;
    private String aadhaarToken;
    private String sessionId;
    private String customerId;

    private Context context;
    private boolean useAadhaar;
    private boolean vidMode;
    private ScanFinishListener scanListener;
    private EKycInputData ekycInput;
    private AuthScanFragment authFragment;
    private String extraInfo = "";
    private boolean residentConsent;
    private ScanCallback2 scanCallback;
    private String consentVersion;
    private AppCompatTextView customerNameText;

    /**
     * Receives the outcome of a scan: either an eKYC result, a plain auth completion, or a cancel
     * when the scan dialog is dismissed.
     */
    public interface ScanFinishListener {

        void onEKycScanFinish(EkycResponseData responseData);

        void onAuthScanFinish();

        void onScanCancelled();

    }


    public void setCallback(ScanCallback2 scanCallback) {
        this.scanCallback = scanCallback;
    }

    public void setOnScanFinished(ScanFinishListener listener) {
        this.scanListener = listener;
    }

    public void setDeclaration(String declarationText) {
    }

    /**
     * Supplies the view's inputs from its host. isReadOnlyMode makes the result handlers hide the
     * fields they have just filled.
     */
    public interface ScanCallback2 {

        boolean isReadOnlyMode();

        String getAadharNumber();

        String getSelectedLanguage();

        String getUidToken();

        void showAlert(String errorMessage);

    }


    /**
     * When true, validateAndBuildInput skips the ID number check. setInputData resets it to false,
     * so setSimswapEkyc must be called after setInputData.
     */
    private boolean simswapEkyc;

    /**
     * The visibility check keeps repeated taps from showing the dialog a second time.
     */
    private void showScanFragment() {
        if (authFragment != null && !authFragment.isVisible()) {
            authFragment.show(context);
        }
    }

    /**
     * The pattern gives day, short month name, year, then 12-hour time with an AM/PM marker, in
     * the default locale. A null timestamp fails when it is unboxed, so that case and any other
     * failure return a single space.
     */
    private String formatDateTime(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
        try {
            return format.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
            return " ";
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // The fragment reports OTP submission and dismissal back through this view's Listener
        // methods, so the listener must be set before the dialog is shown.
        authFragment = AuthScanFragment.Companion.newInstance();
        authFragment.setListener(this);
        authFragment.setCancelable(false);
        Glide.with(this).load(DrawableIds.scanner).apply(new RequestOptions()).into(tapToScanImage);
        tapToScanImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan dialog opens only after validation passes, and that validation also
                // refreshes ekycInput for the OTP scan.
                if (validateAndBuildInput()) {
                    showScanFragment();
                }
            }
        });
        Glide.with(this).load(DrawableIds.face_capture_reverification).apply(new RequestOptions()).into(faceCaptureImage);
        faceCaptureImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateAndBuildInput()) {
                    startFaceCapture();
                }

            }
        });
    }

    public TapToScanView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public TapToScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }


    public TapToScanView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    /**
     * Inflates the layout into this view and keeps the context. startFaceCapture later casts that
     * context to AppCompatActivity, so the view must live inside one.
     */
    private void inflateLayout(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds3.tap_to_scan_layout_reverification, this);
    }

    private void bindViews() {
        tapToScanImage = findViewById(ResourceIds3.tap_to_scan);
        tapToScanTitle = findViewById(ResourceIds3.tap_to_scan_title);
        referenceCodeContainer = findViewById(ResourceIds3.reference_code_container);
        faceCaptureImage = findViewById(ResourceIds3.tap_to_scan_face);
        faceCaptureLayout = findViewById(ResourceIds3.faceCaptureLayout);
        orLabel = findViewById(ResourceIds3.tv_or);

        referenceCode = findViewById(ResourceIds3.reference_code);
        dateTimeContainer = findViewById(ResourceIds3.date_n_time_container);
        dateTime = findViewById(ResourceIds3.date_n_time);
        uidTokenContainer = findViewById(ResourceIds3.uid_token_container);
        uidToken = findViewById(ResourceIds3.uid_token);
        customerNameText = findViewById(ResourceIds3.customer_name_for_scan);
        // The customer name line stays hidden until setCustomerNameForScan receives a non-blank
        // name.
        customerNameText.setVisibility(GONE);
        // The mobile-verified flag is read only here at bind time, so a later change does not show
        // or hide the face option.
        updateVisibility();

    }

    /**
     * Checks run in a fixed order and only the first failure is shown: language, then consent,
     * then ID number. With no callback the language is empty, so the method always stops at the
     * first check. The ID number check applies only to a non-SIM-swap, non-VID Aadhaar flow. On
     * success it replaces ekycInput with fresh values from the fields and the callback.
     */
    private boolean validateAndBuildInput() {
        String aadhaarNumber = scanCallback != null ? scanCallback.getAadharNumber() : "";
        String selectedLanguage = scanCallback != null ? scanCallback.getSelectedLanguage() : "";
        if (TextUtils.isEmpty(selectedLanguage)) {
            AppUtils4.showLongToast(context.getString(StringResourceIds3.language_error));
            return false;
        } else if (!residentConsent) {
            AppUtils4.showLongToast(context.getString(StringResourceIds3.resident_consent_error));
            return false;
        } else if (!simswapEkyc && !vidMode && useAadhaar && scanCallback != null && !AppUtils4.isValidIdNumber(aadhaarNumber)) {
            AppUtils4.showLongToast(context.getString(StringResourceIds3.error_valid_aadhaar_and_vid_number));
            return false;
        } else {
            ekycInput = new EKycInputData(aadhaarToken, getUid(), sessionId, customerId, getUserIdentifierType(), "Y", selectedLanguage, extraInfo, consentVersion, ReverificationSession.posName, ReverificationSession.posStreetAddress);
            return true;
        }
    }

    /**
     * With Aadhaar and VID mode the stored token is sent, with Aadhaar alone the number typed in
     * the host, and otherwise the host's UID token.
     */
    private String getUid() {
        if (useAadhaar) {
            return vidMode ? aadhaarToken : scanCallback.getAadharNumber();
        } else {
            return scanCallback.getUidToken();
        }
    }

    /**
     * Uses the ekycInput from the last successful validateAndBuildInput, so callers outside the
     * tap handler should validate first.
     */
    public void startFaceCapture() {
        EKycManager.Companion.getInstance().launchFaceAuth((AppCompatActivity) context, useAadhaar, vidMode, this, ekycInput);
    }

    @Override
    public void onOtpSubmit(@Nullable String otp) {
        startOtpScan(ekycInput, otp);
    }

    @Override
    public void onScanDismissed() {
        if (scanListener != null) {
            scanListener.onScanCancelled();
        }
    }

    @Override
    public void onAuthResult(@Nullable AuthResponseData authData, int errorCode, @Nullable String errorMsg) {
        try {
            if (authData != null && 0 == errorCode && authData.getResult() != null) {
                showToast(StringEscapeUtils.unescapeJava(authData.getStatus().getToastMessage()), false);

                String formatDate = formatDateTime(authData.getResult().getAuthPerformedAt());

                dateTimeContainer.setVisibility(VISIBLE);
                dateTime.setText(formatDate);
                fillAuthCode(authData.getResult().getAttributes());
                dateTime.setText(formatDateTime(authData.getResult().getAuthPerformedAt()));
                if (scanCallback.isReadOnlyMode()) {
                    dateTimeContainer.setVisibility(GONE);
                }
                // Both images are disabled after a successful scan, which stops a second scan from
                // this view.
                tapToScanImage.setEnabled(false);
                faceCaptureImage.setEnabled(false);

                if (scanListener != null) {
                    scanListener.onAuthScanFinish();
                }
            } else if (authData == null && StringUtils.isNotBlank(errorMsg)) {
                if (scanCallback != null) {
                    scanCallback.showAlert(StringEscapeUtils.unescapeJava(errorMsg));
                }
            } else {

                showToast(StringEscapeUtils.unescapeJava(authData.getStatus().getToastMessage()), true);
                // Re-enabling the images lets the user retry after a failed status.
                tapToScanImage.setEnabled(true);
                faceCaptureImage.setEnabled(true);

                String msgLocal = StringEscapeUtils.unescapeJava(authData.getStatus().getMessageLocal());
                // unescapeJava of a null local message gives null, and that is turned into an
                // empty string so the alert never ends with "null".
                msgLocal = StringUtils.isNotEmpty(msgLocal) ? msgLocal : "";

                String msg = "(" + authData.getStatus().getCode() + ") " + authData.getStatus().getMessage() + "\n" + msgLocal;

                if (scanCallback != null) {
                    scanCallback.showAlert(StringEscapeUtils.unescapeJava(msg));
                }
            }
        } catch (
                Exception e) {
            AppUtils4.showLongToast(context.getString(StringResourceIds3.auth_error));
        }
    }

    @Override
    public void onEkycResult(@Nullable EkycResponseData response, int errorCode, @Nullable String errorMsg) {
        try {
            if (response != null && 0 == errorCode && response.getResult() != null) {
                showToast(StringEscapeUtils.unescapeJava(response.getStatus().getToastMessage()), false);
                dateTimeContainer.setVisibility(VISIBLE);
                fillAuthCode(response.getResult().getAttributes());
                dateTime.setText(formatDateTime(response.getResult().getKycPerformedAt()));
                tapToScanImage.setEnabled(false);
                faceCaptureImage.setEnabled(false);
                if (scanCallback.isReadOnlyMode()) {
                    dateTimeContainer.setVisibility(GONE);
                }
                if (scanListener != null) {
                    scanListener.onEKycScanFinish(response);
                    customerNameText.setVisibility(GONE);
                }
            } else if (response == null && StringUtils.isNotBlank(errorMsg)) {
                if (scanCallback != null) {
                    scanCallback.showAlert(StringEscapeUtils.unescapeJava(errorMsg));
                }
            } else {
                showToast(StringEscapeUtils.unescapeJava(response.getStatus().getToastMessage()), true);
                tapToScanImage.setEnabled(true);
                faceCaptureImage.setEnabled(true);

                String msgLocal = StringEscapeUtils.unescapeJava(response.getStatus().getMessageLocal());
                msgLocal = StringUtils.isNotEmpty(msgLocal) ? msgLocal : "";

                String msg = "(" + response.getStatus().getCode() + ") " + response.getStatus().getMessage() + "\n" + msgLocal;

                if (scanCallback != null) {
                    scanCallback.showAlert(StringEscapeUtils.unescapeJava(msg));
                }
            }
        } catch (Exception e) {
            AppUtils4.showLongToast(context.getString(StringResourceIds.ekyc_error));
        }
    }

    private void updateVisibility() {
        // A null flag counts as not verified, because only Boolean.TRUE turns on the face capture
        // option and its "or" label.
        Boolean ismobileVerified = ReverificationSession.Companion.getMobileVerified();
        if (Boolean.TRUE.equals(ismobileVerified)) {
            orLabel.setVisibility(VISIBLE);
            faceCaptureLayout.setVisibility(VISIBLE);
        } else {
            orLabel.setVisibility(GONE);
            faceCaptureLayout.setVisibility(GONE);
        }
    }


    /**
     * Matches the attribute named AUTH CODE in any letter case and skips null entries. If several
     * entries match, each one overwrites the reference code field, so the last one wins.
     */
    private void fillAuthCode(ArrayList<Attributes> attributes) {
        if (attributes == null) return;
        for (Attributes attribute : attributes) {
            if (attribute != null && attribute.getName().equalsIgnoreCase("AUTH CODE"))
                fillAttribute(referenceCodeContainer, attribute);
        }
    }

    /**
     * The value is written before the read-only check, so in read-only mode the text is still set
     * but the field is hidden.
     */
    private void fillAttribute(TextInputLayout layout, Attributes attribute) {
        try {
            if (!attribute.getVisible()) return;
            layout.setVisibility(VISIBLE);
            layout.getEditText().setVisibility(VISIBLE);
            layout.getEditText().setText(attribute.getValue());
            if (scanCallback.isReadOnlyMode()) {
                layout.setVisibility(GONE);
                layout.getEditText().setVisibility(GONE);
            }
        } catch (Exception e) {
            // failures while showing an attribute are ignored
        }
    }

    /**
     * In Aadhaar mode without VID the type comes from the length of the typed number. In every
     * other case the stored identifierValue is sent unchanged.
     */
    private String getUserIdentifierType() {
        if (useAadhaar) {
            return vidMode ? identifierValue : getAadhaarType(scanCallback.getAadharNumber());
        } else {
            return identifierValue;
        }
    }

    /**
     * The type is chosen by length alone: a 12-character number gives "A", a 16-character one
     * gives "V", and any other length gives "T".
     */
    private String getAadhaarType(String aadhaarNumber) {
        final int length = aadhaarNumber.length();
        if (length == 12) {
            return "A";
        } else if (length == 16) {
            return "V";
        }
        return "T";
    }

    public void setCustomerNameForScan(String customerName) {
        if (AppUtils4.isNotBlank(customerName)) {
            customerNameText.setVisibility(VISIBLE);
            // The name is trimmed before it is masked, so leading or trailing spaces do not shift
            // the masked characters.
            customerNameText.setText("Please scan Biometric of " + AppUtils4.maskName(customerName.trim()));
        } else {
            customerNameText.setVisibility(GONE);
        }
    }

    /**
     * Blank messages are dropped, so an empty status toast shows nothing. The error flag is passed
     * on to showColoredToast.
     */
    private void showToast(String toast, boolean error) {
        if (StringUtils.isNotBlank(toast)) {
            AppUtils4.showColoredToast(toast, error);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // After all children are toggled, the three result fields are forced back to disabled, so
        // enabling the panel never makes them editable.
        AppUtils4.setChildrenEnabled(this, enabled);
        uidToken.setEnabled(false);
        dateTime.setEnabled(false);
        referenceCode.setEnabled(false);
    }

    private void startOtpScan(EKycInputData ekycInput, String otp) {
        EkycSdk.Companion.getInstance().startFingerScan(context, useAadhaar, this, ekycInput, vidMode, otp);
    }

    /**
     * Stores the session inputs used by the next validateAndBuildInput and resets VID and SIM-swap
     * modes to false. custName is kept as the extra info field of the eKYC input.
     */
    public void setInputData(String sessionId, String customerId, String identifierValue, String aadhaarToken, String custName, boolean useAadhaar, @Nullable String consentVersion) {
        this.sessionId = sessionId;
        this.customerId = customerId;
        this.identifierValue = identifierValue;
        this.aadhaarToken = aadhaarToken;
        this.useAadhaar = useAadhaar;
        this.vidMode = false;
        this.simswapEkyc = false;
        this.extraInfo = custName;
        this.consentVersion = consentVersion;
    }

    public void setSimswapEkyc() {
        this.simswapEkyc = true;
    }

    public void setResidentConsent(boolean isChecked) {
        this.residentConsent = isChecked;
    }

    public void dismissScanFragment() {
        if (authFragment != null && authFragment.isVisible()) {
            // dismissAllowingStateLoss allows the dialog to be closed even after the host's state
            // has been saved.
            authFragment.dismissAllowingStateLoss();

        }
    }

    @Override
    public void onError(@Nullable String errorMessage) {
        // A blank SDK error message is replaced with a fixed generic text so the user still sees a
        // toast.
        if (AppUtils4.isNotBlank(errorMessage)) {
            AppUtils4.showLongToast(errorMessage);
        } else {
            AppUtils4.showLongToast("Internal Server Error");
        }
    }
}
