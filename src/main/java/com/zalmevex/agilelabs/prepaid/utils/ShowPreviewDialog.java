/*
 * Shows an image full screen in a dialog that only its two buttons can close, and reports whether
 * the user accepted it. The constructor builds the view, wires both buttons to onClick and starts
 * a Glide load; onClick dismisses and then calls the listener with true for accept and false for
 * reject.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zalmevex.agilelabs.prepaid.R;

import java.io.File;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class ShowPreviewDialog extends Dialog
        implements View.OnClickListener {

    private ShowPreviewListener listener;

    private ImageView imageView;
    private Button reject, accept;

    /**
     * data is base64 image bytes when isBitmap is true, otherwise a file path.
     */
    public ShowPreviewDialog(Context context, String data, boolean isBitmap, ShowPreviewListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.show_preview_fragment_layout, null);
        initView(view);

        setContentView(view);
        // With cancel and outside-touch dismissal off, back presses and outside taps never close
        // the dialog without a result reaching the listener.
        setProperty();

        accept.setOnClickListener(this);
        reject.setOnClickListener(this);

        this.listener = listener;

        // Disk caching is turned off below, so the source is read again on each show rather than
        // served from a disk cache, while memory caching stays on.
        RequestManager manager = Glide.with(getContext());

        // load either base64-encoded image bytes or an image file
        (isBitmap ? manager.load(Base64.decode(data, Base64.DEFAULT)) : manager.load(new File(data)))
                .apply(new RequestOptions()
                        .skipMemoryCache(false)
                        .encodeFormat(Bitmap.CompressFormat.JPEG)
                        .encodeQuality(50)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    private void initView(View view) {
        imageView = view.findViewById(R.id.image);
        reject = view.findViewById(R.id.reject);
        accept = view.findViewById(R.id.accept);
    }

    private void setProperty() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener runs with the dialog already closed and is free to
        // show another; a click on any other view only dismisses.
        dismiss();

        if (v.getId() == R.id.reject)
            listener.onResult(false);
        else if (v.getId() == R.id.accept)
            listener.onResult(true);
    }

    public interface ShowPreviewListener {
        void onResult(boolean isImageAccepted);
    }
}
