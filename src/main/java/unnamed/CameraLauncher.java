/*
 * Starts the CameraViewNew document camera after checking the camera permission, first copying the
 * caller's card type, image URI, listener and flags into public static fields. The Intent carries
 * no extras, so these fields are the only record of the request, and they stay set until a later
 * launch overwrites them. The three launch methods differ in which crop and mode settings they
 * touch.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.library.applicationcontroller.activity.CameraViewNew;
import com.library.applicationcontroller.constants.TypeCard;

public class CameraLauncher {

    /**
     * Each launch method writes only part of this state. launch leaves modeFlag and cropUri as the
     * previous call set them, and launchWithOptions leaves cropUri. launchWithCrop sets every
     * field except ocrAllCards, which no method here sets.
     */
    public static DocumentCaptureListener listener;
    public static TypeCard typeCard;
    public static Uri imageUri;
    public static Uri cropUri;
    public static boolean captureFlag;
    public static boolean cropFlag;
    public static boolean modeFlag;
    public static boolean isTestMode;
    /** When false, only Aadhaar, voter and driving-licence cards are read by OCR. */
    public static boolean ocrAllCards;

    public static void launch(Activity activity,
                              TypeCard mTypeCard,
                              boolean captureFlag,
                              Uri uri,
                              DocumentCaptureListener mListener,
                              boolean isTestMode) throws Exception {
        // -1 is PackageManager.PERMISSION_DENIED. The check runs before any field is assigned, so
        // a refused call leaves the earlier state unchanged.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == -1) {
            throw new Exception("Camera Permission Not Present");
        }
        listener = mListener;
        typeCard = mTypeCard;
        imageUri = uri;
        // Plain launch always turns cropping off.
        cropFlag = false;
        CameraLauncher.isTestMode = isTestMode;
        CameraLauncher.captureFlag = captureFlag;
        activity.startActivity(new Intent(activity, CameraViewNew.class));
    }

    public static void launchWithOptions(Activity activity,
                                         TypeCard mTypeCard,
                                         boolean captureFlag,
                                         Uri uri,
                                         DocumentCaptureListener mListener,
                                         boolean isTestMode,
                                         boolean cropFlag,
                                         boolean modeFlag) throws Exception {

        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == -1) {
            throw new Exception("Camera Permission Not Present");
        }
        listener = mListener;
        typeCard = mTypeCard;
        imageUri = uri;
        CameraLauncher.cropFlag = cropFlag;
        CameraLauncher.modeFlag = modeFlag;
        CameraLauncher.isTestMode = isTestMode;
        CameraLauncher.captureFlag = captureFlag;
        activity.startActivity(new Intent(activity, CameraViewNew.class));
    }

    public static void launchWithCrop(Activity activity,
                                      TypeCard mTypeCard,
                                      boolean captureFlag,
                                      Uri mImageUri,
                                      Uri mCropUri,
                                      DocumentCaptureListener mListener,
                                      boolean isTestMode,
                                      boolean cropFlag) throws Exception {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == -1) {
            throw new Exception("Camera Permission Not Present");
        }
        listener = mListener;
        typeCard = mTypeCard;
        imageUri = mImageUri;
        CameraLauncher.cropFlag = cropFlag;
        cropUri = mCropUri;
        // Crop launches always clear modeFlag, so a prior launchWithOptions call with modeFlag
        // true does not carry into this one.
        modeFlag = false;
        CameraLauncher.isTestMode = isTestMode;
        CameraLauncher.captureFlag = captureFlag;
        activity.startActivity(new Intent(activity, CameraViewNew.class));
    }
}
