/*
 * Reads the picture, title and size from CropImage's intent, loads the picture once in onCreate
 * and writes the crop in crop when the toolbar's Crop item is tapped. Both failures, an unreadable
 * picture and a failed write, go through finishWithError.
 */
package com.zalmevex.apblib.vehicleinsurance.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.apblib.databinding.CropImageActivityBinding;
import com.zalmevex.apblib.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The crop screen that CropImage opens: it shows the picture under the given title, and "Crop"
 * hands back a copy scaled down to fit the requested size (a JPEG in the app's cache). A picture
 * that can't be read or written ends the screen with result 204 and the error; leaving the screen
 * is a cancel.
 */
public class CropImageActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; crop only runs once it is non-null, because the Crop item is added
     * after the null check.
     */
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CropImageActivityBinding binding = CropImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set first so that leaving the screen by Back before any crop reports RESULT_CANCELED
        // with no data.
        setResult(RESULT_CANCELED);

        Intent intent = getIntent();
        String title = intent.getStringExtra(CropImage.EXTRA_TITLE);
        binding.tbTop.setTitle(title != null ? title : "Crop");
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        picture = source != null ? Util.getBitmap(getContentResolver(), source) : null;
        // A missing source and a picture that Util.getBitmap can't give both end here; returning
        // keeps the Crop item from being added.
        if (picture == null) {
            finishWithError(new IOException("The picture can't be read: " + source));
            return;
        }
        binding.cropImageView.setImageBitmap(picture);
        MenuItem crop = binding.tbTop.getMenu().add("Crop");
        crop.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        crop.setOnMenuItemClickListener(item -> {
            // A missing size extra reads as 0, which crop treats as no limit.
            crop(intent.getIntExtra(CropImage.EXTRA_WIDTH, 0), intent.getIntExtra(CropImage.EXTRA_HEIGHT, 0));
            return true;
        });
    }

    private void crop(int width, int height) {
        Bitmap result = picture;
        // Only shrinks: both limits must be positive and the picture must exceed one of them. For
        // 4000x3000 asked into 1000x1000, scale is min(0.25, 0.333) = 0.25, giving 1000x750 with
        // the aspect ratio kept; Math.max keeps each side at least 1 pixel.
        if (width > 0 && height > 0 && (picture.getWidth() > width || picture.getHeight() > height)) {
            float scale = Math.min((float) width / picture.getWidth(), (float) height / picture.getHeight());
            result = Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
                    Math.max(1, Math.round(picture.getHeight() * scale)), true);
        }
        // The time in the name gives each crop its own file in the cache directory.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file)));
        finish();
    }

    private void finishWithError(Exception error) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }
}
