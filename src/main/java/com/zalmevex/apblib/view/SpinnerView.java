/*
 * Keeps the hint, floating label and error as plain fields with getters. The int overloads resolve
 * a string resource through the context and pass it to the CharSequence setters. Only two setters
 * change what is shown: setHint sets the content description, and setError puts the error on the
 * selected item's text view. The floating label is only stored.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner with a hint, a floating label and an error text, as the payments-bank forms use it.
 * The error is shown on the selected item's text.
 */
public class SpinnerView extends AppCompatSpinner {

    private CharSequence hint;
    private CharSequence floatingLabelText;
    private CharSequence error;

    public SpinnerView(Context context) {
        super(context);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        // The hint is not drawn; it only becomes the content description that accessibility
        // services read out.
        setContentDescription(hint);
    }

    public void setHint(int resId) {
        setHint(getContext().getText(resId));
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        this.floatingLabelText = floatingLabelText;
    }

    public void setFloatingLabelText(int resId) {
        setFloatingLabelText(getContext().getText(resId));
    }

    public CharSequence getFloatingLabelText() {
        return floatingLabelText;
    }

    public void setError(CharSequence error) {
        this.error = error;
        View selected = getSelectedView();
        // Applied only when a selected view exists and is a TextView; otherwise the error is just
        // stored. It is not reapplied when the selection changes later.
        if (selected instanceof TextView) {
            ((TextView) selected).setError(error);
        }
    }

    public void setError(int resId) {
        setError(getContext().getText(resId));
    }

    public CharSequence getError() {
        return error;
    }
}
