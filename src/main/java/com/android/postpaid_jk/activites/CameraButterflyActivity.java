/*
 * Takes one photo through the system camera app, shows it as a preview and returns its URI to the
 * caller. onCreate starts the capture on a fresh start once camera permission is held, or asks for
 * permission first; the permission result either starts the capture or ends the process. When the
 * capture comes back, rotateImage rewrites the file upright according to its EXIF orientation, and
 * the approve button finishes with RESULT_OK and the URI in the "image" extra. The three URIs
 * survive recreation through the saved-state bundle, and the back key does nothing, so the screen
 * ends through approve, a non-OK camera result or a permission refusal.
 */
package com.android.postpaid_jk.activites;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ViewIds9;
import unnamed.LayoutIds12;
import unnamed.AppUtils;
import androidx.exifinterface.media.ExifInterface;
import unnamed.DebugLog;
import unnamed.CapturingAlertDialogBuilder;

public class CameraButterflyActivity extends Activity implements View.OnClickListener {

    /**
     * The capture uses 1; onActivityResult tells the two results apart by these codes.
     */
    final int requestCodeCamera = 1;
    final int requestCodeCrop = 2;
    /**
     * 1024 goes into every capture intent as the size limit and as the outputX, outputY, aspectX
     * and aspectY extras.
     */
    final int maxImageSize = 1024;
    private final String logTag = "CameraAct";
    private ImageView imageView;
    /**
     * requestUri is where the camera is told to write, imageUri is the image shown and returned on
     * approve, and croppedUri is the result shown after a crop.
     */
    private Uri requestUri, croppedUri, imageUri;
    private boolean loggingEnabled = true;

    private boolean isPassportSize = false;

    /**
     * Asks for the set that AppUtils.hasCameraPermission tests: the camera, and below Android Q
     * storage too. Code 20 must match the check in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(CameraButterflyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 20);
        } else {
            ActivityCompat.requestPermissions(CameraButterflyActivity.this, new String[]{Manifest.permission.CAMERA}, 20);
        }
    }

    /**
     * Opens this app's page in system Settings as a new task, so the user can grant the permission
     * by hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    /**
     * Points imageUri back at requestUri, replacing any URI taken from the result intent, then
     * reloads the preview from the file after rotateImage has rewritten it.
     */
    private void displayCapturedImage() {
        imageUri = requestUri;

        rotateImage();

        imageView.setImageURI(requestUri);


    }

