/*
 * Drives the capture, preview, checking and upload of reverification images for a dialog fragment.
 * Each image is saved as a JPEG in the app's files directory, and upload wrappers are handed to an
 * ImageUploadManager. Documents go through prepareCapture, captureDocument and confirmImage, then
 * through validateImage or straight to displayAndUpload and submitUpload. Photos from
 * captureLivePhoto and capturePosImage come back through the capture callbacks to
 * uploadUncroppedImage, processLocalImage or cropAndUpload. prepareCapture stores the target view,
 * file name, type, token and card type that confirmImage's listener reads later, so it must run
 * first.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.reverification.model.ReverificationConstants;
import com.zalmevex.reverification.model.UploadImageResponse;
import com.zalmevex.reverification.model.UploadImageWrapper;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.library.applicationcontroller.constants.TypeCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class ReverificationImageController {
    /**
     * Taken from the fragment's context at construction. Every image that is saved or loaded lives
     * here.
     */
    private final File filesDir;
    final BaseDialogFragment3<?> view;
    private final ReverificationHost host;
    /**
     * Created here with the same view and host. It owns the uploaded image map that
     * getUploadedImages exposes and reset edits.
     */
    private final ImageUploadManager uploader;

    /**
     * Set through setFrontSide. It decides whether the camera shows the KYC hint and is passed to
     * both validation tasks.
     */
    private boolean frontSide;
    /**
     * Read by LivePhotoConfirmListener and by the listeners below. When true, images are scaled
     * and uploaded without a validation task, and confirmImage skips validation.
     */
    boolean livePhotoMode;
    /**
     * This field and the four below it are set by prepareCapture and read when the document
     * preview is answered.
     */
    private String imageFileName;
    private String imageKey;
    private String imageType;
    private TypeCard cardType;
    private ProgressImageView pendingImageView;
    private Uri capturedUri;


    public ReverificationImageController(BaseDialogFragment3<?> view, ReverificationHost host) {
        this.view = view;
        this.host = host;
        this.filesDir = view.getContext().getFilesDir();
        this.uploader = new ImageUploadManager(view, host);
    }

    /**
     * Rooted-device path. Saves the decoded image under the target view's resource name and syncs
     * an uncropped_user_image wrapper first. The preview dialog stays open until the upload
     * listener answers.
     */
    final void uploadUncroppedImage(String base64, ProgressImageView target,
                                    String key, String typeName, ImagePreviewDialog3 dialog) {
        if (base64 == null) {
            AppUtils4.showLongToast("Error loading image. Please try again.");
            return;
        }
        Bitmap bitmap = AppUtils4.decodeBase64Bitmap(base64);
        File outputFile = new File(filesDir, AppUtils4.getViewResourceName(target) + ".jpg");
        AppUtils4.saveBitmap(bitmap, outputFile, new HashMap<>());

        // Same file as outputFile above, written as a path string because the wrapper takes one.
        String filePath = filesDir.getPath() + "/" + AppUtils4.getViewResourceName(target) + ".jpg";
        UploadImageWrapper wrapper = new UploadImageWrapper("uncropped_user_image", filePath,
                host.getLocation(), target, key);

        ReverificationConstants.ImageListener callback = new ReverificationConstants.ImageListener() {
            @Override
            public void onImageCropped(String imageKey) {
                // Once the uncropped copy is accepted, the same Base64 image goes on down the
                // normal live photo path with livePhoto false.
                dialog.dismissSafely();
                if (livePhotoMode) {
                    processLocalImage(base64, target, "live_photo", "user_image", false);
                } else {
                    cropAndUpload(base64, target, "live_photo", "user_image", false);
                }
            }

            @Override
            public void onError(String error) {
                // ReTake closes the preview and replays a click on the target view. Cancel only
                // closes the preview.
                view.dialogUtils.showAlertDialog("", error,
                        "ReTake", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialog.dismissSafely();
                                target.performClick();
                            }
                        }, "Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialog.dismissSafely();
                            }
                        });
            }
        };

        uploader.syncWithListener(wrapper, base64, callback);
    }

    /**
     * Launches the document camera for a file in filesDir. The key here is the type given to
     * prepareCapture, and a type containing front_image, such as id_front_image, marks the front
     * side. A failed capture relaunches the camera with the same arguments. A successful one opens
     * the preview through confirmImage, and back hides the progress.
     */
    private void captureDocument(final ProgressImageView target, final String fileName,
                                 final String key, final TypeCard card, final String token) {
        try {
            File imageFile = new File(filesDir, fileName);

            DocumentCaptureListener listener = new DocumentCaptureListener() {
                @Override
                public void onDocumentCapture(boolean success, String imagePath, CapturedDocument doc) {
                    if (success) {
                        confirmImage(doc);
                    } else {
                        captureDocument(target, fileName, key, card, token);
                    }
                }

                @Override
                public void onBackPressed() {
                    view.hideProgress();
                }
            };

            FragmentActivity activity = view.getHostActivity();
            boolean isFront = key.contains("front_image");
            Uri uri = Uri.fromFile(imageFile);

            ReverificationSession.Companion companion = ReverificationSession.Companion;
            CameraLauncher.launchWithOptions(activity, card, isFront, uri, listener,
                    false, companion.isLoggedIn(), companion.isOfflineMode());
        } catch (Exception e) {
        }
    }

    private void validateImage(final ProgressImageView target, final String fileName,
                               final String key, String token, final CapturedDocument doc) {
        // The target stays disabled while the check runs, and only the failure branch below
        // re-enables it.
        target.setEnabled(false);

        File imageFile = new File(filesDir.getPath() + "/" + fileName);
        ImageValidationTask task = new ImageValidationTask(
                imageFile,
                host.getLocation(),
                host.getUniqueId(),
                host.getCafNumber(),
                frontSide,
                new ImageValidationTask.ValidationListener() {
                    @Override
                    public void onFinish(boolean success) {
                        FragmentActivity activity = view.getHostActivity();
                        // With no host activity the result is dropped without touching any view.
                        if (activity == null) {
                            return;
                        }
                        if (!success) {
                            view.hideProgress();
                            target.setEnabled(true);
                            AppUtils4.showLongToast("Error loading image. Please try again.");
                            return;
                        }
                        displayAndUpload(target, fileName, key, token, doc);
                    }
                });
        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of queuing on
        // the serial default executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Checks a Base64 camera image in the background, then shows and uploads it. The decoded
     * bitmap and an output file named after the target view go to the task, and the listener later
     * loads the file by that same name.
     */
    final void cropAndUpload(String base64, ProgressImageView target, final String typeName,
                             final String imageKey, final boolean livePhoto) {
        if (base64 == null) {
            AppUtils4.showLongToast("Error loading image. Please try again.");
            return;
        }
        target.setEnabled(false);

        Bitmap bitmap = AppUtils4.decodeBase64Bitmap(base64);
        File outputFile = new File(filesDir, AppUtils4.getViewResourceName(target) + ".jpg");

        ImageValidationTask.ValidationListener listener = new ImageValidationTask.ValidationListener() {
            @Override
            public void onFinish(boolean isSuccess) {
                FragmentActivity activity = view.getHostActivity();
                if (activity == null) {
                    return;
                }
                // The loader is hidden for both outcomes before the result is checked.
                view.hideLoader();
                if (!isSuccess) {
                    target.setEnabled(true);
                    AppUtils4.showLongToast("Error loading image. Please try again.");
                    return;
                }
                view.dialogUtils.showProgressWithMessage("Uploading images...");
                // Memory and disk caching are off because every capture for a view reuses the same
                // file name, so a cached copy could show an older image.
                RequestOptions opts = new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(view).load(new File(filesDir, AppUtils4.getViewResourceName(target) + ".jpg"))
                        .apply(opts).into(target.getImageView());

                // processPosImage passes livePhoto true, which uploads through syncPosImage.
                // Otherwise the wrapper also carries whether the host requires a POS image and
                // goes through syncImage.
                if (livePhoto) {
                    UploadImageWrapper wrapper = new UploadImageWrapper(imageKey,
                            filesDir.getPath() + "/" + AppUtils4.getViewResourceName(target) + ".jpg",
                            host.getLocation(), target, typeName);
                    submitLivePhotoUpload(wrapper);
                } else {
                    UploadImageWrapper wrapper = new UploadImageWrapper(imageKey,
                            filesDir.getPath() + "/" + AppUtils4.getViewResourceName(target) + ".jpg",
                            host.getLocation(), target, typeName, host.isPosImageRequired());
                    submitUpload(wrapper);
                }
            }
        };

        ImageValidationTask task = new ImageValidationTask(outputFile, host.getLocation(),
                bitmap, host.getUniqueId(), frontSide, host.getCafNumber(), listener);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Clears the uploader's POS flag. If a POS image is held, it also restores that image's view,
     * deletes its saved file (the wrapper's image name is used as a file path) and drops the
     * pos_image entry from the uploaded map.
     */
    public void reset() {
        setProcessing(false);
        UploadImageWrapper wrapper = uploader.getPosImage();
        if (wrapper == null) {
            return;
        }
        wrapper.getImageView().showUploadImage();
        wrapper.getImageView().setEnabled(true);
        new File(wrapper.getImageName()).delete();
        getUploadedImages().remove("pos_image");
    }

    /**
     * Opens the camera for a live photo. The call differs from capturePosImage only in its second
     * flag, and the hint text appears only for the front side.
     */
    public void captureLivePhoto(View target) {
        String hint = frontSide ? AppUtils4.getStringResource(StringResourceIds3.kyc_camera_hint_msg) : "";
        CameraIntentHelper2.launch(view.getHostActivity(), false, true, true, hint,
                new LivePhotoCaptureCallback(this, target));
    }

    /**
     * Entry point for document capture. A null target, type or file name makes it return silently,
     * while the token and the card may be null.
     */
    public void prepareCapture(ProgressImageView target, String fileName, String type,
                               String token, TypeCard card) {
        if (target == null || type == null || fileName == null) {
            return;
        }
        try {
            pendingImageView = target;
            imageType = type;
            imageFileName = fileName;
            imageKey = token;
            cardType = card;

            File targetFile = new File(filesDir, fileName);
            AppUtils4.logDebug("image name: " + fileName);
            AppUtils4.logDebug("path: " + targetFile.getAbsolutePath());
            // Creates an empty target file if none exists. An existing file is kept, and the
            // return value is ignored.
            targetFile.createNewFile();
            capturedUri = AppUtils4.getFileUri(targetFile);
            // The type goes in as captureDocument's key, and the stored token goes in as its
            // token.
            captureDocument(target, fileName, type, card, imageKey);
        } catch (IOException e) {
            AppUtils4.logDebug(e.getMessage());
            e.printStackTrace();
        }
    }

    public void capturePosImage(View target) {
        String hint = frontSide ? AppUtils4.getStringResource(StringResourceIds3.kyc_camera_hint_msg) : "";
        CameraIntentHelper2.launch(view.getHostActivity(), false, false, true, hint,
                new PosCaptureCallback(this, target));
    }

    /**
     * Live photo path without any validation task. The image is scaled, saved, shown and uploaded,
     * with the same syncPosImage or syncImage split as cropAndUpload.
     */
    public void processLocalImage(String imageData, ProgressImageView target, String typeName,
                                  String key, boolean livePhoto) {
        if (imageData == null) {
            AppUtils4.showLongToast("Error loading image. Please try again.");
            return;
        }
        view.dialogUtils.showProgressWithMessage("Uploading images...");

        Bitmap source = AppUtils4.decodeBase64Bitmap(imageData);
        Bitmap scaled = AppUtils4.scaleBitmap(source);
        File output = new File(filesDir, AppUtils4.getViewResourceName(target) + ".jpg");
        AppUtils4.saveBitmap(scaled, output, null);

        RequestOptions opts = new RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(view).load(new File(filesDir, AppUtils4.getViewResourceName(target) + ".jpg"))
                .apply(opts).into(target.getImageView());

        if (livePhoto) {
            UploadImageWrapper wrapper = new UploadImageWrapper(key,
                    filesDir.getPath() + "/" + AppUtils4.getViewResourceName(target) + ".jpg",
                    host.getLocation(), target, typeName);
            submitLivePhotoUpload(wrapper);
        } else {
            UploadImageWrapper wrapper = new UploadImageWrapper(key,
                    filesDir.getPath() + "/" + AppUtils4.getViewResourceName(target) + ".jpg",
                    host.getLocation(), target, typeName, host.isPosImageRequired());
            submitUpload(wrapper);
        }
    }

    /**
     * Shows the saved document file for confirmation. Confirming skips validation for a UPC image,
     * matched case-insensitively so upc_code_image counts, and for any image in livePhotoMode.
     * Declining restarts capture with the stored values.
     */
    public void confirmImage(final CapturedDocument doc) {
        String path = filesDir.getPath() + "/" + imageFileName;
        new ImagePreviewDialog2(view.getContext(), path, false, true,
                new ImagePreviewDialog2.OnResultListener() {
                    @Override
                    public void onResult(boolean confirmed) {
                        if (confirmed) {
                            boolean isUpc = "UPC_CODE_IMAGE".equalsIgnoreCase(imageType);
                            if (isUpc || livePhotoMode) {
                                displayAndUpload(pendingImageView, imageFileName, imageType, imageKey, doc);
                                return;
                            }
                            validateImage(pendingImageView, imageFileName, imageType, imageKey, doc);
                        } else {
                            prepareCapture(pendingImageView, imageFileName, imageType, imageKey, cardType);
                        }
                    }
                }).show();
    }

    /**
     * Loads the file into the target view with caching off, then uploads a wrapper that carries
     * the captured document data.
     */
    private void displayAndUpload(ProgressImageView target, String fileName, String key,
                                  String token, CapturedDocument doc) {
        RequestOptions opts = new RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(view).load(filesDir.getPath() + "/" + fileName)
                .apply(opts).into(target.getImageView());

        UploadImageWrapper wrapper = new UploadImageWrapper(key,
                filesDir.getPath() + "/" + fileName, host.getLocation(), target, token, doc);
        submitUpload(wrapper);
    }

    private void submitUpload(UploadImageWrapper wrapper) {
        uploader.syncImage(wrapper);
    }

    private void submitLivePhotoUpload(UploadImageWrapper wrapper) {
        uploader.syncPosImage(wrapper);
    }

    /**
     * The view must be a ProgressImageView, or the cast fails.
     */
    final void processPosImage(String data, View target, String typeName, String key) {
        cropAndUpload(data, (ProgressImageView) target, typeName, key, true);
    }

    /**
     * Writes the uploader's POS-validated flag, which is the same flag hasPendingUploads reads.
     */
    public void setProcessing(boolean processing) {
        uploader.setPosValidated(processing);
    }

    public void clearUploads() {
        uploader.syncAll();
    }

    /**
     * Returns the uploader's own map, not a copy, so removals made through it reach the uploader.
     */
    public HashMap<String, UploadImageWrapper> getUploadedImages() {
        return uploader.images;
    }

    public void setFrontSide(boolean isFront) {
        this.frontSide = isFront;
    }

    public boolean hasPendingUploads() {
        return uploader.isPosValidated();
    }

    /**
     * Services the controller needs from its host. Within this class only getLocation,
     * getUniqueId, getCafNumber and isPosImageRequired are called, and the host is also handed to
     * ImageUploadManager.
     */
    public interface ReverificationHost {
        boolean isPosImageRequired();

        void validatePosImage(ReverificationConstants.PosImageValidateListener listener);

        void uploadImage(UploadImageWrapper wrapper, String token, BaseDialogFragment3.UploadListener<UploadImageResponse> listener);

        String getCafNumber();

        Location getLocation();

        String getUniqueId();

        void validateImages();

        void onImageUploaded(UploadImageWrapper wrapper);
    }
}
