/*
 * Captures a photo of the back of an Aadhaar card, uploads it through PhotoUploadService, and
 * broadcasts the outcome before closing. A button click starts either the system camera, writing
 * to a FileProvider URI, or ImageCaptureActivity. onActivityResult saves the resulting path in
 * SharedPrefHelper. callService then sends that path, the ADF number and a ResultReceiver to the
 * service. UploadImageResultReceiver maps the result code to a success, mismatch, retry or failure
 * outcome, and finishes the activity unless it offers a retry.
 */
package com.solvitec.sdk.pkyc.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.solvitec.sdk.R;
import com.solvitec.sdk.pkyc.intentservice.PhotoUploadService;
import com.solvitec.sdk.pkyc.utilities.CameraHelper;
import com.solvitec.sdk.pkyc.utilities.PkycHelper;
import com.solvitec.sdk.utils.SharedPrefHelper;
import com.solvitec.sdk.utils.Utillities;
import com.solvitec.sdk.webservice.parser.CommonParser;

import java.io.File;

@SuppressWarnings("deprecation")
public class AadhaarBackCaptureActivity extends AppCompatActivity implements View.OnClickListener, DialogInterface.OnClickListener {
    private final String TAG = AadhaarBackCaptureActivity.class.getName();
    private Button imgBtnCaptureBack;
    private ProgressDialog pgdPKYC;
    private String adfNumber;
    private UploadImageResultReceiver mResultReceiver;
    /**
     * Boxed and set only when the launching intent has extras; without extras it stays null,
     * unboxing it in onReceiveResult throws, and the catch turns that into an unknown-failure
     * broadcast.
     */
    private Boolean validAadharDetails;

    /**
     * Kept as a field, and saved in onSaveInstanceState, because the system camera returns only a
     * result code; the path must survive until onActivityResult even if the activity is recreated
     * meanwhile.
     */
    private File aadhaarBackPictureFile;
    /**
     * 305 tags the ImageCaptureActivity route, which returns the path in an extra; 2 tags the
     * system camera route, which writes to aadhaarBackPictureFile.
     */
    static final int IMAGE_CAPTURE_REQUEST = 305, REQUEST_IMAGE_CAPTURE = 2;
    /**
     * Counts retries taken after a result code of 100; showRetryAlert shows its dialog only while
     * this is at most 1.
     */
    private int retryCount = 0;

    private void callService() {
        // With no network, no service is started; the alert's OK button leads back here, so the
        // check repeats on each press.
        if (!Utillities.isNetworkAvailable(this)) {
            showRetryAlert(this, getString(R.string.solvitec_sdk_error_network_connection));
            return;
        }
        pgdPKYC = new ProgressDialog(this);
        pgdPKYC.setMessage(getString(R.string.solvitec_sdk_upload_aadhaar_back));
        pgdPKYC.show();
        pgdPKYC.setCancelable(false);

        Intent intent = new Intent(AadhaarBackCaptureActivity.this,
                PhotoUploadService.class);
        // The service reports back through this receiver; its Handler was created on the main
        // thread, so onReceiveResult runs there and can touch dialogs.
        intent.putExtra("IMAGE_LISTENER", mResultReceiver);
        intent.putExtra("ADF_NUMBER", adfNumber);
        intent.putExtra("PKYC_IMAGE_PATH_KEY", SharedPrefHelper.getInstance(this).getAadhaarBackImagePath());
        intent.putExtra("UPLOAD_TYPE_KEY", "UPLOAD_TYPE_AADHAAR_BACK");
        startService(intent);
    }

    private void showRetryAlert(Context context, String message) {
        // Once retryCount exceeds 1, no dialog appears and nothing calls callService again from
        // here.
        if (retryCount <= 1) {
            // Use the Builder class for convenient dialog construction
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(context.getString(R.string.solvitec_sdk_error_occurred));
            alertDialog.setMessage(message);
            // The neutral button routes to onClick(DialogInterface, int), which calls callService
            // again.
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", this);
            alertDialog.show();
        }
    }

