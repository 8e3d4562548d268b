/*
 * Runs face detection on camera frames and fires onSuccess(true) once a single face has passed the
 * framing checks and then blinked. processFrame hands each frame to FaceDetectorHelper, whose
 * success callback runs validateFace, or only a one-face check when detectionEnabled is false, and
 * then checkBlink. blinkStage carries over between frames, and once blinkDetected is set, every
 * later frame is dropped before detection. detectInImage is a separate one-shot path that returns
 * all faces with the frame's bitmap and applies no checks.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import facedetector.utils.CaptureLayerView

class FaceCaptureDetector(
    private val context: Context,
    private val circleView: CaptureLayerView,
    private val onSuccess: (Boolean) -> Unit,
    val onFrameProcessed: (isFaceDetected: Boolean) -> Unit,
) {

    companion object {
        /**
         * setScale rejects any pair in which either factor is 0.1 or less, so the previous factors
         * stay in use.
         */
        private const val MIN_SCALE = 0.1
        /**
         * An eye counts as open above 0.85 and as closed below 0.15; values in between leave
         * blinkStage where it is.
         */
        private const val EYE_LEFT_C1 = 0.85f
        private const val EYE_LEFT_C2 = 0.15f
        private const val EYE_RIGHT_C1 = 0.85f
        private const val EYE_RIGHT_C2 = 0.15f
        /**
         * Both c() and d() must lie strictly between -20 and 20, so a value of exactly 20 is
         * rejected.
         */
        private const val HEAD_EULER_ANGLE = 20f
        /**
         * The face height must fall between 20% and 80% of the scaled square height; with a scaled
         * height of 500, heights from 100 to 400 pass.
         */
        private const val HEAD_TOP_C1 = 0.2f
        private const val HEAD_BOTTOM_C2 = 0.8f
    }

    /**
     * At 1.0 the square's coordinates are compared with the face rectangle unchanged until
     * setScale succeeds.
     */
    private var scaleX = 1.0
    private var scaleY = 1.0
    private val faceDetector = FaceDetectorHelper()
    var detectionEnabled = true
    /**
     * Nothing in this class sets this back to false, so frames stay ignored until outside code
     * clears it.
     */
    var blinkDetected = false
    /**
     * Stage 0 waits for both eyes open, 1 for both closed, and 2 for both open again.
     */
    private var blinkStage = 0

    fun detectInImage(
        cameraFrame: CameraFrame?,
        onSuccess: (List<Face>, Bitmap) -> Unit,
        onError: (String) -> Unit,
    ) {
        // When the frame or its data is null, neither callback is called.
        if (cameraFrame != null && cameraFrame.data != null) {
            val ML_Input = toInputImage(cameraFrame)
            faceDetector.detectFaces(
                toInputImage(cameraFrame), {
                    // The faces come back together with ML_Input's bitmap, and a failure reaches
                    // the caller only as a fixed message after the cause is logged.
                    onSuccess(it, ML_Input.bitmap)
                }, {
                    FaceImageUtil.log("error detecting face in image,error: ${it.message}")
                    onError("Error processing image. Please try again")
                }
            )
        }
    }

    private fun toInputImage(cameraFrame: CameraFrame): InputImage {
        // Both callers check data for null before calling, so the !! does not fail on their paths.
        return InputImage.fromByteArray(cameraFrame.data!!, extractFrameMetadata(cameraFrame))
    }

    fun setScale(scaleX: Double, scaleY: Double) {
        // The comparisons are strict, so setScale(0.1, 2.0) changes neither factor.
        if (scaleX > MIN_SCALE && scaleY > MIN_SCALE) {
            this.scaleX = scaleX
            this.scaleY = scaleY
        }
    }

    fun processFrame(cameraFrame: CameraFrame) {
        detectFaces(cameraFrame)
    }

    private fun detectFaces(cameraFrame: CameraFrame) {
        if (blinkDetected) return
        if (cameraFrame.data == null) return
        val ML_Input = toInputImage(cameraFrame)
            faceDetector.detectFaces(
                ML_Input, onSuccess = { faces ->
                    synchronized(this@FaceCaptureDetector) {
                        // This reports a successful detection pass even when the list holds zero
                        // faces.
                        onFrameProcessed(true)
                        if (detectionEnabled) {
                            validateFace(faces)
                        } else if (faces.size == 1) {
                            circleView.c(true)
                            checkBlink(faces[0])
                        }
                    }
                },
                onError = {
                    onFrameProcessed(false)
                    FaceImageUtil.log("error detecting face,error: ${it.message}")
                })
    }

    private fun extractFrameMetadata(cameraFrame: CameraFrame): FrameMetadata {
        // The rotation is passed as quarter turns, so 270 degrees becomes 3.
        return FrameMetadata.Builder().e(cameraFrame.size.b())
            .c(cameraFrame.size.a()).b(cameraFrame.format)
            .d(cameraFrame.rotation / 90).a()
    }

    private fun validateFace(faces: List<Face>) {
        // c(false) comes first so that every early return below leaves it at false, and only a
        // fully accepted face reaches c(true).
        circleView.c(false)
        if (faces.size != 1) return
        val face = faces[0]
        val circleRect = circleView.getSquareRect()
        val widthCircle = (circleRect.right - circleRect.left)
        // Only the height is scaled and used in the size check, while widthCircle is just logged.
        val heightCircle = (circleRect.bottom * scaleY) - (circleRect.top * scaleY)
        val faceRect = face.a()
        val faceHeight = faceRect.bottom - faceRect.top

        FaceImageUtil.log("width_height_circle, $widthCircle,$heightCircle")
        FaceImageUtil.log("width_height_left, ${faceRect.left},${(circleRect.left * scaleX)}")
        FaceImageUtil.log("width_height_right, ${faceRect.right},${(circleRect.right * scaleX)}")
        FaceImageUtil.log("width_height_top, ${faceRect.top},${(circleRect.top * scaleY)}")
        FaceImageUtil.log("width_height_bottom, ${faceRect.bottom},${(circleRect.bottom * scaleY)}")

        // Each edge of the face must sit inside the scaled square; with circleRect.left = 100 and
        // scaleX = 2, a face whose left edge is 150 is rejected.
        if (faceRect.left < (circleRect.left * scaleX)) return
        if (faceRect.top < (circleRect.top * scaleY)) return
        if (faceRect.right > (circleRect.right * scaleX)) return
        if (faceRect.bottom > (circleRect.bottom * scaleY)) return
        val c = face.c()
        val d = face.d()

        if (c > -HEAD_EULER_ANGLE && c < HEAD_EULER_ANGLE && d > -HEAD_EULER_ANGLE && d < HEAD_EULER_ANGLE) {
            if (faceHeight < HEAD_TOP_C1 * heightCircle) {
                return
            } else if (faceHeight > HEAD_BOTTOM_C2 * heightCircle) {
                return
            }
        } else {
            return
        }
        circleView.c(true)
        checkBlink(face)
    }

    private fun checkBlink(face: Face) {
        val leftEYE = face.f()
        val rightEYE = face.g()

        // -1 means the eye-open probability was not computed
        if (leftEYE == -1.0f || rightEYE == -1.0f) return

        // With eye values 0.9/0.9, then 0.1/0.1, then 0.9/0.9 on three frames, the stage goes
        // 0→1→2 and then reports a blink.
        when (blinkStage) {
            0 -> {
                // Both eyes open
                if (leftEYE > EYE_LEFT_C1 && rightEYE > EYE_RIGHT_C1) {
                    blinkStage = 1
                }
            }

            1 -> {
                // Both eyes closed
                if (leftEYE < EYE_LEFT_C2 && rightEYE < EYE_RIGHT_C2) {
                    blinkStage = 2
                }
            }

            2 -> {
                // Blink detected
                if (leftEYE > EYE_LEFT_C1 && rightEYE > EYE_RIGHT_C1) {
                    FaceImageUtil.log("BlinkTracker blink occurred!")
                    // The stage resets to 0, and blinkDetected makes detectFaces skip all further
                    // frames.
                    blinkStage = 0
                    blinkDetected = true
                    onSuccess(true)
                }
            }
        }
    }
}
