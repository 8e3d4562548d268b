/*
 * A form view that collects an alternate phone number, a terms checkbox and an OTP, and runs a
 * send-then-verify OTP flow through callbacks supplied by the host. setData stores the callbacks,
 * the terms template and the POS flag, then calls initializeView, which resets the form to the
 * send-OTP state and wires the text and click listeners. The submit button's current label decides
 * whether a click sends or verifies. The host moves the view between states with showOtpSentState,
 * showResendOption, showProcessingState and resetForm. One main-thread Handler runnable re-enables
 * the resend link 30 seconds after it is posted, and editing the number cancels it.
 */
package com.zalmevex.reverification.enduserverification.kycverification.view.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.apache.commons.lang.StringEscapeUtils;

import unnamed.AttrResources;
import unnamed.AppUtils4;
import unnamed.DrawableResources;
import unnamed.EndUserDeclarationBinding;
import unnamed.FormFieldHelpersKt;
import unnamed.ViewExtensionsKt2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReverificationSession;
import unnamed.StringResources;
import unnamed.StringResourceIds3;
import unnamed.ResourceIds3;

public final class DeclarationCustomViewEndUserDKYC extends ConstraintLayout
{
    /**
     * Raw terms template from setData, holding placeholders %1$s to %6$s, {msisdn} and {name}. It
     * stays empty until setData runs, and both template-filling methods return early while it is
     * blank.
     */
    private String tncTemplate = "";
    /**
     * Cached by bindDeclarationText so that ticking the checkbox again can refill the template
     * with the last codes it was given.
     */
    private String posCode = "";
    private String customerCode = "";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single runnable instance is shared by every postDelayed call, so that removeCallbacks can
     * cancel any pending re-enable of the resend link.
     */
    private final Runnable resendEnableRunnable;
    private EndUserDeclarationBinding binding;
    private boolean isPosFlow;
    /**
     * Set by setCusMobile and setposMobile; resetOtpState reads it to disable the number field
     * again after the reset has re-enabled it.
     */
    private boolean isNumberPreset;
    private Function1<? super String, Unit> sendOtpCallback;
    /**
     * Mirrors the checkbox and is updated only in onTncCheckedChanged. If
     * setOnCheckedChangedListener is never called, it stays false and every submit only shows the
     * toast.
     */
    private boolean isTncAccepted;
    private Function1<? super String, Unit> verifyOtpCallback;
    private Function1<? super String, Unit> resendOtpCallback;
    private Function2<? super String, ? super View, Unit> imageClickListener;

    public DeclarationCustomViewEndUserDKYC(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Re-enables the resend link once the OTP wait period has passed
        this.resendEnableRunnable = () -> {
            onResendTimeout(this);
        };
        // attachToRoot is true, so the inflated layout becomes the children of this
        // ConstraintLayout itself.
        EndUserDeclarationBinding inflate = EndUserDeclarationBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
    }

