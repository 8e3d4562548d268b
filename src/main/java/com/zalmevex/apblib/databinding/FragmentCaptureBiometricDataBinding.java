/*
 * Binds a layout whose one required child is a FrameLayout with id frag_container, inside a
 * FrameLayout root. inflate creates the view detached, attaches it manually when asked, then
 * delegates to bind for the lookup.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCaptureBiometricDataBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragContainer;

    private FragmentCaptureBiometricDataBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragContainer) {
        this.rootView = rootView;
        this.fragContainer = fragContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCaptureBiometricDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCaptureBiometricDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_capture_biometric_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCaptureBiometricDataBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block: the lookup is checked inline, and
        // a miss throws a NullPointerException carrying frag_container's resource name.
        int id = R.id.frag_container;
        FrameLayout fragContainer = rootView.findViewById(id);
        if (fragContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentCaptureBiometricDataBinding((FrameLayout) rootView, fragContainer);
    }
}
