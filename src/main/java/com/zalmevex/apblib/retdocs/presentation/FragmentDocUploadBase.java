/*
 * Base fragment for a document list whose items can take an attachment. An item's attach tap opens
 * a bottom sheet, and the chosen option starts the camera after a permission check, an image
 * picker or a document picker. onActivityResult turns each result into a Uri that is previewed
 * through mDocsListAdapter. Uploads go through the DocUploadHandler set by the host, and its
 * upload result is observed to update the adapter and report when every mandatory document is
 * done.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.ObservableLiveData;

public class FragmentDocUploadBase extends FragmentAPBBase implements DocListAdapter.DocItemClickHandler {

    /**
     * Camera is 0, gallery 1 and file 2; the same values serve as bottom sheet options, activity
     * request codes and preview types for updateThumbPreview.
     */
    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_GALLERY = 1;
    /**
     * Absolute path of the last file from createImageFile; the camera branch of onActivityResult
     * reads it back, since EXTRA_OUTPUT pointed the camera at that file.
     */
    String currentPhotoPath;
    private DocUploadHandler mDocUploadHandler;
    /**
     * Latest picked or captured Uri, replaced for images by the Uri that setBitmapToUri returns
     * after resizing.
     */
    private Uri mImageUri;
    private AttachBottomsheetDialog.AttachOptionListener mAttachOptionListener;
    /**
     * Not assigned in this class; it receives previews from onActivityResult and upload results
     * from the upload observer.
     */
    DocListAdapter mDocsListAdapter;

    /**
     * Request code for the camera permission only, kept apart from the TYPE codes used with
     * startActivityForResult.
     */
    private int REQUEST_CAMERA = 1119;

    /**
     * Goes straight to the camera when the permission is held; otherwise the answer arrives in
     * onRequestPermissionsResult, which starts the camera on a grant.
     */
    private void askCameraPermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            dispatchTakePictureIntent();
        }
    }

    /**
     * Creates an empty file in the public Pictures directory, named "JPEG_" plus a yyyyMMdd_HHmmss
     * stamp plus "_", random digits and ".jpg", and records its path; an IOException goes to the
     * caller, which shows attach_not_possible.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Nothing happens if no camera app resolves. If the file can't be created, attach_not_possible
     * is shown. FileProvider throws when no provider with the authority "<package>.provider" covers
     * the file; that exception is caught and attach_not_possible is shown.
     */
    private void dispatchTakePictureIntent() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (i.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                Util.showToastS(getString(R.string.attach_not_possible));
            }
            if (photoFile != null) {
                try {
                    LogUtils.debugLog("FragmentDOCUploadBase","FragmentDOCUploadBase: - "+APBLibApp.isPackage());
                    String path=APBLibApp.isPackage()+".provider";
                    LogUtils.debugLog("authority","authority: - "+path);
                    Uri photoURI = FileProvider.getUriForFile(getActivity(),path,photoFile);
                    // EXTRA_OUTPUT points the capture at photoFile through a content Uri, and the
                    // grant flags let the camera app read and write that Uri.
                    i.putExtra(MediaStore.EXTRA_OUTPUT,photoURI);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // Request code TYPE_CAMERA routes the result to the camera branch of
                    // onActivityResult.
                    startActivityForResult(i,TYPE_CAMERA);
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.showToastS(getString(R.string.attach_not_possible));
                }
            }
        }
    }

    /**
     * Observes with this fragment as owner. Each result dismisses the loading dialog from
     * onUploadClicked and marks the item in the adapter. Once the adapter reports every mandatory
     * item uploaded, it tells the host, which turns Skip into Done.
     */
    private void initUploadObserver() {
        if (mDocUploadHandler != null) {
            mDocUploadHandler.getUploadResultLive().observe(this, uploadResultItem -> {
                DialogUtil.dismissLoadingDialog();
                if (mDocsListAdapter != null) {
                    mDocsListAdapter.updateUploadResult(uploadResultItem);
                    if (mDocsListAdapter.isAllMandatoryUploaded()) {
                        mDocUploadHandler.onAllMandatoryUploaded();
                    }
                }
            });
        }
    }

    private void openDocuments() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/*");
        startActivityForResult(Intent.createChooser(intent, "Select Document"), TYPE_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed picks are ignored without a message.
        if (resultCode != Activity.RESULT_OK) {

        } else if (requestCode != TYPE_CAMERA) {
            // Gallery: the picked image is decoded, with the API 29 helper from Q on, resized with
            // 1000 and written back through setBitmapToUri before preview; any exception,
            // including one from a null intent, ends in attach_not_possible.
            if (requestCode == TYPE_GALLERY) {
                try {
                    mImageUri = intent.getData();
                    Bitmap bitmapFromUri=null;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        bitmapFromUri=Util.getBitmapFromUri29(getContext(),mImageUri);
                    }else{
                        bitmapFromUri=Util.getBitmapFromUri(getContext(),mImageUri);
                    }

                    Bitmap bitmap = Util.getResizedBitmap(bitmapFromUri, 1000);
                    mImageUri = Util.setBitmapToUri(getContext(), bitmap, mImageUri);
                    mDocsListAdapter.updateThumbPreview(TYPE_GALLERY, mImageUri);
                } catch (Exception e) {
                    Util.showToastS(getString(R.string.attach_not_possible));
                }
            } else if (requestCode == TYPE_FILE) {
                if (intent != null) {
                    mImageUri = intent.getData();
                    // 2 * 1024 * 1024 is 2,097,152 bytes, so a 3,000,000-byte file gets
                    // select_smaller_file with 2, and one of exactly 2,097,152 bytes passes; a
                    // size of -1 gets attach_not_possible, and a null intent is skipped without a
                    // message.
                    long fileSize = Util.getFileSizeFromUri(getContext(), mImageUri);
                    // files above 2 MB are rejected
                    if (fileSize > 2 * 1024 * 1024) {
                        Util.showToastS(getString(R.string.select_smaller_file, 2));
                    } else if (fileSize == -1) {
                        Util.showToastS(getString(R.string.attach_not_possible));
                    } else {
                        mDocsListAdapter.updateThumbPreview(TYPE_FILE, mImageUri);
                    }
                }
            }
        } else {
            // Camera: the photo sits at currentPhotoPath, so it is read through a file Uri,
            // decoded and resized like a gallery image, and saved back before preview.
            try {
                // Installs a VM policy built with no detections, replacing any earlier one for the
                // whole process, before the file Uris below are made.
                StrictMode.VmPolicy.Builder new_builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(new_builder.build());
                File tempFile = new File(currentPhotoPath);
                Bitmap bitmapFromUriNew=null;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    LogUtils.debugLog("TAG","TYPE_CAMERA_if");
                    bitmapFromUriNew = Util.getBitmapFromUri29(getContext(),Uri.fromFile(tempFile));
                }else{
                    LogUtils.debugLog("TAG","TYPE_CAMERA_else");
                    bitmapFromUriNew = Util.getBitmapFromUri(getContext(), Uri.fromFile(tempFile));
                }
                LogUtils.debugLog("TAG","TYPE_CAMERA_OUT");
                Bitmap bitmap = Util.getResizedBitmap(bitmapFromUriNew, 1000);

                mImageUri = Util.setBitmapToUri(getContext(), bitmap, Uri.fromFile(tempFile));
                mDocsListAdapter.updateThumbPreview(TYPE_CAMERA, mImageUri);
            } catch (Exception e) {
                Util.showToastS(getString(R.string.attach_not_possible));
            }
        }
    }

    /**
     * Passes the listener built in onCreate and the item's mandatory flag to a new bottom sheet;
     * the chosen option comes back through that listener.
     */
    @Override
    public void onAttachClicked(Boolean isMandatory) {
        AttachBottomsheetDialog attachBottomsheetDialog = new AttachBottomsheetDialog(
                getActivity(), mAttachOptionListener, isMandatory);
        attachBottomsheetDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAttachOptionListener = getAttachOptionListener();
    }

    /**
     * Handles only REQUEST_CAMERA; a denial or an empty result goes to
     * PermissionUtil.openAppSetting with the camera explanation instead of asking again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent();
            } else {
                PermissionUtil.openAppSetting(getActivity(),
                        getString(R.string.explain_camera_permission_document_upload));
            }
        }
    }

    /**
     * The observer that dismisses the loading dialog is registered before uploadDoc runs; with no
     * handler set, nothing happens and no dialog is shown.
     */
    @Override
    public void onUploadClicked(List<File> fileList, String docId) {
        if (mDocUploadHandler != null) {
            initUploadObserver();
            DialogUtil.showLoadingDialog(getContext());

            mDocUploadHandler.uploadDoc(fileList, docId);
        }
    }

    /**
     * Same chooser flow as openDocuments but limited to images, returning with TYPE_GALLERY.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Image"), TYPE_GALLERY);
    }

    /**
     * Maps bottom sheet options to actions; any value other than the three TYPE constants is
     * ignored.
     */
    private AttachBottomsheetDialog.AttachOptionListener getAttachOptionListener() {
        return option -> {
            switch (option) {
                case TYPE_CAMERA: {
                    askCameraPermissions();
                    break;
                }
                case TYPE_GALLERY: {
                    openGallery();
                    break;
                }
                case TYPE_FILE: {
                    openDocuments();
                    break;
                }
            }
        };
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Must be set before an upload tap; while it is null, onUploadClicked and initUploadObserver
     * do nothing.
     */
    public void setDocUploadHandler(DocUploadHandler docUploadHandler) {
        mDocUploadHandler = docUploadHandler;
    }

    /**
     * Implemented by the host; FragmentDocUpload forwards uploadDoc and getUploadResultLive to its
     * view model and turns its button into Done in onAllMandatoryUploaded.
     */
    public interface DocUploadHandler {
        void uploadDoc(List<File> fileList, String docId);

        ObservableLiveData<UploadResultItem> getUploadResultLive();

        void onAllMandatoryUploaded();
    }
}
