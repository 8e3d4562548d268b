/*
 * Drives photo capture for document, customer-face and POS images: it launches a camera, shows a
 * preview to accept or retake, stamps a watermark on a background thread, displays the result in a
 * ProgressImageView and hands the file to ImageUploader. Document shots start in takePic, which
 * stores the target view, name, type and card type in fields that the later processImage callback
 * reads, so only one document capture can be in progress at a time. Face and POS shots arrive as
 * image strings and are saved under the app files directory in a file named after the view. POS
 * images are uploaded at once, while the others join the uploader's queue until uploadQueue sends
 * them. A retake answer restarts the same capture method, and the CamListener supplies the
 * location and identifiers used for the watermark.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageWhiteBGResponse;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import unnamed.CameraLauncher;
import unnamed.CapturedDocument;
import unnamed.DocumentCaptureListener;
import unnamed.FacePhotoCapture;
import unnamed.StringChecks;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class CamManager {
    /**
     * App-private files directory, fixed at construction; every captured, watermarked or cached
     * image path is built under it.
     */
    private final File pictureSaveFolderPath;

    private final BaseFragment fragment;

    private final CamListener listener;

    /**
     * Target URI for the system camera fallback in takePicWithFrame; only takePic sets it, so the
     * fallback writes into the file takePic has just created.
     */
    private Uri outputImgUri;

    /**
     * This field and the four that follow hold the document capture in progress. takePic sets them
     * and processImage reads them after the camera returns, so a second takePic before then
     * replaces the first target.
     */
    private ProgressImageView imageView;

    private String imageType;

    private String imageName;

    private String imageProofType;

    /**
     * Owns the upload queue and the POS upload state; getQueue, isPosImageUploadSuccess,
     * setPosImageUploadSuccess and uploadQueue all delegate to it.
     */
    private final ImageUploader uploader;

    private TypeCard cardType;

    public CamManager(final BaseFragment baseFragment, final CamListener camListener) {
        this.fragment = baseFragment;
        this.listener = camListener;
        // getContext must be non-null here, so the manager has to be created while the fragment is
        // attached.
        pictureSaveFolderPath = baseFragment.getContext().getFilesDir();
        uploader = new ImageUploader(baseFragment, camListener);
    }

    /**
     * Watermarks the captured document file in place on the thread-pool executor, then shows it
     * and queues it for upload along with the OCR data from the capture.
     */
    private void addWaterMark(final ProgressImageView imageView, final String imgName, final String imageType, final String imgProofType, final CapturedDocument deviceOCRBean) {
        // The view stays disabled while the task runs so it cannot start another capture; it is
        // re-enabled only on failure, and after a success it stays disabled.
        imageView.setEnabled(false);

        AddWaterMark addWaterMark = new AddWaterMark(new File(pictureSaveFolderPath.getPath() + "/" + imgName), listener.getLocation(),
                listener.getUniqueId(), listener.getCafNumber(), new AddWaterMark.AddWaterMarkListener() {
            @Override
            public void onFinish(final boolean success) {
                // The task can finish after the fragment has left its activity; returning early
                // keeps the callback from touching a detached UI.
                if (fragment.getActivity() == null) return;
                if (!success) {
                    fragment.hideLoader();
                    imageView.setEnabled(true);
                    Utils.toast("Error loading image. Please try again.");
                } else {
                    // The same path is rewritten on each retake, and disk caching is turned off
                    // for this load.
                    Glide.with(fragment).load(pictureSaveFolderPath.getPath() + "/" + imgName).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView.getImageView());

                    UploadImageWrapper imageWrapper = new UploadImageWrapper(imageType,
                            pictureSaveFolderPath.getPath() + "/" + imgName,
                            listener.getLocation(), imageView, imgProofType, deviceOCRBean);
                    // Added to the uploader's queue rather than sent now; uploadQueue later calls
                    // uploadAllImagesInQueue for the batch.
                    queueUpload(imageWrapper);
                }
            }
        });
        addWaterMark.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shared path for customer and POS photos. It decodes the image string to a bitmap, watermarks
     * it into a file named after the view plus .jpg, shows it, and then either uploads it at once
     * (isPos) or queues it. A null image only shows a toast and leaves the view enabled.
     */
    private void processFaceImage(final String image, final ProgressImageView imageView, final String imageProofType, final String imageType, final boolean isPos) {

        if (image == null) {
            Utils.toast("Error loading image. Please try again.");
            return;
        }
        imageView.setEnabled(false);

        // The file name comes from the view, so each view keeps one file that every retake
        // overwrites.
        File file = new File(pictureSaveFolderPath, Utils.getViewName(imageView) + ".jpg");
        AddWaterMark addWaterMark = new AddWaterMark(file, listener.getLocation(),
                Utils.stringToBitmap(image),
                listener.getUniqueId(), listener.getCafNumber(),
                new AddWaterMark.AddWaterMarkListener() {
                    @Override
                    public void onFinish(boolean success) {
                        if (fragment.getActivity() == null) return;
                        // The loader is hidden on both outcomes and shown again for the upload on
                        // success.
                        fragment.hideLoader();

                        if (!success) {
                            imageView.setEnabled(true);
                            Utils.toast("Error loading image. Please try again.");
                        } else {
                            fragment.showLoader("Uploading images...");
                            Glide.with(fragment).load(new File(pictureSaveFolderPath, Utils.getViewName(imageView) + ".jpg")).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView.getImageView());

                            // POS images go straight to uploadPosImage; other face images wait in
                            // the queue.
                            if (isPos) {
                                UploadImageWrapper imageWrapper = new UploadImageWrapper(imageType,
                                        pictureSaveFolderPath.getPath() + "/" + Utils.getViewName(imageView) + ".jpg",
                                        listener.getLocation(), imageView, imageProofType);

                                singleUpload(imageWrapper);
                            } else {
                                UploadImageWrapper imageWrapper = new UploadImageWrapper(imageType,
                                        pictureSaveFolderPath.getPath() + "/" + Utils.getViewName(imageView) + ".jpg",
                                        listener.getLocation(), imageView, imageProofType);
                                queueUpload(imageWrapper);
                            }
                        }
                    }
                });
        addWaterMark.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Used when circle face auth is on. The raw photo is saved and sent as uncropped_user_image,
     * and only after the uploader reports a crop does the normal watermark-and-queue path run. The
     * preview dialog stays open until one of the callbacks dismisses it.
     */
    private void processUncroppedCustomerImage(final String image, final ProgressImageView imageView, final String imageProofType, final String imageKey, final ShowPreviewDialogFaceAuth dialog) {
        if (image == null) {
            Utils.toast("Error loading image. Please try again.");
            return;
        }


        File file = new File(pictureSaveFolderPath, Utils.getViewName(imageView) + ".jpg");
        // The raw photo goes into the same per-view file that processFaceImage later overwrites
        // with the watermarked version.
        Utils.saveImage(Utils.stringToBitmap(image), file, new HashMap<>());

        UploadImageWrapper wrapper = new UploadImageWrapper(
                "uncropped_user_image",
                pictureSaveFolderPath.getPath() + "/" + Utils.getViewName(imageView) + ".jpg",
                listener.getLocation(), imageView, imageProofType);
        uploader.uploadUnCroppedImage(wrapper, image, new PrepaidConstants.ImageListener() {
            @Override
            public void onImageCropped(String croppedImage) {
                dialog.dismissPreview();
                // Runs the standard face path on the captured string, which queues it as
                // user_image with proof type live_photo.
                processFaceImage(image, imageView, "live_photo", "user_image", false);
            }

            @Override
            public void onError(String error) {
                fragment.showAlert("", error, "ReTake", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismissPreview();
                        // ReTake closes the preview and replays the view's click, re-running
                        // whatever capture handler the host attached to it.
                        imageView.performClick();
                    }
                }, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismissPreview();
                    }
                }, Gravity.BOTTOM);
            }
        });
    }

    /**
     * Launches the framed document camera, writing to the named file; the front flag is true when
     * imageType contains front_image. A shot that is not captured relaunches the camera with the
     * same arguments, and a camera failure falls back to the system capture intent.
     */
    private void takePicWithFrame(final ProgressImageView imageView, final String imageName, final String imageType, final TypeCard cardType, final String imageProofType) {

        try {

            final File photo = new File(pictureSaveFolderPath, imageName);


            CameraLauncher.launchWithOptions(fragment.getActivity(), cardType, imageType.contains("front_image"), Uri.fromFile(photo), new DocumentCaptureListener() {

                @Override
                public void onDocumentCapture(boolean isCaptured, String fileName, CapturedDocument deviceOCRBean) {
                    if (isCaptured) {
                        // processImage reads the target from the fields set by takePic, not from
                        // this method's parameters.
                        processImage(deviceOCRBean);
                    } else {
                        takePicWithFrame(imageView, imageName, imageType, cardType, imageProofType);
                    }
                }


                public void onFail() {
                    // The system camera writes to outputImgUri, and its result comes back through
                    // the fragment's activity-result callback with REQUEST_CODE_TAKE_PICTURE.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputImgUri);
                    fragment.startActivityForResult(intent, PrepaidConstants.REQUEST_CODE_TAKE_PICTURE);
                }

                @Override
                public void onBackPressed() {
                    // Backing out only hides the loader; the view and the file are left as they
                    // are.
                    fragment.hideLoader();
                }
            }, PrepaidModule.IS_PRINT_LOGS, PrepaidModule.get().isQREnabled(), PrepaidModule.get().isTiltCheckEnabled());
        } catch (Exception exception) {

        }

    }

    /**
     * Returns the first file found in files/pos_photo, encoded by Utils.bitmapToBase64. It returns
     * an empty string when the directory is missing or empty or reading fails. listFiles has no
     * defined order, so if several files exist any one of them may be picked.
     */
    public String fetchPOSPhotoFromCache(View view) {

        File file = new File(posPhotoFileDirectory(view.getContext().getFilesDir()));
        // listFiles returns null when the path is not a directory, and the null check below covers
        // that case.
        File[] posPhotoFiles = file.listFiles();
        if (file.exists() && posPhotoFiles != null && posPhotoFiles.length > 0 && posPhotoFiles[0].exists()) {
            try (FileInputStream inputStream = new FileInputStream(posPhotoFiles[0].getAbsolutePath())) {
                return Utils.bitmapToBase64(BitmapFactory.decodeStream(inputStream));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        return "";
    }

    /**
     * Previews the document file named by the stored imageName. Accept watermarks it and queues it
     * with the OCR data; reject restarts takePic with the same stored target.
     */
    public void processImage(CapturedDocument deviceOCRBean) {
        ShowPreviewDialog previewDialog = new ShowPreviewDialog(fragment.getContext(), pictureSaveFolderPath.getPath() + "/" + imageName, false, new ShowPreviewDialog.ShowPreviewListener() {
            @Override
            public void onResult(final boolean accept) {
                if (accept) {
                    addWaterMark(imageView, imageName, imageType, imageProofType, deviceOCRBean);
                } else {
                    takePic(imageView, imageName, imageType, imageProofType, cardType);
                }
            }
        });
        previewDialog.show();
    }

    /**
     * Clears the POS success flag even when no POS image exists, then undoes a captured POS image:
     * it resets and re-enables the view, deletes the file and drops the queue entry.
     */
    public void resetPosImage() {

        setPosImageUploadSuccess(false);

        final UploadImageWrapper wrapper = uploader.getPosImageWrapper();
        if (wrapper == null) {
            return;
        }
        wrapper.getImageView().reset();
        wrapper.getImageView().setEnabled(true);

        final File file = new File(wrapper.getImageName());
        file.delete();

        // The key matches the image type, pos_image, that takePosPic passes.
        getQueue().remove("pos_image");
    }

    /**
     * Captures a customer face photo and shows it in a preview with accept, retake and
     * white-background choices; accept takes the cropping upload path when circle face auth is
     * enabled and the direct face path otherwise.
     */
    public void takeCustomerPic(final View view) {

        FacePhotoCapture.capture(fragment.getActivity(), PrepaidModule.IS_AUTOMATION, true, true, fragment.getString(R.string.white_background_warning), new FacePhotoCapture.FacePhotoCaptureCallback() {
            // Held by the callback so the WHITE_BG upload response can update the dialog that is
            // showing.
            ShowPreviewDialogFaceAuth previewDialog;

            @Override
            public void onSuccess(final String image) {
                if (image != null) {

                    previewDialog = new ShowPreviewDialogFaceAuth(fragment.getContext(), image, true, PrepaidModule.get().isWhiteBGButtonEnabled(), new ShowPreviewDialogFaceAuth.ShowPreviewListener() {
                        @Override
                        public void onResult(ShowPreviewDialogFaceAuth.Result result, ShowPreviewDialogFaceAuth dialog) {
                            if (result == ShowPreviewDialogFaceAuth.Result.ACCEPT) {
                                if (PrepaidModule.get().isCircleFaceAUthEnabled()) {
                                    // The image is read back from the dialog, which the WHITE_BG
                                    // branch may have replaced through setImage.
                                    processUncroppedCustomerImage(previewDialog.getImage(), (ProgressImageView) view, "live_photo", "user_image", dialog);
                                } else {
                                    dialog.dismissPreview();
                                    processFaceImage(previewDialog.getImage(), (ProgressImageView) view, "live_photo", "user_image", false);
                                }
                            } else if (result == ShowPreviewDialogFaceAuth.Result.RETAKE) {
                                takeCustomerPic(view);
                            } else if (result == ShowPreviewDialogFaceAuth.Result.WHITE_BG) {
                                File file = new File(pictureSaveFolderPath, Utils.getViewName(view) + ".jpg");
                                // Sends the photo for background replacement and swaps the preview
                                // to the returned image; the dialog stays open for a new choice.
                                uploader.uploadImageForWhiteBG(file, image, new WebResponseWrapper<UploadImageWhiteBGResponse>(fragment) {
                                    @Override
                                    public void onWebserviceSuccess(UploadImageWhiteBGResponse response) {
                                        previewDialog.setImage(response.result.WHITEBG_IMAGE);
                                    }
                                });

                            }
                        }
                    });

                    previewDialog.show();


                } else {
                    fragment.showAlert("Not able to take pic. Please try again");
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Entry point for document photos: it records the target in fields, creates an empty file for
     * the shot and launches the framed camera. A null view, type or name returns silently, and an
     * IOException while creating the file is logged without launching any camera.
     */
    public void takePic(final ProgressImageView imageView, final String imageName, final String imageType, final String imageProofType, final TypeCard cardType) {

        if (imageView == null || imageType == null || imageName == null) {
            return;
        }
        try {
            this.imageView = imageView;
            this.imageType = imageType;
            this.imageName = imageName;
            this.imageProofType = imageProofType;
            this.cardType = cardType;
            final File photo = new File(pictureSaveFolderPath, imageName);

            Utils.log("image name: " + imageName);
            Utils.log("path: " + photo.getAbsolutePath());
            photo.createNewFile();
            // Used only by the system camera fallback; the framed camera is given Uri.fromFile
            // instead.
            outputImgUri = Utils.getImageFileUriByOsVersion(photo);
            takePicWithFrame(imageView, imageName, imageType, cardType, imageProofType);
        } catch (IOException e) {
            Utils.log(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * When the POS photo cache is enabled and holds a readable file, the camera is skipped and the
     * cached image goes straight through processPosImage. Otherwise a photo is captured and
     * previewed, and reject starts over.
     */
    public void takePosPic(final View view) {


        if (PrepaidModule.get().isPOSPhotoCacheEnabled()) {
            String cached = fetchPOSPhotoFromCache(view);
            if (StringChecks.isNotEmpty(cached)) {
                processPosImage(cached, view, "pos_photo", "pos_image");
                return;
            }
        }

        FacePhotoCapture.capture(fragment.getActivity(), PrepaidModule.IS_AUTOMATION, false, true, fragment.getString(R.string.white_background_warning), new FacePhotoCapture.FacePhotoCaptureCallback() {
            @Override
            public void onSuccess(final String image) {
                if (image != null) {
                    ShowPreviewDialog showPreviewDialog = new ShowPreviewDialog(fragment.getContext(),
                            image, true, new ShowPreviewDialog.ShowPreviewListener() {
                        @Override
                        public void onResult(boolean accept) {
                            if (accept) {
                                processPosImage(image, view,
                                        "pos_photo", "pos_image");
                            } else {
                                takePosPic(view);
                            }
                        }
                    });
                    showPreviewDialog.show();
                } else {
                    fragment.showAlert("Not able to take pic. Please try again");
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

    /**
     * Tags POS images with proof type pos_photo and image type pos_image, then takes the
     * immediate-upload branch of processFaceImage.
     */
    private void processPosImage(final String image, final View view, final String imageProofType, final String imageType) {
        processFaceImage(image, (ProgressImageView) view, imageProofType, imageType, true);
    }

    private void queueUpload(final UploadImageWrapper imageWrapper) {
        uploader.queueUpload(imageWrapper);
    }

    private void singleUpload(final UploadImageWrapper imageWrapper) {
        uploader.uploadPosImage(imageWrapper);
    }

    /**
     * Returns the uploader's own map, so changes made by callers, such as the removal in
     * resetPosImage, change the uploader's queue itself.
     */
    public HashMap<String, UploadImageWrapper> getQueue() {
        return uploader.uploadImageHashMap;
    }

    public boolean isPosImageUploadSuccess() {
        return uploader.isPosImageUploadSuccess();
    }

    public void setPosImageUploadSuccess(final boolean isPosImageUploadSuccess) {
        uploader.setPosImageUploadSuccess(isPosImageUploadSuccess);
    }

    public void uploadQueue() {
        uploader.uploadAllImagesInQueue();
    }

    /**
     * Callbacks supplied by the host. CamManager itself calls only getLocation, getUniqueId and
     * getCafNumber, for the watermark and the upload wrappers, and it hands the whole listener to
     * ImageUploader.
     */
    public interface CamListener {
        void validateImages();

        void validatePosImage(PrepaidConstants.PosImageValidateListener imageValidateListener);

        void uploadImages(UploadImageWrapper imageWrapper, String imageType, WebResponseWrapper<UploadImageResponse> webResponseWrapper);

        void performOCR(UploadImageWrapper imageWrapper);

        void uploadImageForWhiteBG(File file, String image, WebResponseWrapper<UploadImageWhiteBGResponse> whiteBGResponseWrapper);

        String getUniqueId();

        String getCafNumber();

        Location getLocation();
    }
}
