/*
 * Two capture paths feed the same step. If a camera app exists and an output file can be made, the
 * system camera writes to that file. Otherwise ImageCaptureActivity takes the photo and returns
 * its path. Either path is saved to SharedPrefHelper before the back-capture screen is started for
 * a result. The file chosen in onClick is the state that onActivityResult reads back.
 */
package com.solvitec.sdk.pkyc.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.solvitec.sdk.R;
import com.solvitec.sdk.pkyc.utilities.CameraHelper;
import com.solvitec.sdk.pkyc.utilities.PkycHelper;
import com.solvitec.sdk.utils.SharedPrefHelper;
import com.solvitec.sdk.webservice.parser.GetLoanParser;

import java.io.File;

/**
 * Captures the front of the customer's Aadhaar card, keeps its path, and goes on to the back
 * capture, which uploads both. Expects the ADF_NUMBER extra; returns when the back screen does.
 */
public class AadhaarFrontCaptureActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Three distinct codes let onActivityResult tell the system camera, the in-app capture screen
     * and the back screen apart.
     */
    static final int IMAGE_CAPTURE_REQUEST = 304, REQUEST_IMAGE_CAPTURE = 1, BACK_CAPTURE_REQUEST = 306;

    /**
     * Stays null if the extra is missing and is passed on unchanged.
     */
    private String adfNumber;
    /**
     * Replaced on every tap, so a result always refers to the latest file.
     */
    private File aadhaarFrontPictureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solvitec_sdk_activity_aadhaar_front_capture);
        ActionBar bar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar.
        if (bar != null) {
            PkycHelper.customizeActionBar(this, bar);
        }
        Button capture = findViewById(R.id.solvitec_sdk_capture_aadhaar_front);
        capture.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            adfNumber = extras.getString("ADF_NUMBER");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.solvitec_sdk_capture_aadhaar_front) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            aadhaarFrontPictureFile = CameraHelper.getOutputMediaFile(this, CameraHelper.MEDIA_TYPE_IMAGE);
            // The system camera is used only when an app handles the intent and there is a file to
            // write into; otherwise the in-app screen is the fallback.
            if (intent.resolveActivity(getPackageManager()) != null && aadhaarFrontPictureFile != null) {
                // The authority must match the one declared for the FileProvider, or getUriForFile
                // throws.
                Uri photoURI = FileProvider.getUriForFile(this, "com.solvitec.fileprovider", aadhaarFrontPictureFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
            } else {
                startActivityForResult(new Intent(this, ImageCaptureActivity.class), IMAGE_CAPTURE_REQUEST);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked first because the back screen's result carries no image. Its result code is
        // relayed without data, and this screen finishes too.
        if (requestCode == BACK_CAPTURE_REQUEST) {
            setResult(resultCode);
            finish();
            return;
        }
        String path = null;
        // The in-app screen sends no data on cancel, so path stays null.
        if (requestCode == IMAGE_CAPTURE_REQUEST && data != null) {
            path = data.getStringExtra("IMAGE_CAPTURE_RESULT");
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode != RESULT_CANCELED && aadhaarFrontPictureFile != null) {
            path = aadhaarFrontPictureFile.getAbsolutePath();
        }
        // Shows a message and waits for another tap.
        if (path == null) {
            Toast.makeText(this, "Please capture aadhaar front image to continue.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The intent below does not carry the path, so the stored value is how it moves on.
        SharedPrefHelper.getInstance(this).saveAadhaarFrontImagePath(path);
        Intent intent = new Intent(this, AadhaarBackCaptureActivity.class);
        intent.putExtra("ADF_NUMBER", adfNumber);
        // Computed now, from whatever event info is stored at launch time.
        intent.putExtra("VALID_AADHAR_DETAILS", isAadhaarDetailsValidated());
        startActivityForResult(intent, BACK_CAPTURE_REQUEST);
    }

    /**
     * Whether the loan's stored task state says the Aadhaar name and date of birth were validated.
     */
    private boolean isAadhaarDetailsValidated() {
        // Gson returns null for null or empty input, which gives false. Any RuntimeException, such
        // as JsonSyntaxException on malformed JSON, also gives false.
        try {
            GetLoanParser.EventInfo eventInfo = new Gson().fromJson(
                    SharedPrefHelper.getInstance(this).getEventInfoObject(), GetLoanParser.EventInfo.class);
            return eventInfo != null && eventInfo.pkyc_validation != null && eventInfo.pkyc_validation.getStatus();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
