/*
 * Shows an image with a progress spinner, a status indicator and an optional title, in one of two
 * layouts chosen by an XML attribute. Each constructor reads the title and the layout flag from
 * the attributes and inflates the matching layout. Binding the children and applying the stored
 * title are left to onFinishInflate, which the framework calls after XML inflation. Disabling the
 * view shows the spinner unless the end-KYC layout is in use, where the spinner always stays
 * hidden.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.DrawableIds;
import unnamed.LayoutIds3;
import unnamed.ResourceIds3;
import unnamed.StyleableIds;

public class ProgressImageView extends FrameLayout {


    private ImageView imageView;
    private ProgressBar progressBar;
    private ImageView indicator;
    private TextView titleView;
    /**
     * Title from the attributes, kept until onFinishInflate when titleView exists.
     */
    private String title;
    /**
     * Caller-set tag that is only stored and returned; nothing drawn depends on it.
     */
    private String imageType;
    /**
     * Kept after construction so setEnabled can tell which layout was inflated.
     */
    private boolean endKycLayout;

    /**
     * Stored by setListener; the interface declares no methods, so nothing is ever called on it.
     */
    private ProgressListener listener;

    /**
     * The attributes are read and recycled before inflating. isEndKycLayout selects the layout and
     * is kept in endKycLayout.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ProgressImageView);
        title = a.getString(StyleableIds.ProgressImageView_title);
        boolean isEndKycLayout = a.getBoolean(StyleableIds.ProgressImageView_isEndKycLayout, false);
        endKycLayout = isEndKycLayout;
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        if (isEndKycLayout) {
            inflater.inflate(LayoutIds3.progress_image_view_end_kyc, this);
        } else {
            inflater.inflate(LayoutIds3.progress_imageview_reverification, this);
        }
    }

    private void bindViews() {
        imageView = findViewById(ResourceIds3.imageView);
        progressBar = findViewById(ResourceIds3.progress_bar);
        indicator = findViewById(ResourceIds3.indicator);
        titleView = findViewById(ResourceIds3.title);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // The title is applied here rather than in applyAttributes because titleView is bound only
        // now. A null title leaves the title view as the layout declares it.
        setTitle(title);
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (endKycLayout) {
            // The end-KYC layout never shows the spinner, whatever the flag.
            progressBar.setVisibility(View.GONE);
        } else {
            // Otherwise the spinner marks the disabled state: enabled hides it and disabled shows
            // it.
            progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
        imageView.setEnabled(enabled);
    }

    public void setIndicator(String imageStatus) {
        // "0" maps to success, "1" to review and "2" to failure; any other value, including null,
        // keeps the current background.
        if ("0".equalsIgnoreCase(imageStatus)) {
            indicator.setBackgroundResource(DrawableIds.image_success);
        } else if ("1".equalsIgnoreCase(imageStatus)) {
            indicator.setBackgroundResource(DrawableIds.image_review);
        } else if ("2".equalsIgnoreCase(imageStatus)) {
            indicator.setBackgroundResource(DrawableIds.image_failure);
        }

    }

    public void setTitle(String title) {
        // A null title changes neither visibility nor text, so the title cannot be cleared through
        // this method.
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public interface ProgressListener {

    }

    public void reset() {
        // Only the main image is swapped for the upload drawable; the indicator, title and spinner
        // keep their state.
        showUploadImage();
    }

    public void showUploadImage() {
        imageView.setImageResource(DrawableIds.fn_upload);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public String getImageType() {
        return imageType;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getTitle() {
        // Reads the displayed text, trimmed, rather than the stored attribute, so it reflects
        // later setTitle calls.
        return titleView.getText().toString().trim();
    }


    public void setImageResource(int resID) {
        imageView.setImageResource(resID);
    }

    public void setImageType(String doctype) {
        this.imageType = doctype;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }
}
