/*
 * Runs on-device Firebase ML text recognition on a captured document bitmap and reports the
 * outcome through ResultCallback. Recognition is skipped unless CameraLauncher.ocrAllCards is set
 * or the card is an Aadhaar, voter or driving-licence type. Results arrive asynchronously on the
 * task's success or failure listener. Unreadable text asks the user to recapture and reports
 * false, while success wraps the recognized text in a CapturedDocument. Skipped types and
 * recognition failures both report true with a null document.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.google.gson.Gson;
import com.library.applicationcontroller.activity.CameraViewNew;
import com.library.applicationcontroller.constants.TypeCard;

import java.util.Arrays;

public class OcrProcessor {
    private final CameraViewNew cameraView;
    /**
     * Overwritten on each recognizeCard call; holds the latest image handed to the recognizer.
     */
    private FirebaseVisionImage visionImage;
    private final FirebaseVisionTextRecognizer recognizer;

    public OcrProcessor(CameraViewNew cameraView) {
        this.cameraView = cameraView;
        recognizer = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }

    public void recognizeCard(final TypeCard cardTypeValue, Bitmap bitmap, final ResultCallback callback) {


        if (!CameraLauncher.ocrAllCards && cardTypeValue != TypeCard.AADHAAR_CARD &&
                cardTypeValue != TypeCard.VOTER_CARD && cardTypeValue != TypeCard.DRIVING_LICENSE) {
            callback.onResult(true, null);
            return;
        }

        Logger5.log("doOCRFromBitmap");
        visionImage = FirebaseVisionImage.fromBitmap(bitmap);
        recognizer.processImage(visionImage).addOnSuccessListener(new OnSuccessListener<FirebaseVisionText>() {
            @Override
            public void onSuccess(FirebaseVisionText visionText) {
                Logger5.log(visionText.getText());
                Logger5.log(new Gson().toJson(visionText));

                // Text failing Logger5.isValidText is treated as a blurred capture: the user sees
                // a message and the callback gets false.
                if (!Logger5.isValidText(visionText.getText())) {
                    cameraView.showMessage("Image is blur. Capture clear image of document again.");
                    callback.onResult(false, null);
                } else {
                    // The angle of each block's first edge, from corner 0 to corner 1, is only
                    // logged and does not affect the result.
                    for (FirebaseVisionText.TextBlock blocks : visionText.getTextBlocks()) {
                        if (blocks.getCornerPoints() != null && blocks.getCornerPoints().length > 1) {
                            Point[] cornerPoints = blocks.getCornerPoints();
                            Logger5.log(Arrays.toString(cornerPoints));
                            float angle = computeAngle(cornerPoints[0], cornerPoints[1]);
                            Logger5.log("angle: " + angle);
                        }
                    }

                    callback.onResult(true, new CapturedDocument(visionText));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger5.log("onFailure");
                e.printStackTrace();
                Logger5.showToast(cameraView.getApplicationContext(), "Error: " + e.getMessage());
                callback.onResult(true, null);
            }
        });

    }

    /**
     * Direction from p1 to p2 in degrees, shifted into the range 0 to 360. From (0,0) to (10,10)
     * atan2 gives 45; to (10,-10) it gives -45, which is returned as 315.
     */
    private float computeAngle(Point p1, Point p2) {
        float deltaY = p2.y - p1.y;
        float deltaX = p2.x - p1.x;
        float angleInDegree = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
        if (angleInDegree < 0) {
            angleInDegree += 360;
        }
        return angleInDegree;
    }

    public interface ResultCallback {
        void onResult(boolean status, CapturedDocument capturedDocument);
    }


}
