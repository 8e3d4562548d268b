/*
 * Runs the point-of-sale photo flow. It looks for a locally kept photo under the app's files
 * directory, previews it or captures a new one with the face camera, saves an accepted capture as
 * a JPEG and uploads it as multipart form data. Control passes through dialogs and callbacks:
 * CapturePreviewListener, PosPreviewCallback and UploadCallback call back into this manager
 * through its public static accessors. Those accessors forward to the private methods and to the
 * shared previewDialog field. Every step carries the same activity, login id, access token and
 * result callback.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agile.imagesyncmodule.ImageUtil;
import com.zalmevex.agile.imagesyncmodule.ShowImageSyncPreviewDialog;
import com.zalmevex.agilelab.eactivation.R;
import com.cyvobex.kyc.data.models.ImageUploadResult;
import com.cyvobex.kyc.helpers.ShowPreviewDialogFaceAuth;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

public final class PosPhotoManager {
    public PosPhotoManager() {
    }

    private final long hoursSince(long ts) {
        // Whole hours elapsed since a millisecond timestamp. toHours truncates, so 8 h 59 min
        // counts as 8.
        return TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - ts);
    }
    private String buildImageName(String loginId) {
        // The name is the login id, the current millis and a fixed suffix, joined by underscores.
        // checkPendingImage later reads the millis back as the second underscore-separated part.
        return loginId + "_" + System.currentTimeMillis() + "_" + "pos_image.jpg";
    }
    private String buildPosDirPath(File filesDir) {
        // Every photo lives in one subdirectory of the app-private files directory, and saving,
        // checking and deleting all use this same path.
        return filesDir.getAbsolutePath() + File.separator + "pos_photo";
    }
    /**
     * The face-auth preview dialog built most recently by capturePosPhoto. UploadCallback reads it
     * to dismiss the dialog after a successful upload.
     */
    private ShowPreviewDialogFaceAuth previewDialog;
    /**
     * Checks for a pending unsaved pos photo while verification is not done yet:
     * a recent photo of the same login is previewed, otherwise a new one is captured.
     */
    public final void checkPendingImage(boolean isPosPhotoVerificationDone, FragmentActivity context, String loginId, String token, ResultCallback3<String, String> iCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loginId, "loginId");
        Intrinsics.checkNotNullParameter(token, "accessToken");
        Intrinsics.checkNotNullParameter(iCallback, "iCallback");
        // Once verification is done, nothing happens and the callback is not called.
        if (isPosPhotoVerificationDone) {
            return;
        }
        //check if image file exist locally
        File fireDir = context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(fireDir, "fireDir");
        String fileDirPath = buildPosDirPath(fireDir);
        File fileDir = new File(fileDirPath);
        if (fileDir.exists() && fileDir.listFiles() != null && fileDir.listFiles().length > 0) {
            // Only the first file that listFiles returns is examined.
            File posImage = fileDir.listFiles()[0];
            //check if hours is passed yet or user has local image but different id
            // if yes, delete whole file
            // if no, show preview dialog
            long timeStamp =
                    Long.parseLong((String) StringsKt.split(posImage.getName(), new String[]{"_"}, false, 0).get(1));
            // A stored photo is reused only if it belongs to this login and is at most 8 whole
            // hours old. For example, a photo taken 8 h 30 min ago still qualifies, but one taken
            // 9 h ago does not, and in that case the whole directory is removed before a new
            // capture.
            if (StringsKt.startsWith(posImage.getName(), loginId + "_", false) && hoursSince(timeStamp) <= 8) {
                Intrinsics.checkNotNullExpressionValue(posImage, "posImage");
                showPosPreview(context, posImage, loginId, token, iCallback);
            } else {
                deleteRecursively(fileDir);
                capturePosPhoto(context, loginId, token, iCallback);
            }
        } else {
            capturePosPhoto(context, loginId, token, iCallback);
        }
    }
    private void capturePosPhoto(FragmentActivity context, String loginId, String token, ResultCallback3<String, String> iCallback) {
        // Launches the face capture with the given flags and an on-screen message from resources.
        // On success, the base64 image appears in a preview dialog whose listener either saves it
        // or restarts the capture.
        FacePhotoCapture.Companion.launch(context, false, false, true,context.getString(R.string.pos_photo_display_msg), new FacePhotoCapture.FacePhotoCaptureCallback(){

            @Override
            public void onSuccess(String faceBase64) {
                if (faceBase64 != null) {
                    // Kept in the field so that the upload callback can dismiss this dialog later.
                    previewDialog = new ShowPreviewDialogFaceAuth(
                            context,
                            faceBase64, true, false,
                            context.getString(R.string.pos_photo_display_msg),
                            new CapturePreviewListener(PosPhotoManager.this, context, faceBase64, loginId, token, iCallback));
                    previewDialog.show();
                } else {
                    AlertDialogUtils.showOkDialog(context, "Not able to take pic. Please try again");
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
    private void showPosPreview(FragmentActivity context, File posImage, String loginId, String token,  ResultCallback3<String, String> iCallback) {
        // A stored photo gets its own preview dialog. Its callback either reports success directly
        // or deletes the directory and starts a new capture.
        new PosPreviewDialog(context, posImage, new PosPreviewCallback(context, PosPhotoManager.this, loginId, token, iCallback))
                .show();
    }
    /**
     * Deletes children depth-first, because File.delete removes a directory only when it is empty.
     * It then deletes the given file or directory and returns whether that last delete succeeded.
     */
    private boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            for (File child : fileOrDirectory.listFiles()) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
        }
        return fileOrDirectory.delete();
    }
    private void savePosImage(FragmentActivity context, String faceBase64, String loginId, String token, ResultCallback3<String, String> iCallback) {
        // UploadCallback dismisses this progress dialog on a network error, on a null result and
        // after a successful face-auth check.
        ProgressDialogUtils.showProgressDialog(context);
        File fireDir = context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(fireDir, "fireDir");
        String fileDirPath = buildPosDirPath(fireDir);
        String imageName = buildImageName(loginId);
        // The path joins the photo directory and a new timestamped name from buildImageName.
        File dir = new File(fileDirPath, imageName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Bitmap bitmap = ShowImageSyncPreviewDialog.stringToBitmap(faceBase64);
        ImageUtil.saveImage(bitmap, dir);
        // The upload starts right after the write, and the saved file stays on disk, where
        // checkPendingImage can find it later.
        uploadPosImage(dir, context, token, iCallback);
    }
    private void uploadPosImage(File imageFile, FragmentActivity context,  String token, ResultCallback3<String, String> iCallback) {
        String uploadUrl = "https://ecaf.service.example:9443/ecaf-commons/api/v2/image/upload-image";

        // Each upload builds its own client with a 30 s connect timeout and 60 s read and write
        // timeouts.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        EcafApiService2 ecafApiService = new EcafApiService2(context);
        // The access token is added to the headers from the service helper, and an explicit
        // multipart content type is added after them.
        HashMap headers = ecafApiService.buildHeaders(uploadUrl);
        headers.put("x-access-token", token);

        // Sends the image file with a random interaction id and fixed type fields. The parsed
        // ImageUploadResult goes to UploadCallback.
        AndroidNetworking.upload(uploadUrl)
                .addMultipartFile("imageValue", imageFile)
                .addMultipartParameter("interactionId", UUID.randomUUID().toString())
                .addMultipartParameter("imageType", "pos_image")
                .addMultipartParameter("latitude", "")
                .addMultipartParameter("longitude", "")
                .addMultipartParameter("imageSameAsPoa", "false")
                .addMultipartParameter("operation", "")
                .addMultipartParameter("lob", "prepaid")
                .addMultipartParameter("docType", "pos_image")
                .addMultipartParameter("documentType", "pos_image")
                .addMultipartParameter("captureTime", "" + System.currentTimeMillis())
                .addHeaders(headers)
                .addHeaders("Content-Type", "multipart/form-data")
                .doNotCacheResponse()
                .setPriority(Priority.IMMEDIATE)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsObject(ImageUploadResult.class, new UploadCallback(context, PosPhotoManager.this, iCallback));
    }
    /**
     * Returns a pair of a pass flag and a message. The check fails only when the liveness status
     * equals "2", ignoring case, and then uses the service's message or a default text. A missing
     * result section, any other status or an exception all count as a pass with an empty message.
     */
    private Pair<Boolean, String> evaluateFaceAuth(ImageUploadResult body) {
        try {
            ImageUploadResult.FaceAuthResults faceAuthResults = body.getFaceAuthResults();

            if (faceAuthResults == null) return new Pair(true, "");

            ImageUploadResult.LIVENESS liveness = faceAuthResults.getLIVENESS();
            String livenessStatus = liveness != null ? liveness.getStatus() : null;

            if (StringsKt.equals("2", livenessStatus, true)) {
                ImageUploadResult.LIVENESS livenessResult = faceAuthResults.getLIVENESS();
                String faceAuthMessage = livenessResult != null ? livenessResult.getFaceAuthMessage() : null;
                return new Pair<>(
                        false,
                        faceAuthMessage != null
                                ? faceAuthMessage
                                : "Please take is live image"
                );
            }

            return new Pair(true, "");
        } catch (Exception e) {
            e.printStackTrace();
            return new Pair(true, "");
        }
    }

    // Accessors used by the callback classes.
    public static final boolean deleteRecursiveFor(PosPhotoManager manager, File file) {
        return manager.deleteRecursively(file);
    }

    public static final ShowPreviewDialogFaceAuth getPreviewDialog(PosPhotoManager manager) {
        return manager.previewDialog;
    }

    public static final Pair evaluateFaceAuthFor(PosPhotoManager manager, ImageUploadResult result) {
        return manager.evaluateFaceAuth(result);
    }

    public static final String buildPosDirPathFor(PosPhotoManager manager, File file) {
        return manager.buildPosDirPath(file);
    }

    public static final void savePosImageFor(PosPhotoManager manager, FragmentActivity activity, String faceBase64, String loginId, String token, ResultCallback3 callback) {
        manager.savePosImage(activity, faceBase64, loginId, token, callback);
    }

    public static final void setPreviewDialog(PosPhotoManager manager, ShowPreviewDialogFaceAuth dialog) {
        manager.previewDialog = dialog;
    }

    public static final void capturePosPhotoFor(PosPhotoManager manager, FragmentActivity activity, String loginId, String token, ResultCallback3 callback) {
        manager.capturePosPhoto(activity, loginId, token, callback);
    }
}
