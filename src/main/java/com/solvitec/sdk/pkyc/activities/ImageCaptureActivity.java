/*
 * Launches the camera once in onCreate and returns the result through onActivityResult. The target
 * file is kept in instance state, so a recreated activity does not start a second camera and can
 * still check the file the first one wrote.
 */
package com.solvitec.sdk.pkyc.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.solvitec.sdk.pkyc.utilities.CameraHelper;

import java.io.File;

/**
 * The in-app capture screen: takes one photo with the camera into a new file and returns its path
 * in the IMAGE_CAPTURE_RESULT extra, or no data when nothing was captured.
 */
public class ImageCaptureActivity extends AppCompatActivity {

    /**
     * This screen starts only one request, so any value would do.
     */
    private static final int CAMERA_REQUEST = 1;
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the camera is already running; only the file path is restored.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("IMAGE_FILE");
            imageFile = path == null ? null : new File(path);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageFile = CameraHelper.getOutputMediaFile(this, CameraHelper.MEDIA_TYPE_IMAGE);
        // With no file or no camera app, it cancels at once and the caller gets no data.
        if (imageFile == null || intent.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, "com.solvitec.fileprovider", imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) {
            outState.putString("IMAGE_FILE", imageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing or empty file has length 0 and counts as not captured, even on RESULT_OK.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && imageFile != null && imageFile.length() > 0) {
            Intent result = new Intent();
            result.putExtra("IMAGE_CAPTURE_RESULT", imageFile.getAbsolutePath());
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
