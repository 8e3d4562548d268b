/*
 * Runs Firebase ML Vision face detection on an image and passes the found faces or the exception
 * to caller callbacks; options and detector are created lazily on first use and then reused.
 */
package unnamed

import android.util.Log
import com.google.firebase.ml.vision.FirebaseVision

class FaceDetectorHelper {
    companion object {
        private val TAG = FaceDetectorHelper::class.java.simpleName
    }

    private val detectorOptions: FaceDetectorOptions by lazy {
        FaceDetectorOptions.Builder().setDetectionMode(2).setMinFaceSize(0.3F).enableTracking().build()
    }

    private val detector: FaceDetector by lazy { FirebaseVision.getInstance().getVisionFaceDetector(detectorOptions) }
    fun detectFaces(image: InputImage, onSuccess: (result: List<FaceInfo>) -> Unit,
                    onError: (exception: Exception) -> Unit) {

        // Asynchronous: the callbacks run from task listeners, and on failure the error callback
        // runs before the error is logged.
        detector.detectInImage(image)
            .addOnSuccessListener { result -> reportSuccess(onSuccess, result) }
            .addOnFailureListener { e -> reportError(onError, e) }
    }

    private fun reportSuccess(onSuccess: (result: List<FaceInfo>) -> Unit, result: List<FaceInfo>) {
        onSuccess(result)
    }

    private fun reportError(onError: (exception: Exception) -> Unit, e: Exception) {
        onError(e)
        Log.e(TAG, "Error processing images: ${e.toString()}")
    }
}
