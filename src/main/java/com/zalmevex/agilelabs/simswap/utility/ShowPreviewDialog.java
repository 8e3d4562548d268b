/*
 * Shows an image full screen in a dialog that the user closes with its accept or reject button,
 * and reports which button was pressed to a ShowPreviewListener. The image comes from either a
 * Base64 string or a file path and is loaded into the view by Glide.
 */
package com.zalmevex.agilelabs.simswap.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zalmevex.agilelabs.simswap.R;

import java.io.File;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class ShowPreviewDialog extends Dialog implements View.OnClickListener {
    private ImageView imageView;
    private Button reject;
    private Button accept;
    private ShowPreviewListener listener;

    public ShowPreviewDialog(Context context, String path, boolean isBase64, ShowPreviewListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        LayoutInflater inflater = LayoutInflater.from(context);
        View mContentView = inflater.inflate(R.layout.show_preview_fragment_layout, null);
        // Views are looked up before click listeners are attached, because the fields stay null
        // until initView runs.
        initView(mContentView);
        setContentView(mContentView);
        setProperty();

        accept.setOnClickListener(this);
        reject.setOnClickListener(this);
        this.listener = listener;
        if (isBase64) {
            // Here path holds the encoded image itself; Base64.decode throws
            // IllegalArgumentException on malformed input.
            byte[] decode = Base64.decode(path, Base64.DEFAULT);
            Glide.with(getContext()).load(decode).apply(new RequestOptions().skipMemoryCache(false).encodeFormat(Bitmap.CompressFormat.JPEG).encodeQuality(50).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
        } else {
            File file = new File(path);
            Glide.with(getContext()).load(file).apply(new RequestOptions().skipMemoryCache(false).encodeFormat(Bitmap.CompressFormat.JPEG).encodeQuality(50).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
        }

    }

    private void initView(View view) {
        imageView = view.findViewById(R.id.image);
        reject = view.findViewById(R.id.reject);
        accept = view.findViewById(R.id.accept);
    }

    /**
     * Back presses and taps outside cannot close the dialog, so the user can leave it only through
     * the two buttons.
     */
    private void setProperty() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        // Dismisses before reporting the result. listener must be non-null, or a click throws
        // NullPointerException.
        dismiss();
        int id = view.getId();
        if (id == R.id.reject) {
            listener.onResult(false);
        } else if (id == R.id.accept) {
            listener.onResult(true);
        }
    }

    public interface ShowPreviewListener {
        void onResult(boolean accept);
    }
}