    private static final void onSubmitClicked(DeclarationCustomViewEndUserDKYC this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.isTncAccepted) {
            // Submit does nothing else until the terms are accepted.
            Toast.makeText(this$0.getContext(), "Please accept the terms and conditions", Toast.LENGTH_SHORT).show();
            return;
        }
        // Number validation runs before the label check on every accepted click. A valid number
        // with the send-OTP label sends; otherwise control falls to the verify-OTP label check.
        // With the send label and an invalid number, nothing is sent and only the field error
        // appears.
        if (this$0.validateAlternateNumber() && Intrinsics.areEqual(this$0.binding.submitButton.getText(), this$0.getContext().getString(StringResourceIds3.send_otp))) {
            Function1<? super String, Unit> callback = this$0.sendOtpCallback;
            if (callback != null) {
                callback.invoke(StringsKt.trim(String.valueOf(this$0.binding.alternateNumberEditText.getText())).toString());
            }
        } else if (Intrinsics.areEqual(this$0.binding.submitButton.getText(), this$0.getContext().getString(StringResourceIds3.verify_otp))) {
            Function1<? super String, Unit> callback = this$0.verifyOtpCallback;
            if (callback != null) {
                callback.invoke(StringsKt.trim(String.valueOf(this$0.binding.otpEditText.getText())).toString());
            }
        }
    }

    /**
     * Returns true only when the trimmed number has at least 10 characters; the characters are not
     * checked for digits. For example, "12345" (length 5) sets the valid-number error and returns
     * false, and an empty field sets the enter-number error. A success does not clear an earlier
     * error; the text watcher clears it.
     */
    private final boolean validateAlternateNumber() {
        String number = StringsKt.trim(String.valueOf(this.binding.alternateNumberEditText.getText())).toString();
        int length = number.length();
        boolean isInvalid = true;
        if (length == 0) {
            this.binding.alternateNumberLayout.setError(getContext().getString(StringResourceIds3.enter_alternate_phone_number));
        } else if (number.length() < 10) {
            this.binding.alternateNumberLayout.setError(getContext().getString(StringResourceIds3.enter_valid_alternate_phone_number));
        } else {
            isInvalid = false;
        }
        return !isInvalid;
    }

    /**
     * Order matters here: the recursive enable and resetSendOtpState both re-enable the number
     * field, so the preset check has to come last to disable it again.
     */
    private final void resetOtpState() {
        Button button = this.binding.submitButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.submitButton");
        ViewExtensionsKt2.showView(button);
        this.binding.otpEditText.setText("");
        TextInputLayout textInputLayout = this.binding.otpLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.otpLayout");
        FormFieldHelpersKt.clearError(textInputLayout);
        AppUtils4.setEnabledRecursively(this.binding.getRoot(), true);
        resetSendOtpState();
        if (this.isNumberPreset) {
            this.binding.alternateNumberEditText.setEnabled(false);
        }
    }

    /**
     * Blanks %1$s to %6$s and {name} with "__", but leaves {msisdn} in place. unescapeJava turns
     * escape sequences such as \n into real characters before the HTML is parsed.
     */
    private final void clearDeclarationPlaceholders() {
        if (!AppUtils4.isNotBlank(this.tncTemplate)) {
            return;
        }
        String unescapeJava = StringEscapeUtils.unescapeJava(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(this.tncTemplate, "%1$s", "__", false), "%2$s", "__", false), "%3$s", "__", false), "%4$s", "__", false), "%5$s", "__", false), "%6$s", "__", false), "{name}", "__", false));
        this.binding.tncText.setText(Html.fromHtml(unescapeJava));
    }

    /**
     * validateForm receives isPosFlow. Ticking fills the template with the cached codes; unticking
     * resets the OTP state and blanks the placeholders.
     */
    private static final void onTncCheckedChanged(Function1 validateForm, DeclarationCustomViewEndUserDKYC this$0, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(validateForm, "$validateForm");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (isChecked) {
            validateForm.invoke(Boolean.valueOf(this$0.isPosFlow));
            this$0.bindDeclarationText(this$0.customerCode, this$0.posCode);
        } else {
            this$0.resetOtpState();
            this$0.clearDeclarationPlaceholders();
        }
        // Read back from the checkbox itself, which holds the same state as isChecked at this
        // point.
        this$0.isTncAccepted = this$0.binding.tncCheckBox.isChecked();
    }

    /**
     * In a POS flow on a non-SIT build, the OTP field is disabled and the hint is changed. A SIT
     * build takes the same path as the customer flow. The method hides the OTP field and resend
     * link and enables the checkbox.
     */
    private final void resetSendOtpState() {
        this.binding.alternateNumberEditText.setEnabled(true);
        if (this.isPosFlow) {
            if (ReverificationSession.Companion.getBuildType() != BuildType.SIT) {
                this.binding.alternateNumberLayout.setHint("Pos Number");
                this.binding.otpEditText.setEnabled(false);
            }
        }
        this.binding.submitButton.setText(getContext().getString(StringResourceIds3.send_otp));
        this.binding.otpLayout.setVisibility(View.GONE);
        this.binding.resendOtpText.setVisibility(View.GONE);
        CheckBox checkBox = this.binding.tncCheckBox;
        Intrinsics.checkNotNullExpressionValue(checkBox, "binding.tncCheckBox");
        ViewExtensionsKt2.enableView(checkBox);
    }

    private final void enableResendOtp() {
        this.binding.resendOtpText.setEnabled(true);
    }

    /**
     * Returns the resource id that the accent attribute points to, not a colour value, so the
     * caller turns it into a colour with ContextCompat.getColor.
     */
    private final int getAccentColor() {
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(AttrResources.colorAccent, typedValue, true);
        return typedValue.resourceId;
    }

    private static final void onResendOtpClicked(DeclarationCustomViewEndUserDKYC this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<? super String, Unit> callback = this$0.resendOtpCallback;
        if (callback != null) {
            callback.invoke(StringsKt.trim(String.valueOf(this$0.binding.alternateNumberEditText.getText())).toString());
        }
    }

    /**
     * Reports the fixed key "pos_image" together with the clicked view to the host's listener, if
     * one is set.
     */
    private static final void onPosImageClicked(DeclarationCustomViewEndUserDKYC this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2<? super String, ? super View, Unit> listener = this$0.imageClickListener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            listener.invoke("pos_image", view);
        }
    }

    /**
     * Any exception thrown while removing the pending runnable is ignored.
     */
    private final void cancelResendTimer() {
        try {
            this.handler.removeCallbacks(this.resendEnableRunnable);
        } catch (Exception unused) {
        }
    }

    private static final void onResendTimeout(DeclarationCustomViewEndUserDKYC this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.enableResendOtp();
    }

    /**
     * setChecked calls the checked-change listener when the state actually changes, so this can
     * fill or blank the template as a side effect.
     */
    public final void applyTncState(boolean isChecked) {
        this.binding.tncCheckBox.setChecked(isChecked);
        this.binding.submitButton.setBackgroundColor(ContextCompat.getColor(getContext(), getAccentColor()));
    }

    /**
     * Null codes become "" and are cached even when the template is blank. Example: template "I
     * %1$s, POS %2$s, customer %3$s", number "9876543210", posCode "P1", customerCode "C9" gives
     * "I 9876543210, POS P1, customer C9". Placeholders %4$s to %6$s are left untouched here.
     */
    public final void bindDeclarationText(String customerCode, String posCode) {
        this.customerCode = customerCode == null ? "" : customerCode;
        this.posCode = posCode == null ? "" : posCode;
        if (!AppUtils4.isNotBlank(this.tncTemplate)) {
            return;
        }
        String template = this.tncTemplate;
        String alternateNumber = StringsKt.trim(String.valueOf(this.binding.alternateNumberEditText.getText())).toString();
        String replaced = StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "%1$s", alternateNumber == null ? "" : alternateNumber, false), "%2$s", this.posCode, false), "%3$s", this.customerCode, false);
        ReverificationSession.Companion companion = ReverificationSession.Companion;
        String msisdn = ReverificationSession.msisdn;
        // {msisdn} takes the session's msisdn value and {name} its getFullName
        // value; null from either becomes "".
        String withMsisdn = StringsKt.replace(replaced, "{msisdn}", msisdn == null ? "" : msisdn, false);
        String fullName = companion.getFullName();
        // Unescaping runs after every substitution and before Html.fromHtml, so escapes contained
        // in the substituted values are also unescaped.
        String unescapeJava = StringEscapeUtils.unescapeJava(StringsKt.replace(withMsisdn, "{name}", fullName == null ? "" : fullName, false));
        this.binding.tncText.setText(Html.fromHtml(unescapeJava));
    }

    public final void clearInputErrors() {
        TextInputLayout textInputLayout = this.binding.otpLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.otpLayout");
        FormFieldHelpersKt.clearError(textInputLayout);
        TextInputLayout textInputLayout2 = this.binding.alternateNumberLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout2, "binding.alternateNumberLayout");
        FormFieldHelpersKt.clearError(textInputLayout2);
    }

    public final String getAlternateNumber() {
        return StringsKt.trim(String.valueOf(this.binding.alternateNumberEditText.getText())).toString();
    }

    /**
     * Returns the displayed text. Depending on the last call, this is the raw template, the filled
     * template or the blanked template.
     */
    public final String getDeclartionText() {
        return this.binding.tncText.getText().toString();
    }

    /**
     * Each call adds another TextWatcher, while each click listener replaces the previous one. The
     * raw template is shown as plain text, not HTML, until the checkbox fills it.
     */
    public final void initializeView() {
        resetSendOtpState();
        updateVerificationLabel();
        this.binding.submitButton.setBackground(ContextCompat.getDrawable(getContext(), DrawableResources.button_disabled_end_kyc));
        this.binding.tncText.setText(this.tncTemplate);
        TextView textView = this.binding.alternateNumberEditText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.alternateNumberEditText");
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the number clears its error and cancels a pending re-enable of the
                // resend link.
                TextInputLayout textInputLayout = DeclarationCustomViewEndUserDKYC.this.binding.alternateNumberLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.alternateNumberLayout");
                FormFieldHelpersKt.clearError(textInputLayout);
                DeclarationCustomViewEndUserDKYC.this.cancelResendTimer();
            }
        });
        this.binding.submitButton.setOnClickListener(view -> {

            onSubmitClicked(this, view);

        });
        this.binding.resendOtpText.setOnClickListener(view -> {

            onResendOtpClicked(this, view);

        });
        this.binding.positionImage.setOnClickListener(view -> {

            onPosImageClicked(this, view);

        });
    }

    /**
     * True only when the OTP field, the number field and the checkbox are all disabled in a
     * customer flow, as after showProcessingState.
     */
    public final boolean isCustomerInputLocked() {
        return (this.binding.otpEditText.isEnabled() || this.binding.alternateNumberEditText.isEnabled() || this.binding.tncCheckBox.isEnabled() || this.isPosFlow) ? false : true;
    }

    /**
     * Same lock test as isCustomerInputLocked, but true only in a POS flow.
     */
    public final boolean isPosInputLocked() {
        return (this.binding.otpEditText.isEnabled() || this.binding.alternateNumberEditText.isEnabled() || this.binding.tncCheckBox.isEnabled() || !this.isPosFlow) ? false : true;
    }

    public final void resetForm() {
        resetOtpState();
    }

    public final void setChecked(boolean isChecked) {
        this.binding.tncCheckBox.setChecked(isChecked);
    }

    /**
     * Locks the field and marks the number as preset, so that resetOtpState keeps it disabled.
     */
    public final void setCusMobile(String alternatePhoneNumber) {
        Intrinsics.checkNotNullParameter(alternatePhoneNumber, "alternatePhoneNumber");
        this.binding.alternateNumberEditText.setText(alternatePhoneNumber);
        this.binding.alternateNumberEditText.setEnabled(false);
        this.isNumberPreset = true;
    }

    /**
     * The fields are stored before initializeView runs because it reads isPosFlow and tncTemplate.
     */
    public final void setData(boolean isPos, String tnc, Function1<? super String, Unit> sendOTPToUser, Function1<? super String, Unit> verifyOtp, Function1<? super String, Unit> resendOtp) {
        Intrinsics.checkNotNullParameter(tnc, "tnc");
        Intrinsics.checkNotNullParameter(sendOTPToUser, "sendOTPToUser");
        Intrinsics.checkNotNullParameter(verifyOtp, "verifyOtp");
        Intrinsics.checkNotNullParameter(resendOtp, "resendOtp");
        this.sendOtpCallback = sendOTPToUser;
        this.verifyOtpCallback = verifyOtp;
        this.resendOtpCallback = resendOtp;
        this.tncTemplate = tnc;
        this.isPosFlow = isPos;
        initializeView();
    }

    public final void setOnCheckedChangedListener(Function1<? super Boolean, Unit> validateForm) {
        Intrinsics.checkNotNullParameter(validateForm, "validateForm");
        this.binding.tncCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            onTncCheckedChanged(validateForm, this, buttonView, isChecked);

        });
    }

    public final void setOnImageClickListener(Function2<? super String, ? super View, Unit> onClicked) {
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.imageClickListener = onClicked;
    }

    public final void setOtp(String otp) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        this.binding.otpEditText.setText(otp);
    }

    /**
     * Fills the number from the session's getLapuKey value and locks it the same way setCusMobile
     * does.
     */
    public final void setposMobile() {
        this.binding.alternateNumberEditText.setText(ReverificationSession.Companion.getLapuKey());
        this.binding.alternateNumberEditText.setEnabled(false);
        this.isNumberPreset = true;
    }

    /**
     * Switches the form to verify mode. The resend link is visible but disabled until the runnable
     * fires after 30000 ms. A call made before an earlier post has fired queues the same runnable
     * a second time.
     */
    public final void showOtpSentState() {
        this.binding.submitButton.setText(getContext().getString(StringResourceIds3.verify_otp));
        this.binding.otpLayout.setVisibility(View.VISIBLE);
        this.binding.alternateNumberEditText.setEnabled(false);
        this.binding.resendOtpText.setVisibility(View.VISIBLE);
        this.binding.resendOtpText.setEnabled(false);
        if (this.isPosFlow) {
            if (ReverificationSession.Companion.getBuildType() != BuildType.SIT) {
                this.binding.otpEditText.setEnabled(false);
            }
        }
        try {
            this.handler.postDelayed(this.resendEnableRunnable, 30000L);
        } catch (Exception unused) {
        }
    }

    /**
     * Cancels the pending resend, hides the button and resend link, shows the status text and
     * disables all three inputs. Afterwards isCustomerInputLocked or isPosInputLocked returns
     * true, depending on the flow.
     */
    public final void showProcessingState() {
        this.handler.removeCallbacks(this.resendEnableRunnable);
        Button button = this.binding.submitButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.submitButton");
        ViewExtensionsKt2.hideView(button);
        TextView textView = this.binding.statusText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.statusText");
        ViewExtensionsKt2.showView(textView);
        TextView textView2 = this.binding.resendOtpText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.resendOtpText");
        ViewExtensionsKt2.hideView(textView2);
        this.binding.alternateNumberEditText.setEnabled(false);
        this.binding.otpEditText.setEnabled(false);
        this.binding.tncCheckBox.setEnabled(false);
    }

    /**
     * Both branches set the verify-OTP label, show the resend link disabled and arm the 30-second
     * timer. They differ only in the number and OTP fields: a POS flow on a non-SIT build keeps
     * both disabled, and every other case enables them.
     */
    public final void showResendOption() {
        if (this.isPosFlow) {
            if (ReverificationSession.Companion.getBuildType() != BuildType.SIT) {
                this.binding.otpEditText.setEnabled(false);
                this.binding.alternateNumberEditText.setEnabled(false);
                this.binding.submitButton.setText(getContext().getString(StringResourceIds3.verify_otp));
                this.binding.submitButton.setEnabled(true);
                this.binding.resendOtpText.setEnabled(false);
                TextView textView = this.binding.resendOtpText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.resendOtpText");
                ViewExtensionsKt2.showView(textView);
                try {
                    this.handler.postDelayed(this.resendEnableRunnable, 30000L);
                    // The return inside the try skips the shared tail below, which would otherwise
                    // re-enable the fields.
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
        }
        this.binding.otpEditText.setEnabled(true);
        this.binding.alternateNumberEditText.setEnabled(true);
        this.binding.submitButton.setText(getContext().getString(StringResourceIds3.verify_otp));
        this.binding.submitButton.setEnabled(true);
        this.binding.resendOtpText.setEnabled(false);
        TextView textView2 = this.binding.resendOtpText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.resendOtpText");
        ViewExtensionsKt2.showView(textView2);
        try {
            this.handler.postDelayed(this.resendEnableRunnable, 30000L);
        } catch (Exception unused2) {
        }
    }

    /**
     * A POS flow shows the position image and photo caption under the POS label; a customer flow
     * hides both under the customer label.
     */
    private final void updateVerificationLabel() {
        if (this.isPosFlow) {
            this.binding.declarationLabel.setText(getContext().getString(StringResourceIds3.pos_verification));
            ProgressImageView progressImageView = this.binding.positionImage;
            Intrinsics.checkNotNullExpressionValue(progressImageView, "binding.positionImage");
            ViewExtensionsKt2.showView(progressImageView);
            TextView textView = this.binding.posPhotoText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.posPhotoText");
            ViewExtensionsKt2.showView(textView);
            return;
        }
        this.binding.declarationLabel.setText(getContext().getString(StringResourceIds3.customer_verification));
        ProgressImageView progressImageView2 = this.binding.positionImage;
        Intrinsics.checkNotNullExpressionValue(progressImageView2, "binding.positionImage");
        ViewExtensionsKt2.hideView(progressImageView2);
        TextView textView2 = this.binding.posPhotoText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.posPhotoText");
        ViewExtensionsKt2.hideView(textView2);
    }
}
