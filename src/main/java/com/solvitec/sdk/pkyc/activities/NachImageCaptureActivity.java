/*
 * Captures a photo of a NACH mandate, uploads it and then returns to the caller. Tapping the
 * capture button checks camera and storage permissions. It then launches either the system camera,
 * which writes into a FileProvider file, or ImageCaptureActivity, which returns a path. Either
 * result is stored as the image path in SharedPrefHelper, and callService passes that path and
 * adfNumber to PhotoUploadService. The service answers through UploadImageResultReceiver, which
 * either offers one retry or finishes with result 1. nachImageFile survives recreation through
 * onSaveInstanceState, so the camera result can still find its file.
 */
package com.solvitec.sdk.pkyc.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.solvitec.sdk.R;
import com.solvitec.sdk.pkyc.intentservice.PhotoUploadService;
import com.solvitec.sdk.pkyc.utilities.CameraHelper;
import com.solvitec.sdk.pkyc.utilities.PkycHelper;
import com.solvitec.sdk.utils.SharedPrefHelper;
import com.solvitec.sdk.utils.Utillities;

import java.io.File;
import java.util.List;

public class NachImageCaptureActivity extends AppCompatActivity implements View.OnClickListener, DialogInterface.OnClickListener {

    private final String TAG = NachImageCaptureActivity.class.getName();

    private Button imgBtnCaptureNach;
    /**
     * Counts retries offered after an upload result of 100. At most one is offered, and
     * showRetryAlert only shows its dialog while this is 0 or 1.
     */
    private int retryCount = 0;
    private String adfNumber;
    /**
     * Target file handed to the system camera. It must outlive activity recreation, because
     * onActivityResult reads its path after the camera returns.
     */
    private File nachImageFile;
    private ProgressDialog pgdPKYC;

    AlertDialog.Builder alertDialogBuilder;

    private static final int PERMISSION_REQUEST_CODE = 201;

    Context context;
    private UploadImageResultReceiver mResultReceiver;

    /**
     * Request code for ImageCaptureActivity, whose result carries the image path as the
     * IMAGE_CAPTURE_RESULT extra.
     */
    static final int IMAGE_CAPTURE_REQUEST = 305;
    /**
     * Request code for the system camera intent, which writes into nachImageFile and returns no
     * path.
     */
    static final int REQUEST_IMAGE_CAPTURE = 2;

    private void callService() {

        // With no network the retry alert is shown instead. Its OK button calls callService again,
        // so the check repeats, and retryCount is not changed on this path.
        if (!Utillities.isNetworkAvailable(this)) {
            showRetryAlert(this, getString(R.string.solvitec_sdk_error_network_connection));
            return;
        }

        // Only UploadImageResultReceiver dismisses this dialog, so it blocks the screen until the
        // service reports back.
        pgdPKYC = new ProgressDialog(this);
        pgdPKYC.setMessage(getString(R.string.solvitec_sdk_upload_nach_mandate));
        pgdPKYC.show();
        pgdPKYC.setCancelable(false);

        Intent intent = new Intent(NachImageCaptureActivity.this, PhotoUploadService.class);
        // mResultReceiver is created in onCreate and again in onClick, so it exists here, even
        // when the screen was rebuilt while the camera was open.
        intent.putExtra("IMAGE_LISTENER", mResultReceiver);
        intent.putExtra("ADF_NUMBER", adfNumber);
        // The service reads the image from the stored path, not from nachImageFile, so the path
        // must be saved before this method runs.
        intent.putExtra("PKYC_IMAGE_PATH_KEY", SharedPrefHelper.getInstance(this).getNachImagePath());
        intent.putExtra("UPLOAD_TYPE_KEY", "UPLOAD_TYPE_NACH_MANDATE");
        startService(intent);


    }

