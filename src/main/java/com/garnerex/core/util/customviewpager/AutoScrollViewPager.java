/*
 * Auto-scrolling runs as one chain of posts on a main-looper Handler. startAutoScroll posts
 * scrollStep, and each run advances one page and posts itself again after interval, until
 * stopAutoScroll clears autoScroll and removes the pending post. dispatchTouchEvent pauses the
 * chain on a finger down and restarts it on up or cancel, but only when that same touch paused it.
 * Detaching from the window drops the pending post but leaves autoScroll set, so nothing resumes
 * the chain on its own.
 */
package com.garnerex.core.util.customviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval once startAutoScroll is called. With
 * cycle on, the last page is followed by the first; with stopScrollWhenTouch on, a touch pauses
 * the scrolling until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * In milliseconds, because postDelayed takes milliseconds.
     */
    public static final long DEFAULT_INTERVAL = 1500;

    /**
     * Bound to the main looper, so each page change runs on the UI thread whichever thread built
     * the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean autoScroll;
    private boolean stoppedByTouch;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // Stops the chain when a run arrives after autoScroll has been cleared, so no further
            // post is made.
            if (!autoScroll) {
                return;
            }
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first means repeated start calls keep a single chain rather than adding one
        // chain per call.
        handler.removeCallbacks(scrollStep);
        handler.postDelayed(scrollStep, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollStep);
    }

    /**
     * Only later posts use the new value; a post that is already pending keeps the old delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter, or with one page, there is nowhere to go, but the chain keeps posting.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Example with 3 pages: on page 2, next is 3, which is not below 3, so with cycle on the
        // pager jumps to page 0 without animation. With cycle off it stays on page 2.
        if (next >= count) {
            if (cycle) {
                setCurrentItem(0, false);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // A touch pauses scrolling only while it is running, so touching a stopped pager never
            // starts it on release.
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending post so it does not fire after the view has left the window;
        // autoScroll stays true.
        handler.removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }
}
