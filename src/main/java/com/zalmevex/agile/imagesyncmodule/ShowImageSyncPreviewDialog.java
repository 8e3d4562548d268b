/*
 * Shows a captured image full screen with accept, retake and white-background buttons, and reports
 * the choice through a ShowPreviewListener. The data string is either a file path or Base64 image
 * bytes. When isDslFlow is set, the constructor decodes the image, shows a progress bar and runs
 * it through ImageUtilsWatermarkUtils, then displays the watermarked bitmap when it returns.
 * Otherwise Glide loads the data straight into the image view, and showWhiteBackground decides
 * whether the white-background button is visible.
 */
package com.zalmevex.agile.imagesyncmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ShowImageSyncPreviewDialog extends Dialog implements android.view.View.OnClickListener {

    private Button accept, reject, whiteBG;
    private ImageView imageView;
    private String data;
    private boolean isBitmap;
    private ShowPreviewListener listener;

    /**
     * setProperty makes the dialog non-cancellable by back press or outside touch, so accept and
     * retake are the only buttons here that dismiss it.
     */
    public ShowImageSyncPreviewDialog(Context context,
                                      String imageType,
                                      Location location,
                                      String data, String lapuNumber,
                                      String uniqueFlowID,
                                      String posCode,
                                      String posName,
                                      String cafNumber,
                                      Activity activity,
                                      boolean isBitmap,
                                      boolean isDslFlow,
                                      boolean showDialog,
                                      boolean showWhiteBackground,
                                      ShowPreviewListener result) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.show_image_sync_preview_fragment, null);
        initView(view);
        setContentView(view);
        setProperty();
        accept.setOnClickListener(this);
        reject.setOnClickListener(this);
        whiteBG.setOnClickListener(this);
        this.data = data;
        this.isBitmap = isBitmap;
        this.listener = result;

        if (isDslFlow) {
                    findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                    Bitmap bitmap;
                    // On this path showDialog picks Base64 decoding of data, while false reads
                    // data as a file path; isBitmap is not consulted.
                    if (showDialog)
                        bitmap = stringToBitmap(data);
                    else
                        bitmap = getBitmap(data);
                    // imageType is passed as the file name for the watermark task's output.
                    new ImageUtilsWatermarkUtils().addWaterMark(imageType,
                            bitmap,
                            location,
                            lapuNumber,
                            uniqueFlowID,
                            posCode,
                            posName,
                            cafNumber,
                            context,
                            activity,
                            new ImageUtilsWatermarkUtils.CallBack() {
                                @Override
                                public void finish(Bitmap bitmap) {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                    // Runs about 500 ms after the task ends, on the main thread,
                                    // and hides the progress bar once the image is set.
                                    imageView.setImageBitmap(bitmap);

                                    findViewById(R.id.progressBar).setVisibility(View.GONE);
                                }
                            });
        } else {
            loadImage();
            handleWhiteBGButtonVisibility(showWhiteBackground);
        }


    }

    /**
     * Only called on the path without watermarking.
     */
    private void handleWhiteBGButtonVisibility(boolean showWhiteBG) {
        if (showWhiteBG) {
            whiteBG.setVisibility(View.VISIBLE);
        } else {
            whiteBG.setVisibility(View.GONE);
        }
    }

    private void initView(View view) {
        imageView = view.findViewById(R.id.imageView);
        reject = view.findViewById(R.id.rejectBtn);
        accept = view.findViewById(R.id.acceptBtn);
        whiteBG = view.findViewById(R.id.whiteBtn);
    }

    /**
     * With isBitmap true, data is Base64-decoded with flags 0, the default, into bytes for Glide;
     * with false it is loaded as a file. Disk caching is off while memory caching stays on, and
     * images decode as RGB_565.
     */
    private void loadImage() {
        RequestManager rm = Glide.with(getContext());
        (isBitmap ? rm.load(Base64.decode(data, 0)) : rm.load(new File(data)))
                .apply(new RequestOptions().skipMemoryCache(false).encodeFormat(Bitmap.CompressFormat.JPEG)
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
    }

    private void setProperty() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returns null for malformed Base64; BitmapFactory also returns null for bytes that are not an
     * image.
     */
    public static Bitmap stringToBitmap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Decodes the file at full ARGB_8888 quality; a missing or unreadable file logs the error and
     * returns null.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream in = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Accept and retake notify the listener and then close the dialog. White background only
     * notifies, so the dialog stays open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rejectBtn) {
            listener.onResult(Result.RETAKE);
            dismiss();
        } else if (v.getId() == R.id.acceptBtn) {
            listener.onResult(Result.ACCEPT);
            dismiss();
        } else if (v.getId() == R.id.whiteBtn){
            listener.onResult(Result.WHITE_BG);
        }
    }

    /**
     * Replaces the data and reloads it using the isBitmap mode set at construction.
     */
    public void setImage(String imageUri) {
        this.data = imageUri;
        loadImage();
    }

    public String getImage() {
        return this.data;
    }

}
