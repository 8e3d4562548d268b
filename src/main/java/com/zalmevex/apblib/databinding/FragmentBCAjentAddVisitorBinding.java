/*
 * Wraps an inflated form layout so callers reach its fourteen child widgets through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind finds every child
 * under the root by id, in a fixed order, and only then passes the root and all children to the
 * private constructor. If any child is absent, it throws a NullPointerException naming the first
 * missing id. A caller therefore gets either a fully populated binding or an exception, never one
 * with some fields unset.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.customview.BoldEditText;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentBCAjentAddVisitorBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the view it was given, so this must be the
     * layout's top-level LinearLayoutCompat, not one of the children.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatSpinner bcSpinDesgnation;

    @NonNull
    public final AppCompatButton btnBcCancel;

    @NonNull
    public final AppCompatButton btnBcSubmit;

    @NonNull
    public final BoldEditText etBcMobile;

    @NonNull
    public final BoldEditText etEmpoid;

    @NonNull
    public final BoldEditText etFeedback;

    @NonNull
    public final BoldEditText etName;

    @NonNull
    public final BoldEditText etOthers;

    @NonNull
    public final TextInputLayout inputLayoutFeedback;

    @NonNull
    public final AppCompatSpinner orgSpin;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TypefaceTextView tvEmpid;

    @NonNull
    public final TypefaceTextView tvFeedbackLable;

    @NonNull
    public final BoldTextView tvFragMyInfoTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every widget
     * argument; the constructor only stores them and does no checks of its own.
     */
    private FragmentBCAjentAddVisitorBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatSpinner bcSpinDesgnation, @NonNull AppCompatButton btnBcCancel,
            @NonNull AppCompatButton btnBcSubmit, @NonNull BoldEditText etBcMobile,
            @NonNull BoldEditText etEmpoid, @NonNull BoldEditText etFeedback,
            @NonNull BoldEditText etName, @NonNull BoldEditText etOthers,
            @NonNull TextInputLayout inputLayoutFeedback, @NonNull AppCompatSpinner orgSpin,
            @NonNull RatingBar ratingBar, @NonNull TypefaceTextView tvEmpid,
            @NonNull TypefaceTextView tvFeedbackLable, @NonNull BoldTextView tvFragMyInfoTitle) {
        this.rootView = rootView;
        this.bcSpinDesgnation = bcSpinDesgnation;
        this.btnBcCancel = btnBcCancel;
        this.btnBcSubmit = btnBcSubmit;
        this.etBcMobile = etBcMobile;
        this.etEmpoid = etEmpoid;
        this.etFeedback = etFeedback;
        this.etName = etName;
        this.etOthers = etOthers;
        this.inputLayoutFeedback = inputLayoutFeedback;
        this.orgSpin = orgSpin;
        this.ratingBar = ratingBar;
        this.tvEmpid = tvEmpid;
        this.tvFeedbackLable = tvFeedbackLable;
        this.tvFragMyInfoTitle = tvFragMyInfoTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is detached and its layout attributes are not
     * resolved against any container; the caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static FragmentBCAjentAddVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBCAjentAddVisitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attachToParent is true: with true,
        // LayoutInflater would return the parent rather than the layout root, and bind would
        // search the wrong view. Here parent only supplies layout params, and the addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.fragment_b_c_ajent_add_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only within root, so attaching it first does not change which views are
        // found.
        return bind(root);
    }

    /**
     * Assigns each resource id to id before its findViewById call, so at every null check id names
     * the view just looked up.
     */
    @NonNull
    public static FragmentBCAjentAddVisitorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Labeled block: any break skips the constructor call and falls through to the error path
        // with id unchanged. For example, if et_name is absent, the first six lookups succeed, the
        // seventh breaks, and id stays R.id.et_name; the later lookups never run.
        missingId: {
            id = R.id.bc_spin_desgnation;
            AppCompatSpinner bcSpinDesgnation = rootView.findViewById(id);
            if (bcSpinDesgnation == null) {
                break missingId;
            }

            id = R.id.btn_bc_cancel;
            AppCompatButton btnBcCancel = rootView.findViewById(id);
            if (btnBcCancel == null) {
                break missingId;
            }

            id = R.id.btn_bc_submit;
            AppCompatButton btnBcSubmit = rootView.findViewById(id);
            if (btnBcSubmit == null) {
                break missingId;
            }

            id = R.id.et_bc_mobile;
            BoldEditText etBcMobile = rootView.findViewById(id);
            if (etBcMobile == null) {
                break missingId;
            }

            id = R.id.et_empoid;
            BoldEditText etEmpoid = rootView.findViewById(id);
            if (etEmpoid == null) {
                break missingId;
            }

            id = R.id.et_feedback;
            BoldEditText etFeedback = rootView.findViewById(id);
            if (etFeedback == null) {
                break missingId;
            }

            id = R.id.et_name;
            BoldEditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_others;
            BoldEditText etOthers = rootView.findViewById(id);
            if (etOthers == null) {
                break missingId;
            }

            id = R.id.input_layout_feedback;
            TextInputLayout inputLayoutFeedback = rootView.findViewById(id);
            if (inputLayoutFeedback == null) {
                break missingId;
            }

            id = R.id.org_spin;
            AppCompatSpinner orgSpin = rootView.findViewById(id);
            if (orgSpin == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_empid;
            TypefaceTextView tvEmpid = rootView.findViewById(id);
            if (tvEmpid == null) {
                break missingId;
            }

            id = R.id.tv_feedback_lable;
            TypefaceTextView tvFeedbackLable = rootView.findViewById(id);
            if (tvFeedbackLable == null) {
                break missingId;
            }

            id = R.id.tv_frag_my_info_title;
            BoldTextView tvFragMyInfoTitle = rootView.findViewById(id);
            if (tvFragMyInfoTitle == null) {
                break missingId;
            }

            // Runs only after all fourteen children were found. The root must itself be a
            // LinearLayoutCompat, or this cast throws ClassCastException instead of the
            // missing-view error.
            return new FragmentBCAjentAddVisitorBinding((LinearLayoutCompat) rootView,
                    bcSpinDesgnation, btnBcCancel, btnBcSubmit, etBcMobile, etEmpoid, etFeedback,
                    etName, etOthers, inputLayoutFeedback, orgSpin, ratingBar, tvEmpid,
                    tvFeedbackLable, tvFragMyInfoTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so the message identifies the missing view by name rather than
        // by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
