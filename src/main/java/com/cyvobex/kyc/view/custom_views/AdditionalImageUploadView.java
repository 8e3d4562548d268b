/*
 * A card for the MNP flow that collects a required extra photo, titled for a UPC code, and an
 * optional letter photo, and checks both were supplied. Taps on either picture become fixed string
 * codes sent to the host's click listener. The host then reports uploads with
 * setAdditionalPicUploaded and setNpitAttached and shows the images with setImage and
 * setNpitImage. The view model's line of business picks the code a letter tap sends and the labels
 * and messages shown, so setViewModel must run for those to switch. validateAndSetData blocks
 * progress until the needed flags are set and hands the failing picture view to the focus
 * listener.
 */
package com.cyvobex.kyc.view.custom_views;


import unnamed.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;

import com.cyvobex.kyc.data.models.MnpInfo;
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.KycViewModel;
import unnamed.ViewIds;

public final class AdditionalImageUploadView extends CardView {
    /**
     * Receives the picture view that failed validation.
     */
    private Function1<? super View, Unit> focusListener;
    /**
     * These flags are only ever set to true, so once set they stay set for the life of the view.
     */
    private boolean isAdditionalPicUploaded, isNpitAttached;
    private KycViewModel viewModel;
    private Function1<? super String, Unit> viewClickListener;
    /**
     * Child views by id, filled lazily by _$_findCachedViewById.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
    /**
     * Default indicator drawable, replaced by the styled attribute when one is given.
     */
    private int indicatorBackground = R.drawable.bg_circle_light_black;

