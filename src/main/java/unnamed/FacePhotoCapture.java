package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Takes a live photo of a face (the customer's or the POS's) and hands it back as Base64 JPEG
 * text. A plain stand-in for the face-capture library, not the library: it opens the device camera
 * through FacePhotoCaptureActivity, shows the hint as a toast, and has no face detection; the
 * automation and mode flags of the library have no effect here.
 */
public final class FacePhotoCapture {

    /** onSuccess gets the photo as Base64 text, or null when the camera gave no picture. */
    public interface Callback {
        void onSuccess(String image);

        void onFail();
    }

    public interface FacePhotoCaptureCallback extends Callback {
    }

    /** The library's Kotlin companion, as its Java callers reach it: launch is capture. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void launch(Activity activity, boolean isAutomation, boolean isCustomer, boolean isLivePhoto,
                           String hint, FacePhotoCaptureCallback callback) {
            capture(activity, isAutomation, isCustomer, isLivePhoto, hint, callback);
        }
    }

    /** The callback of the capture in progress; one capture runs at a time. */
    static Callback pending;

    private FacePhotoCapture() {
    }

    public static void capture(Activity activity, boolean isAutomation, boolean isCustomer, boolean isLivePhoto,
                               String hint, FacePhotoCaptureCallback callback) {
        takePhoto(activity, isAutomation, isCustomer, isLivePhoto, hint, callback);
    }

    public static void takePhoto(Activity activity, boolean isAutomation, boolean isCustomer, boolean isLivePhoto,
                                 String hint, Callback callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        pending = callback;
        if (hint != null && !hint.isEmpty()) {
            Toast.makeText(activity, hint, Toast.LENGTH_LONG).show();
        }
        activity.startActivity(new Intent(activity, FacePhotoCaptureActivity.class));
    }

    /** Hands the result to the waiting callback once, then forgets it. */
    static void deliver(String image, boolean failed) {
        Callback callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        if (failed) {
            callback.onFail();
        } else {
            callback.onSuccess(image);
        }
    }
}
