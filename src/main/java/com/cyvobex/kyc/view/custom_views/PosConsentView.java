/*
 * A card that collects a POS agent's consent during KYC. It holds an agent photo uploader, the
 * agent number with a send-OTP button, a consent checkbox and a formatted terms text. Three flags
 * gate the flow: customerVerified (setCustomerConsentDone), photoUploaded (setImage) and
 * otpVerified (markOtpVerified). The click and check listeners show a toast and stop until the
 * earlier steps are done. Progress goes out through onCallBack as an action string plus a value,
 * and photo taps go through onViewClickListener. The terms text appears only after setViewModel,
 * because refreshTnc and formatPosText read the line of business, agent settings and form data
 * from the view model.
 */
package com.cyvobex.kyc.view.custom_views;


import unnamed.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import org.apache.commons.text.StringEscapeUtils;

import unnamed.AadhaarDataMapper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import unnamed.KycViewModel;
import unnamed.PosSettings;
import unnamed.StringResourceIds;
import unnamed.ViewExtensionsKt;
import unnamed.ViewExtensionsKt2;
import unnamed.ViewIds;

public final class PosConsentView extends CardView {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shared companion instance. The companion holds no state in the shown code.
     */
    public static final PosConsentView.Companion Companion = new PosConsentView.Companion(null);
    /**
     * Maps view ids to child views already found. Filled lazily by findCachedViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private boolean otpVerified;
    private boolean photoUploaded;
    private boolean customerVerified;
    /**
     * displayText is the consent text being shown, with its markers filled in stages. tncText is
     * the unformatted prepaid template taken from configuration.
     */
    private String displayText;
    private String tncText;
    private KycViewModel kycViewModel;
    /**
     * Receives (action, value) pairs: "actionSendPosOtp" with the entered number, or
     * "posConsentCompleted" with "COMPLETED".
     */
    private Function2<? super String, ? super String, Unit> onCallBack;
    /**
     * Read from the isSimplified attribute. Together with simplifiedPhotoEnabled it decides
     * whether the photo uploader is hidden and disabled.
     */
    private boolean simplified;
    private int indicatorBackground = R.drawable.bg_circle_light_black;
    private Function1<? super String, Unit> onViewClickListener;
    /**
     * Starts true, so the uploader stays visible until setViewModel reads the agent's setting.
     */
    private boolean simplifiedPhotoEnabled = true;

    public PosConsentView(Context context, AttributeSet attrS) {
        super(context, attrS);
        LayoutInflater.from(context).inflate(R.layout.layout_pos_consent, this, true);
        // Attributes must be read before initViews, which uses indicatorBackground.
        initStyleComponents(attrS);
        initViews();
    }

    private void initStyleComponents(AttributeSet attrS) {
        TypedArray typedArray =
                this.getContext().obtainStyledAttributes(attrS, R.styleable.KYCView);
        // The default light circle drawable is kept when the attribute is absent. The setter also
        // paints the indicator view, which exists because the layout is already inflated.
        this.setIndicatorBackground(typedArray.getResourceId(R.styleable.KYCView_indicator_background, this.indicatorBackground));
        this.simplified = typedArray.getBoolean(R.styleable.KYCView_isSimplified, false);
        typedArray.recycle();
    }

