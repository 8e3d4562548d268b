/*
 * Binds the dialog_mpin_cards layout: a ConstraintLayout root holding cancel and submit buttons,
 * hide, show and label text views, a PinView, a transformation layout, a title and an included
 * toolbar. bind looks up each child by id in a fixed order. The toolbar is not stored as a raw
 * view: its root is handed to ToolbarAmRetBinding.bind, and that nested binding becomes a field.
 * The private constructor runs only after all nine lookups succeed. inflate produces the tree and
 * routes it through bind, so both entry points give the same checked result.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;
import com.chaos.view.PinView;

import androidx.viewbinding.ViewBinding;

public final class DialogMpinCardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes the nested ToolbarAmRetBinding, not the toolbar View, so callers reach the toolbar's
     * children through toolBarAm.
     */
    private DialogMpinCardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancelMPin, @NonNull Button btnSubmitMPin,
            @NonNull TondoCorpTextView hideText, @NonNull TondoCorpTextView mPinText,
            @NonNull PinView pinView, @NonNull TondoCorpTextView showText,
            @NonNull ToolbarAmRetBinding toolBarAm,
            @NonNull ConstraintLayout transformationLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancelMPin = btnCancelMPin;
        this.btnSubmitMPin = btnSubmitMPin;
        this.hideText = hideText;
        this.mPinText = mPinText;
        this.pinView = pinView;
        this.showText = showText;
        this.toolBarAm = toolBarAm;
        this.transformationLayout = transformationLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById matches rootView itself and any descendant, so the order of the checks, not the
     * nesting in the tree, decides which missing id gets reported. Returning inside the labeled
     * block makes the code after it an error path only.
     */
    @NonNull
    public static DialogMpinCardsBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            Button btnCancelMPin = rootView.findViewById(R.id.btn_cancel_m_pin);
            if (btnCancelMPin == null) {
                id = R.id.btn_cancel_m_pin;
                break missingId;
            }

            Button btnSubmitMPin = rootView.findViewById(R.id.btn_submit_m_pin);
            if (btnSubmitMPin == null) {
                id = R.id.btn_submit_m_pin;
                break missingId;
            }

            TondoCorpTextView hideText = rootView.findViewById(R.id.hide_text);
            if (hideText == null) {
                id = R.id.hide_text;
                break missingId;
            }

            TondoCorpTextView mPinText = rootView.findViewById(R.id.mPin_text);
            if (mPinText == null) {
                id = R.id.mPin_text;
                break missingId;
            }

            PinView pinView = rootView.findViewById(R.id.pin_view);
            if (pinView == null) {
                id = R.id.pin_view;
                break missingId;
            }

            TondoCorpTextView showText = rootView.findViewById(R.id.show_text);
            if (showText == null) {
                id = R.id.show_text;
                break missingId;
            }

            // The include is fetched as a plain View because only its id is known here; it is
            // null-checked like the others before it is bound.
            View toolBarAm = rootView.findViewById(R.id.tool_bar_am);
            if (toolBarAm == null) {
                id = R.id.tool_bar_am;
                break missingId;
            }
            // This nested bind runs before the transformationLayout and tv_title lookups, so it is
            // called only when the toolbar view exists, and it is called ahead of the remaining
            // checks.
            ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

            ConstraintLayout transformationLayout = rootView.findViewById(R.id.transformationLayout);
            if (transformationLayout == null) {
                id = R.id.transformationLayout;
                break missingId;
            }

            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all lookups have passed.
            return new DialogMpinCardsBinding((ConstraintLayout) rootView, btnCancelMPin, btnSubmitMPin,
                    hideText, mPinText, pinView, showText, binding_toolBarAm, transformationLayout,
                    tvTitle);
        }
        // Every break sets id first, so it always holds the first missing id here. For example, a
        // layout without pin_view reports that name even if show_text is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMpinCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a parent, so its layout_
        // attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMpinCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the ConstraintLayout root, which bind
        // and the root cast need; passing true would return parent instead.
        View root = inflater.inflate(R.layout.dialog_mpin_cards, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final Button btnCancelMPin;

    @NonNull
    public final Button btnSubmitMPin;

    @NonNull
    public final TondoCorpTextView hideText;

    @NonNull
    public final TondoCorpTextView mPinText;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final TondoCorpTextView showText;

    /**
     * A nested binding object rather than a View; use getRoot on it to get at the toolbar view.
     */
    @NonNull
    public final ToolbarAmRetBinding toolBarAm;

    @NonNull
    public final ConstraintLayout transformationLayout;

    @NonNull
    public final TextView tvTitle;
}
