/*
 * Full-screen, non-cancelable preview that starts watermarking the image file as soon as it is
 * built. It shows a progress bar meanwhile, then displays the watermarked file. Accept and reject
 * both dismiss the dialog and pass the image path to the listener, with true or false. If
 * watermarking fails, the dialog shows a toast and closes without calling the listener.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalmevex.agile.imagesyncmodule.R;

import java.io.File;
import java.io.FileInputStream;

import com.bumptech.glide.RequestBuilder;

public class ShowImageSyncPreviewDialogV2 extends Dialog implements View.OnClickListener {
    RequestBuilder builder;
    private ImageView imageView;
    private ShowPreviewListenerV2 listener;
    private String path;
    private Button reject, accept;


    public ShowImageSyncPreviewDialogV2(Context context, String title, final Location location, final String imagePath,
                                        String lapuNumber, String uniqueFlowID, final String posCode, final String posName, final String cafNumber,
                                        final boolean isNewWaterMarkEnabled, final Activity activity, ShowPreviewListenerV2 listener) {
        // The system fullscreen theme hides the title and status bars.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final View view = LayoutInflater.from(context).inflate(R.layout.show_image_sync_preview_fragment, null);
        initView(view);
        setContentView(view);
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // buttons or the watermark result.
        setProperty();
        this.accept.setOnClickListener(this);
        this.reject.setOnClickListener(this);
        this.listener = listener;
        this.path = imagePath;

        view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        ImageUtilsWatermarkUtilsV2 imageUtilsWatermarkUtils = new ImageUtilsWatermarkUtilsV2();
        // The file at imagePath is overwritten in place, so the path later reported by onClick
        // names the watermarked image.
        imageUtilsWatermarkUtils.addWaterMark(imagePath, title, location, lapuNumber, posCode, posName, cafNumber, context, isNewWaterMarkEnabled, activity, new ImageUtilsWatermarkUtilsV2.CallBack() {
            @Override
            public void finish(boolean isSuccess, String imagePath) {
                try {
                    view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                    // A null activity closes the dialog before it touches the image view or shows
                    // a toast.
                    if (activity == null) {
                        dismiss();
                        return;
                    }

                    if (isSuccess) {
                        // Decodes the full-size file with default options onto the image view.
                        Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
                        imageView.setImageBitmap(myBitmap);
                    } else {
                        Toast.makeText(activity, "Error loading image. Please try again.", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                } catch (Exception e) {
                    // Any exception while updating the views is only logged, and the dialog stays
                    // as it was.
                    Log.e("error", e.toString());
                }
            }
        });

    }

    private void initView(View view) {
        this.imageView = view.findViewById(R.id.imageView);
        this.reject = view.findViewById(R.id.rejectBtn);
        this.accept = view.findViewById(R.id.acceptBtn);
    }

    private void setProperty() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Decodes as ARGB_8888 and returns null for a missing or undecodable file.
     */
    public Bitmap getBitmap(String path) {
        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream in = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
        if (v.getId() == R.id.rejectBtn) {

            listener.onResult(false, this.path);
        } else if (v.getId() == R.id.acceptBtn) {

            listener.onResult(true, this.path);

        }

    }
}
