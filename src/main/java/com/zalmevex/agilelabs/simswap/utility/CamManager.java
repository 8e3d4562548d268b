/*
 * Handles the POS photo step of the SIM swap flow. It reuses a cached image from the app's files
 * directory or opens the face capture screen with a preview to confirm. Then it watermarks the
 * image into a file named after the tapped view, shows the file in that view's ImageView and
 * passes it to the ImageUploader. CamListener supplies the location, unique id and CAF number for
 * the watermark; SimswapData supplies the POS code and name and the cache switch. Callbacks stop
 * early once the fragment's host activity is gone.
 */
package com.zalmevex.agilelabs.simswap.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.zalmevex.agilelabs.simswap.R;
import com.zalmevex.agilelabs.simswap.data.model.local.SimswapData;
import com.zalmevex.agilelabs.simswap.helper.UploadImageWrapper;
import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import unnamed.FacePhotoCapture;

public class CamManager {
    private final File pictureSaveFolderPath;
    private final BaseMvvmFragment fragment;
    private final CamListener listener;
    private final ImageUploader uploader;
    private boolean posImageUploadSuccess;

    private SimswapData simswapData;
    private Uri outputImgUri;
    private Context context;
    private String imageProofType;
    private String imageType;
    private String imageName;
    private TypeCard cardType;

    public CamManager( SimswapData simswapData, BaseMvvmFragment fragment, CamListener listener, ImageUploader uploader) {
        this.simswapData = simswapData;
        this.fragment = fragment;
        this.listener = listener;
        this.uploader = uploader;
        // Read once in the constructor, so the fragment must already have a context when
        // CamManager is created.
        pictureSaveFolderPath = fragment.getContext().getFilesDir();
    }

    /**
     * The same path, the files directory plus the view name plus ".jpg", is used for the watermark
     * task, the Glide load and the upload wrapper; all three must stay identical. The view stays
     * disabled while the task runs and is re-enabled only on failure, so a second tap cannot start
     * another task on the same file.
     */
    private void processFaceImage(String base64, View view, String photoType, String imgName, boolean uploadEnabled) {
        if (base64 == null) {
            fragment.showToastData("Error loading image. Please try again.");
            return;
        }
        view.setEnabled(false);
        AddWaterMark task = new AddWaterMark(fragment.getHostActivity(),
                new File(pictureSaveFolderPath, Utils.INSTANCE.getViewName(view) + ".jpg"),
                listener.getUserLocation(),
                Utils.INSTANCE.stringToBitmap(base64),
                simswapData == null ? "" : simswapData.getPosCode(),
                simswapData == null ? "" : simswapData.getPosName(),
                listener.getUniqueId(),
                listener.getCafNumber(),
                (success) -> {
                    // The task finishes asynchronously, and the fragment may have detached by
                    // then.
                    if (fragment.getHostActivity() == null)
                        return;
                    if (!success) {
                        view.setEnabled(true);
                        fragment.showToastData("Error loading image. Please try again.");
                        return;
                    }
                    ImageView iv = view.findViewById(R.id.imageView);
                    // Memory and disk caching are off because every capture overwrites the same
                    // file path. A cached copy would otherwise show the previous photo.
                    Glide.with(fragment).load(new File(pictureSaveFolderPath, Utils.INSTANCE.getViewName(view) + ".jpg")).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(iv);
                    if (uploadEnabled) {
                        // Argument order crosses over: processPosImage passes "pos_photo" as
                        // photoType and "pos_image" as imgName, so the wrapper receives
                        // "pos_image" first and "pos_photo" last.
                        singleUpload(new UploadImageWrapper(
                                imgName,
                                pictureSaveFolderPath.getPath() + "/" + Utils.INSTANCE.getViewName(view) + ".jpg",
                                listener.getUserLocation(),
                                iv, photoType));
                    }
                });
        // Uses the thread pool executor instead of AsyncTask's default serial one, so this task
        // does not wait behind other AsyncTasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public String fetchPOSPhotoFromCache(View view) {
        // Looks in filesDir/pos_photo and uses whatever File.listFiles returns first; that order
        // is not guaranteed, so the directory is expected to hold a single photo. A missing
        // directory, an empty directory or an IOException gives "".
        File file = new File(posPhotoFileDirectory(view.getContext().getFilesDir()));
        File[] cachedFiles = file.listFiles();
        if (file.exists() && cachedFiles != null && cachedFiles.length > 0 && cachedFiles[0].exists()) {
            Bitmap bitmap = null;
            try (FileInputStream inputStream = new FileInputStream(cachedFiles[0].getAbsolutePath())) {
                bitmap = BitmapFactory.decodeStream(inputStream);
                return Utils.INSTANCE.bitmapToBase64(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public void takePosPic(View view) {
        // With caching on and a usable cached image, the camera is skipped entirely.
        if (simswapData.isPOSPhotoCacheEnabled()) {
            String base64 = fetchPOSPhotoFromCache(view);
            if (Utils.INSTANCE.isValidStringUpdated(base64)) {
                processPosImage(base64, view, "pos_photo", "pos_image");
                return;
            }
        }

        FacePhotoCapture.takePhoto(fragment.getHostActivity(),
                false,
                false,
                true,
                fragment.getString(R.string.white_background_warning),
                new FacePhotoCapture.Callback() {
                    @Override
                    public void onSuccess(String base64) {
                        if (base64 != null) {
                            new ShowPreviewDialog(
                                    fragment.getContext(),
                                    base64,
                                    true,
                                    (result) -> {
                                        if (result) {
                                            processPosImage(base64, view, "pos_photo", "pos_image");
                                        } else {
                                            // Rejecting the preview starts over with takePosPic,
                                            // so the cache is checked again before the camera
                                            // reopens.
                                            takePosPic(view);
                                        }
                                    }).show();
                        } else {
                            fragment.showDialogBox("Not able to take pic. Please try again");
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    private String posPhotoFileDirectory(File filesDir) {
        return filesDir.getAbsolutePath() + File.separator + "pos_photo";
    }

    private void processPosImage(String base64, View view, String imageProofType, String imageType) {
        processFaceImage(base64, view, imageProofType, imageType, true);
    }

    private void singleUpload(UploadImageWrapper wrapper) {
        uploader.uploadPosImage(wrapper);
    }

    /**
     * Nothing in this class sets this flag; it only holds what setPosImageUploadSuccess last
     * stored, and starts as false.
     */
    public boolean isPosImageUploadSuccess() {
        return posImageUploadSuccess;
    }

    public void setPosImageUploadSuccess(boolean posImageUploadSuccess) {
        this.posImageUploadSuccess = posImageUploadSuccess;
    }

    /**
     * getUserLocation is read twice per image, once for the watermark and once for the upload
     * wrapper. getUniqueId becomes the watermark interaction id and getCafNumber its CAF number.
     */
    public interface CamListener {
        Location getUserLocation();

        String getLapuNumber();

        String getCafNumber();

        String getAgentName();

        String getUniqueId();

    }

    /**
     * Called once for each image that was watermarked successfully when uploading is enabled; the
     * wrapper carries the name, file path, location, target ImageView and photo type.
     */
    public interface ImageUploader {
        void uploadPosImage(UploadImageWrapper uploadImageWrapper);
    }
}
