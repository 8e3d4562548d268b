/*
 * Shows a card where the user confirms a parent phone number and asks for an OTP on it, then
 * switches the card to a verified look. The constructor inflates the layout, applies the indicator
 * drawable from XML attributes and wires the send button. setViewModel then fills the number field
 * and the parentMsisdn field from the view model's form data. A tap on the send button passes a
 * non-empty check, then hands an action key and the number to the callback set by setOnCallBack.
 * The host calls showParentNumberVerified once the number is confirmed, and every child lookup
 * goes through the per-instance view cache.
 */
package com.cyvobex.kyc.view.custom_views;


import unnamed.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.cyvobex.kyc.data.models.KycFormData;
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AadhaarDataMapper;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KycViewModel;
import unnamed.LayoutIds8;
import unnamed.ViewIds7;

public final class PrimaryNumberConsentView extends CardView {

    /**
     * Default indicator drawable, kept when the XML gives no indicator_background attribute.
     */
    private int indicatorBackground = R.drawable.bg_circle_light_black;

    /**
     * Number read from the form data in setViewModel; it stays null until then, or when any link
     * in that chain is null.
     */
    private String parentMsisdn;

    private KycViewModel viewModel;

    /**
     * Receives an action key and the parent number; it is null until setOnCallBack runs, and while
     * null, send clicks with a number typed have no effect.
     */
    private Function2<? super String, ? super String, Unit> onCallBack;

