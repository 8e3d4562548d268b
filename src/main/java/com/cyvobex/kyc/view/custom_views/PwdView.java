/*
 * Collects a yes or no PWD answer and, for yes, a certificate picture. Checking yesRb shows the
 * details section with front and back picture views. Tapping one reports "front" or "back" to the
 * click listener; the host later passes the picked image to setImage and calls markFrontUploaded
 * with the same request code. validateAndSetData blocks on a missing answer, or on a missing front
 * picture for yes, moving focus through the focus listener; otherwise it writes the answer into
 * the view model's form data. setViewModel must come before validateAndSetData and setRepushData,
 * since both read the form data through it.
 */
package com.cyvobex.kyc.view.custom_views;


import unnamed.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvobex.kyc.data.models.KycFormData;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KycViewModel;
import unnamed.LayoutIds8;
import unnamed.ViewIds7;

public final class PwdView extends CardView {

    /**
     * Default indicator drawable, replaced by the indicator_background attribute when the XML sets
     * it.
     */
    private int indicatorBackground = R.drawable.bg_circle_light_black;

    /**
     * Set only by markFrontUploaded with code 715 and never reset, so one upload satisfies
     * validation for the rest of this view's life, even after switching to no and back.
     */
    private boolean frontUploaded;

    private KycViewModel viewModel;

    /**
     * Receives "front" or "back" on a picture tap; null until setOnViewClickListener runs.
     */
    private Function1<? super String, Unit> viewClickListener;

    /**
     * Given the view that should take focus when validation fails; it may stay null, in which case
     * only a toast shows.
     */
    private Function1<? super View, Unit> focusChangeListener;

