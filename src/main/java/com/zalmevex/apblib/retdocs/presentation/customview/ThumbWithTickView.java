/*
 * Compound view that inflates a card layout into itself, showing a thumbnail image with a tick
 * overlay that callers show or hide. Every constructor ends in init, which inflates the layout,
 * binds the two children and then applies the thumb_src XML attribute; callers reach the image
 * through getThumbView and toggle the tick with setTick.
 */
package com.zalmevex.apblib.retdocs.presentation.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;

public class ThumbWithTickView extends LinearLayout {

    private ImageView mIVThumb;
    private FrameLayout mViewTick;

    public ThumbWithTickView(Context context) {
        this(context, null);
    }

    public ThumbWithTickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbWithTickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * The order matters: bindViews only finds the ids after inflate has added the children, and
     * initAttrs needs mIVThumb bound before it sets the image.
     */
    public void init(Context context, AttributeSet attrs){
        inflate(context, R.layout.card_thumb_with_tick, this);
        bindViews();
        initAttrs(context, attrs);
    }

    private void bindViews(){
        mIVThumb = findViewById(R.id.iv_thumb);
        mViewTick = findViewById(R.id.layout_tick);
    }

    private void initAttrs(Context context, AttributeSet attrs){
        // Views built in code without attributes skip styling and leave the thumbnail untouched.
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThumbWithTickView);
        int thumbRes = a.getResourceId(R.styleable.ThumbWithTickView_thumb_src, 0);
        mIVThumb.setImageResource(thumbRes);
        a.recycle();
    }

    public ImageView getThumbView() {
        return mIVThumb;
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the tick keeps its space in the layout.
     */
    public void setTick(boolean visible) {
        if (visible) mViewTick.setVisibility(View.VISIBLE);
        else mViewTick.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        // The thumbnail gets the same value as the container, so its own visibility follows
        // whatever callers set here.
        super.setVisibility(visibility);
        mIVThumb.setVisibility(visibility);
    }
}