    /**
     * Returns true below Android M, where permissions are granted at install. Otherwise read
     * storage, write storage and camera must all be granted, and any one missing gives false.
     */
    private boolean checkPermission() {
        boolean permission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.CAMERA);
            if (readResult != PackageManager.PERMISSION_GRANTED
                    || writeResult != PackageManager.PERMISSION_GRANTED
                    || cameraResult != PackageManager.PERMISSION_GRANTED) {

                permission = false;

            }
        }
        return permission;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * The dialog appears only while retryCount is 0 or 1. Its neutral OK button reaches
     * onClick(DialogInterface), which calls callService again.
     */
    private void showRetryAlert(Context context, String message) {
        if (retryCount <= 1) {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(context.getString(R.string.solvitec_sdk_error_occurred));
            alertDialog.setMessage(message);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", this);
            alertDialog.show();
        }
    }

    private void startImageCaptureViaNativeCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {

            nachImageFile = CameraHelper.getOutputMediaFile(this, 1);
            // A null file means no output location could be made, and capture is abandoned
            // silently.
            if (nachImageFile == null) {
                return;
            }

            // The authority string must match a FileProvider declared for this app, and the file
            // must lie under one of its configured paths.
            Uri photoURI = FileProvider.getUriForFile(this,
                    "com.solvitec.sdk.ekyc.fileprovider", nachImageFile);

            // Every app that can answer the intent gets read and write access to the URI, so
            // whichever camera app is chosen can write the photo.
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result from ImageCaptureActivity: the returned string becomes the image path. A null
        // data intent shows a toast and keeps the button visible for another attempt.
        if (requestCode == IMAGE_CAPTURE_REQUEST) {
            if (data != null) {
                String resultData = data.getStringExtra("IMAGE_CAPTURE_RESULT");
                SharedPrefHelper.getInstance(this).saveNachImagePath(resultData);
                imgBtnCaptureNach.setVisibility(View.GONE);
                callService();
            } else {
                Toast.makeText(this, "Failed to capture aadhaar back picture !!", Toast.LENGTH_SHORT).show();
                imgBtnCaptureNach.setVisibility(View.VISIBLE);
            }
        }


        // Only RESULT_CANCELED counts as failure. Any other code, including RESULT_OK, is taken to
        // mean the camera wrote to nachImageFile.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {

            switch (resultCode) {

                case Activity.RESULT_CANCELED: {
                    Toast.makeText(this, "Please capture NACH mandate image to continue.", Toast.LENGTH_SHORT).show();
                    break;
                }

                default: {

                    // nachImageFile is set by startImageCaptureViaNativeCamera or, after
                    // recreation, restored in onCreate from the saved state.
                    SharedPrefHelper.getInstance(this).saveNachImagePath(nachImageFile.getAbsolutePath());
                    callService();
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.solvitec_sdk_nach_capture) {

            // Both branches reach the same capture paths. Only on M and above is checkPermission
            // consulted first, and when a permission is missing, capture waits for
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (!checkPermission()) {
                    requestPermission();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startImageCaptureViaNativeCamera();
                    } else {
                        Intent imageCaptureIntent = new Intent(this, ImageCaptureActivity.class);
                        startActivityForResult(imageCaptureIntent, IMAGE_CAPTURE_REQUEST);
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startImageCaptureViaNativeCamera();
                } else {
                    Intent imageCaptureIntent = new Intent(this, ImageCaptureActivity.class);
                    startActivityForResult(imageCaptureIntent, IMAGE_CAPTURE_REQUEST);
                }
            }
        }

        // A fresh receiver is made on every click, so the upload started later from
        // onActivityResult uses this one.
        mResultReceiver = new UploadImageResultReceiver(new Handler());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solvitec_sdk_activity_nach_image_capture);

        context = this;
        SharedPrefHelper.getInstance(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            PkycHelper.customizeActionBar(this, actionBar);
        }

        imgBtnCaptureNach = findViewById(R.id.solvitec_sdk_nach_capture);
        imgBtnCaptureNach.setOnClickListener(this);
        mResultReceiver = new UploadImageResultReceiver(new Handler());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            adfNumber = extras.getString("ADF_NUMBER");
        }

        // Restores the camera target path saved by onSaveInstanceState, so the result of a capture
        // that was open during recreation can still be stored.
        if (savedInstanceState != null && savedInstanceState.getString("NACH_IMAGE_FILE") != null) {
            nachImageFile = new File(savedInstanceState.getString("NACH_IMAGE_FILE"));
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (nachImageFile != null) {
            outState.putString("NACH_IMAGE_FILE", nachImageFile.getAbsolutePath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An interrupted request can deliver empty arrays. Fewer than three results is
                // ignored, and the user must tap capture again.
                if (grantResults.length < 3) {
                    break;
                }
                // Indexes follow the order used in requestPermission: read storage, write storage,
                // camera.
                boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean cameraAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (readAccepted && writeAccepted && cameraAccepted) {
                    // Once all three are granted, this goes straight to the system camera without
                    // the version checks made in onClick.
                    startImageCaptureViaNativeCamera();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Declining any permission shows this dialog. OK asks for all three again;
                        // Cancel leaves the screen waiting.
                        showMessageOKCancel("You need to allow access to both the permissions",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                            Manifest.permission.CAMERA},
                                                    PERMISSION_REQUEST_CODE);
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }


    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                PERMISSION_REQUEST_CODE);
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        callService();
    }

    // IMAGE RECEIVER AFTER UPLOAD

    class UploadImageResultReceiver extends ResultReceiver {
        /**
         * Creates a receiver whose {@link #onReceiveResult} is called on the given handler's thread.
         */
        public UploadImageResultReceiver(Handler handler) {
            super(handler);
        }

        /**
         * Runs on the thread of the Handler given at construction, created in onCreate or onClick.
         * The progress dialog is dismissed first, whatever the outcome.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {

            SharedPrefHelper.getInstance(NachImageCaptureActivity.this);
            if (pgdPKYC != null) {
                pgdPKYC.dismiss();
            }

            try {
                // A null resultData throws here and is caught, and the code still reaches
                // setResult and finish.
                resultData.getString("RESPONSE");
                // Example: a first 100 with retryCount 0 raises it to 1 and shows the retry alert
                // without finishing. A second 100 skips the alert and finishes. Any code other
                // than 100 finishes at once.
                if (resultCode == 200) {
                    // Upload succeeded; fall through to finish.
                } else if (resultCode == 100) {

                    if (retryCount < 1) {
                        retryCount++;
                        showRetryAlert(NachImageCaptureActivity.this, getString(R.string.solvitec_sdk_generic_error_msg));
                        return;
                    }
                }

            } catch (Exception e) {
                if (pgdPKYC != null) {
                    pgdPKYC.dismiss();
                }
            }

            // Result code 1 is returned whether the upload succeeded or not.
            setResult(1);
            finish();

        }
    }
}