    /**
     * Decodes twice: first bounds only, to get the stored width and height, then the full bitmap.
     * If the file cannot be decoded it returns and leaves the file and the preview unchanged.
     */
    private void rotateImage() {
        BitmapFactory.Options optionsOuter = new BitmapFactory.Options();
        optionsOuter.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageUri.getPath(), optionsOuter);


        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath(), options);
        if (bitmap == null) {
            return;
        }

        // A non-numeric orientation value throws NumberFormatException, which the IOException
        // catch here does not handle, so it reaches the caller.
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imageUri.getPath());

            String orientation = exif.getAttribute("Orientation");

            // Map the EXIF orientation value to a rotation in degrees
            int orientationid = orientation != null ? Integer.parseInt(orientation) : 1;
            // For example, "6" gives 90 degrees, "3" gives 180, "8" gives 270, and a missing tag
            // or any other value gives 0, which leaves the image as it is.
            rotate = orientationid == 8 ? 270 : orientationid == 3 ? 180 : orientationid == 6 ? 90 : 0;

            Matrix matrix = new Matrix();
            // Rotates about the centre of the bitmap; with the filter set in createBitmap, a 90 or
            // 270 degree turn gives a bitmap whose width and height are swapped.
            matrix.setRotate(rotate, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

            // The crop rectangle is the full size from the bounds-only decode, so the whole image
            // is rotated.
            Bitmap bMapRotate = Bitmap.createBitmap(bitmap, 0, 0, optionsOuter.outWidth, optionsOuter.outHeight, matrix, true);

            imageView.setImageBitmap(bMapRotate);
            DebugLog.log("eCaf", logTag + " >> Org Uri: " + imageUri, loggingEnabled);
            DebugLog.log("eCaf", logTag + " >> Org Uri Path: " + imageUri.getPath(), loggingEnabled);
            // Overwrites the captured file with the rotated JPEG; Bitmap.compress writes no EXIF
            // orientation, so running rotateImage again reads 0 and does not turn the image a
            // second time.
            saveBitmapToFile(imageUri.getPath(), bMapRotate);

        } catch (IOException e) {
            DebugLog.logError("eCaf", logTag + " >> rotationImage >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 over the given path; a failure is only logged, and
     * the file may then be left partly written.
     */
    public void saveBitmapToFile(String orgImagePath, Bitmap bitmap) {
        try {
            FileOutputStream destFile = new FileOutputStream(orgImagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, destFile);

            destFile.flush();
            destFile.close();
        } catch (Exception e) {
            DebugLog.logError("eCaf", logTag + " >> saveToFile >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Any other result from either request ends this screen with RESULT_CANCELED.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == requestCodeCamera) {
                    // Uses the URI from the result intent when there is one, and otherwise the
                    // output URI that was passed to the camera.
                    if (data != null && data.getData() != null)
                        imageUri = data.getData();
                    else
                        imageUri = requestUri;

                    if (imageUri != null) {
                        try {
                            // A failure while rotating or showing the image is logged and shown as
                            // a toast; the screen stays open, so the user can retake.
                            displayCapturedImage();
                        } catch (Exception e) {
                            DebugLog.logError("eCaf", logTag + " >> onActivityResult >> Exception: " + e, loggingEnabled, e);
                            Toast.makeText(this, "Sorry! We could not get your pic. Please try again!", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                if (requestCode == requestCodeCrop) {
                    // The cropped image replaces the preview and becomes what approve returns.
                    imageView.setImageURI(croppedUri);
                    imageUri = croppedUri;
                }
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", logTag + " >> onActivityResult >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        try {
            final int id = v.getId();
            if (id == ViewIds9.approvebtn) {
                // Approve does nothing until an image exists.
                if (imageUri != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("image", imageUri);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            } else if (id == ViewIds9.retakebtn) {
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Each retake asks for a new target URI; the file from the earlier capture is not
                // deleted here.
                requestUri = AppUtils.getImageUri(this, "");
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, requestUri);
                intentCamera.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxImageSize);
                intentCamera.putExtra("outputX", maxImageSize);
                intentCamera.putExtra("outputY", maxImageSize);
                intentCamera.putExtra("aspectX", maxImageSize);
                intentCamera.putExtra("aspectY", maxImageSize);
                intentCamera.putExtra("scale", true);
                intentCamera.putExtra("scaleUpIfNeeded", false);

                startActivityForResult(intentCamera, requestCodeCamera);
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", logTag + " >> onClick >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(LayoutIds12.activity_camera_butterfly);
            ((TextView) findViewById(ViewIds9.tv_titletext)).setText("Preview");
            imageView = findViewById(ViewIds9.clickedpic);
            // A long press runs the rotation and reload again on the capture file; after the first
            // rewrite the EXIF tag is gone, so the image keeps its orientation.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    displayCapturedImage();
                    return false;
                }
            });

            isPassportSize = getIntent().getBooleanExtra("isPassportSize", false);

            findViewById(ViewIds9.btn_headerback).setVisibility(View.GONE);
            findViewById(ViewIds9.btn_home).setVisibility(View.GONE);
            findViewById(ViewIds9.btn_savedraft).setVisibility(View.GONE);
            findViewById(ViewIds9.btn_logout).setVisibility(View.GONE);

            findViewById(ViewIds9.retakebtn).setOnClickListener(this);

            findViewById(ViewIds9.approvebtn).setOnClickListener(this);
            try {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            } catch (Exception ignored) {
            }

            // Starts the capture only on a fresh start; after recreation the URIs come back from
            // the saved state and the pending camera result is delivered to this instance instead.
            if (savedInstanceState == null) {
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                requestUri = AppUtils.getImageUri(this, "");
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, requestUri);
                intentCamera.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxImageSize);
                intentCamera.putExtra("outputX", maxImageSize);
                intentCamera.putExtra("outputY", maxImageSize);
                intentCamera.putExtra("aspectX", maxImageSize);
                intentCamera.putExtra("aspectY", maxImageSize);
                intentCamera.putExtra("scale", true);
                intentCamera.putExtra("scaleUpIfNeeded", false);

                // Without camera permission, the Ok button runs requestStoragePermission, which
                // asks with code 20 for what hasCameraPermission tests.
                if (!AppUtils.hasCameraPermission(CameraButterflyActivity.this)) {
                    new CapturingAlertDialogBuilder(CameraButterflyActivity.this)
                            .setMessage("Please provide permission for smooth functionality of app.")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestStoragePermission();
                                }
                            })
                            .setCancelable(false).create().show();
                } else {
                    startActivityForResult(intentCamera, requestCodeCamera);
                }
            }

        } catch (Exception e) {
            DebugLog.logError("eCaf", logTag + " >> onCreate >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 20 is the one that requestStoragePermission uses.
        if (requestCode == 20) {
            DebugLog.log("eCaf", logTag + " >> Received response for Storage Permission", loggingEnabled);
            // Granted when everything hasCameraPermission tests is granted. A cancelled request
            // counts as denied.
            if (grantResults.length > 0 && AppUtils.hasCameraPermission(CameraButterflyActivity.this)) {
                DebugLog.log("eCaf", logTag + " >> Storage Permission has been granted.", loggingEnabled);

                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                requestUri = AppUtils.getImageUri(CameraButterflyActivity.this, "");
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, requestUri);
                intentCamera.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxImageSize);
                intentCamera.putExtra("outputX", maxImageSize);
                intentCamera.putExtra("outputY", maxImageSize);
                intentCamera.putExtra("aspectX", maxImageSize);
                intentCamera.putExtra("aspectY", maxImageSize);
                intentCamera.putExtra("scale", true);
                intentCamera.putExtra("scaleUpIfNeeded", false);

                startActivityForResult(intentCamera, requestCodeCamera);
            } else {
                DebugLog.log("eCaf", logTag + " >> Storage Permission was not granted.", loggingEnabled);

                // On a plain denial the rationale check returns true, and the app shows a toast
                // and kills its own process; when it returns false, such as after "don't ask
                // again", a dialog offers Settings or Cancel.
                if (ActivityCompat.shouldShowRequestPermissionRationale(CameraButterflyActivity.this, Manifest.permission.CAMERA)) {
                    Toast.makeText(CameraButterflyActivity.this, "Permission was not granted.", Toast.LENGTH_SHORT).show();
                    CameraButterflyActivity.this.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    new CapturingAlertDialogBuilder(CameraButterflyActivity.this)
                            .setMessage("eActivation app cannot run because it has not been granted permission.\n\nStorage permission is required to function app smoothly.\n\nGo to Settings, and tap Permissions to grant permission.")
                            .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    openAppSettings();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Cancel finishes this screen and kills the app's process.
                                    CameraButterflyActivity.this.finish();
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            })
                            .setCancelable(false).create().show();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("requestUri"))
            requestUri = Uri.parse(savedInstanceState.getString("requestUri"));
        if (savedInstanceState.containsKey("croppedUri"))
            croppedUri = Uri.parse(savedInstanceState.getString("croppedUri"));
        if (savedInstanceState.containsKey("imageUri")) {
            imageUri = Uri.parse(savedInstanceState.getString("imageUri"));
            imageView.setImageURI(imageUri);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (requestUri != null)
            outState.putString("requestUri", requestUri.toString());
        if (croppedUri != null)
            outState.putString("croppedUri", croppedUri.toString());
        if (imageUri != null)
            outState.putString("imageUri", imageUri.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
