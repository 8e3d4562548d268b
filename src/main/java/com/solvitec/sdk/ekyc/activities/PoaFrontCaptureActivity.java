/*
 * Lets the user choose an address-proof document type, captures and uploads the front image, and
 * then hands off to PoaBackCaptureActivity for the back. The spinner and label are filled from a
 * string array and Utillities.getPoaDocumentsMap, and each selection rewrites documentType. A
 * capture tap runs the permission check and camera launch. onActivityResult stores the path in
 * SharedPrefHelper, and callService sends it to PhotoUploadService with UPLOAD_TYPE_POA_FRONT. On
 * code 200 the receiver starts the back screen; when that returns, this activity sets result 1 and
 * finishes.
 */
package com.solvitec.sdk.ekyc.activities;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.solvitec.sdk.R;
import com.solvitec.sdk.pkyc.activities.ImageCaptureActivity;
import com.solvitec.sdk.pkyc.intentservice.PhotoUploadService;
import com.solvitec.sdk.pkyc.utilities.CameraHelper;
import com.solvitec.sdk.pkyc.utilities.PkycHelper;
import com.solvitec.sdk.utils.SharedPrefHelper;
import com.solvitec.sdk.utils.Utillities;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoaFrontCaptureActivity extends AppCompatActivity implements View.OnClickListener, DialogInterface.OnClickListener, AdapterView.OnItemSelectedListener {

    private final String TAG = PoaFrontCaptureActivity.class.getName();
    private Spinner spDocumentTypes;
    private TextView txtChooseDocument;
    private Button btnPoaCapture;
    private String adfNumber;
    private String documentType;
    private ProgressDialog pgdPKYC;
    /**
     * Sent to PhotoUploadService as an Intent extra; the service reports the upload result through
     * it.
     */
    private UploadImageResultReceiver mResultReceiver;

    AlertDialog.Builder alertDialogBuilder;
    private static final int PERMISSION_REQUEST_CODE = 201;
    /**
     * Counts server failures (code 100) that have shown a retry alert. It is never reset, so one
     * activity instance shows at most one such alert.
     */
    private int retryCount = 0;
    /**
     * Request code for the device camera app; the same value is also passed to
     * CameraHelper.getOutputMediaFile.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Request code for PoaBackCaptureActivity; when that screen returns, this one ends too.
     */
    static final int REQUEST_POA_BACK_IMAGE_CAPTURE = 405;
    /**
     * Output file chosen before the camera app starts. Its path is read in onActivityResult and
     * saved across recreation in onSaveInstanceState.
     */
    private File aadhaarFrontPictureFile;
    private Context context;
    /**
     * Request code for the in-SDK ImageCaptureActivity, which returns the path in the
     * IMAGE_CAPTURE_RESULT extra.
     */
    static final int IMAGE_CAPTURE_REQUEST = 205;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solvitec_sdk_activity_poa_capture);

        context = this;
        // The Handler binds to the main thread's looper, so upload results arrive on the UI thread
        // where dialogs and activity starts are allowed.
        mResultReceiver = new UploadImageResultReceiver(new Handler());
        // Restores the camera output path; without it, a recreated activity would have no file to
        // read when the camera result arrives.
        if (savedInstanceState != null) {
            String picturePath = savedInstanceState.getString("POA_FRONT_PICTURE_PATH");
            if (picturePath != null) {
                aadhaarFrontPictureFile = new File(picturePath);
            }
        }
        if (getSupportActionBar() != null) {
            PkycHelper.customizeActionBar(this, getSupportActionBar());
        }

        btnPoaCapture = findViewById(R.id.solvitec_sdk_poa_capture);
        btnPoaCapture.setOnClickListener(this);

        spDocumentTypes = findViewById(R.id.solvitec_sdk_poa_documents);
        spDocumentTypes.setOnItemSelectedListener(this);
        txtChooseDocument = findViewById(R.id.solvitec_sdk_choose_document);
        // documentType from the Intent picks the starting label and spinner item. The user may
        // change it, and the current value is what the upload and the back screen receive.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            adfNumber = bundle.getString("ADF_NUMBER");
            documentType = bundle.getString("DOCUMENT_TYPE_KEY");
        }

        // The type key is looked up in the map for the name placed between the two string
        // resources.
        txtChooseDocument.setText(getResources().getString(R.string.solvitec_sdk_document_selection)
                                        + Utillities.getPoaDocumentsMap().get(documentType)
                                        + getResources().getString(R.string.solvitec_sdk_document_choose));
        String[] documentArrays = getResources().getStringArray(R.array.solvitec_sdk_document_arrays);
        List<String> documentList = new ArrayList<String>(Arrays.asList(documentArrays));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, documentArrays);
        spDocumentTypes.setAdapter(adapter);
        // The list copy exists only for indexOf. For example, if the map gives the name at
        // position 2 of the array, the spinner starts on item 2.
        spDocumentTypes.setSelection(documentList.indexOf(Utillities.getPoaDocumentsMap().get(documentType)));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    // grantResults follows the request order: read storage, write storage, camera.
                    // All three must be granted to open the camera app directly. On a denial, the
                    // dialog's OK requests again and Cancel leaves the user here.
                    boolean readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean ctamera = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (readStorage && writeStorage && ctamera) {
                        startImageCaptureViaNativeCamera();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showMessageOKCancel("You need to allow access to both the permissions",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA},
                                                        PERMISSION_REQUEST_CODE);
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkPermission() {
        // Returns true below Marshmallow, where permissions come with installation. From
        // Marshmallow on, it returns true only when all three are granted.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
            int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
            int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
            hasPermission = result1 == PackageManager.PERMISSION_GRANTED &&
                    result2 == PackageManager.PERMISSION_GRANTED &&
                    result3 == PackageManager.PERMISSION_GRANTED;
        }
        return hasPermission;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        // Serves as the OK button of showRetryAlert, so dismissing an error alert retries the
        // upload with the path already in SharedPrefHelper.
        callService();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back button never leaves this screen.
        Toast.makeText(this, "Please capture current address proof image to continue.", Toast.LENGTH_SHORT).show();
    }

    /**
     * this function will prompted the alert dialog messge with Ok and cancel.
     *
     * @param message
     * @param okListener
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private void callService() {

        // With no network the service is not started. The alert's OK calls this method again, so
        // the user can retry until a connection exists.
        if(!Utillities.isNetworkAvailable(this)){
            showRetryAlert(this, getString(R.string.solvitec_sdk_error_network_connection));
            return;
        }

        // The dialog cannot be cancelled and is dismissed only when the receiver gets a result,
        // which blocks the screen during the upload.
        pgdPKYC = new ProgressDialog(this);
        pgdPKYC.setMessage(getString(R.string.solvitec_sdk_upload_poa_front));
        pgdPKYC.show();
        pgdPKYC.setCancelable(false);

        Intent intent = new Intent(PoaFrontCaptureActivity.this, PhotoUploadService.class);
        // mResultReceiver is set in onCreate and on every capture button tap, before any capture
        // result can arrive, so it exists here.
        intent.putExtra("IMAGE_LISTENER", mResultReceiver);
        intent.putExtra("ADF_NUMBER", adfNumber);
        intent.putExtra("DOCUMENT_TYPE_KEY", documentType);
        // The path is read from SharedPrefHelper, written by onActivityResult just before this
        // call, so a retry resends the last saved path.
        intent.putExtra("PKYC_IMAGE_PATH_KEY", SharedPrefHelper.getInstance(this).getPoaFrontImagePath());
        intent.putExtra("UPLOAD_TYPE_KEY", "UPLOAD_TYPE_POA_FRONT");
        this.startService(intent);
    }

    /**
     * Result receiver class will receive the image upload result
     */
    class UploadImageResultReceiver extends ResultReceiver {
        public UploadImageResultReceiver(Handler handler) {
            super(handler);
        }

        /**
         * Code 200 starts the back capture. On a first code 100, retryCount goes from 0 to 1 and
         * the alert appears; a later 100, or any other code, only dismisses the progress dialog.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {

            if(pgdPKYC != null)
                pgdPKYC.dismiss();
            try {
                String json = resultData.getString("RESPONSE");
                if (resultCode == 200) {
                    poaBackImageCapture();

                } else if (resultCode == 100) {
                    if(retryCount < 1) {
                        retryCount++;
                        showRetryAlert(PoaFrontCaptureActivity.this, getString(R.string.solvitec_sdk_generic_error_msg));
                    }
                }
            } catch (Exception e) {
                // An exception while reading resultData ends here after the dialog is dismissed
                // again, with no message shown.
                if(pgdPKYC != null)
                    pgdPKYC.dismiss();
            }
        }
    }

    /**
     * Uses the order and request code that onRequestPermissionsResult relies on when indexing
     * grantResults.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA},
                PERMISSION_REQUEST_CODE);

    }

    /**
     * This method shows the alert dialogs with click
     *
     * @param message error message displayed to user
     */
    private void showRetryAlert(Context context1, String message) {

        // retryCount never exceeds 1, so this check passes on every call, including for network
        // alerts.
        if (retryCount <= 1) {
            AlertDialog alertDialog = new AlertDialog.Builder(
                    context1).create();
            alertDialog.setTitle(context1.getString(R.string.solvitec_sdk_error_occurred));
            alertDialog.setMessage(message);
            // The activity itself is the listener, so OK calls callService.
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    this);

            alertDialog.show();
        }

    }

    /**
     * Started for a result so that onActivityResult can close this screen once the back screen
     * finishes. The same ADF number and the currently selected documentType are passed on.
     */
    private void poaBackImageCapture(){

        Intent intent = new Intent(PoaFrontCaptureActivity.this,
                PoaBackCaptureActivity.class);
        intent.putExtra("ADF_NUMBER",adfNumber);
        intent.putExtra("DOCUMENT_TYPE_KEY",documentType);
        startActivityForResult(intent, REQUEST_POA_BACK_IMAGE_CAPTURE);
    }

    /**
     * This method will invoke the native camera for capture address proof images
     */
    private void startImageCaptureViaNativeCamera() {

        // create Intent to take a picture and return control to the calling application
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            aadhaarFrontPictureFile = CameraHelper.getOutputMediaFile(this, REQUEST_IMAGE_CAPTURE);

            // Continue only if the File was successfully created

            if (aadhaarFrontPictureFile == null) {
                // Without a file the camera is not started and nothing is shown to the user.
                return;
            }

            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie in one of its paths; otherwise getUriForFile throws IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(this, "com.solvitec.sdk.ekyc.fileprovider", aadhaarFrontPictureFile);

            // Access is granted to every activity that can handle the capture intent, because the
            // camera app the user picks is not known in advance.
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // With EXTRA_OUTPUT the image goes to this URI, so onActivityResult uses the file
            // field rather than the returned Intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only once a capture has created a file, and onCreate skips restoring
        // when it is absent.
        if (aadhaarFrontPictureFile != null) {
            outState.putString("POA_FRONT_PICTURE_PATH", aadhaarFrontPictureFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 205 is from ImageCaptureActivity, with the path in an extra. Request code 1
        // is from the camera app, with the path taken from the file field.
        if (requestCode == IMAGE_CAPTURE_REQUEST) {
            if (data != null) {
                String path = data.getStringExtra("IMAGE_CAPTURE_RESULT");
                SharedPrefHelper.getInstance(this).savePoaFrontImagePath(path);
                callService();
            } else {
                Toast.makeText(this, "Failed to capture current address front picture !", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // Every result other than a cancel is treated as a saved photo and uploaded.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Please current address front image to continue.", Toast.LENGTH_SHORT).show();
            } else {
                SharedPrefHelper.getInstance(this).savePoaFrontImagePath(aadhaarFrontPictureFile.getAbsolutePath());
                callService();
            }
        }
        // resultCode is not checked. The back screen blocks its back button and finishes itself
        // only after its upload succeeds, so any return here ends this screen with result 1.
        if(requestCode == REQUEST_POA_BACK_IMAGE_CAPTURE){
            setResult(1);
            finish();
        }

    }

    @Override
    public void onClick(View view) {

        // Lollipop and later use the device camera app, older versions ImageCaptureActivity. From
        // Marshmallow on, missing permissions are requested first, and capture then continues from
        // onRequestPermissionsResult.
        if (view.getId() == R.id.solvitec_sdk_poa_capture) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!checkPermission()) {
                    requestPermission();
                } else {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        startImageCaptureViaNativeCamera();
                    else
                        startActivityForResult(new Intent(this, ImageCaptureActivity.class), IMAGE_CAPTURE_REQUEST);
                }
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    startImageCaptureViaNativeCamera();
                else
                    startActivityForResult(new Intent(this, ImageCaptureActivity.class), IMAGE_CAPTURE_REQUEST);
            }
        }

        // Runs on every click, even one that only requested permissions, so the next upload
        // carries a fresh receiver.
        mResultReceiver = new UploadImageResultReceiver(new Handler());

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
        // The trimmed text of the selected row is the key into Utillities.getPoaDocumentsMap, and
        // the value found becomes documentType; that value then serves as a key again to build the
        // label. Spinner also reports its initial selection, so documentType is rewritten from the
        // spinner shortly after onCreate.
        documentType = Utillities.getPoaDocumentsMap().get(adapterView.getSelectedItem().toString().trim());
        txtChooseDocument.setText(getResources().getString(R.string.solvitec_sdk_document_selection)
                + Utillities.getPoaDocumentsMap().get(documentType)
                + getResources().getString(R.string.solvitec_sdk_document_choose));
    }
    /**
     * With nothing selected, documentType keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
