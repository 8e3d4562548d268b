/*
 * Shows the fragment_tds layout through a view binding held only between onCreateView and
 * onDestroyView. In onCreate it marks the host activity's window secure. It extends plain
 * Fragment, so it supplies no analytics screen or journey names.
 */
package com.garnerex.retailer.feature.myearnings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.databinding.FragmentTdsBinding;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

public final class TDSFragment extends Fragment {
    /**
     * Non-null only while the view exists; cleared in onDestroyView.
     */
    private FragmentTdsBinding _binding;

    public TDSFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets FLAG_SECURE on the host activity's window, which keeps screenshots blocked even
        // after this fragment is popped.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this._binding = FragmentTdsBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The root is returned unattached; the fragment manager places it in the container.
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().downloadBtn.setOnClickListener(v -> {
        });
    }

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private FragmentTdsBinding getBinding() {
        FragmentTdsBinding tmp = this._binding;
        Intrinsics.checkNotNull(tmp);
        return tmp;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
