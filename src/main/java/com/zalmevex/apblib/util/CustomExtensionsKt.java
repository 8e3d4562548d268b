package com.zalmevex.apblib.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CustomExtensionsKt {
    public static final void setViewVisibility(View view, boolean isVisible) {
        // The receiver is passed to Intrinsics.g before any use of the view.
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also gives up its layout space.
        view.setVisibility(isVisible ? 0 : 8);
    }
}
