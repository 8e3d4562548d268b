/*
 * Previews a captured image full screen for face authentication and hands each button press,
 * together with the dialog itself, to a listener. Only RETAKE closes the dialog; ACCEPT and
 * WHITE_BG leave it open so the caller can show a new image through setImage or close it with
 * dismissPreview. The data and isBitmap fields decide what loadImage reads, base64 bytes or a file
 * path, and getImage returns the current data.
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

public class ShowPreviewDialogFaceAuth extends Dialog
        implements View.OnClickListener {

    private ShowPreviewListener listener;

    private ImageView imageView;
    private Button reject, accept;
    /**
     * Optional third button, shown or hidden by the constructor flag; protected so subclasses can
     * reach it.
     */
    protected Button whiteBG;
    /**
     * Current image source, replaced by setImage and returned by getImage.
     */
    private String data;
    /**
     * Fixed at construction, so any data later passed to setImage must be of the same kind, base64
     * or path.
     */
    private boolean isBitmap;


    public ShowPreviewDialogFaceAuth(Context context, String data, boolean isBitmap, boolean shouldShowWhiteBGButton, ShowPreviewListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.show_preview_fragment_layout, null);
        // data and isBitmap must be stored before loadImage runs below, since it reads both
        // fields.
        this.data = data;
        this.isBitmap = isBitmap;
        initView(view);

        setContentView(view);
        setProperty();

        accept.setOnClickListener(this);
        reject.setOnClickListener(this);
        whiteBG.setOnClickListener(this);

        this.listener = listener;
        loadImage();
        // GONE rather than INVISIBLE removes the button from the layout when it is not wanted.
        handleWhiteBGButtonVisibility(shouldShowWhiteBGButton);


    }

    private void handleWhiteBGButtonVisibility(boolean shouldShowWhiteBGButton) {
        if(shouldShowWhiteBGButton) {
            whiteBG.setVisibility(View.VISIBLE);
        }else {
            whiteBG.setVisibility(View.GONE);
        }
    }

    private void initView(View view) {
        imageView = view.findViewById(R.id.image);
        reject = view.findViewById(R.id.reject);
        accept = view.findViewById(R.id.accept);
        whiteBG = view.findViewById(R.id.white_bg);
    }

    private void loadImage() {
        // Disk caching is off, so an image replaced at the same path is read again rather than
        // served from a disk cache.
        RequestManager manager = Glide.with(getContext());

        // load either base64-encoded image bytes or an image file
        (isBitmap ? manager.load(Base64.decode(data, Base64.DEFAULT)) : manager.load(new File(data)))
                .apply(new RequestOptions()
                        .skipMemoryCache(false)
                        .encodeFormat(Bitmap.CompressFormat.JPEG)
                        .encodeQuality(50)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    private void setProperty() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // Only reject dismisses before notifying; after ACCEPT or WHITE_BG the listener must close
        // the dialog itself, for example through dismissPreview.
        if (v.getId() == R.id.reject) {
            dismiss();
            listener.onResult(Result.RETAKE, this);
        } else if (v.getId() == R.id.accept)
            listener.onResult(Result.ACCEPT, this);
        else if (v.getId() == R.id.white_bg)
            listener.onResult(Result.WHITE_BG, this);
    }

    /**
     * Reloads the same ImageView with new data without recreating the dialog, reusing the isBitmap
     * value from construction.
     */
    public void setImage(String data) {
        this.data = data;
        loadImage();
    }

    /**
     * Closes the dialog while discarding any exception dismiss throws, so callers need not handle
     * one here.
     */
    public void dismissPreview() {
        try {
            dismiss();
        } catch (Exception e) {

        }

    }

    /**
     * RETAKE is sent for the reject button, ACCEPT for accept and WHITE_BG for the white_bg
     * button.
     */
    enum Result {
        ACCEPT, RETAKE, WHITE_BG
    }

    public interface ShowPreviewListener {

        void onResult(Result result, ShowPreviewDialogFaceAuth dialog);
    }

    /**
     * Returns the latest data, base64 text or a file path depending on isBitmap.
     */
    public String getImage() {
        return data;
    }
}
