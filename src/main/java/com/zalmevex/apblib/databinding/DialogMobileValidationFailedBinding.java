/*
 * Wraps the dialog_mobile_validation_failed layout in a typed holder for its root ConstraintLayout
 * and five children: a details layout, a header and a message text view, and home and retry
 * buttons. Both inflate overloads build the view tree and pass it to bind. bind finds each child
 * by id and only then calls the private constructor, so every instance holds five non-null child
 * references. Callers keep the returned object and reach children through its public final fields
 * instead of looking them up again.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogMobileValidationFailedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to get an instance; the constructor stores what it is given
     * and checks nothing itself.
     */
    private DialogMobileValidationFailedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout deviceDetailsLayout, @NonNull TondoCorpTextView dialogHeader,
            @NonNull TondoCorpTextView errorMessage, @NonNull TondoCorpButton homeButton,
            @NonNull TondoCorpButton retryButton) {
        this.rootView = rootView;
        this.deviceDetailsLayout = deviceDetailsLayout;
        this.dialogHeader = dialogHeader;
        this.errorMessage = errorMessage;
        this.homeButton = homeButton;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById searches rootView and all its descendants, so a child may sit at any depth. The
     * labeled block lets each failed lookup record its id and break out. Success returns from
     * inside the block, so the code after it runs only when a view was missing. The final cast
     * throws ClassCastException if rootView is not a ConstraintLayout.
     */
    @NonNull
    public static DialogMobileValidationFailedBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            ConstraintLayout deviceDetailsLayout = rootView.findViewById(R.id.deviceDetailsLayout);
            if (deviceDetailsLayout == null) {
                id = R.id.deviceDetailsLayout;
                break missingId;
            }

            TondoCorpTextView dialogHeader = rootView.findViewById(R.id.dialogHeader);
            if (dialogHeader == null) {
                id = R.id.dialogHeader;
                break missingId;
            }

            TondoCorpTextView errorMessage = rootView.findViewById(R.id.errorMessage);
            if (errorMessage == null) {
                id = R.id.errorMessage;
                break missingId;
            }

            TondoCorpButton homeButton = rootView.findViewById(R.id.homeButton);
            if (homeButton == null) {
                id = R.id.homeButton;
                break missingId;
            }

            TondoCorpButton retryButton = rootView.findViewById(R.id.retryButton);
            if (retryButton == null) {
                id = R.id.retryButton;
                break missingId;
            }

            return new DialogMobileValidationFailedBinding((ConstraintLayout) rootView,
                    deviceDetailsLayout, dialogHeader, errorMessage, homeButton, retryButton);
        }
        // id is always assigned here because every break sets it first. For example, a missing
        // retryButton leaves id equal to R.id.retryButton, and its full resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMobileValidationFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams from a parent; use
        // the three-argument overload when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMobileValidationFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // the view bind expects. parent is still passed so that fitting LayoutParams are built.
        View root = inflater.inflate(R.layout.dialog_mobile_validation_failed, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final ConstraintLayout deviceDetailsLayout;

    @NonNull
    public final TondoCorpTextView dialogHeader;

    @NonNull
    public final TondoCorpTextView errorMessage;

    @NonNull
    public final TondoCorpButton homeButton;

    @NonNull
    public final TondoCorpButton retryButton;
}
