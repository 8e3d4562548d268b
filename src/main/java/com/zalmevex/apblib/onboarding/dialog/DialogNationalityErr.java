/*
 * Shows a title-less error dialog that cannot be cancelled and closes only through its OK button.
 * The view binding lives from onCreateView to onDestroyView, and init styles and wires it in
 * onViewCreated. Instances are made through Companion.getInstance.
 */
package com.zalmevex.apblib.onboarding.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.DilaogNationalityErrBinding;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.util.Util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class DialogNationalityErr extends APBBaseDialogFragment
        implements View.OnClickListener {

    public static final  Companion Companion = new Companion(null);

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private DilaogNationalityErrBinding _binding;

    /**
     * Intrinsics.checkNotNull throws if the binding is read before onCreateView or after
     * onDestroyView.
     */
    private final DilaogNationalityErrBinding getBinding() {
        DilaogNationalityErrBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final void init() {
        getBinding().tvDialogErrText.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        getBinding().btnDialogErrOk.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        getBinding().btnDialogErrOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v != null && v.getId() == R.id.btn__dialog_err_ok) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this._binding = DilaogNationalityErrBinding.inflate(inflater);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // Fails fast when the fragment has no dialog window. requestFeature has to run before the
        // dialog content is set, which is why it sits here before the root view is returned.
        Intrinsics.checkNotNull(window);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches are ignored, so the OK button is the only way out.
        setCancelable(false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference, since the fragment can outlive its view.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final DialogNationalityErr getInstance() {
            return new DialogNationalityErr();
        }
    }
}
