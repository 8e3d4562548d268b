/*
 * A bottom sheet dialog fragment that shows an inflated layout, ignores touches outside it and
 * closes when its close icon is tapped. onCreateView inflates the binding and stores it before
 * anything reads it. onViewCreated then runs after it and wires the close listener through
 * getViewBinding. getViewBinding throws if the binding has not been set yet, so it must not be
 * called before onCreateView.
 */
package com.zalmevex.agilelabs.simswap.custom_views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.zalmevex.agilelabs.simswap.databinding.LayoutSimswapBottomsheetFragmentEidNumberBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

public final class SimswapEidNumberBottomSheet extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView. Reads should go through getViewBinding, which fails loudly while
     * the field is still null.
     */
    public LayoutSimswapBottomsheetFragmentEidNumberBinding viewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with the no-floating bottom sheet theme.
        setStyle(0, R.style.BottomSheetDialogThemeNoFloating);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutSimswapBottomsheetFragmentEidNumberBinding inflatedBinding = LayoutSimswapBottomsheetFragmentEidNumberBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater)");
        setViewBinding(inflatedBinding);
        // getDialog can be null, for example when the fragment is not shown as a dialog, so
        // outside-touch cancel is only turned off when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        ConstraintLayout constraintLayout = getViewBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "viewBinding.root");
        return constraintLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the binding read by initListeners is already set.
        initListeners(view);
    }

    private final void initListeners(View view) {
        getViewBinding().ivClose.setOnClickListener(view1 -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            // Dismisses even if the fragment's state has already been saved, in which case the
            // dismissal is not kept in that saved state.
            this.dismissAllowingStateLoss();
        });
    }

    public final LayoutSimswapBottomsheetFragmentEidNumberBinding getViewBinding() {
        LayoutSimswapBottomsheetFragmentEidNumberBinding layoutSimswapBottomsheetFragmentEidNumberBinding = this.viewBinding;
        if(layoutSimswapBottomsheetFragmentEidNumberBinding!=null){
            return layoutSimswapBottomsheetFragmentEidNumberBinding;
        }
        // This call always throws UninitializedPropertyAccessException, so the return below is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final void setViewBinding(LayoutSimswapBottomsheetFragmentEidNumberBinding layoutSimswapBottomsheetFragmentEidNumberBinding) {
        // A null binding is rejected here with an exception instead of being stored.
        Intrinsics.checkNotNullParameter(layoutSimswapBottomsheetFragmentEidNumberBinding, "<set-?>");
        this.viewBinding = layoutSimswapBottomsheetFragmentEidNumberBinding;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

}