    public AdditionalImageUploadView(Context context, AttributeSet attrS) {
        super(context, attrS);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrS, "attrS");
        // Inflation has to come first because setIndicatorBackground, called during attribute
        // reading, touches the inflated indicator view.
        LayoutInflater.from(context).inflate(R.layout.layout_additional_img_upload, this, true);
        initStyleComponents(attrS);
        initViews();
    }

    /**
     * Moves focus to the tapped picture, then sends the fixed code "295" for the main picture.
     */
    private static final void onAdditionalPicClick(AdditionalImageUploadView owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        it.requestFocusFromTouch();
        Function1 listener = owner.viewClickListener;
        if (listener != null) listener.invoke("295");
    }


    private final void initStyleComponents(AttributeSet attrS) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrS, R.styleable.KYCView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…trS, R.styleable.KYCView)");
        // When the attribute is absent, the current default is passed back as the fallback; the
        // array is recycled after this single read.
        setIndicatorBackground(typedArray.getResourceId(R.styleable.KYCView_indicator_background, indicatorBackground));
        typedArray.recycle();
    }

    private final void initViews() {
        _$_findCachedViewById(ViewIds.indicator).setBackgroundResource(indicatorBackground);
        ((AirtelTextView) _$_findCachedViewById(ViewIds.labelAdditionalImgTv)).setText("POSTPAID - MNP");
        ((PicUploadView) _$_findCachedViewById(ViewIds.additionalPic)).setTitle("Upload UPC Code Image");
        // Both click handlers go through static helpers that receive this view as owner.
        _$_findCachedViewById(ViewIds.additionalPic).setOnClickListener(it -> onAdditionalPicClick(this, it));
        _$_findCachedViewById(ViewIds.npitLetterImageView).setOnClickListener(it -> onNpitLetterClick(this, it));
    }

    private static final void onNpitLetterClick(AdditionalImageUploadView owner, View it) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        it.requestFocusFromTouch();
        // Case-insensitive match of the postpaid service type against the view model's lob; with
        // no view model the lob is null, the match fails, and "296" is sent instead of "297".
        boolean isInitControl = StringsKt.equals(ServiceType.POSTPAID.getServiceType(), (owner.viewModel != null ? owner.viewModel.getLob() : null), true);
        Function1 listener;
        if (isInitControl) {
            listener = owner.viewClickListener;
            if (listener != null) {
                listener.invoke("297");
            }
        } else {
            listener = owner.viewClickListener;
            if (listener != null) {
                listener.invoke("296");
            }
        }
    }

    private final void setIndicatorBackground(@DrawableRes int i) {
        this.indicatorBackground = i;
        _$_findCachedViewById(ViewIds.indicator).setBackgroundResource(indicatorBackground);
    }

    /**
     * Making the field visible also makes validateAndSetData require the letter; under postpaid it
     * is retitled as a corporate letter.
     */
    public final void showNpitLetterField() {
        PicUploadView npitLetterImageView = (PicUploadView) this._$_findCachedViewById(ViewIds.npitLetterImageView);
        Intrinsics.checkNotNullExpressionValue(npitLetterImageView, "npitLetterImageView");
        AndroidExtsKt.visible(npitLetterImageView);
        if (StringsKt.equals(ServiceType.POSTPAID.getServiceType(), viewModel != null ? viewModel.getLob() : null, true)) {
            ((PicUploadView) this._$_findCachedViewById(ViewIds.npitLetterImageView)).setTitle("Corporate letter*");
        }
    }

    /**
     * A prepaid lob only changes the heading; any other lob keeps the initial "POSTPAID - MNP"
     * heading and fills the details line from plan data as "msisdn | operator", or just the msisdn
     * when no operator is set. With no view model nothing changes.
     */
    public final void refreshLabels() {
        KycViewModel model = this.viewModel;
        if (model != null) {
            if (StringsKt.equals(model.getLob(), ServiceType.PREPAID.getServiceType(), true)) {
                ((AirtelTextView) _$_findCachedViewById(ViewIds.labelAdditionalImgTv)).setText("PREPAID - MNP");
            } else {
                PrerequisitePlanDataForKyc planData = model.getKycFormData().getPrerequisitePlanDataForKyc();
                if (planData != null) {
                    ((AirtelTextView) _$_findCachedViewById(ViewIds.detailsTv)).setText(
                            planData.getPreviousOperatorName() != null
                                    ? planData.getChosenMsisdn() + " | " + planData.getPreviousOperatorName()
                                    : planData.getChosenMsisdn());
                }
            }
        }
    }

    /**
     * A null argument leaves the details line as it was; otherwise the number and previous
     * operator are shown the same way refreshLabels does.
     */
    public final void setData(@Nullable MnpInfo mnpInfo) {
        if (mnpInfo != null) {
            ((AirtelTextView) _$_findCachedViewById(ViewIds.detailsTv)).setText(
                    mnpInfo.getPreviousOperatorName() != null
                            ? mnpInfo.getNumber() + " | " + mnpInfo.getPreviousOperatorName()
                            : mnpInfo.getNumber());
        }
    }

    public final void setViewModel(@NotNull KycViewModel kycViewModel) {
        Intrinsics.checkNotNullParameter(kycViewModel, "kycViewModel");
        viewModel = kycViewModel;
        // Labels are refreshed at once so they match the new line of business.
        refreshLabels();
    }

    public final boolean validateAndSetData() {
        // A view that is not shown, itself or through an ancestor, is treated as valid.
        if (!isShown()) return true;
        // The main picture is checked first; the letter is checked only when the main picture is
        // flagged and the letter field is visible. For example, with both flagged and the letter
        // hidden the result is true.
        if (!isAdditionalPicUploaded) {
            AndroidExtsKt.showToast(getContext(), "Please upload UPC code documents photo.");
            Function1<? super View, Unit> listener = this.focusListener;
            if (listener != null) {
                PicUploadView additionalPic = (PicUploadView) _$_findCachedViewById(ViewIds.additionalPic);
                Intrinsics.checkNotNullExpressionValue(additionalPic, "additionalPic");
                listener.invoke(additionalPic);
            }
            return false;
        } else if (_$_findCachedViewById(ViewIds.npitLetterImageView).getVisibility() == View.VISIBLE && !isNpitAttached) {
            // The toast names a corporate letter for postpaid and an NPIT letter otherwise,
            // matching the title set in showNpitLetterField.
            if (StringsKt.equals(ServiceType.POSTPAID.getServiceType(), viewModel != null ? viewModel.getLob() : null, true)) {
                AndroidExtsKt.showToast(getContext(), "Please upload Corporate letter photo.");
            } else {
                AndroidExtsKt.showToast(getContext(), "Please upload NPIT Authorisation letter photo.");
            }
            Function1<? super View, Unit> listener = this.focusListener;
            if (listener != null) {
                PicUploadView npitLetterImageView = (PicUploadView) _$_findCachedViewById(ViewIds.npitLetterImageView);
                Intrinsics.checkNotNullExpressionValue(npitLetterImageView, "npitLetterImageView");
                listener.invoke(npitLetterImageView);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Looks in the cache first, then in the view tree; a miss returns null and is not cached, so
     * the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        Map views = this.cachedViews;
        Object object = views.get(id);
        if (object == null) {
            View found = this.findViewById(id);
            if (found != null) {
                views.put(id, found);
                object = found;
            } else {
                object = null;
            }
        }
        return (View) object;
    }

    public final void setAdditionalPicUploaded() {
        isAdditionalPicUploaded = true;
    }

    public final void setNpitAttached() {
        isNpitAttached = true;
    }

    /**
     * Only displays the image; the upload flag is set separately through setAdditionalPicUploaded.
     */
    public final void setImage(@NotNull Uri imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        ((PicUploadView) _$_findCachedViewById(ViewIds.additionalPic)).setImage(imageUri, 100, 100);
    }

    public final void setNpitImage(@NotNull Uri imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        ((PicUploadView) _$_findCachedViewById(ViewIds.npitLetterImageView)).setImage(imageUri, 100, 100);
    }

    /**
     * Passing null clears the listener, and validation then only shows toasts.
     */
    public final void setOnFocusNeedToChangeListener(@Nullable Function1<? super View, Unit> onFocused) {
        focusListener = onFocused;
    }

    public final void setOnViewClickListener(@NotNull Function1<? super String, Unit> onClicked) {
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        viewClickListener = onClicked;
    }
}