    private void startImageCaptureViaNativeCamera() {
        Intent pictureWithDataIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (pictureWithDataIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File file = CameraHelper.getOutputMediaFile(this, 1);
            aadhaarBackPictureFile = file;
            // Continue only if the File was successfully created
            if (file != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.solvitec.fileprovider",
                        file);
                // With EXTRA_OUTPUT set, the camera writes into this file, so onActivityResult
                // takes the path from aadhaarBackPictureFile rather than from the result Intent.
                pictureWithDataIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(pictureWithDataIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IMAGE_CAPTURE_REQUEST) {

            // A null Intent counts as a failed capture and the button is shown again.
            if (data != null) {
                String captureImagePath = data.getStringExtra("IMAGE_CAPTURE_RESULT");
                SharedPrefHelper.getInstance(this).saveAadhaarBackImagePath(captureImagePath);
                imgBtnCaptureBack.setVisibility(View.GONE);
                callService();
            } else {
                Toast.makeText(this, "Failed to capture aadhaar back picture !!", Toast.LENGTH_SHORT).show();
                imgBtnCaptureBack.setVisibility(View.VISIBLE);
            }
        }

        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Please capture aadhaar back image to continue.", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Any result other than cancel counts as success; the path comes from the file
                // chosen before the camera was launched.
                SharedPrefHelper.getInstance(this).saveAadhaarBackImagePath(aadhaarBackPictureFile.getAbsolutePath());
                callService();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes this screen.
        Toast.makeText(this, "Please capture aadhaar back image to continue.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.solvitec_sdk_capture_aadhaar_back) {
            // Lollipop and later use the system camera; older versions use ImageCaptureActivity.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                startImageCaptureViaNativeCamera();
            else
                startActivityForResult(new Intent(this, ImageCaptureActivity.class), AadhaarBackCaptureActivity.IMAGE_CAPTURE_REQUEST);
        }
        // A fresh receiver is made on every click, so the next callService hands the service a new
        // one.
        mResultReceiver = new UploadImageResultReceiver(new Handler());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solvitec_sdk_activity_aadhaar_back_capture);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            PkycHelper.customizeActionBar(this, bar);
        }

        imgBtnCaptureBack = (Button) findViewById(R.id.solvitec_sdk_capture_aadhaar_back);
        imgBtnCaptureBack.setOnClickListener(this);
        mResultReceiver = new UploadImageResultReceiver(new Handler());
        if (savedInstanceState != null && savedInstanceState.getString("AADHAAR_BACK_PICTURE_PATH") != null) {
            aadhaarBackPictureFile = new File(savedInstanceState.getString("AADHAAR_BACK_PICTURE_PATH"));
        }

        Bundle intentExtra = getIntent().getExtras();
        if (intentExtra != null) {
            adfNumber = intentExtra.getString("ADF_NUMBER");
            validAadharDetails = intentExtra.getBoolean("VALID_AADHAR_DETAILS");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (aadhaarBackPictureFile != null)
            outState.putString("AADHAAR_BACK_PICTURE_PATH", aadhaarBackPictureFile.getAbsolutePath());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The retry alert's button lands here and runs the upload again from the saved path.
        callService();
    }

    class UploadImageResultReceiver extends ResultReceiver {

        public UploadImageResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (pgdPKYC != null)
                pgdPKYC.dismiss();

            try {
                String jsonResponse = resultData.getString("RESPONSE");

                // 200 means the upload succeeded; validAadharDetails then picks a plain success
                // broadcast or one carrying the detail-mismatch message.
                if (resultCode == 200) {
                    if (validAadharDetails)
                        Utillities.broadcastPKYNameDobUpdateResponse(AadhaarBackCaptureActivity.this,
                                Utillities.createPKYCNameDobUpdateResponse("LENDER_PKYC_UPLOAD_SUCCESS",
                                        "LENDER_PKYC_UPLOAD_SUCCESS",
                                        "","SUCCESS"));
                    else
                        Utillities.broadcastPKYNameDobUpdateResponse(AadhaarBackCaptureActivity.this,
                                Utillities.createPKYCNameDobUpdateResponse("LENDER_PKYC_UPLOAD_SUCCESS_BUT_FAILURE",
                                        "LENDER_PKYC_UPLOAD_SUCCESS_BUT_FAILURE",
                                        "",AadhaarBackCaptureActivity.this.getString(R.string.solvitec_sdk_aadhaar_detail_mismatch)));

                } else if (resultCode == 100 && retryCount < 1) {
                    // On the first 100 result, retryCount goes from 0 to 1, the alert is shown,
                    // and the method returns without finishing; a second 100 falls through to the
                    // failure branch.
                    retryCount++;
                    showRetryAlert(AadhaarBackCaptureActivity.this, getString(R.string.solvitec_sdk_generic_error_msg));
                    return;

                } else {
                    // The failure broadcast carries CommonParser's toString of the JSON body; a
                    // null or malformed body throws here and is reported as an unknown failure
                    // instead.
                    CommonParser fileUploadResponse = new Gson().fromJson(jsonResponse, CommonParser.class);
                    Utillities.broadcastPKYNameDobUpdateResponse(AadhaarBackCaptureActivity.this,
                            Utillities.createPKYCNameDobUpdateResponse("LENDER_PKYC_UPLOAD_FAILED",
                                    "LENDER_PKYC_UPLOAD_FAILED",
                                     "", fileUploadResponse.toString()));
                }
            } catch (Exception e) {
                if (pgdPKYC != null)
                    pgdPKYC.dismiss();
                Utillities.broadcastPKYNameDobUpdateResponse(AadhaarBackCaptureActivity.this,
                        Utillities.createPKYCNameDobUpdateResponse("LENDER_PKYC_IMAGE_UPLOAD_FAILED_UNKNOWN",
                                "LENDER_PKYC_IMAGE_UPLOAD_FAILED_UNKNOWN",
                                "", "LENDER_PKYC_IMAGE_UPLOAD_FAILED_UNKNOWN"));
            }
            // Reached after every branch except the retry, including the catch.
            AadhaarBackCaptureActivity.this.finish();
        }
    }
}
