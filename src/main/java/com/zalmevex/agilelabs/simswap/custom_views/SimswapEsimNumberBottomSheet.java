/*
 * A bottom sheet dialog fragment that shows an inflated layout with no title bar, spans the screen
 * width and fits its height to its content. onCreateDialog builds the dialog with the theme from
 * getTheme and drops the title feature before any content is set. onCreateView inflates and stores
 * the binding, and onViewCreated then wires the close icon through getViewBinding. onStart sizes
 * the window each time the fragment starts. Touches outside the sheet do not cancel it, and
 * getViewBinding throws if it is read before onCreateView.
 */
package com.zalmevex.agilelabs.simswap.custom_views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.zalmevex.agilelabs.simswap.databinding.LayoutSimswapBottomsheetFragmentEsimNumberBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

public final class SimswapEsimNumberBottomSheet extends BottomSheetDialogFragment  {
    /**
     * Set in onCreateView. Read it through getViewBinding, which throws while the field is still
     * null.
     */
    public LayoutSimswapBottomsheetFragmentEsimNumberBinding viewBinding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL.
        setStyle(0, R.style.BottomSheetDialogThemeNoFloating);
    }


    @Override
    public int getTheme(){
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // Window features must be requested before content is added, which is why this happens
        // right after the dialog is created.
        Window window = dialog.getWindow();
        if (window != null) {
            // 1 = no title bar
            window.requestFeature(1);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutSimswapBottomsheetFragmentEsimNumberBinding inflatedBinding = LayoutSimswapBottomsheetFragmentEsimNumberBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater)");
        setViewBinding(inflatedBinding);
        // May be null when the fragment is not hosted as a dialog, so outside-touch cancel is only
        // turned off when one exists.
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
        // onCreateView has already run, so the binding that initListeners reads is available.
        initListeners(view);
    }

    @Override
    public void onStart() {
        // The window exists by the time onStart runs, and because onStart runs on every start, the
        // size is applied again after a restart.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // The sheet spans the screen and fits its content.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    private final void initListeners(View view) {
        getViewBinding().ivCross.setOnClickListener(view1 -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            // Closes the sheet even after its state has been saved, in which case the dismissal is
            // not kept in that saved state.
            this.dismissAllowingStateLoss();
        });
    }

    public final LayoutSimswapBottomsheetFragmentEsimNumberBinding getViewBinding() {
        LayoutSimswapBottomsheetFragmentEsimNumberBinding layoutSimswapBottomsheetFragmentEsimNumberBinding = this.viewBinding;
        if(layoutSimswapBottomsheetFragmentEsimNumberBinding!=null){
            return layoutSimswapBottomsheetFragmentEsimNumberBinding;
        }
        // This call always throws, so the return that follows is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final void setViewBinding(LayoutSimswapBottomsheetFragmentEsimNumberBinding layoutSimswapBottomsheetFragmentEsimNumberBinding) {
        // A null binding is rejected with an exception instead of being stored.
        Intrinsics.checkNotNullParameter(layoutSimswapBottomsheetFragmentEsimNumberBinding, "<set-?>");
        this.viewBinding = layoutSimswapBottomsheetFragmentEsimNumberBinding;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

}
