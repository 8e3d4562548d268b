/*
 * Binds the frag_apb_tab_mobile layout, whose LinearLayout root must contain a RecyclerView with
 * id rv_frag_recharge_home. inflate builds the tree, bind checks for that one view and casts the
 * root, and getRoot returns it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragApbTabMobileBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFragRechargeHome;

    private FragApbTabMobileBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvFragRechargeHome) {
        this.rootView = rootView;
        this.rvFragRechargeHome = rvFragRechargeHome;
    }

    @NonNull
    public static FragApbTabMobileBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // With a single lookup, the block either returns the binding or breaks with id set to
        // R.id.rv_frag_recharge_home, which then becomes the name in the exception.
        missingId: {
            id = R.id.rv_frag_recharge_home;
            RecyclerView rvFragRechargeHome = rootView.findViewById(id);
            if (rvFragRechargeHome == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a LinearLayout, even though
            // the RecyclerView was found.
            return new FragApbTabMobileBinding((LinearLayout) rootView, rvFragRechargeHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragApbTabMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragApbTabMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout's root rather than parent. A requested
        // attach follows and needs parent to be non-null.
        View root = inflater.inflate(R.layout.frag_apb_tab_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
