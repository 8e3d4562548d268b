/*
 * Binds a layout made of a RecyclerView, an add button, a small ProgressBar and a no-data label
 * under a ConstraintLayout root. Each inflate overload builds the view detached, attaches it to
 * the parent only when asked, and passes it to bind. bind looks up the four children by id in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentBCAjentVisitorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bczAjentRv;

    @NonNull
    public final AppCompatButton btnBcAdd;

    @NonNull
    public final ProgressBar smallProgress;

    @NonNull
    public final RegulerTextView tvNoData;

    private FragmentBCAjentVisitorBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView bczAjentRv, @NonNull AppCompatButton btnBcAdd,
            @NonNull ProgressBar smallProgress, @NonNull RegulerTextView tvNoData) {
        this.rootView = rootView;
        this.bczAjentRv = bczAjentRv;
        this.btnBcAdd = btnBcAdd;
        this.smallProgress = smallProgress;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBCAjentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBCAjentVisitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than the parent; parent,
        // when given, only shapes the layout params before the addView below attaches the view.
        View root = inflater.inflate(R.layout.fragment_b_c_ajent_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBCAjentVisitorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Checks run in field order: list, add button, progress bar, then no-data label. For
        // example, a missing smallProgress breaks on the third check, so tv_no_data is never
        // looked up and the message names smallProgress.
        missingId: {
            id = R.id.bcz_ajent_rv;
            RecyclerView bczAjentRv = rootView.findViewById(id);
            if (bczAjentRv == null) {
                break missingId;
            }

            id = R.id.btn_bc_add;
            AppCompatButton btnBcAdd = rootView.findViewById(id);
            if (btnBcAdd == null) {
                break missingId;
            }

            id = R.id.smallProgress;
            ProgressBar smallProgress = rootView.findViewById(id);
            if (smallProgress == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            RegulerTextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other root class makes this cast
            // throw ClassCastException, and only after all four lookups have succeeded.
            return new FragmentBCAjentVisitorBinding((ConstraintLayout) rootView, bczAjentRv,
                    btnBcAdd, smallProgress, tvNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
