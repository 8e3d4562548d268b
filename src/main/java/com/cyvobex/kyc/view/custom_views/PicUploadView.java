/*
 * A constraint-layout widget that inflates the picture-upload layout into itself and controls the
 * title, a square photo and a progress indicator inside it. The constructor reads an optional
 * title and image size from XML attributes. The size is only stored there and is applied to the
 * photo in onAttachedToWindow through setImageSize. Children are found through findCachedViewById,
 * which keeps each found view in viewCache so later lookups skip findViewById. Callers load a
 * picture with setImage, restore the placeholder with resetImage and toggle the spinner with
 * setProgressVisible.
 */
package com.cyvobex.kyc.view.custom_views;



import unnamed.ViewExtensionsKt2;
import unnamed.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ImageUtility;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import unnamed.ViewExtensionsKt;
import unnamed.ViewIds;

public final class PicUploadView extends ConstraintLayout {

    /**
     * Maps view ids to child views already found. findCachedViewById fills it lazily, and no shown
     * code removes entries.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private String title = "";
    /**
     * Side length in pixels of the square photo. Without an attribute set it stays 0, and the
     * photo is then sized 0 by 0 when the view is attached.
     */
    private int imageSize;

    public PicUploadView(Context context, AttributeSet attrS) {
        super(context, attrS);
        // The layout is attached as this view's children before attributes are read, because
        // setTitle looks up the title view.
        LayoutInflater.from(context).inflate(R.layout.layout_pic_upload, this, true);
        setStyleableAttrs(attrS);
    }

    private void setStyleableAttrs(AttributeSet attrS) {
        if (attrS != null) {
            // Fallback used when the image_size attribute is absent.
            float defImageSize = ViewExtensionsKt.getDimensionPx(getContext(), R.dimen.poa_image_size);
            TypedArray typedArray =
                    getContext().obtainStyledAttributes(attrS, R.styleable.PicUploadView);
            String title = typedArray.getString(R.styleable.PicUploadView_image_title);
            // A missing title attribute becomes an empty string, which setTitle treats as blank
            // and hides the title view.
            this.setTitle(title != null ? title : "");
            // The dimension is truncated to an int, e.g. 120.7px becomes 120.
            this.imageSize = (int) typedArray.getDimension(R.styleable.PicUploadView_image_size, defImageSize);
            // Returns the typed array to its pool, so it must not be read after this line.
            typedArray.recycle();
        }
    }

    /**
     * Set Title above image view
     */
    public final void setTitle(@NonNull String title) {
        this.title = title;
        // Blank means empty or whitespace only, so a title of "  " hides the view rather than
        // showing spaces.
        if (!StringsKt.isBlank(this.title)) {
            AirtelTextView AirtelTextView = (AirtelTextView) findCachedViewById(ViewIds.tvTitle);
            AirtelTextView.setText(title);
            ViewExtensionsKt2.showView(AirtelTextView);
        } else AndroidExtsKt.gone(findCachedViewById(ViewIds.tvTitle));
    }

    /**
     * Set Image size
     */
    public final void setImageSize(int size) {
        this.imageSize = size;
        ImageView photoIv = (ImageView) findCachedViewById(R.id.photoIv);
        ViewGroup.LayoutParams params = photoIv.getLayoutParams();
        // Width and height get the same value, which keeps the photo square.
        params.width = params.height = imageSize;
        photoIv.setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applies the stored size on every attach, which is where a size from XML takes effect.
        setImageSize(imageSize);
    }

    public final void setProgressVisible(boolean visible) {
        if (visible) {
            AndroidExtsKt.visible(findCachedViewById(R.id.photoProgressbar));
        } else {
            AndroidExtsKt.gone(findCachedViewById(R.id.photoProgressbar));
        }
    }

    /**
     * Hides the progress indicator first, then decodes the image sampled toward width by height
     * and shows the bitmap.
     */
    public final void setImage(@NonNull Uri imageUri, int width, int height) {
        setProgressVisible(false);
        ImageView photoImageViw = (ImageView) findCachedViewById(R.id.photoIv);
        ImageUtility imageUtility = new ImageUtility();
        Bitmap decodedBitmap =
                imageUtility.decodeSampledBitmapFromResource(imageUri, width, height);
        photoImageViw.setImageBitmap(decodedBitmap);
    }

    /**
     * Returns the cached child for id, or looks it up and caches it. A missing id returns null and
     * is not cached, so it is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    /**
     * Clears the current bitmap, then shows the add-picture drawable as the placeholder.
     */
    public final void resetImage() {
        ((ImageView) findCachedViewById(R.id.photoIv)).setImageBitmap(null);
        ((ImageView) findCachedViewById(R.id.photoIv)).setImageResource(R.drawable.ic_add_pic);
    }

    public final ImageView getIv() {
        return (ImageView) findCachedViewById(R.id.photoIv);
    }
}
