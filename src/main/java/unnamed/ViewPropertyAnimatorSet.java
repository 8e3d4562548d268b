/*
 * Groups several ViewPropertyAnimatorCompat animations so they can be configured, started and
 * cancelled together. The group's duration, interpolator and listener are copied onto each
 * animator at start, and play and the setters are ignored while started. One proxy listener
 * reports the first start through onViewSelected. It counts ends, and once the number of ends
 * equals the number of animators it calls onViewHidden and clears started, so the set can be
 * reused.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewPropertyAnimatorSet {

    ViewActionListener listener;
    /**
     * Animators in the order they were added; the list's size is the number of ends the proxy
     * waits for.
     */
    final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList();
    private long duration;
    private Interpolator interpolator;
    private boolean started;
    private final ViewPropertyAnimatorListenerAdapter proxyListener;

    public ViewPropertyAnimatorSet() {
        // -1 means no group duration was set, so each animator keeps its own.
        duration = -1L;
        proxyListener = new ViewPropertyAnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(View view) {
                // With three animators, the third end triggers onViewHidden and the reset.
                endCount = 1 + endCount;
                if (endCount == animators.size()) {
                    if (listener != null) {
                        listener.onViewHidden(null);
                    }
                    reset();
                }
            }

            @Override
            public void onAnimationStart(View view) {
                // Only the first start in the group notifies; reset clears this flag for the next
                // run.
                if (!startNotified) {
                    startNotified = true;
                    if (listener != null) {
                        listener.onViewSelected(null);
                        return;
                    }
                }
            }

            void reset() {
                endCount = 0;
                startNotified = false;
                resetStarted();
            }

            private int endCount;
            private boolean startNotified;

            {
                startNotified = false;
                endCount = 0;
            }
        };
    }

    public void cancel() {
        if (!started) {
            return;
        }
        ViewPropertyAnimatorCompat animator;
        // The loop's update clause cancels each animator right after the body fetches it.
        for (Iterator iterator = animators.iterator(); iterator.hasNext(); animator.cancel()) {
            animator = (ViewPropertyAnimatorCompat) iterator.next();
        }

        started = false;
    }

    public ViewPropertyAnimatorSet play(ViewPropertyAnimatorCompat animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    public ViewPropertyAnimatorSet sequentially(ViewPropertyAnimatorCompat propertyAnimatorSet, ViewPropertyAnimatorCompat next) {
        animators.add(propertyAnimatorSet);
        // The second animator is delayed by the first one's current duration so it begins when the
        // first ends; a 300 ms first animation delays the second by 300 ms. Unlike play, this adds
        // animators even while started.
        next.setStartDelay(propertyAnimatorSet.getDuration());
        animators.add(next);
        return this;
    }

    public ViewPropertyAnimatorSet setDuration(long duration1) {
        if (!started) {
            duration = duration1;
        }
        return this;
    }

    public ViewPropertyAnimatorSet setInterpolator(Interpolator interpolator1) {
        if (!started) {
            interpolator = interpolator1;
        }
        return this;
    }

    public ViewPropertyAnimatorSet setListener(ViewActionListener viewActionListener) {
        if (!started)
        {
            listener = viewActionListener;
        }
        return this;
    }

    public void start() {
        if (started) {
            return;
        }
        ViewPropertyAnimatorCompat animator;
        // The loop's update clause starts each animator only after the body has applied the group
        // settings to it.
        for (Iterator iterator = animators.iterator(); iterator.hasNext(); animator.start()) {
            animator = (ViewPropertyAnimatorCompat) iterator.next();
            if (duration >= 0L) {
                animator.setDuration(duration);
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            if (listener != null) {
                // The proxy is attached only when a listener exists, so without a listener no ends
                // are counted and started stays true until cancel.
                animator.setListener(proxyListener);
            }
        }

        started = true;
    }

    /**
     * Called by the proxy once every animator in the group has ended.
     */
    void resetStarted() {
        started = false;
    }


}