    private void initViews() {
        if (simplified && !simplifiedPhotoEnabled) {
            AndroidExtsKt.gone((PicUploadView) findCachedViewById(ViewIds.posPic));
            disablePosPic();
        }
        findCachedViewById(ViewIds.indicator).setBackgroundResource(this.indicatorBackground);

        ((TextView) findCachedViewById(ViewIds.sendOtpBt)).setOnClickListener(it -> {
            // && binds tighter than ||. The click is blocked when the customer is unverified, or
            // when no photo is uploaded while the uploader is visible. A hidden uploader drops the
            // photo requirement.
            if (!this.customerVerified
                    || !this.photoUploaded
                    && ((PicUploadView) this.findCachedViewById(ViewIds.posPic)).getVisibility() == View.VISIBLE) {
                AndroidExtsKt.showToast(this.getContext(), !this.customerVerified ? "Please make customer verification done first." : "Please upload your live photo.");
            } else {
                Function2<? super String, ? super String, Unit> callback = this.onCallBack;
                if (callback != null) {
                    // Passes the current text of the number field as the value.
                    callback.invoke("actionSendPosOtp", String.valueOf(((AirtelTextEditText) this.findCachedViewById(ViewIds.posNumEt)).getText()));
                }
            }
        });
        ((PicUploadView) findCachedViewById(ViewIds.posPic)).setOnClickListener(it -> {
            // Taps are ignored once the OTP is verified. Before that, the customer must be
            // verified before the tap is forwarded as "posPic".
            if (!this.otpVerified) {
                if (!this.customerVerified) {
                    AndroidExtsKt.showToast(this.getContext(), "Please make customer verification done first.");
                } else {
                    it.requestFocusFromTouch();
                    Function1<? super String, Unit> listener = this.onViewClickListener;
                    if (listener != null) {
                        listener.invoke("posPic");
                    }
                }
            }
        });

        ((CheckBox) findCachedViewById(ViewIds.posConsentCb)).setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                // Checking the box is allowed only when customer, photo (if the uploader is
                // visible) and OTP are all done. Unchecking triggers nothing.
                if (!customerVerified
                        || (!photoUploaded
                        && ((PicUploadView) findCachedViewById(ViewIds.posPic)).getVisibility() == View.VISIBLE)
                        || !otpVerified) {
                    ((CheckBox) PosConsentView.this.
                            findCachedViewById(ViewIds.posConsentCb)).setChecked(false);
                    // The toast text tests customerVerified first, then photoUploaded, and
                    // otherwise gives the OTP message.
                    String msg = !customerVerified ? "Please make customer verification done first."
                            : !photoUploaded ? "Please upload your live photo." : "Verify your number first.";
                    AndroidExtsKt.showToast(PosConsentView.this.getContext(), msg);
                } else {
                    Function2<? super String, ? super String, Unit> callback = PosConsentView.this.onCallBack;
                    if (callback != null) {
                        // markOtpVerified also checks the box, so this line is reached from there
                        // as well when the customer and photo gates hold.
                        callback.invoke("posConsentCompleted", "COMPLETED");
                    }
                }
            }
        });
    }

    /**
     * Fills the consent text placeholders; missing values are shown as "_".
     */
    private void formatPosText(int action) {
        // Prepaid path: rebuilds displayText from tncText, ignoring action. It replaces every
        // occurrence of %1$s..%6$s, %8$s and %7$s with agent number, OTP sent time, OTP verify
        // time, referee name, referee number, referee sent time, referee verify time and alternate
        // number type. Any null value becomes "_", e.g. "POS %1$s at %2$s" with number 12345 and
        // no sent time gives "POS 12345 at _".
        if (StringsKt.equals(kycViewModel != null ? kycViewModel.getLob() : null, ServiceType.PREPAID.getServiceType(), true)) {
            // If tncText is null, displayText becomes null and nothing is rendered below.
            String formatted = null;
            if (tncText != null) {
                PosSettings posDetails = kycViewModel != null ? kycViewModel.getPosDetails() : null;
                String posNumber = posDetails != null ? posDetails.getPosMobileNumber() : null;
                if (posNumber == null) {
                    posNumber = "_";
                }
                formatted = StringsKt.replace(tncText, "%1$s", posNumber, false);

                KycFormData formData = kycViewModel != null ? kycViewModel.getKycFormData() : null;
                String posOtpSentTime = formData != null ? formData.getPosOtpSentTime() : null;
                if (posOtpSentTime == null) {
                    posOtpSentTime = "_";
                }
                formatted = StringsKt.replace(formatted, "%2$s", posOtpSentTime, false);

                formData = kycViewModel != null ? kycViewModel.getKycFormData() : null;
                String posOtpVerifyTime = formData != null ? formData.getPosOtpVerifyTime() : null;
                if (posOtpVerifyTime == null) {
                    posOtpVerifyTime = "_";
                }
                formatted = StringsKt.replace(formatted, "%3$s", posOtpVerifyTime, false);

                formData = kycViewModel != null ? kycViewModel.getKycFormData() : null;
                RefereeDetails refereeDetails = formData != null ? formData.getRefereeDetails() : null;
                String name = refereeDetails != null ? refereeDetails.getName() : null;
                if (name == null) {
                    name = "_";
                }
                formatted = StringsKt.replace(formatted, "%4$s", name, false);

                formData = kycViewModel != null ? kycViewModel.getKycFormData() : null;
                refereeDetails = formData != null ? formData.getRefereeDetails() : null;
                String number = refereeDetails != null ? refereeDetails.getNumber() : null;
                if (number == null) {
                    number = "_";
                }
                formatted = StringsKt.replace(formatted, "%5$s", number, false);

                formData = kycViewModel != null ? kycViewModel.getKycFormData() : null;
                String refereeSentTime = formData != null ? formData.getRefereeSentTime() : null;
                if (refereeSentTime == null) {
                    refereeSentTime = "_";
                }
                formatted = StringsKt.replace(formatted, "%6$s", refereeSentTime, false);

                formData = kycViewModel != null ? kycViewModel.getKycFormData() : null;
                String refereeVerifyTime = formData != null ? formData.getRefereeVerifyTime() : null;
                if (refereeVerifyTime == null) {
                    refereeVerifyTime = "_";
                }
                formatted = StringsKt.replace(formatted, "%8$s", refereeVerifyTime, false);

                formData = kycViewModel != null ? kycViewModel.getKycFormData() : null;
                CustomerDetails customerDetails = formData != null ? formData.getCustomerDetails() : null;
                String alternateNumberType = customerDetails != null ? customerDetails.getAlternateNumberType() : null;
                if (alternateNumberType == null) {
                    alternateNumberType = "_";
                }
                formatted = StringsKt.replace(formatted, "%7$s", alternateNumberType, false);
            }
            this.displayText = formatted;

        } else if (this.displayText != null) {
            String text = this.displayText;
            switch (action) {
                case 0: {
                    PosSettings posDetails = kycViewModel != null ? kycViewModel.getPosDetails() : null;
                    String posNumber = posDetails != null ? posDetails.getPosMobileNumber() : null;
                    if (posNumber == null) {
                        posNumber = "_";
                        // When the agent mobile number is null, getLapuNumber from the settings is
                        // used. "_" remains only when the settings themselves are null.
                        PosSettings fallbackDetails = kycViewModel != null ? kycViewModel.getPosDetails() : null;
                        if (fallbackDetails != null) {
                            posNumber = fallbackDetails.getLapuNumber();
                        }
                    }
                    this.displayText = StringsKt.replace(text, "%1s", posNumber, false);
                    break;
                }
                case 1: {
                    // Uses the pattern yyyy/MM/dd HH:mm with the default locale and time zone.
                    String time = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(System.currentTimeMillis()));
                    this.displayText = StringsKt.replace(text, "%2s", time, false);
                    break;
                }
                case 2: {
                    String time = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(System.currentTimeMillis()));
                    this.displayText = StringsKt.replace(text, "%3s", time, false);
                    break;
                }
            }
        }

        // Renders the text as legacy-mode HTML. LinkMovementMethod makes links in it clickable.
        if (this.displayText != null) {
            ((AirtelTextView) findCachedViewById(ViewIds.posConsentTv)).setText(HtmlCompat.fromHtml(this.displayText, HtmlCompat.FROM_HTML_MODE_LEGACY));
            ((AirtelTextView) findCachedViewById(ViewIds.posConsentTv)).setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public final void markOtpVerified() {
        // Replaces the send button with a verified end icon on the number field, tinted with a
        // fixed color.
        AndroidExtsKt.gone((TextView) findCachedViewById(ViewIds.sendOtpBt));
        ((AirtelTextInputLayout) findCachedViewById(ViewIds.posNumTil)).setEndIconMode(AirtelTextInputLayout.END_ICON_CUSTOM);
        ((AirtelTextInputLayout) findCachedViewById(ViewIds.posNumTil)).setEndIconDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_verified));
        ((AirtelTextInputLayout) findCachedViewById(ViewIds.posNumTil)).setEndIconActivated(true);
        ((AirtelTextInputLayout) findCachedViewById(ViewIds.posNumTil)).setEndIconTintList(ColorStateList.valueOf(Color.parseColor("#2A7500")));
        // Stamps the verification time into the %3s marker on non-prepaid text.
        this.formatPosText(2);
        // Must be set before the box is checked below, because the check listener tests it and
        // would otherwise uncheck the box and show the OTP toast.
        this.otpVerified = true;
        ((CheckBox) findCachedViewById(ViewIds.posConsentCb)).setChecked(true);
    }

    private void setIndicatorBackground(int drawable) {
        this.indicatorBackground = drawable;
        findCachedViewById(ViewIds.indicator).setBackgroundResource(this.indicatorBackground);
    }

    /**
     * Takes the plain string of the shown text, parses it as HTML once more, which removes
     * remaining tags and decodes entities, then unescapes Java escape sequences such as \n.
     */
    public final String getTnC() {
        return StringEscapeUtils.unescapeJava(
                HtmlCompat.fromHtml(
                        ((AirtelTextView) this.findCachedViewById(ViewIds.posConsentTv))
                                .getText().toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
    }

    /**
     * Picks a new raw text only when displayText is null or empty, so text that is already
     * formatted is kept. Broadband picks a string resource by simplified mode and the
     * customer-photo setting. Prepaid looks up a configured template. Other lines take the
     * "v2.pos.local" entry.
     */
    private void refreshTnc() {
        String declaration = null;
        if (this.displayText == null || this.displayText.isEmpty()) {
            if (StringsKt.equals(this.kycViewModel != null ? this.kycViewModel.getLob() : null, ServiceType.BROADBAND.getServiceType(), true)) {
                if (simplified) {
                    KycViewModel viewModel = this.kycViewModel;
                    boolean noUserImage = viewModel != null && viewModel.isCustomerPhotoDisabled();

                    if (noUserImage) {
                        declaration = this.getContext().getString(StringResourceIds.broadband_pos_tnc_no_user_image);
                    } else {
                        declaration = this.getContext().getString(StringResourceIds.broadband_pos_tnc_new);
                    }
                } else {
                    declaration = this.getContext().getString(StringResourceIds.broadband_pos_tnc);
                }
            } else {
                KycViewModel viewModel = this.kycViewModel;
                if (StringsKt.equals(viewModel != null ? viewModel.getLob() : null, ServiceType.PREPAID.getServiceType(), true)) {
                    KycConfigurationData configurationData = viewModel != null ? viewModel.getKycConfigurationData() : null;
                    if (configurationData != null) {
                        HashMap<String, String> tncDeclarations = configurationData.getTncDeclarations();
                        if (tncDeclarations != null) {
                            // The key takes the form v1.pos.<code>.declaration, with the resolved
                            // customer code lowercased in the default locale, e.g. code "ABC"
                            // gives "v1.pos.abc.declaration".
                            StringBuilder keyBuilder = (new StringBuilder()).append("v1.pos.");
                            AadhaarDataMapper.Companion mapper = AadhaarDataMapper.Companion;
                            KycFormData formData = this.kycViewModel != null ? this.kycViewModel.getKycFormData() : null;
                            AdditionalDetails additionalDetails = formData != null ? formData.getAdditionalDetails() : null;
                            String customerType = additionalDetails != null ? additionalDetails.getCustomerType() : null;
                            String customerCode = mapper.resolveCustomerCode(customerType).toLowerCase(Locale.getDefault());
                            declaration = tncDeclarations.get(keyBuilder.append(customerCode).append(".declaration").toString());
                        }
                    }

                    // The prepaid template is kept in tncText because formatPosText rebuilds
                    // displayText from it on every call.
                    this.tncText = declaration;
                } else {
                    KycConfigurationData configurationData = viewModel != null ? viewModel.getKycConfigurationData() : null;
                    if (configurationData != null) {
                        HashMap<String, String> tncDeclarations = configurationData.getTncDeclarations();
                        if (tncDeclarations != null) {
                            declaration = tncDeclarations.get("v2.pos.local");
                        }
                    }
                }
            }

            // A lookup that finds nothing leaves displayText null, so no text is rendered.
            this.displayText = declaration;
        }

        // Fills the agent number marker, or for prepaid formats the whole template. Then the
        // number field is filled from the agent settings.
        this.formatPosText(0);
        PosSettings posDetails = this.kycViewModel != null ? this.kycViewModel.getPosDetails() : null;
        ((AirtelTextEditText) findCachedViewById(ViewIds.posNumEt)).setText(posDetails != null ? posDetails.getPosMobileNumber() : null);
    }

    /**
     * Acts only after an OTP was verified. It restores the send button, removes the verified icon,
     * unchecks consent and clears customerVerified, so customer verification, OTP and consent must
     * all be done again. photoUploaded is not reset.
     */
    public final void resetConsent() {
        if (this.otpVerified) {
            ViewExtensionsKt2.showView((TextView) findCachedViewById(ViewIds.sendOtpBt));
            ViewExtensionsKt.enable((TextView) findCachedViewById(ViewIds.sendOtpBt));
            ((AirtelTextInputLayout) findCachedViewById(ViewIds.posNumTil)).setEndIconMode(AirtelTextInputLayout.END_ICON_NONE);
            this.otpVerified = false;
            ViewExtensionsKt2.uncheckButton((CheckBox) findCachedViewById(ViewIds.posConsentCb));
            this.customerVerified = false;
            this.refreshTnc();
        }
    }

    public final void setImage(@NonNull Uri imageUri) {
        ((PicUploadView) findCachedViewById(ViewIds.posPic)).setImage(imageUri, 150, 150);
        this.photoUploaded = true;
        ((TextView) findCachedViewById(ViewIds.sendOtpBt)).setEnabled(true);
    }

    public final void setViewModel(@NonNull KycViewModel kycViewModel) {
        this.kycViewModel = kycViewModel;
        // getPosDetails() is dereferenced directly, so the view model must already hold agent
        // settings.
        this.simplifiedPhotoEnabled = this.kycViewModel.getPosDetails().isPOSPhotoSimplifiedEnabled();
        // With the photo off in simplified mode, the uploader is hidden and disabled. The send and
        // consent gates then skip the photo, because they test the uploader's visibility.
        if (simplified && !simplifiedPhotoEnabled) {
            AndroidExtsKt.gone((PicUploadView) findCachedViewById(ViewIds.posPic));
            disablePosPic();
        }
        this.refreshTnc();
    }

    /**
     * Cached lookup that works like the one in PicUploadView. A missing id returns null and is not
     * cached.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    public final void disablePosPic() {
        ViewExtensionsKt2.disableView((PicUploadView) findCachedViewById(ViewIds.posPic));
    }

    public final boolean isConsentChecked() {
        return ((CheckBox) findCachedViewById(ViewIds.posConsentCb)).isChecked();
    }

    public final void onOtpSent() {
        // Stamps the current time into the %2s marker for non-prepaid text. Prepaid text is
        // instead rebuilt from tncText using the form's stored times.
        this.formatPosText(1);
    }

    public final void setCustomerConsentDone(boolean enabled) {
        // Must be true before a photo tap, send-OTP or consent check proceeds. resetConsent sets
        // it back to false.
        this.customerVerified = enabled;
    }

    public final void setOnCallBack(@NonNull Function2<? super String, ? super String, Unit> callback) {
        this.onCallBack = callback;
    }

    public final void setOnViewClickListener(@NonNull Function1<? super String, Unit> onClicked) {
        this.onViewClickListener = onClicked;
    }
}
