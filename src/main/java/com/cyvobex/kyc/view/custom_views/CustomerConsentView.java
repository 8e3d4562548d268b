/*
 * Shows a card in which the customer confirms an alternate mobile number by OTP and ticks the
 * consent, common-KYC and DND boxes. The form data comes from a KycViewModel passed to
 * setViewModel. That call picks a terms template, fills it and sets which sections are shown. Each
 * stage of the OTP flow fills more placeholders in two texts: customerConsentText, shown as HTML,
 * and tnc, kept as plain text for getTnC. Outcomes go to the host through the onCallBack pair: an
 * event key and a value. The consent box can only be ticked once the number is verified and the
 * parent consent flag is set.
 */
package com.cyvobex.kyc.view.custom_views;


import unnamed.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.cyvobex.kyc.data.models.AdditionalDetails;
import com.cyvobex.kyc.data.models.CustomerDetails;
import com.cyvobex.kyc.data.models.KycFormData;
import com.cyvobex.kyc.data.models.RefereeDetails;
import com.cyvobex.kyc.domain.models.KycConfigurationData;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import org.apache.commons.text.StringEscapeUtils;

import unnamed.AadhaarDataMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.KycViewModel;
import unnamed.LayoutIds8;
import unnamed.PosSettings;
import unnamed.StringResourceIds3;
import unnamed.ViewExtensionsKt2;
import unnamed.ViewIds7;

/**
 * Expects the host to call setViewModel before use and to set onCallBack, or the OTP and consent
 * events are dropped. initAltNumFocusListener is not wired up by the constructor and must be
 * called separately.
 */
public final class CustomerConsentView extends CardView {

    /**
     * Raw terms template with unfilled placeholders. Once it is non-empty, resetConsentState
     * reuses it instead of picking a new one.
     */
    private String tncText;
    /**
     * Read from the isSimplified XML attribute. In simplified broadband mode, step 0 takes the
     * number from alternateNumber instead of the form data.
     */
    private boolean simplified;
    private KycViewModel viewModel;
    /**
     * Fallback number kept by setAlternateNumber. It is used when the view model's customer
     * details hold no alternate number.
     */
    private String alternateNumber = "";
    /**
     * Holds the views found by _$_findCachedViewById, keyed by view id.
     */
    public Map<Integer, View> cachedViews;
    /**
     * Written by the focus listener only; nothing in this class reads it.
     */
    private boolean altNumFocused;
    /**
     * HTML consent text shown in customerConsentTv, filled in place step by step for non-prepaid
     * services.
     */
    private String customerConsentText;
    /**
     * Defaults to this drawable unless the XML indicator_background attribute overrides it.
     */
    private int indicatorBackground = R.drawable.bg_circle_light_black;
    /**
     * Terms text with the placeholders filled. After each updateConsentText it is stored as plain
     * text, with the HTML removed.
     */
    private String tnc;
    /**
     * Set only by markAlternateNumberVerified and cleared by resetVerification. The consent
     * checkbox guard reads it.
     */
    private boolean customerConsentVerified;
    /**
     * Starts true, so with no host call only the verification state guards the consent box.
     */
    private boolean parentConsentDone = true;
    /**
     * Receives an event key and a string value, for example "actionSendCustomerOtp" with the
     * number, or "cutomerConsentCompleted" with "true" or "false".
     */
    private Function2<? super String, ? super String, Unit> onCallBack;
    private Function1<? super String, Unit> onViewClickListener;

