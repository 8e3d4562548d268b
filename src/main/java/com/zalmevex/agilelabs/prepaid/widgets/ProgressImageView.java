/*
 * Shows an image with a busy spinner, an optional title taken from the title XML attribute and a
 * status badge, and keeps an image-type string for its host. The constructor inflates the layout
 * and reads the title. onFinishInflate looks up the child views and applies that title. setEnabled
 * then drives the spinner, so that disabled means loading.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.R;

import com.bumptech.glide.Glide;

public class ProgressImageView extends FrameLayout {
    private ImageView imageView, indicator;
    private ProgressBar progressBar;
    private String titleString;
    private TextView title;
    private String imageType;

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.progress_imageview, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressImageView);
        // The title is read now but applied in onFinishInflate, because the title view is not
        // looked up until then; recycle follows once the value is read.
        titleString = ta.getString(R.styleable.ProgressImageView_title);
        ta.recycle();
    }

    private void initView() {
        imageView = findViewById(R.id.imageView);
        progressBar = findViewById(R.id.progress_bar);
        indicator = findViewById(R.id.indicator);
        title = findViewById(R.id.title);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        setTitle(titleString);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The spinner shows the inverse of the enabled state: setEnabled(false) shows it and
        // setEnabled(true) hides it.
        progressBar.setVisibility(enabled ? GONE : VISIBLE);
        imageView.setEnabled(enabled);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void reset() {
        // Replaces the shown image with the upload drawable, loaded through Glide tied to this
        // view.
        Glide.with(ProgressImageView.this).load(R.drawable.fn_upload).into(imageView);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setIndicator(String status) {
        // Maps status strings to badges: "0" success, "1" review, "2" failure. Any other value,
        // null included, leaves the current badge unchanged.
        if ("0".equalsIgnoreCase(status))
            indicator.setBackgroundResource(R.drawable.image_success);
        else if ("1".equalsIgnoreCase(status))
            indicator.setBackgroundResource(R.drawable.image_review);
        else if ("2".equalsIgnoreCase(status)) {
            indicator.setBackgroundResource(R.drawable.image_failure);
        }
    }

    public void setTitle(String text) {
        // A null title leaves the title view untouched, so a missing XML attribute does not make
        // it visible.
        if (text != null) {
            title.setVisibility(VISIBLE);
            title.setText(text);
        }
    }

    public String getTitle() {
        return title.getText().toString().trim();
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        // Only stored for callers to read back; nothing in this view reads it.
        this.imageType = imageType;
    }
}
