package com.zalmevex.apblib.vehicleinsurance.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Opens the crop screen (CropImageActivity) for a picture and reads what it hands back. The
 * screen answers the fragment's onActivityResult under request code 203: RESULT_OK with the
 * cropped picture's Uri, or 204 with the error that stopped it.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "crop_image_source";
    static final String EXTRA_TITLE = "crop_image_title";
    static final String EXTRA_WIDTH = "crop_image_width";
    static final String EXTRA_HEIGHT = "crop_image_height";
    static final String EXTRA_RESULT_URI = "crop_image_result_uri";
    static final String EXTRA_ERROR = "crop_image_error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /** The crop screen's answer carried by the result intent; null without one. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(EXTRA_ERROR);
        return new CropImageView.CropResult(uri, error);
    }

    /** What the crop screen is asked for: the picture, the screen's title and the result's size. */
    public static final class ActivityBuilder {
        private final Uri source;
        private String title;
        private int width;
        private int height;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setActivityTitle(String title) {
            this.title = title;
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public void start(Context context, Fragment fragment) {
            Intent intent = new Intent(context, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_WIDTH, width)
                    .putExtra(EXTRA_HEIGHT, height);
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