    public PwdView(Context context, AttributeSet attrS) {
        super(context, attrS);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrS, "attrS");
        // Must exist before initStyleComponents, whose setIndicatorBackground reads the indicator
        // through the cache.
        this.viewCache = new LinkedHashMap();
        // The layout must be attached before styling and wiring, since the lookups would otherwise
        // return null.
        LayoutInflater.from(context).inflate(LayoutIds8.layout_pwd, this, true);
        initStyleComponents(attrS);
        initViews();
    }

    private final void initStyleComponents(AttributeSet attrS) {
        TypedArray a = getContext().obtainStyledAttributes(attrS, R.styleable.KYCView);
        Intrinsics.checkNotNullExpressionValue(a, "context.obtainStyledAttr…trS, R.styleable.KYCView)");
        setIndicatorBackground(a.getResourceId(R.styleable.KYCView_indicator_background,
                this.indicatorBackground));
        a.recycle();
    }

    /**
     * Wires the radio group and both picture views; from then on the details section's visibility
     * follows the checked radio.
     */
    private final void initViews() {
        ((RadioGroup) _$_findCachedViewById(ViewIds7.pwdRg)).setOnCheckedChangeListener((r, checkedId) -> onPwdOptionChanged(PwdView.this, r, checkedId));
        _$_findCachedViewById(ViewIds7.frontPic).setOnClickListener(v -> onFrontPicClick(PwdView.this, v));
        _$_findCachedViewById(ViewIds7.backPic).setOnClickListener(v -> onBackPicClick(PwdView.this, v));
    }

    private static final void onPwdOptionChanged(PwdView this$0, RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any other id hides the details section, including -1, which RadioGroup passes when its
        // check is cleared.
        if (checkedId == ViewIds7.yesRb) {
            ConstraintLayout detailsCl = (ConstraintLayout) this$0._$_findCachedViewById(ViewIds7.detailsCl);
            Intrinsics.checkNotNullExpressionValue(detailsCl, "detailsCl");
            com.cyvobex.utility.AndroidExtsKt.visible(detailsCl);
        } else {
            ConstraintLayout detailsCl = (ConstraintLayout) this$0._$_findCachedViewById(ViewIds7.detailsCl);
            Intrinsics.checkNotNullExpressionValue(detailsCl, "detailsCl");
            com.cyvobex.utility.AndroidExtsKt.gone(detailsCl);
        }
    }

    private static final void onFrontPicClick(PwdView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Moves focus to the tapped picture before the listener runs, even when no listener is
        // set.
        it.requestFocusFromTouch();
        if (this$0.viewClickListener != null) {
            Function1<? super String, Unit> function1 = this$0.viewClickListener;
            function1.invoke("front");
        }
    }

    private static final void onBackPicClick(PwdView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        it.requestFocusFromTouch();
        if (this$0.viewClickListener != null) {
            Function1<? super String, Unit> function1 = this$0.viewClickListener;
            function1.invoke("back");
        }
    }

    private final void setIndicatorBackground(int indicatorBackground) {
        this.indicatorBackground = indicatorBackground;
        View indicator = _$_findCachedViewById(ViewIds7.indicator);
        indicator.setBackgroundResource(this.indicatorBackground);
    }

    /**
     * A null uri is ignored, 715 loads into frontPic, 716 into backPic, and any other code is
     * dropped. This does not set frontUploaded, so the host must also call markFrontUploaded for
     * the front picture to count.
     */
    public final void setImage(int requestCode, Uri uri) {
        if (uri == null)
            return;
        if (requestCode == 715)
            ((PicUploadView) _$_findCachedViewById(ViewIds7.frontPic)).setImage(uri, 100, 100);
        else if (requestCode == 716)
            ((PicUploadView) _$_findCachedViewById(ViewIds7.backPic)).setImage(uri, 100, 100);
    }

    public final boolean validateAndSetData() {
        // isShown is false when this view or an ancestor is hidden or detached, so a hidden card
        // passes without writing isPWD.
        if (!isShown()) return true;
        // Checks run in order: first no option chosen, then yes without a front picture; the back
        // picture is never required. Example: with yesRb checked and frontUploaded false, frontPic
        // goes to the focus listener, a toast shows and the result is false.
        if (!((RadioButton) _$_findCachedViewById(ViewIds7.yesRb)).isChecked() && !((RadioButton) _$_findCachedViewById(ViewIds7.noRb)).isChecked()) {
            if (focusChangeListener != null) {
                Function1<? super View, Unit> function1 = focusChangeListener;
                AirtelTextView labelPwd = (AirtelTextView) _$_findCachedViewById(ViewIds7.labelPwd);
                Intrinsics.checkNotNullExpressionValue(labelPwd, "labelPwd");
                function1.invoke(labelPwd);
            }
            com.cyvobex.utility.AndroidExtsKt.showToast(getContext(), "Please select any PWD option.");
            return false;

        } else if (((RadioButton) _$_findCachedViewById(ViewIds7.yesRb)).isChecked() && !frontUploaded) {
            if (focusChangeListener != null) {
                Function1<? super View, Unit> function1 = focusChangeListener;
                PicUploadView frontPic = (PicUploadView) _$_findCachedViewById(ViewIds7.frontPic);
                Intrinsics.checkNotNullExpressionValue(frontPic, "frontPic");
                function1.invoke(frontPic);
            }
            com.cyvobex.utility.AndroidExtsKt.showToast(getContext(), "Please upload PWD certificate image.");
            return false;
        } else {
            KycFormData kycFormData;
            KycViewModel kycViewModel = viewModel;

            // With no view model the answer is not stored, yet the method still returns true.
            if (kycViewModel != null) {
                kycFormData = kycViewModel.getKycFormData();
            } else {
                kycFormData = null;
            }
            if (kycFormData != null) {
                // Stores true for yes and false for no; this is reached only when one of them is
                // checked.
                kycFormData.setPWD(((RadioButton) _$_findCachedViewById(ViewIds7.yesRb)).isChecked());
            }
            return true;
        }
    }

    /**
     * Returns the cached view for the id, or else calls findViewById and stores only a non-null
     * result, so misses are looked up again each time.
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

    /**
     * Only 715, the code setImage uses for frontPic, sets the flag; other codes are ignored.
     */
    public final void markFrontUploaded(int requestCode) {
        if (requestCode == 715)
            frontUploaded = true;
    }

    /**
     * Takes null without a check, which turns off the focus hand-off.
     */
    public final void setOnFocusNeedToChangeListener(Function1<? super View, Unit> value) {
        focusChangeListener = value;
    }

    /**
     * Null is rejected here, unlike in the focus listener setter.
     */
    public final void setOnViewClickListener(Function1<? super String, Unit> onClicked) {
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        viewClickListener = onClicked;
    }

    /**
     * Needs setViewModel first. A false isPWD checks noRb. A null isPWD unchecks yesRb without
     * checking noRb, which leaves no option selected and fails validation until the user picks one.
     */
    public final void setRepushData() {
        RadioButton radioButton = (RadioButton) _$_findCachedViewById(ViewIds7.yesRb);
        KycViewModel kycViewModel = viewModel;
        boolean isPwd = false;
        KycFormData kycFormData;
        if (kycViewModel != null && (kycFormData = kycViewModel.getKycFormData()) != null) {
            Boolean it = kycFormData.isPWD();
            isPwd = it != null ? it.booleanValue() : false;
            if (it != null && !isPwd)
                ((RadioButton) _$_findCachedViewById(ViewIds7.noRb)).setChecked(true);
        }
        // Set last. For true, checking yesRb fires the group listener and shows the details
        // section, but frontUploaded stays false, so validation asks for the front picture again
        // until markFrontUploaded runs. For false, noRb is already checked and this call leaves
        // yesRb unchecked.
        radioButton.setChecked(isPwd);
    }

    /**
     * Only stores the reference; nothing is read until validateAndSetData or setRepushData.
     */
    public final void setViewModel(KycViewModel kycViewModel) {
        Intrinsics.checkNotNullParameter(kycViewModel, "kycViewModel");
        viewModel = kycViewModel;
    }

    /**
     * Filled lazily by _$_findCachedViewById and assigned in the constructor before the layout is
     * inflated.
     */
    public Map<Integer, View> viewCache;
}