    /**
     * attrS must be non-null; the Kotlin check throws otherwise. The layout is inflated before
     * styling because setIndicatorBackground looks up the indicator view inside it.
     */
    public CustomerConsentView(Context context, AttributeSet attrS) {
        super(context, attrS);
        cachedViews = new LinkedHashMap();
        this.tnc = "";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrS, "attrS");
        LayoutInflater.from(context).inflate(LayoutIds8.layout_customer_consent, this, true);
        initStyleComponents(attrS);
        initViews();
    }

    /**
     * The indicator_background attribute falls back to the current indicatorBackground field
     * value. The TypedArray is recycled once both attributes are read.
     */
    private void initStyleComponents(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KYCView);
        Intrinsics.checkNotNullExpressionValue(typedArray,
                "context.obtainStyledAttr\u2026trS, R.styleable.KYCView)");
        setIndicatorBackground(
                typedArray.getResourceId(R.styleable.KYCView_indicator_background, indicatorBackground));
        simplified = typedArray.getBoolean(R.styleable.KYCView_isSimplified, false);
        typedArray.recycle();
    }

    /**
     * Attaches the OTP button and consent checkbox listeners. The alternate number focus listener
     * is left to initAltNumFocusListener.
     */
    private void initViews() {
        _$_findCachedViewById(ViewIds7.indicator).setBackgroundResource(indicatorBackground);
        _$_findCachedViewById(ViewIds7.sendOtpBt).setOnClickListener(
                view -> onSendOtpClicked(CustomerConsentView.this, view));
        ((CheckBox) _$_findCachedViewById(ViewIds7.customerConsentCb)).setOnCheckedChangeListener(
                (compoundButton, isChecked) -> onConsentCheckedChanged(CustomerConsentView.this,
                        compoundButton, isChecked));
    }

    /**
     * Blocks a tick until the number is verified and the parent consent is done, and says which is
     * missing. The toast asks for the primary number while parentConsentDone is false, and for the
     * alternate number otherwise.
     */
    private static final void onConsentCheckedChanged(CustomerConsentView this$0,
                                                      CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Unticks are never blocked.
        if (isChecked && (!this$0.customerConsentVerified || !this$0.parentConsentDone)) {
            ((CheckBox) this$0._$_findCachedViewById(ViewIds7.customerConsentCb)).setChecked(false);
            AndroidExtsKt.showToast(this$0.getContext(), !this$0.parentConsentDone
                    ? "Please verify primary number first."
                    : "Verify customer alternate number first.");
            return;
        }
        Function2<? super String, ? super String, Unit> function2 = this$0.onCallBack;
        if (function2 != null) {
            // The checked state is sent as the string "true" or "false".
            function2.invoke("cutomerConsentCompleted", String.valueOf(isChecked));
        }
    }

    /**
     * When the field gains focus it shows the view model's alternate number, or null if no view
     * model is set. When focus is lost, the field is passed to maskEditTextNumber.
     */
    private static final void onAltNumFocusChanged(CustomerConsentView this$0, View view,
                                                   boolean hasFocus) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.altNumFocused = hasFocus;
        if (!hasFocus) {
            AadhaarDataMapper.Companion companion = AadhaarDataMapper.Companion;
            AirtelTextEditText altNumEt = (AirtelTextEditText) this$0._$_findCachedViewById(
                    ViewIds7.altNumEt);
            Intrinsics.checkNotNullExpressionValue(altNumEt,
                    "altNumEt");
            companion.maskEditTextNumber(altNumEt);
            return;
        }
        ((AirtelTextEditText) this$0._$_findCachedViewById(ViewIds7.altNumEt)).setText(
                this$0.viewModel != null ? this$0.viewModel.getAlternateNumber() : null);
    }

    /**
     * Stores the resource and applies it to the indicator at once, so the indicator view must
     * already be inflated.
     */
    private void setIndicatorBackground(int backgroundResId) {
        this.indicatorBackground = backgroundResId;
        _$_findCachedViewById(ViewIds7.indicator).setBackgroundResource(indicatorBackground);
    }

    /**
     * The DND row is shown only when the form data's line of business equals the postpaid display
     * name, ignoring case, and the POS settings don't disable DND. A missing view model, form data
     * or settings counts as not disabled.
     */
    private void updateConsentVisibility() {
        KycFormData kycFormData;
        KycViewModel kycViewModel = this.viewModel;
        if (kycViewModel != null) {
            kycFormData = kycViewModel.getKycFormData();
        } else {
            kycFormData = null;
        }
        boolean isCommonKyc = true;
        // Compares the form data's line of business with getDisplayName(), whereas
        // updateConsentText compares the view model's value with getServiceType().
        if (StringsKt.equals(kycFormData != null ? kycFormData.getLob() : null, ServiceType.POSTPAID.getDisplayName(),
                true)) {
            KycViewModel kycViewModel2 = this.viewModel;
            boolean isDndDisabled = false;
            if (kycViewModel2 != null) {
                PosSettings posDetails = kycViewModel2.getPosDetails();
                if (posDetails != null && posDetails.isDndDisabled()) {
                    isDndDisabled = true;
                }
            }
            if (!isDndDisabled) {
                LinearLayout llDnd = (LinearLayout) _$_findCachedViewById(ViewIds7.llDnd);
                Intrinsics.checkNotNullExpressionValue(llDnd,
                        "llDnd");
                AndroidExtsKt.visible(llDnd);
            } else {
                LinearLayout llDnd = (LinearLayout) _$_findCachedViewById(ViewIds7.llDnd);
                Intrinsics.checkNotNullExpressionValue(llDnd,
                        "llDnd");
                AndroidExtsKt.gone(llDnd);
            }
        } else {
            LinearLayout llDnd = (LinearLayout) _$_findCachedViewById(ViewIds7.llDnd);
            Intrinsics.checkNotNullExpressionValue(llDnd,
                    "llDnd");
            AndroidExtsKt.gone(llDnd);
        }
        KycViewModel kycViewModel3 = this.viewModel;
        // A missing view model counts as not common KYC, which hides the section.
        if (kycViewModel3 == null || !kycViewModel3.isCommonKyc())
            isCommonKyc = false;
        // The separator and the common-KYC section are shown or hidden together.
        if (isCommonKyc) {
            View sepV = _$_findCachedViewById(ViewIds7.sepV);
            Intrinsics.checkNotNullExpressionValue(sepV,
                    "sepV");
            AndroidExtsKt.visible(sepV);
            LinearLayout llCommonKycConsent = (LinearLayout) _$_findCachedViewById(
                    ViewIds7.llCommonKycConsent);
            Intrinsics.checkNotNullExpressionValue(llCommonKycConsent,
                    "llCommonKycConsent");
            AndroidExtsKt.visible(llCommonKycConsent);
            KycViewModel kycViewModel4 = this.viewModel;
            if (kycViewModel4 != null) {
                KycConfigurationData kycConfigurationData = kycViewModel4.getKycConfigurationData();
                if (kycConfigurationData != null) {
                    String commonKycConsentText = kycConfigurationData.getCommonKycConsentText();
                    // If the configuration has no consent text, ckcTv keeps whatever text it
                    // already had. Every branch from here returns without reaching the hiding code
                    // below.
                    if (commonKycConsentText != null) {
                        ((AirtelTextView) _$_findCachedViewById(ViewIds7.ckcTv)).setText(commonKycConsentText);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        View sepV = _$_findCachedViewById(ViewIds7.sepV);
        Intrinsics.checkNotNullExpressionValue(sepV,
                "sepV");
        AndroidExtsKt.gone(sepV);
        LinearLayout llCommonKycConsent = (LinearLayout) _$_findCachedViewById(ViewIds7.llCommonKycConsent);
        Intrinsics.checkNotNullExpressionValue(llCommonKycConsent,
                "llCommonKycConsent");
        AndroidExtsKt.gone(llCommonKycConsent);
    }

    // Prepaid fills every placeholder at once; other services fill one placeholder per step
    // (0: number, 1: OTP sent time, 2: OTP verify time).
    private void updateConsentText(int step) {
        KycFormData kycFormData;
        CustomerDetails customerDetails;
        RefereeDetails refereeDetails;
        KycViewModel kycViewModel = this.viewModel;
        if (StringsKt.equals(kycViewModel != null ? kycViewModel.getLob() : null, ServiceType.PREPAID.getServiceType(),
                true)) {
            // Each value is read with null checks down the chain, giving null when any link is
            // missing; null values become "_" in the texts.
            String altNumber = this.viewModel != null && (kycFormData = this.viewModel.getKycFormData()) != null && (customerDetails = kycFormData.getCustomerDetails()) != null ? customerDetails.getAlternateNumber() : null;
            String sentTime = (this.viewModel == null || (kycFormData = this.viewModel.getKycFormData()) == null) ? null : kycFormData.getCustomerOtpSentTime();
            String verifyTime = (this.viewModel == null || (kycFormData = this.viewModel.getKycFormData()) == null) ? null : kycFormData.getCustomerOtpVerifyTime();
            String refereeName = (this.viewModel == null || (kycFormData = this.viewModel.getKycFormData()) == null || (refereeDetails = kycFormData.getRefereeDetails()) == null) ? null : refereeDetails.getName();
            String refereeNumber = (this.viewModel == null || (kycFormData = this.viewModel.getKycFormData()) == null || (refereeDetails = kycFormData.getRefereeDetails()) == null) ? null : refereeDetails.getNumber();
            String refereeSentTime = (this.viewModel == null || (kycFormData = this.viewModel.getKycFormData()) == null) ? null : kycFormData.getRefereeSentTime();
            String refereeVerifyTime = (this.viewModel == null || (kycFormData = this.viewModel.getKycFormData()) == null) ? null : kycFormData.getRefereeVerifyTime();
            String altNumberType = this.viewModel != null && (kycFormData = this.viewModel.getKycFormData()) != null && (customerDetails = kycFormData.getCustomerDetails()) != null ? customerDetails.getAlternateNumberType() : null;

            String consentTemplate = this.tncText;
            String consentText = null;
            if (consentTemplate != null) {
                AadhaarDataMapper.Companion companion = AadhaarDataMapper.Companion;
                String maskedNumber = companion.maskPhoneNumber(altNumber == null ? "" : altNumber);
                // Placeholders are replaced literally and case-sensitively, not through
                // String.format.
                String withNumber = StringsKt.replace(consentTemplate, "%1$s", maskedNumber == null ? "_" : maskedNumber, false);
                String withSentTime = StringsKt.replace(withNumber, "%2$s", sentTime == null ? "_" : sentTime, false);
                String withVerifyTime = StringsKt.replace(withSentTime, "%3$s", verifyTime == null ? "_" : verifyTime, false);
                String withRefereeName = StringsKt.replace(withVerifyTime, "%4$s", refereeName == null ? "_" : refereeName, false);
                String withRefereeNumber = StringsKt.replace(withRefereeName, "%5$s", refereeNumber == null ? "_" : refereeNumber, false);
                String withRefereeSentTime = StringsKt.replace(withRefereeNumber, "%6$s", refereeSentTime == null ? "_" : refereeSentTime, false);
                // %8$s is filled before %7$s, and each replacement runs on the result of the one
                // before.
                String withRefereeVerifyTime = StringsKt.replace(withRefereeSentTime, "%8$s", refereeVerifyTime == null ? "_" : refereeVerifyTime, false);
                // The consent text gets the number type passed through maskPhoneNumber, while the
                // terms get it raw, with "" for null.
                String maskedNumberType = companion.maskPhoneNumber(altNumberType == null ? "" : altNumberType);
                consentText = StringsKt.replace(withRefereeVerifyTime, "%7$s", maskedNumberType == null ? "_" : maskedNumberType, false);
            }
            this.customerConsentText = consentText;
            String tncTemplate = this.tncText;
            String tncResult = null;
            if (tncTemplate != null) {
                // The terms text carries the number unmasked, while the consent text shows it
                // masked.
                String withNumber = StringsKt.replace(tncTemplate, "%1$s", altNumber == null ? "_" : altNumber, false);
                String withSentTime = StringsKt.replace(withNumber, "%2$s", sentTime == null ? "_" : sentTime, false);
                String withVerifyTime = StringsKt.replace(withSentTime, "%3$s", verifyTime == null ? "_" : verifyTime, false);
                String withRefereeName = StringsKt.replace(withVerifyTime, "%4$s", refereeName == null ? "_" : refereeName, false);
                String withRefereeNumber = StringsKt.replace(withRefereeName, "%5$s", refereeNumber == null ? "_" : refereeNumber, false);
                String withRefereeSentTime = StringsKt.replace(withRefereeNumber, "%6$s", refereeSentTime == null ? "_" : refereeSentTime, false);
                String withRefereeVerifyTime = StringsKt.replace(withRefereeSentTime, "%8$s", refereeVerifyTime == null ? "_" : refereeVerifyTime, false);
                tncResult = StringsKt.replace(withRefereeVerifyTime, "%7$s", altNumberType == null ? "" : altNumberType, false);
            }
            this.tnc = tncResult;
        } else {
            String previousConsentText = this.customerConsentText;
            if (previousConsentText != null) {
                // Non-prepaid templates use the short placeholders "%1s", "%2s" and "%3s", not the
                // "%n$s" forms used above.
                if (step == 0) {
                    KycViewModel kycViewModel2 = this.viewModel;
                    String maskedNumber;
                    if (StringsKt.equals(kycViewModel2 != null ? kycViewModel2.getLob() : null, ServiceType.BROADBAND.getServiceType(),
                            true) && this.simplified) {
                        maskedNumber = AadhaarDataMapper.Companion.maskPhoneNumber(this.alternateNumber);
                    } else {
                        String altNumber = this.viewModel != null && (kycFormData = this.viewModel.getKycFormData()) != null && (customerDetails = kycFormData.getCustomerDetails()) != null ? customerDetails.getAlternateNumber() : null;
                        maskedNumber = AadhaarDataMapper.Companion.maskPhoneNumber(altNumber == null ? "" : altNumber);
                    }
                    this.customerConsentText = StringsKt.replace(previousConsentText, "%1s", maskedNumber, false);
                } else if (step == 1) {
                    // The OTP time is the device's current time, formatted to the minute in the
                    // default time zone and locale, as in "yyyy/MM/dd HH:mm".
                    String sentTime = new SimpleDateFormat("yyyy/MM/dd HH:mm")
                            .format(new Date(System.currentTimeMillis()));
                    Intrinsics.checkNotNullExpressionValue(sentTime,
                            "SimpleDateFormat(\"yyyy/M\u2026tem.currentTimeMillis()))");
                    this.customerConsentText = StringsKt.replace(previousConsentText, "%2s", sentTime,
                            false);
                } else if (step == 2) {
                    String verifyTime = new SimpleDateFormat("yyyy/MM/dd HH:mm")
                            .format(new Date(System.currentTimeMillis()));
                    Intrinsics.checkNotNullExpressionValue(verifyTime,
                            "SimpleDateFormat(\"yyyy/M\u2026tem.currentTimeMillis()))");
                    this.customerConsentText = StringsKt.replace(previousConsentText, "%3s", verifyTime,
                            false);
                }
            }
            String previousTnc = this.tnc;
            if (previousTnc != null) {
                if (step == 0) {
                    KycViewModel kycViewModel3 = this.viewModel;
                    String number;
                    if (StringsKt.equals(kycViewModel3 != null ? kycViewModel3.getLob() : null, ServiceType.BROADBAND.getServiceType(),
                            true) && this.simplified) {
                        number = this.alternateNumber;
                    } else {
                        String altNumber = this.viewModel != null && (kycFormData = this.viewModel.getKycFormData()) != null && (customerDetails = kycFormData.getCustomerDetails()) != null ? customerDetails.getAlternateNumber() : null;
                        number = altNumber == null ? "" : altNumber;
                    }
                    this.tnc = StringsKt.replace(previousTnc, "%1s", number, false);
                } else if (step == 1) {
                    String sentTime = new SimpleDateFormat("yyyy/MM/dd HH:mm")
                            .format(new Date(System.currentTimeMillis()));
                    Intrinsics.checkNotNullExpressionValue(sentTime,
                            "SimpleDateFormat(\"yyyy/M\u2026tem.currentTimeMillis()))");
                    this.tnc = StringsKt.replace(previousTnc, "%2s", sentTime, false);
                } else if (step == 2) {
                    String verifyTime = new SimpleDateFormat("yyyy/MM/dd HH:mm")
                            .format(new Date(System.currentTimeMillis()));
                    Intrinsics.checkNotNullExpressionValue(verifyTime,
                            "SimpleDateFormat(\"yyyy/M\u2026tem.currentTimeMillis()))");
                    this.tnc = StringsKt.replace(previousTnc, "%3s", verifyTime, false);
                }
            }
        }
        // The consent text is shown as HTML, and the link movement method makes any links in it
        // clickable.
        String consentHtml = this.customerConsentText;
        if (consentHtml != null) {
            ((AirtelTextView) _$_findCachedViewById(ViewIds7.customerConsentTv)).setText(HtmlCompat.fromHtml(consentHtml, 0));
            ((AirtelTextView) _$_findCachedViewById(ViewIds7.customerConsentTv)).setMovementMethod(
                    LinkMovementMethod.getInstance());
        }
        String tncHtml = this.tnc;
        if (tncHtml != null) {
            // The terms are stored as plain text, so markup is lost for later steps and for
            // getTnC.
            this.tnc = HtmlCompat.fromHtml(tncHtml, 0).toString();
        }
    }

    /**
     * Puts the saved alternate number back in the field and in the view model, and picks a terms
     * template if none is cached. Both texts are then reset to the raw template and step 0 is
     * applied. The reset is needed because non-prepaid steps consume their placeholders. Without
     * it, a second verification would have no "%1s", "%2s" or "%3s" left to fill.
     */
    private void resetConsentState() {
        String alternateNumberToSet;
        KycFormData kycFormData;
        CustomerDetails customerDetails;
        KycConfigurationData kycConfigurationData;
        HashMap<String, String> tncDeclarations;
        KycFormData kycFormData2;
        AdditionalDetails additionalDetails;
        KycConfigurationData kycConfigurationData2;
        HashMap<String, String> tncDeclarations2;
        KycFormData kycFormData3;
        CustomerDetails customerDetails2;
        String savedNumber;
        String savedNumber2;
        KycViewModel kycViewModel = this.viewModel;
        ((AirtelTextEditText) _$_findCachedViewById(ViewIds7.altNumEt)).setText(
                (kycViewModel == null || (kycFormData3 = kycViewModel.getKycFormData()) == null || (customerDetails2 = kycFormData3.getCustomerDetails()) == null || (savedNumber2 = customerDetails2.getAlternateNumber()) == null)
                        ? this.alternateNumber : savedNumber2);
        AadhaarDataMapper.Companion companion = AadhaarDataMapper.Companion;
        AirtelTextEditText altNumEt = (AirtelTextEditText) _$_findCachedViewById(ViewIds7.altNumEt);
        Intrinsics.checkNotNullExpressionValue(altNumEt, "altNumEt");
        companion.maskEditTextNumber(altNumEt);
        KycViewModel kycViewModel2 = this.viewModel;
        if (kycViewModel2 != null) {
            KycViewModel kycViewModel3 = this.viewModel;
            if (kycViewModel3 != null && (kycFormData = kycViewModel3.getKycFormData()) != null && (customerDetails = kycFormData.getCustomerDetails()) != null && (savedNumber =
                    customerDetails.getAlternateNumber()) != null) {
                alternateNumberToSet = savedNumber;
            } else {
                alternateNumberToSet = this.alternateNumber;
            }
            // The view model is given the same number as the field, so onSendOtpClicked later
            // sends it.
            kycViewModel2.setAlternateNumber(alternateNumberToSet);
        }
        CharSequence charSequence = this.tncText;
        String template = null;
        // A template is chosen only when none is cached, so the lookup below runs once per view
        // unless it gives null or empty text.
        if (charSequence == null || charSequence.length() == 0) {
            KycViewModel kycViewModel4 = this.viewModel;
            if (StringsKt.equals(kycViewModel4 != null ? kycViewModel4.getLob() : null, ServiceType.BROADBAND.getServiceType(),
                    true)) {
                // Simplified broadband picks between two templates depending on whether the
                // customer photo is disabled.
                if (this.simplified) {
                    KycViewModel kycViewModel5 = this.viewModel;
                    if (kycViewModel5 != null && kycViewModel5.isCustomerPhotoDisabled()) {
                        template = getContext().getString(StringResourceIds3.broadband_customer_tnc_no_user_image);
                    } else {
                        template = getContext().getString(StringResourceIds3.broadband_customer_tnc_new);
                    }
                } else {
                    template = getContext().getString(StringResourceIds3.broadband_customer_tnc);
                }
            } else {
                KycViewModel kycViewModel9 = this.viewModel;
                if (StringsKt.equals(kycViewModel9 != null ? kycViewModel9.getLob() : null, ServiceType.PREPAID.getServiceType(),
                        true)) {
                    KycViewModel kycViewModel10 = this.viewModel;
                    if (kycViewModel10 != null && (kycConfigurationData2 = kycViewModel10.getKycConfigurationData()) != null && (tncDeclarations2 = kycConfigurationData2.getTncDeclarations()) != null) {
                        StringBuilder sb = new StringBuilder();
                        // Builds a key from the customer code. For example, if resolveCustomerCode
                        // returns "LOCAL", the key is "v1.customer.local.declaration". A key with
                        // no entry leaves the template null.
                        sb.append("v1.customer.");
                        KycViewModel kycViewModel11 = this.viewModel;
                        if (kycViewModel11 != null && (kycFormData2 = kycViewModel11.getKycFormData()) != null && (additionalDetails = kycFormData2.getAdditionalDetails()) != null) {
                            template = additionalDetails.getCustomerType();
                        }
                        String customerCode = AadhaarDataMapper.Companion.resolveCustomerCode(template);
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale,
                                "getDefault()");
                        String lowerCase = customerCode.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase,
                                "this as java.lang.String).toLowerCase(locale)");
                        sb.append(lowerCase);
                        sb.append(".declaration");
                        // template held the customer type only as input to the code lookup. It is
                        // overwritten here with the declaration text.
                        template = tncDeclarations2.get(sb.toString());
                    }
                } else {
                    KycViewModel kycViewModel12 = this.viewModel;
                    if (kycViewModel12 != null && (kycConfigurationData = kycViewModel12.getKycConfigurationData()) != null && (tncDeclarations = kycConfigurationData.getTncDeclarations()) != null) {
                        // For services that are neither broadband nor prepaid, the fixed key
                        // "v2.customer.local" is used.
                        template = tncDeclarations.get("v2.customer.local");
                    }
                }
            }
            // May store null, for example when the declarations map is missing. Later updates then
            // skip both texts.
            this.tncText = template;
        }
        String rawTemplate = this.tncText;
        this.tnc = rawTemplate;
        this.customerConsentText = rawTemplate;
        // Step 0 fills the number straight away, so the shown text always includes it after a
        // reset.
        updateConsentText(0);
    }

    /** Stamps the OTP sent time into the texts (step 1), as PosConsentView.onOtpSent does. */
    public final void onOtpSent() {
        updateConsentText(1);
    }

    /**
     * Shows the number as verified: hides the OTP button, sets the end icon to the verified
     * drawable with a fixed green tint, and disables the field. It then stamps the verify time and
     * ticks the consent box.
     */
    public final void markAlternateNumberVerified() {
        TextView sendOtpBt = (TextView) _$_findCachedViewById(ViewIds7.sendOtpBt);
        Intrinsics.checkNotNullExpressionValue(sendOtpBt,
                "sendOtpBt");
        AndroidExtsKt.gone(sendOtpBt);
        ((AirtelTextInputLayout) _$_findCachedViewById(ViewIds7.altNumTil)).setEndIconMode(-1);
        ((AirtelTextInputLayout) _$_findCachedViewById(ViewIds7.altNumTil)).setEndIconDrawable(
                ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_verified));
        ((AirtelTextInputLayout) _$_findCachedViewById(ViewIds7.altNumTil)).setEndIconActivated(true);
        ((AirtelTextInputLayout) _$_findCachedViewById(ViewIds7.altNumTil)).setEndIconTintList(
                ColorStateList.valueOf(Color.parseColor("#2A7500")));
        AirtelTextEditText altNumEt = (AirtelTextEditText) _$_findCachedViewById(ViewIds7.altNumEt);
        Intrinsics.checkNotNullExpressionValue(altNumEt,
                "altNumEt");
        ViewExtensionsKt2.disableView(altNumEt);
        // Step 2 fills the verify-time placeholder before the consent box is ticked.
        updateConsentText(2);
        // Must be set before the setChecked below, because the checkbox listener rejects the tick
        // while this is false. If parentConsentDone is false, the tick is still undone and a toast
        // is shown.
        this.customerConsentVerified = true;
        ((CheckBox) _$_findCachedViewById(ViewIds7.customerConsentCb)).setChecked(true);
    }

    /**
     * A value that fails isMobileNumber is ignored, with no feedback. A valid one updates the view
     * model, the fallback field and the shown, masked number, then fills the number into the
     * texts.
     */
    public final void setAlternateNumber(String altNum) {
        Intrinsics.checkNotNullParameter(altNum, "altNum");
        if (UtilExtsKt.isMobileNumber(altNum)) {
            KycViewModel kycViewModel = this.viewModel;
            if (kycViewModel != null) {
                kycViewModel.setAlternateNumber(altNum);
            }
            this.alternateNumber = altNum;
            ((AirtelTextEditText) _$_findCachedViewById(ViewIds7.altNumEt)).setText(altNum);
            AadhaarDataMapper.Companion companion = AadhaarDataMapper.Companion;
            AirtelTextEditText altNumEt = (AirtelTextEditText) _$_findCachedViewById(ViewIds7.altNumEt);
            Intrinsics.checkNotNullExpressionValue(altNumEt, "altNumEt");
            companion.maskEditTextNumber(altNumEt);
            updateConsentText(0);
        }
    }

    /**
     * Also enables or disables the OTP button, so an OTP can only be asked for once the parent
     * consent is done.
     */
    public final void setParentConsentDone(boolean flag) {
        this.parentConsentDone = flag;
        _$_findCachedViewById(ViewIds7.sendOtpBt).setEnabled(flag);
    }

    /**
     * Must run before the other public methods that depend on the form data. The template and
     * number are set before the section visibility.
     */
    public final void setViewModel(KycViewModel kycViewModel) {
        Intrinsics.checkNotNullParameter(kycViewModel, "kycViewModel");
        this.viewModel = kycViewModel;
        resetConsentState();
        updateConsentVisibility();
    }

    /**
     * Does nothing unless the number was verified. Otherwise it brings back the OTP button, sets
     * end icon mode 0, unticks the consent box and rebuilds the texts through resetConsentState.
     */
    public final void resetVerification() {
        if (this.customerConsentVerified) {
            TextView sendOtpBt = (TextView) _$_findCachedViewById(ViewIds7.sendOtpBt);
            Intrinsics.checkNotNullExpressionValue(sendOtpBt,
                    "sendOtpBt");
            ViewExtensionsKt2.showView(sendOtpBt);
            TextView sendOtpBt2 = (TextView) _$_findCachedViewById(ViewIds7.sendOtpBt);
            Intrinsics.checkNotNullExpressionValue(sendOtpBt2,
                    "sendOtpBt");
            ViewExtensionsKt2.enableView(sendOtpBt2);
            ((AirtelTextInputLayout) _$_findCachedViewById(ViewIds7.altNumTil)).setEndIconMode(0);
            // Cleared before unticking. The untick passes the listener guard either way, and
            // onCallBack receives "false".
            this.customerConsentVerified = false;
            CheckBox customerConsentCb = (CheckBox) _$_findCachedViewById(ViewIds7.customerConsentCb);
            Intrinsics.checkNotNullExpressionValue(customerConsentCb,
                    "customerConsentCb");
            ViewExtensionsKt2.uncheckButton(customerConsentCb);
            resetConsentState();
        }
    }

    /**
     * Sends the view model's current alternate number with "actionSendCustomerOtp". The Kotlin
     * null check throws a NullPointerException if a callback is set while the view model or its
     * number is null.
     */
    private static final void onSendOtpClicked(CustomerConsentView this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2<? super String, ? super String, Unit> function2 = this$0.onCallBack;
        if (function2 != null) {
            KycViewModel kycViewModel = this$0.viewModel;
            String altNumber = kycViewModel != null ? kycViewModel.getAlternateNumber() : null;
            Intrinsics.checkNotNull(altNumber);
            function2.invoke("actionSendCustomerOtp", altNumber);
        }
    }

    /**
     * Looks up views once and caches them by id. A missing view is not cached, so it is searched
     * for again on each call and null is returned.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.cachedViews;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Returns the shown common-KYC text only when the view model is common KYC and ckcCb is
     * ticked; otherwise it returns null.
     */
    public final String getCommonKycConsentText() {
        KycViewModel kycViewModel = this.viewModel;
        if (kycViewModel == null || !kycViewModel.isCommonKyc()) {
            return null;
        }
        if (((CheckBox) _$_findCachedViewById(ViewIds7.ckcCb)).isChecked()) {
            return ((AirtelTextView) _$_findCachedViewById(ViewIds7.ckcTv)).getText().toString();
        }
        return null;
    }

    public final String getTnC() {
        // Undoes Java-style escapes in the filled terms, so a literal backslash-n becomes a
        // newline. Null terms give "".
        String unescapeJava = StringEscapeUtils.unescapeJava(this.tnc);
        return unescapeJava == null ? "" : unescapeJava;
    }

    public final boolean isCommonConsentSatisfied() {
        KycViewModel kycViewModel = this.viewModel;
        // True when a view model exists and is not common KYC. Otherwise the ckcCb box decides,
        // including when no view model is set.
        return (kycViewModel != null && !kycViewModel.isCommonKyc()) || ((CheckBox) _$_findCachedViewById(ViewIds7.ckcCb)).isChecked();
    }

    public final boolean isCustomerConsentChecked() {
        return ((CheckBox) _$_findCachedViewById(ViewIds7.customerConsentCb)).isChecked();
    }

    public final boolean isDndChecked() {
        return ((CheckBox) _$_findCachedViewById(ViewIds7.dndCb)).isChecked();
    }

    public final void initAltNumFocusListener() {
        _$_findCachedViewById(ViewIds7.altNumEt).setOnFocusChangeListener(
                (view, hasFocus) -> onAltNumFocusChanged(CustomerConsentView.this, view, hasFocus));
    }

    /**
     * Runs step 1 again. For non-prepaid services it has no effect once the sent time is filled,
     * because the placeholder is gone.
     */
    public final void refreshConsentText() {
        updateConsentText(1);
    }

    public final void setOnCallBack(
            Function2<? super String, ? super String, Unit> onCallBack) {
        Intrinsics.checkNotNullParameter(onCallBack, "onCallBack");
        this.onCallBack = onCallBack;
    }

    /**
     * The listener is stored but not called anywhere in this class.
     */
    public final void setOnViewClickListener(
            Function1<? super String, Unit> onClicked) {
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.onViewClickListener = onClicked;
    }
}
