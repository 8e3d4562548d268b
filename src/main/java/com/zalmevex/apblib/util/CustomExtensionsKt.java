package com.zalmevex.apblib.util;

import android.view.View;

import unnamed.ou3;

public final class CustomExtensionsKt {
    public static final void setViewVisibility(View view, boolean isVisible) {
        // The receiver is passed to ou3.g before any use of the view.
        ou3.g(view, "<this>");
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also gives up its layout space.
        view.setVisibility(isVisible ? 0 : 8);
    }
}
