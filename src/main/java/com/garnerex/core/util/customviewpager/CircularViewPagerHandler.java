/*
 * Registered as a page-change listener on the ViewPager it receives. It remembers the last
 * selected page and watches scroll-state changes. When a drag ends at rest on the page where it
 * began, and that page is the first or the last, it jumps without animation to the opposite end.
 */
package com.garnerex.core.util.customviewpager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Makes a ViewPager circular: a swipe past the last page comes back to the first, and a swipe
 * before the first goes to the last.
 */
public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private int currentPosition;
    private int scrollState;

    public CircularViewPagerHandler(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag that changes the page passes through SETTLING before IDLE, so going straight from
        // DRAGGING to IDLE means the user pushed past an edge and the page did not change.
        if (state == ViewPager.SCROLL_STATE_IDLE && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            PagerAdapter adapter = viewPager.getAdapter();
            // last is above 0 only with two or more pages, so a single page, or no adapter, never
            // wraps.
            int last = adapter == null ? -1 : adapter.getCount() - 1;
            if (last > 0 && currentPosition == viewPager.getCurrentItem()) {
                if (currentPosition == 0) {
                    // Example with 4 pages: dragging backwards on page 0 ends at rest there and
                    // jumps to page 3, while dragging forwards on page 3 jumps to page 0.
                    viewPager.setCurrentItem(last, false);
                } else if (currentPosition == last) {
                    viewPager.setCurrentItem(0, false);
                }
            }
        }
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
