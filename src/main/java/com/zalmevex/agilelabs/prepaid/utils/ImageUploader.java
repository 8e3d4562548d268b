/*
 * Drives image uploads for a fragment. Each upload goes through the CamListener with its unique
 * id, and each reply must carry an accepted status code ("image-success001" or "200", ignoring
 * case) and then pass the liveness check in isImageValid. uploadImageHashMap, keyed by image type,
 * holds wrappers registered by queueUpload. uploadAllImagesInQueue later walks those keys one
 * upload at a time and calls listener.validateImages once every entry is synced. A wrapper's
 * STATUS moves from NON_STARTED through SYNCING to SYNCED, and rejected captures are reset with
 * their file deleted. POS and uncropped images take separate single-shot paths.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.os.Handler;
import android.util.Pair;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageWhiteBGResponse;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ImageUploader {

    private final BaseFragment fragment;
    /**
     * Keyed by getImageType, so a second wrapper of the same type replaces the first. Synced
     * entries stay in the map, and later batch passes skip them rather than re-uploading.
     */
    public final HashMap<String, UploadImageWrapper> uploadImageHashMap = new HashMap<>();
    private UploadImageWrapper posImageWrapper;
    private final CamManager.CamListener listener;
    /**
     * Only onValidate in uploadPosImage's validation callback sets this to true after an upload;
     * uploadPosImage clears it when it starts.
     */
    private boolean posImageUploadSuccess;

    public ImageUploader(BaseFragment fragment, CamManager.CamListener listener) {
        this.fragment = fragment;
        this.listener = listener;
        // The flag starts true when PrepaidModule.disablePosImage() returns true, so a disabled
        // POS image counts as done without an upload.
        setPosImageUploadSuccess(PrepaidModule.get().disablePosImage());
    }


    /**
     * It is a common method for validating image based on its validation by server response
     */
    private Pair<Boolean, String> isImageValid(UploadImageResponse response, UploadImageWrapper imageWrapper) {

        // Returns (true, "") when there are no face results, when the liveness status is anything
        // but "2", or when reading the response throws, for example on a null result. Only a
        // liveness rejection gives false, and it carries the server's message.
        try {
            UploadImageResponse.FaceAuthResults faceAuthResults = response.getResult().getFaceAuthResults();

            if (faceAuthResults == null) {
                return new Pair<>(true, "");
            } else {
                // getLIVENESS() is dereferenced here, so a response with face results but no
                // LIVENESS block ends in the catch and is treated as valid.
                Utils.log(faceAuthResults.getLIVENESS().getFaceAuthMessage());

                // Liveness status "2" means the image was rejected
                if ("2".equalsIgnoreCase(faceAuthResults.getLIVENESS().getStatus())) {
                    // A rejection undoes the capture: status reset, view cleared, image file
                    // deleted, map entry removed and view re-enabled. Callers only need to show
                    // the message.
                    imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    imageWrapper.getImageView().reset();
                    new File(imageWrapper.getImageName()).delete();
                    uploadImageHashMap.remove(imageWrapper.getImageType());
                    imageWrapper.getImageView().setEnabled(true);
                    return new Pair<>(false, faceAuthResults.getLIVENESS().getFaceAuthMessage());
                } else {
                    return new Pair<>(true, "");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return new Pair<>(true, "");
        }
    }


    /**
     * Handles keys[0] and recurses on the rest only after it is skipped or succeeds, so uploads
     * run strictly one after another in key order. Any failure or rejection ends the chain with
     * keys still left; the next uploadAllImagesInQueue rebuilds the list from the map. Example:
     * keys [a, b] with a SYNCED and b NON_STARTED. a is skipped after 500 ms, b is uploaded, and
     * 500 ms after its success the empty list triggers validateImages.
     */
    private void uploadImagesForValidation(final ArrayList<String> keys) {

        Utils.log("total keys: " + keys.size());

        if (keys.size() == 0) {
            fragment.hideLoader();
            // The no-argument Handler posts to the calling thread's Looper, so validateImages runs
            // 200 ms later on that same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.validateImages();
                }
            }, 200);
            return;
        }

        final UploadImageWrapper imageWrapper = uploadImageHashMap.get(keys.get(0));

        // If already images synced and validated then moving to next image
        if (imageWrapper.getStatus() == UploadImageWrapper.STATUS.SYNCING) {
            // An image already in flight, for example one started by queueUpload, stops the whole
            // pass with an alert instead of waiting for it.
            fragment.showAlert("Please wait while image is syncing with server...");
            fragment.hideLoader();
            return;
        } else if (imageWrapper.getStatus() == UploadImageWrapper.STATUS.SYNCED) {
            Utils.log("Already synced " + imageWrapper.getImageType());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageWrapper.getImageView().setEnabled(true);
                    keys.remove(0);
                    uploadImagesForValidation(keys);
                }
            }, 500);
            return;
        }

        // Marked before the request, so a second pass started meanwhile stops at this image rather
        // than uploading it twice.
        imageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);

        uploadImages(imageWrapper, listener.getUniqueId(), new WebResponseWrapper<UploadImageResponse>(fragment) {
            @Override
            public void onWebserviceFailed(String reason) {
                super.onWebserviceFailed(reason);
                fragment.hideLoader();
                // Back to NON_STARTED with the entry kept, so the next pass retries it.
                imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                imageWrapper.getImageView().setEnabled(true);
            }

            @Override
            public void onWebserviceSuccess(UploadImageResponse entity) {

                if (entity.getStatus().getCode().equalsIgnoreCase("image-success001")
                        || entity.getStatus().getCode().equalsIgnoreCase("200")) {

                    Pair<Boolean, String> response = isImageValid(entity, imageWrapper);
                    // isImageValid has already removed the entry and deleted the file, so the
                    // chain just stops here.
                    if (!response.first) {
                        fragment.showAlert(response.second);
                        fragment.hideLoader();
                        return;
                    }

                    imageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                    imageWrapper.getImageView().setEnabled(true);
                    uploadImageHashMap.put(imageWrapper.getImageType(), imageWrapper);
                    // keys[0] is removed only after success, so the recursive call moves on to the
                    // next image.
                    keys.remove(0);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadImagesForValidation(keys);
                        }
                    }, 500);
                } else {
                    // A non-accepted code leaves the entry in the map as NON_STARTED, so a later
                    // pass will try it again.
                    imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    fragment.showAlert(entity.getStatus().getMessage());
                    fragment.hideLoader();
                }
            }
        });
    }

    /**
     * Puts the wrapper in the map before uploading and fires the request at once. A failed image
     * of any type other than "user_image" therefore stays queued for uploadAllImagesInQueue.
     */
    public void queueUpload(final UploadImageWrapper imageWrapper) {
        imageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        uploadImageHashMap.put(imageWrapper.getImageType(), imageWrapper);

        uploadImages(imageWrapper, listener.getUniqueId(), new WebResponseWrapper<UploadImageResponse>(fragment) {
            @Override
            public void onWebserviceFailed(String reason) {
                super.onWebserviceFailed(reason);
                fragment.hideLoader();
                imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                imageWrapper.getImageView().setEnabled(true);
                // "user_image" failures are discarded entirely. Other types are put back as
                // NON_STARTED so the batch pass can retry them.
                if ("user_image".equalsIgnoreCase(imageWrapper.getImageType())) {
                    imageWrapper.getImageView().reset();
                    uploadImageHashMap.remove(imageWrapper.getImageType());
                    new File(imageWrapper.getImageName()).delete();
                } else {
                    uploadImageHashMap.put(imageWrapper.getImageType(), imageWrapper);
                }
            }

            @Override
            public void onWebserviceSuccess(UploadImageResponse entity) {
                fragment.hideLoader();
                // Accepted codes fall through the empty branch to the liveness and type checks
                // below.
                if (entity.getStatus().getCode().equalsIgnoreCase("image-success001")
                        || entity.getStatus().getCode().equalsIgnoreCase("200")) {
                } else {
                    fragment.showAlert(entity.getStatus().getMessage());
                    imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    imageWrapper.getImageView().setEnabled(true);

                    if ("user_image".equalsIgnoreCase(imageWrapper.getImageType())) {
                        imageWrapper.getImageView().reset();
                        uploadImageHashMap.remove(imageWrapper.getImageType());
                        new File(imageWrapper.getImageName()).delete();
                    } else {
                        uploadImageHashMap.put(imageWrapper.getImageType(), imageWrapper);
                    }
                    return;
                }

                // On rejection, isImageValid has already cleaned up the wrapper, map and file, so
                // only the alert is left to show.
                Pair<Boolean, String> response = isImageValid(entity, imageWrapper);
                if (!response.first) {
                    fragment.showAlert(response.second);
                    return;
                }

                imageWrapper.getImageView().setEnabled(true);
                imageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);

                // "user_image" also needs the server's face match; a mismatch discards the capture
                // just like a failure.
                if ("user_image".equalsIgnoreCase(imageWrapper.getImageType())) {
                    if (!entity.getResult().isIs_FACE_MATCHED()) {
                        fragment.showAlert("Please take a correct customer image");
                        imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                        imageWrapper.getImageView().setEnabled(true);
                        imageWrapper.getImageView().reset();
                        uploadImageHashMap.remove(imageWrapper.getImageType());
                        new File(imageWrapper.getImageName()).delete();
                        return;
                    }
                    entity.getResult().isIs_REVIEW_REQUIRED();
                    // An accepted customer image loses its click handler, so the view no longer
                    // responds to taps.
                    imageWrapper.getImageView().setOnClickListener(null);
                } else {
                    uploadImageHashMap.put(imageWrapper.getImageType(), imageWrapper);
                    // Every other image type is handed to listener.performOCR once it is synced.
                    listener.performOCR(imageWrapper);
                }
            }
        });
    }


    public void uploadAllImagesInQueue() {
        // A copy of the key set is taken, so removals from the map during the pass do not change
        // the list. Sorting makes the order fixed: keys "b" and "a" upload "a" first.
        ArrayList<String> keys = new ArrayList<>(uploadImageHashMap.keySet());
        Collections.sort(keys);
        uploadImagesForValidation(keys);
    }

    public void uploadPosImage(final UploadImageWrapper imageWrapper) {
        // The wrapper is kept for getPosImageWrapper, and the success flag stays false until the
        // validation below calls onValidate.
        posImageWrapper = imageWrapper;
        posImageUploadSuccess = false;
        imageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        uploadImages(imageWrapper, listener.getUniqueId(),
                new WebResponseWrapper<UploadImageResponse>(fragment) {
                    @Override
                    public void onWebserviceFailed(String reason) {
                        super.onWebserviceFailed(reason);
                        fragment.hideLoader();
                        imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                        imageWrapper.getImageView().setEnabled(true);
                        imageWrapper.getImageView().reset();
                        uploadImageHashMap.remove(imageWrapper.getImageType());
                        new File(imageWrapper.getImageName()).delete();
                    }

                    @Override
                    public void onWebserviceSuccess(UploadImageResponse entity) {
                        fragment.hideLoader();
                        if (!entity.getStatus().getCode().equalsIgnoreCase("image-success001")
                                && !entity.getStatus().getCode().equalsIgnoreCase("200")) {
                            fragment.showAlert(entity.getStatus().getMessage());
                            imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            imageWrapper.getImageView().setEnabled(true);
                            imageWrapper.getImageView().reset();
                            uploadImageHashMap.remove(imageWrapper.getImageType());
                            new File(imageWrapper.getImageName()).delete();
                            return;
                        }

                        // The status stays SYNCING after a valid upload until validatePosImage
                        // answers through one of the two callbacks below.
                        Pair<Boolean, String> response = isImageValid(entity, imageWrapper);
                        if (!response.first) {
                            fragment.showAlert(response.second);
                            return;
                        }


                        listener.validatePosImage(new PrepaidConstants.PosImageValidateListener() {
                            @Override
                            public void onFail(String message) {
                                // A null message fails without any alert but still discards the
                                // capture.
                                if (message != null)
                                    fragment.showAlert(message);
                                imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                imageWrapper.getImageView().setEnabled(true);
                                imageWrapper.getImageView().reset();
                                uploadImageHashMap.remove(imageWrapper.getImageType());
                                new File(imageWrapper.getImageName()).delete();
                            }

                            @Override
                            public void onValidate() {
                                // This is the only place the POS success flag becomes true after
                                // an upload.
                                posImageUploadSuccess = true;
                                imageWrapper.getImageView().setEnabled(true);
                                imageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                                imageWrapper.getImageView().setOnClickListener(null);
                            }
                        });
                    }
                });
    }

    /**
     * Reports every outcome to imageListener instead of showing alerts, and never reads or changes
     * uploadImageHashMap. It shows the loader itself and hides it on both the success and failure
     * callbacks.
     */
    public void uploadUnCroppedImage(final UploadImageWrapper imageWrapper, final String image, final PrepaidConstants.ImageListener imageListener) {
        imageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        fragment.showLoader();
        uploadImages(imageWrapper, listener.getUniqueId(),
                new WebResponseWrapper<UploadImageResponse>(fragment) {
                    @Override
                    public void onWebserviceFailed(String reason) {
                        super.onWebserviceFailed(reason);
                        imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                        imageWrapper.getImageView().setEnabled(true);
                        imageWrapper.getImageView().reset();
                        new File(imageWrapper.getImageName()).delete();
                        // On a network failure, onError receives the image argument, not a failure
                        // reason.
                        imageListener.onError(image);
                        fragment.hideLoader();
                    }

                    @Override
                    public void onWebserviceSuccess(UploadImageResponse entity) {
                        fragment.hideLoader();
                        if (!entity.getStatus().getCode().equalsIgnoreCase("image-success001")
                                && !entity.getStatus().getCode().equalsIgnoreCase("200")) {
                            imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            imageWrapper.getImageView().setEnabled(true);
                            imageWrapper.getImageView().reset();
                            new File(imageWrapper.getImageName()).delete();
                            imageListener.onError(entity.getStatus().getMessage());
                            return;
                        }

                        Pair<Boolean, String> response = isImageValid(entity, imageWrapper);
                        if (!response.first) {
                            imageListener.onError(response.second);
                            return;
                        }

                        imageWrapper.getImageView().setEnabled(true);
                        imageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);

                        // This path requires a face match for every image. On a mismatch, the
                        // result's own face-auth message goes to onError.
                        if (!entity.getResult().isIs_FACE_MATCHED()) {
                            imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            imageWrapper.getImageView().setEnabled(true);
                            imageWrapper.getImageView().reset();
                            new File(imageWrapper.getImageName()).delete();
                            imageListener.onError(entity.getResult().getFaceAuthMessage());
                            return;
                        }

                        // Success is reported with an empty string.
                        imageListener.onImageCropped("");
                    }
                });
    }


    private void uploadImages(UploadImageWrapper imageWrapper, String uniqueId, WebResponseWrapper<UploadImageResponse> webResponseWrapper) {
        // Every upload in this class goes through this single delegate. The listener performs the
        // request and reports back through webResponseWrapper.
        listener.uploadImages(imageWrapper, uniqueId, webResponseWrapper);
    }

    public UploadImageWrapper getPosImageWrapper() {
        return posImageWrapper;
    }

    public boolean isPosImageUploadSuccess() {
        return posImageUploadSuccess;
    }

    /**
     * The constructor also uses this to seed the flag from PrepaidModule.
     */
    public void setPosImageUploadSuccess(boolean posImageUploadSuccess) {
        this.posImageUploadSuccess = posImageUploadSuccess;
    }


    public void uploadImageForWhiteBG(File imgFile, String uniqueId, WebResponseWrapper<UploadImageWhiteBGResponse> wrapper) {
        // Delegated directly, with no status tracking and no map entry.
        listener.uploadImageForWhiteBG(imgFile, uniqueId, wrapper);
    }
}
