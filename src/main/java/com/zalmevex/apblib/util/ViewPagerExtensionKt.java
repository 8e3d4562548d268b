/*
 * Sets up a ViewPager2 so part of the next page shows: right padding with clipping turned off lets
 * the following page peek in, and a MarginPageTransformer puts a smaller gap between pages. dpToPx
 * converts density-independent units to pixels.
 */
package com.zalmevex.apblib.util;

import android.util.DisplayMetrics;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.apblib.R;

/**
 * Sets padding and page margin on a ViewPager2
 */
public final class ViewPagerExtensionKt {
    public static final void setMargin(ViewPager2 pager) {
        pager.setClipToPadding(false);  // Prevent clipping of edges
        pager.setClipChildren(false);   // Allow child views to overflow
        // Keeps two pages on each side laid out, so the neighbouring page that peeks in is already
        // drawn.
        pager.setOffscreenPageLimit(2);
        int pageMargin = pager.getResources().getDimensionPixelSize(R.dimen.dp15);
        int pageOffset = pager.getResources().getDimensionPixelSize(R.dimen.dp5);

        pager.setPadding(0,0,pageMargin,0);
        MarginPageTransformer compositePageTransformer = new MarginPageTransformer(pageOffset);
        pager.setPageTransformer(compositePageTransformer);
    }
    public static final int dpToPx(int dp, DisplayMetrics displayMetrics) {
        // The cast truncates toward zero. For example, 15 dp at density 2.75 is 41.25, returned as
        // 41.
        return (int) (dp * displayMetrics.density);
    }
}
