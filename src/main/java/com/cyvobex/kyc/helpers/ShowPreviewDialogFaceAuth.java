/*
 * Shows a captured image full screen in a dialog that cannot be cancelled, with accept, retake and
 * an optional white-background button, and reports the pressed button to a ResultListener. The
 * constructor inflates the layout, binds the views, makes this dialog the click handler for all
 * three buttons, then loads the image through Glide either from Base64 text or from a file path.
 * setImagePath replaces the source and reloads it the same way. Only retake dismisses the dialog
 * itself; accept and white-background leave dismissal to the listener, which receives the dialog
 * instance.
 */
package com.cyvobex.kyc.helpers;


import unnamed.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ViewIds;

public final class ShowPreviewDialogFaceAuth extends Dialog implements View.OnClickListener {

    /**
     * Holds Base64 text or a file path, as isBase64 says; it is not final so setImagePath can
     * replace it.
     */
    private String imagePath;
    private final boolean isBase64;
    private final String displayMessage;
    private final ResultListener listener;
    private Button acceptButton, rejectButton, whiteBgButton;
    private ImageView imageView;
    private TextView messageView;

    /**
     * The context, message and listener must be non-null; a null one fails the runtime checks
     * below.
     */
    public ShowPreviewDialogFaceAuth(@Nullable Context context, String imagePath, boolean isBase64, boolean showWhiteBgOption, String displayMSG, @NotNull ResultListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Intrinsics.checkNotNullParameter(displayMSG, "displayMSG");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNull(context);
        this.imagePath = imagePath;
        this.isBase64 = isBase64;
        this.displayMessage = displayMSG;
        View view = LayoutInflater.from(context).inflate(
                R.layout.show_preview_fragment_layout, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        bindViews(view);
        setContentView(view);
        configureDialog();
        acceptButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        whiteBgButton.setOnClickListener(this);
        this.listener = listener;
        // Loading and the visibility switch run last because both dereference views bound a few
        // steps earlier.
        loadImage();
        setWhiteBgVisible(showWhiteBgOption);
    }

    /**
     * GONE removes the button from the layout instead of leaving a blank gap; the null checks
     * cover a layout without the white_bg view.
     */
    private void setWhiteBgVisible(boolean showWhiteBgOption) {
        if (showWhiteBgOption){
            if (whiteBgButton!=null){
                whiteBgButton.setVisibility(View.VISIBLE);
            }
        }else{
            if (whiteBgButton!=null){
                whiteBgButton.setVisibility(View.GONE);
            }
        }
    }

    private void bindViews(View view) {
        imageView = view.findViewById(ViewIds.image);
        rejectButton = view.findViewById(R.id.reject);
        acceptButton = view.findViewById(R.id.accept);
        whiteBgButton = view.findViewById(R.id.white_bg);
        messageView = view.findViewById(R.id.tv_display_message);
    }

    private void loadImage() {
        RequestManager glide = Glide.with(getContext());
        Intrinsics.checkNotNullExpressionValue(glide, "with(getContext())");
        RequestBuilder<Drawable> builder;
        if (isBase64) {
            // The text is decoded to raw bytes for Glide; malformed Base64 makes Base64.decode
            // throw IllegalArgumentException.
            builder =  glide.load(Base64.decode(imagePath, Base64.DEFAULT));
            Intrinsics.checkNotNullExpressionValue(builder, "{\n            requestMan\u2026ase64.DEFAULT))\n        }");
        } else {
            builder = glide.load(new File(imagePath));
            Intrinsics.checkNotNullExpressionValue(builder, "{\n            requestMan\u2026oad(File(data))\n        }");
        }

        // Disk caching is off, so a reload reads the source again unless the memory cache still
        // holds it.
        RequestBuilder<Drawable> drawableImageRequestBuilder = builder.apply((new RequestOptions().skipMemoryCache(false).encodeFormat(Bitmap.CompressFormat.JPEG).encodeQuality(50).diskCacheStrategy(DiskCacheStrategy.NONE)));
        Intrinsics.checkNotNull(imageView);
        drawableImageRequestBuilder.into(imageView);
        // The message is reapplied on every load, including reloads from setImagePath.
        if (messageView!=null)
            messageView.setText(displayMessage);
    }

    /**
     * Back presses and outside touches are ignored, so a result can only come from the buttons.
     */
    private void configureDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * isBase64 is final, so the new value must have the same form as the one passed to the
     * constructor.
     */
    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        loadImage();

    }

    public enum Result {
        ACCEPT,
        RETAKE,
        WHITE_BG
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Retake dismisses before notifying, so the listener sees a closed dialog; the other two
        // results leave it open.
        if (v.getId() == R.id.reject) {
            dismiss();
            listener.onResult(ShowPreviewDialogFaceAuth.Result.RETAKE, this);
        } else if (v.getId() == R.id.accept) {
            listener.onResult(ShowPreviewDialogFaceAuth.Result.ACCEPT, this);
        } else if (v.getId() == R.id.white_bg) {
            listener.onResult(ShowPreviewDialogFaceAuth.Result.WHITE_BG, this);
        }
    }

    /**
     * Any exception from dismiss is swallowed, so callers need not check the dialog's state first.
     */
    public final void dismissSafely() {
        try {
            this.dismiss();
        } catch (Exception e) {
             //ignore
        }
    }

    public final String getImagePath() {
        return imagePath;
    }

    /**
     * The dialog is passed along so the handler can dismiss it or call setImagePath on it.
     */
    public interface ResultListener {
        void onResult(@NotNull Result result, @NotNull ShowPreviewDialogFaceAuth dialog);
    }
}
