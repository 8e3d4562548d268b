/*
 * A Runnable posted on the view repeatedly rewrites the text with zero to three dots after the
 * last text given to setText. startLoading begins the cycle and stopLoading cancels it and
 * restores the plain text.
 */
package com.zalmevex.agilelab.ekyc.view.loadingview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The loading dialog's text: while loading, dots are added to it one by one (up to three, then
 * again from none) so that the wait shows.
 */
public class GraduallyTextView extends AppCompatTextView {

    private static final long STEP_MS = 400;

    private CharSequence baseText;
    private int dots;
    private boolean loading;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Ends the loop if stopLoading ran after this step was posted.
            if (!loading) {
                return;
            }
            // Example: dots goes 1, 2, 3, 0, so "Loading" shows as "Loading.", "Loading..",
            // "Loading...", "Loading", one step every 400 ms.
            dots = (dots + 1) % 4;
            StringBuilder text = new StringBuilder(baseText == null ? "" : baseText);
            for (int i = 0; i < dots; i++) {
                text.append('.');
            }
            // Calls the superclass directly so that the dotted text does not replace baseText.
            GraduallyTextView.super.setText(text, BufferType.NORMAL);
            postDelayed(this, STEP_MS);
        }
    };

    public GraduallyTextView(Context context) {
        super(context);
    }

    public GraduallyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GraduallyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text set while loading becomes the new base for the dots.
        baseText = text;
        super.setText(text, type);
    }

    public void startLoading() {
        // Without this guard, a second call would post a second loop and the dots would advance
        // twice as fast.
        if (loading) {
            return;
        }
        loading = true;
        dots = 0;
        post(step);
    }

    public void stopLoading() {
        loading = false;
        removeCallbacks(step);
        super.setText(baseText, BufferType.NORMAL);
    }
}
