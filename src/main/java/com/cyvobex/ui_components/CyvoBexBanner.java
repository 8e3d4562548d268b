/*
 * The banner builds its two children in code, with no layout file: a description that takes the
 * free width and a Close text that notifies the listener held in a field. Callers set the text and
 * listener, then call show or hide, which only change visibility.
 */
package com.cyvobex.ui_components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * An information banner: a line of description text with a close button. The close button
 * reports true to the listener (the banner itself stays until the caller hides it).
 */
public class CyvoBexBanner extends LinearLayout {

    /** Told which button of the banner was pressed; true for the close button. */
    public interface OnButtonClickListener {
        void onButtonClick(boolean isClose);
    }

    private final AirtelTextView descriptionView;
    private final AirtelTextView closeView;
    private OnButtonClickListener listener;

    public CyvoBexBanner(Context context) {
        // Both shorter constructors chain to the three-argument one, so every path builds the
        // children and assigns the final fields.
        this(context, null);
    }

    public CyvoBexBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CyvoBexBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#FFF3E0"));
        // Converts 8 dp to pixels; at density 2.0 this gives 16, and the cast drops any fraction.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        descriptionView = new AirtelTextView(context);
        descriptionView.setTextColor(Color.parseColor("#212121"));
        // Width 0 with weight 1 gives the description all the width the Close text does not use.
        addView(descriptionView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        closeView = new AirtelTextView(context);
        closeView.setText("Close");
        closeView.setTextColor(Color.parseColor("#1565C0"));
        closeView.setPadding(padding, 0, 0, 0);
        // The listener is read at click time, so one set later still works; with none set, the
        // click is ignored.
        closeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClick(true);
            }
        });
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getDescription() {
        CharSequence text = descriptionView.getText();
        return text == null ? null : text.toString();
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