    public PrimaryNumberConsentView(Context context, AttributeSet attrS) {
        super(context, attrS);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrS, "attrS");
        // Assigned before any lookup, since initStyleComponents and initViews both read children
        // through the cache and would fail on a null map.
        this.viewCache = new LinkedHashMap();
        // Attaching the inflated layout to this card lets findViewById reach the indicator, the
        // number field and the button. It comes before styling because a lookup that finds nothing
        // returns null, and setBackgroundResource would then throw.
        LayoutInflater.from(context).inflate(LayoutIds8.layout_primary_number_consent, this, true);
        initStyleComponents(attrS);
        initViews();
    }

    private final void initStyleComponents(AttributeSet attrS) {
        TypedArray a = getContext().obtainStyledAttributes(attrS, R.styleable.KYCView);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…trS, R.styleable.KYCView)");
        // getResourceId returns the current default when the attribute is absent, so the indicator
        // always gets a drawable.
        setIndicatorBackground(a.getResourceId(R.styleable.KYCView_indicator_background,
                this.indicatorBackground));
        // A TypedArray must be recycled after use; the resource id has already been copied out.
        a.recycle();
    }

    private final void initViews() {
        View indicator = _$_findCachedViewById(ViewIds7.indicator);
        indicator.setBackgroundResource(this.indicatorBackground);
        _$_findCachedViewById(ViewIds7.sendParentOtpBt).setOnClickListener(v -> onSendParentOtpClick(PrimaryNumberConsentView.this, v));
    }

    private static final void onSendParentOtpClick(PrimaryNumberConsentView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only emptiness of the typed text is checked. The value handed to the callback is
        // parentMsisdn from setViewModel when set, else what is in the field. With no callback set, a
        // non-empty click does nothing.
        if (String.valueOf(((AirtelTextEditText) this$0._$_findCachedViewById(ViewIds7.parentNumEt)).getText()).length() == 0)
            com.cyvobex.utility.AndroidExtsKt.showToast(this$0.getContext(), "Parent number is missing.");
        else if (this$0.onCallBack != null) {
            Function2<? super String, ? super String, Unit> function2 = this$0.onCallBack;
            String parentNumber = this$0.parentMsisdn != null ? this$0.parentMsisdn
                    : String.valueOf(((AirtelTextEditText) this$0._$_findCachedViewById(ViewIds7.parentNumEt)).getText());
            Intrinsics.checkNotNull(parentNumber);
            // The first argument is a fixed key the callback can switch on; the second is the
            // chosen number.
            function2.invoke("actionSendPrimaryNumberOtp", parentNumber);
        }
    }

    private final void setIndicatorBackground(int indicatorBackground) {
        this.indicatorBackground = indicatorBackground;
        View indicator = _$_findCachedViewById(ViewIds7.indicator);
        indicator.setBackgroundResource(this.indicatorBackground);
    }

    /**
     * Hides the send button so no further OTP can be asked for, and puts a verified icon with a
     * fixed tint at the end of the number field.
     */
    public final void showParentNumberVerified() {
        AirtelTextView sendParentOtpBt = (AirtelTextView) _$_findCachedViewById(ViewIds7.sendParentOtpBt);
        Intrinsics.checkNotNullExpressionValue(sendParentOtpBt, "sendParentOtpBt");
        com.cyvobex.utility.AndroidExtsKt.gone(sendParentOtpBt);
        ((AirtelTextInputLayout) _$_findCachedViewById(ViewIds7.parentNumTil)).setEndIconMode(-1);
        ((AirtelTextInputLayout) _$_findCachedViewById(ViewIds7.parentNumTil)).setEndIconDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_verified));
        ((AirtelTextInputLayout) _$_findCachedViewById(ViewIds7.parentNumTil)).setEndIconActivated(true);
        ((AirtelTextInputLayout) _$_findCachedViewById(ViewIds7.parentNumTil)).setEndIconTintList(ColorStateList.valueOf(Color.parseColor("#2A7500")));
    }

    public final void setViewModel(KycViewModel kycViewModel) {
        Intrinsics.checkNotNullParameter(kycViewModel, "kycViewModel");
        this.viewModel = kycViewModel;
        AirtelTextEditText airtelTextEditText = (AirtelTextEditText) _$_findCachedViewById(ViewIds7.parentNumEt);
        KycViewModel kycViewModel1 = this.viewModel;
        KycFormData kycFormData1;
        PrerequisitePlanDataForKyc prerequisitePlanDataForKyc1;
        // A null view model, form data or plan data yields null, and setText(null) leaves the
        // field empty.
        airtelTextEditText.setText((kycViewModel1 == null || (kycFormData1 = kycViewModel1.getKycFormData()) == null || (prerequisitePlanDataForKyc1 = kycFormData1.getPrerequisitePlanDataForKyc()) == null ? null : prerequisitePlanDataForKyc1.getParentMsisdn()));
        KycViewModel kycViewModel2 = this.viewModel;
        KycFormData kycFormData2;
        PrerequisitePlanDataForKyc prerequisitePlanDataForKyc2;
        // The same chain is read again into parentMsisdn, which the click handler prefers over the
        // field text.
        this.parentMsisdn = (kycViewModel2 == null || (kycFormData2 = kycViewModel2.getKycFormData()) == null || (prerequisitePlanDataForKyc2 = kycFormData2.getPrerequisitePlanDataForKyc()) == null ? null : prerequisitePlanDataForKyc2.getParentMsisdn());
        AadhaarDataMapper.Companion companion = AadhaarDataMapper.Companion;
        AirtelTextEditText parentNumEt = (AirtelTextEditText) _$_findCachedViewById(ViewIds7.parentNumEt);
        Intrinsics.checkNotNullExpressionValue(parentNumEt, "parentNumEt");
        // The mask is applied after the text is set, so it acts on the filled-in number.
        companion.maskEditTextNumber(parentNumEt);
    }

    /**
     * Looks the id up in viewCache first and falls back to findViewById. Only non-null results are
     * stored, so a miss is retried on the next call. A found view keeps being returned from the
     * map, even if it is later removed from the layout.
     */
    public View _$_findCachedViewById(int id) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
            }
        } else {
            findViewById = view;
        }
        return findViewById;
    }

    public Map<Integer, View> viewCache;

    /**
     * Rejects null, so the callback can be replaced but not cleared through this setter.
     */
    public final void setOnCallBack(Function2<? super String, ? super String, Unit> onCallBack) {
        Intrinsics.checkNotNullParameter(onCallBack, "onCallBack");
        this.onCallBack = onCallBack;
    }
}
