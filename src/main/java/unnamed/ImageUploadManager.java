/*
 * Tracks captured verification images by type and uploads them through the host, turning each
 * server reply into a wrapper status of SYNCING, SYNCED or NON_STARTED. Single uploads use
 * syncImage, syncPosImage or syncWithListener, each with its own listener. syncAll walks the
 * sorted keys of the images map one upload at a time: ListSyncCallback consumes the head key and
 * re-enters syncNext until the list is empty, and then the host is asked to validate. Each
 * accepted reply also passes through parseFaceAuthResponse, which may itself discard the image.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.util.Pair;

import com.zalmevex.reverification.model.ImageParseResult;
import com.zalmevex.reverification.model.ReverificationConstants;
import com.zalmevex.reverification.model.UploadImageResponse;
import com.zalmevex.reverification.model.UploadImageWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ImageUploadManager {

    /**
     * Keyed by image type, so a second image of the same type replaces the first; syncAll reads
     * these keys, and the listeners add, refresh or drop entries as uploads end.
     */
    public final HashMap<String, UploadImageWrapper> images = new HashMap<>();

    /**
     * Last wrapper passed to syncPosImage, kept even if its upload or validation later fails.
     */
    private UploadImageWrapper posImage;

    /**
     * Set true only by PosValidateCallback.onValidate, and cleared whenever a new POS upload
     * starts.
     */
    boolean posValidated;

    final ReverificationImageController.ReverificationHost host;

    final BaseDialogFragment3 fragment;

    public ImageUploadManager(BaseDialogFragment3 baseDialogFragment3, ReverificationImageController.ReverificationHost reverificationHost) {
        this.fragment = baseDialogFragment3;
        this.host = reverificationHost;
        // Starts as false until the host confirms a POS image.
        setPosValidated(false);
    }

    private void upload(UploadImageWrapper uploadImageWrapper, String uniqueId, BaseDialogFragment3.UploadListener<UploadImageResponse> uploadListener) {
        this.host.uploadImage(uploadImageWrapper, uniqueId, uploadListener);
    }

    public UploadImageWrapper getPosImage() {
        return this.posImage;
    }

    /**
     * Returns (passed, detail) for an accepted reply. A missing face-auth block or liveness entry
     * counts as a pass. A liveness status of "2" fails with detail status "2"; otherwise a UIDAI
     * score of "2" fails the same way, and "1" fails with status "1". Both "2" cases also reset
     * the view, delete the file and drop the map entry. The "1" case leaves the wrapper untouched,
     * so callers can offer a choice.
     */
    final Pair<Boolean, ImageParseResult> parseFaceAuthResponse(UploadImageResponse uploadImageResponse, UploadImageWrapper wrapper) {
        try {
            UploadImageResponse.FaceAuthResults faceAuthResults = uploadImageResponse.getResult().getFaceAuthResults();
            if (faceAuthResults != null && faceAuthResults.getLIVENESS() != null) {
                AppUtils4.logDebug(faceAuthResults.getLIVENESS().getFaceAuthMessage());
                if ("2".equalsIgnoreCase(faceAuthResults.getLIVENESS().getStatus())) {
                    wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    wrapper.getImageView().reset();
                    new File(wrapper.getImageName()).delete();
                    this.images.remove(wrapper.getImageType());
                    wrapper.getImageView().setEnabled(true);
                    return new Pair<>(Boolean.FALSE, new ImageParseResult("2", faceAuthResults.getLIVENESS().getFaceAuthMessage()));
                }
                UploadImageResponse.UserUidaiScore uidaiScore = faceAuthResults.getUidaiScore();
                if (uidaiScore != null) {
                    if ("2".equalsIgnoreCase(uidaiScore.getStatus())) {
                        wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                        wrapper.getImageView().reset();
                        new File(wrapper.getImageName()).delete();
                        this.images.remove(wrapper.getImageType());
                        wrapper.getImageView().setEnabled(true);
                        return new Pair<>(Boolean.FALSE, new ImageParseResult("2", uidaiScore.getFaceAuthMessage()));
                    } else if ("1".equalsIgnoreCase(uidaiScore.getStatus())) {
                        return new Pair<>(Boolean.FALSE, new ImageParseResult("1", uidaiScore.getFaceAuthMessage()));
                    }
                }
                return new Pair<>(Boolean.TRUE, new ImageParseResult());
            }
            return new Pair<>(Boolean.TRUE, new ImageParseResult());
        } catch (Exception e) {
            e.printStackTrace();
            return new Pair<>(Boolean.TRUE, new ImageParseResult());
        }
    }

    /**
     * Runs after a reply has passed the code and face-auth checks; the view is enabled and marked
     * SYNCED first, and the branch below may undo that.
     */
    final void handleSyncedImage(final UploadImageWrapper uploadImageWrapper, UploadImageResponse uploadImageResponse) {
        uploadImageWrapper.getImageView().setEnabled(true);
        uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
        // A user image also needs the reply's face-match flag. Without it, the image is reset,
        // removed from the map and its file is deleted. With it, the click listener is cleared so
        // the image can't be retaken. Neither path stores it back or notifies the host.
        if ("user_image".equalsIgnoreCase(uploadImageWrapper.getImageType())) {
            if (!uploadImageResponse.getResult().isIs_FACE_MATCHED()) {
                this.fragment.showAlert(ReverificationConstants.PLEASE_TAKE_CORRECT_CUSTOMER_IMAGE);
                uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                uploadImageWrapper.getImageView().setEnabled(true);
                uploadImageWrapper.getImageView().reset();
                this.images.remove(uploadImageWrapper.getImageType());
                new File(uploadImageWrapper.getImageName()).delete();
                return;
            }
            uploadImageWrapper.getImageView().setOnClickListener(null);
            return;
        }
        // Other types are stored under their type, replacing any earlier entry, and then reported
        // to the host.
        this.images.put(uploadImageWrapper.getImageType(), uploadImageWrapper);
        this.host.onImageUploaded(uploadImageWrapper);
    }

    // Uploads the images for the given keys one after another, then asks the host to validate them.
    final void syncNext(final ArrayList<String> arrayList) {
        // The list is shared with the pending listeners and shrinks from the front, so its size is
        // the count still to go; e.g. keys [a, b] log 2, then 1, then 0.
        AppUtils4.logDebug("total keys: " + arrayList.size());
        // An empty list means every key is done. Validation is posted 200 ms later through a
        // Handler on this thread's Looper, so syncNext must run on a thread that has one.
        if (arrayList.size() == 0) {
            this.fragment.hideLoader();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageUploadManager.this.host.validateImages();
                }
            }, 200L);
            return;
        }
        // The head key must still be in images, because the lookup result is used without a null
        // check.
        final UploadImageWrapper uploadImageWrapper = this.images.get(arrayList.get(0));
        // A head image that is already uploading ends the chain with an alert; its key stays at
        // the head, and nothing here schedules the chain again.
        if (uploadImageWrapper.getStatus() == UploadImageWrapper.STATUS.SYNCING) {
            this.fragment.showAlert("Please wait while image is syncing with server...");
            this.fragment.hideLoader();
        } else if (uploadImageWrapper.getStatus() == UploadImageWrapper.STATUS.SYNCED) {
            AppUtils4.logDebug("Already synced " + uploadImageWrapper.getImageType());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadImageWrapper.getImageView().setEnabled(true);
                    arrayList.remove(0);
                    ImageUploadManager.this.syncNext(arrayList);
                }
            }, 500L);
        } else {
            // Anything else, e.g. NON_STARTED after an earlier failure, is uploaded, and the chain
            // moves on only if ListSyncCallback sees a passing reply.
            uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
            upload(uploadImageWrapper, this.host.getUniqueId(), new ListSyncCallback(this, uploadImageWrapper, arrayList));
        }
    }

    public boolean isPosValidated() {
        return this.posValidated;
    }

    public void setPosValidated(boolean value) {
        this.posValidated = value;
    }

    public void syncAll() {
        // Copies the keys so the chain can consume the list without changing the map, and sorts
        // them so uploads run in a fixed order by type name.
        ArrayList arrayList = new ArrayList<>(this.images.keySet());
        Collections.sort(arrayList);
        syncNext(arrayList);
    }

    /**
     * Stored before uploading, so a non-user image whose upload fails stays in the map as
     * NON_STARTED for a later syncAll to retry.
     */
    public void syncImage(UploadImageWrapper uploadImageWrapper) {
        uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        this.images.put(uploadImageWrapper.getImageType(), uploadImageWrapper);
        upload(uploadImageWrapper, this.host.getUniqueId(), new SyncCallback(this, uploadImageWrapper));
    }

    /**
     * Unlike syncImage, this does not add the POS image to images; posValidated becomes true only
     * after the host confirms it through PosCallback.
     */
    public void syncPosImage(UploadImageWrapper uploadImageWrapper) {
        this.posImage = uploadImageWrapper;
        this.posValidated = false;
        uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        upload(uploadImageWrapper, this.host.getUniqueId(), new PosCallback(this, uploadImageWrapper));
    }

    /**
     * Reports the outcome only through imageListener and leaves the images map alone:
     * onImageCropped with an empty string on a full pass, onError otherwise.
     */
    public void syncWithListener(final UploadImageWrapper uploadImageWrapper, final String str, final ReverificationConstants.ImageListener imageListener) {
        uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        this.fragment.dialogUtils.showProgressWithMessage("Loading");
        upload(uploadImageWrapper, this.host.getUniqueId(), new BaseDialogFragment3.UploadListener<UploadImageResponse>() {
            @Override
            public void onFailure(String errorMsg) {
                uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                uploadImageWrapper.getImageView().setEnabled(true);
                uploadImageWrapper.getImageView().reset();
                new File(uploadImageWrapper.getImageName()).delete();
                imageListener.onError(str);
                ImageUploadManager.this.fragment.hideLoader();
            }

            @Override
            public void onSuccess(UploadImageResponse body) {
                ImageUploadManager.this.fragment.hideLoader();
                // Only the codes "image-success001" and "200", compared ignoring case, count as
                // accepted; any other code discards the image and reports the server message.
                if (!body.getStatus().getCode().equalsIgnoreCase("image-success001") && !body.getStatus().getCode().equalsIgnoreCase("200")) {
                    uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    uploadImageWrapper.getImageView().setEnabled(true);
                    uploadImageWrapper.getImageView().reset();
                    new File(uploadImageWrapper.getImageName()).delete();
                    imageListener.onError(body.getStatus().getMessage());
                    return;
                }
                Pair<Boolean, ImageParseResult> parseFaceAuthResponse = ImageUploadManager.this.parseFaceAuthResponse(body, uploadImageWrapper);
                // The parser has already reset the image for a "2" result; a "1" result reaches
                // onError with the wrapper still marked SYNCING.
                if (!parseFaceAuthResponse.first.booleanValue()) {
                    imageListener.onError(parseFaceAuthResponse.second.getMessage());
                    return;
                }
                uploadImageWrapper.getImageView().setEnabled(true);
                uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                // Even after the face-auth checks pass, a cleared face-match flag still discards
                // the image and reports the reply's own face-auth message.
                if (!body.getResult().isIs_FACE_MATCHED()) {
                    uploadImageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    uploadImageWrapper.getImageView().setEnabled(true);
                    uploadImageWrapper.getImageView().reset();
                    new File(uploadImageWrapper.getImageName()).delete();
                    imageListener.onError(body.getResult().getFaceAuthMessage());
                    return;
                }
                imageListener.onImageCropped("");
            }
        });
    }

    /**
     * Listener for syncImage. On failure a user image is thrown away, while any other type is kept
     * in the map as NON_STARTED so that it can be retried.
     */
    class SyncCallback implements BaseDialogFragment3.UploadListener<UploadImageResponse> {

        final UploadImageWrapper wrapper;

        final ImageUploadManager manager;

        SyncCallback(ImageUploadManager imageUploadManager, UploadImageWrapper uploadImageWrapper) {
            this.manager = imageUploadManager;
            this.wrapper = uploadImageWrapper;
        }

        @Override
        public void onFailure(String errorMsg) {
            this.manager.fragment.hideLoader();
            this.wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
            this.wrapper.getImageView().setEnabled(true);
            if ("user_image".equalsIgnoreCase(this.wrapper.getImageType())) {
                this.wrapper.getImageView().reset();
                this.manager.images.remove(this.wrapper.getImageType());
                new File(this.wrapper.getImageName()).delete();
                return;
            }
            this.manager.images.put(this.wrapper.getImageType(), this.wrapper);
        }

        @Override
        public void onSuccess(UploadImageResponse body) {
            this.manager.fragment.hideLoader();
            // For an accepted code, the face-auth result picks the path: a pass goes to
            // handleSyncedImage, a "1" mismatch offers Continue or Retake, and a "2" failure,
            // already reset by the parser, only shows its message.
            if (body.getStatus().getCode().equalsIgnoreCase("image-success001") || body.getStatus().getCode().equalsIgnoreCase("200")) {
                Pair<Boolean, ImageParseResult> parseFaceAuthResponse = this.manager.parseFaceAuthResponse(body, this.wrapper);
                if (parseFaceAuthResponse.first.booleanValue()) {
                    this.manager.handleSyncedImage(this.wrapper, body);
                    return;
                } else if ("1".equalsIgnoreCase(parseFaceAuthResponse.second.getStatus())) {
                    this.manager.fragment.dialogUtils.showAlertDialog("Error: Live Photo Mismatch!", parseFaceAuthResponse.second.getMessage(), "Continue", new LivePhotoContinueListener(this, body), "Retake", new LivePhotoRetakeListener(this));
                    return;
                } else {
                    this.manager.fragment.showAlert(parseFaceAuthResponse.second.getMessage());
                    return;
                }
            }
            // A rejected code shows the server message, then cleans up the same way as a transport
            // failure.
            this.manager.fragment.showAlert(body.getStatus().getMessage());
            this.wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
            this.wrapper.getImageView().setEnabled(true);
            if ("user_image".equalsIgnoreCase(this.wrapper.getImageType())) {
                this.wrapper.getImageView().reset();
                this.manager.images.remove(this.wrapper.getImageType());
                new File(this.wrapper.getImageName()).delete();
                return;
            }
            this.manager.images.put(this.wrapper.getImageType(), this.wrapper);
        }

        /**
         * Continue accepts the mismatch and runs the same handling as a clean pass, using the
         * saved reply.
         */
        class LivePhotoContinueListener implements DialogInterface.OnClickListener {

            final UploadImageResponse response;

            final SyncCallback callback;

            LivePhotoContinueListener(SyncCallback syncCallback, UploadImageResponse uploadImageResponse) {
                this.callback = syncCallback;
                this.response = uploadImageResponse;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SyncCallback syncCallback = this.callback;
                syncCallback.manager.handleSyncedImage(syncCallback.wrapper, this.response);
            }
        }

        /**
         * Retake applies the same reset the parser uses for a "2" result, so the image must be
         * captured again.
         */
        class LivePhotoRetakeListener implements DialogInterface.OnClickListener {

            final SyncCallback callback;

            LivePhotoRetakeListener(SyncCallback syncCallback) {
                this.callback = syncCallback;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                this.callback.wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                this.callback.wrapper.getImageView().reset();
                new File(this.callback.wrapper.getImageName()).delete();
                this.callback.manager.images.remove(this.callback.wrapper.getImageType());
                this.callback.wrapper.getImageView().setEnabled(true);
            }
        }
    }

    /**
     * One step of the syncAll chain. Only a passing reply consumes the head key and schedules the
     * next step; any other outcome sets the wrapper to NON_STARTED and ends the chain with its key
     * still at the head.
     */
    class ListSyncCallback implements BaseDialogFragment3.UploadListener<UploadImageResponse> {

        /**
         * The same list instance syncNext was given, shared by every step of one chain.
         */
        final ArrayList keys;

        final ImageUploadManager manager;

        final UploadImageWrapper wrapper;

        ListSyncCallback(final ImageUploadManager imageUploadManager, UploadImageWrapper uploadImageWrapper, ArrayList arrayList) {
            this.manager = imageUploadManager;
            this.wrapper = uploadImageWrapper;
            this.keys = arrayList;
        }

        @Override
        public void onFailure(String errorMsg) {
            // The wrapper stays in images, so a later syncAll tries it again.
            this.manager.fragment.hideLoader();
            this.wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
            this.wrapper.getImageView().setEnabled(true);
        }

        @Override
        public void onSuccess(UploadImageResponse body) {
            if (body.getStatus().getCode().equalsIgnoreCase("image-success001") || body.getStatus().getCode().equalsIgnoreCase("200")) {
                Pair<Boolean, ImageParseResult> parseFaceAuthResponse = this.manager.parseFaceAuthResponse(body, this.wrapper);
                // Here a "1" result gets no Continue choice, unlike in SyncCallback; it ends the
                // chain like any other failure.
                if (!parseFaceAuthResponse.first.booleanValue()) {
                    this.wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    this.manager.fragment.showAlert(parseFaceAuthResponse.second.getMessage());
                    this.manager.fragment.hideLoader();
                    return;
                }
                // This path skips handleSyncedImage, so no face-match check runs and the host
                // isn't notified. The loader stays up for the next upload and is hidden once the
                // list is empty.
                this.wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                this.wrapper.getImageView().setEnabled(true);
                this.manager.images.put(this.wrapper.getImageType(), this.wrapper);
                // The head is removed here, so the next syncNext starts at the following key after
                // the 500 ms pause.
                this.keys.remove(0);
                new Handler().postDelayed(new NextSyncRunnable(this), 500L);
                return;
            }
            this.wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
            this.manager.fragment.showAlert(body.getStatus().getMessage());
            this.manager.fragment.hideLoader();
        }

        class NextSyncRunnable implements Runnable {

            final ListSyncCallback callback;

            NextSyncRunnable(ListSyncCallback listSyncCallback) {
                this.callback = listSyncCallback;
            }

            @Override
            public void run() {
                ListSyncCallback listSyncCallback = this.callback;
                listSyncCallback.manager.syncNext(listSyncCallback.keys);
            }
        }
    }

    /**
     * Listener for syncPosImage. An accepted, passing reply is handed to the host's POS
     * validation, and only PosValidateCallback marks the image SYNCED.
     */
    class PosCallback implements BaseDialogFragment3.UploadListener<UploadImageResponse> {

        final UploadImageWrapper wrapper;

        final ImageUploadManager manager;

        PosCallback(ImageUploadManager imageUploadManager, UploadImageWrapper uploadImageWrapper) {
            this.manager = imageUploadManager;
            this.wrapper = uploadImageWrapper;
        }

        @Override
        public void onFailure(String errorMsg) {
            // A transport failure, like a rejected code below, discards the image completely: the
            // view is reset, the file deleted and any map entry for its type removed.
            this.manager.fragment.hideLoader();
            this.wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
            this.wrapper.getImageView().setEnabled(true);
            this.wrapper.getImageView().reset();
            this.manager.images.remove(this.wrapper.getImageType());
            new File(this.wrapper.getImageName()).delete();
        }

        @Override
        public void onSuccess(UploadImageResponse body) {
            this.manager.fragment.hideLoader();
            if (body.getStatus().getCode().equalsIgnoreCase("image-success001") || body.getStatus().getCode().equalsIgnoreCase("200")) {
                Pair<Boolean, ImageParseResult> parseFaceAuthResponse = this.manager.parseFaceAuthResponse(body, this.wrapper);
                // A "2" result was already reset by the parser; a "1" result only shows the
                // message, and the wrapper keeps its SYNCING status.
                if (!parseFaceAuthResponse.first.booleanValue()) {
                    this.manager.fragment.showAlert(parseFaceAuthResponse.second.getMessage());
                    return;
                } else {
                    this.manager.host.validatePosImage(new PosValidateCallback(this));
                    return;
                }
            }
            this.manager.fragment.showAlert(body.getStatus().getMessage());
            this.wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
            this.wrapper.getImageView().setEnabled(true);
            this.wrapper.getImageView().reset();
            this.manager.images.remove(this.wrapper.getImageType());
            new File(this.wrapper.getImageName()).delete();
        }

        /**
         * The host's verdict on the POS image. onFail discards it and shows a message only when
         * one is given; onValidate sets posValidated and locks the image by clearing its click
         * listener.
         */
        class PosValidateCallback implements ReverificationConstants.PosImageValidateListener {

            final PosCallback callback;

            PosValidateCallback(PosCallback posCallback) {
                this.callback = posCallback;
            }

            @Override
            public void onFail(String option) {
                if (option != null) {
                    this.callback.manager.fragment.showAlert(option);
                }
                this.callback.wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                this.callback.wrapper.getImageView().setEnabled(true);
                this.callback.wrapper.getImageView().reset();
                this.callback.manager.images.remove(this.callback.wrapper.getImageType());
                new File(this.callback.wrapper.getImageName()).delete();
            }

            @Override
            public void onValidate() {
                this.callback.manager.posValidated = true;
                this.callback.wrapper.getImageView().setEnabled(true);
                this.callback.wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                this.callback.wrapper.getImageView().setOnClickListener(null);
            }
        }
    }
}
