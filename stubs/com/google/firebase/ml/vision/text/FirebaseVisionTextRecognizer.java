// A stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), not the library:
// there is no on-device text model here, so every image is answered at once as the library answers
// while its text model is not downloaded: the task fails (FirebaseMLException, code UNAVAILABLE).
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

public class FirebaseVisionTextRecognizer {

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forException(new Exception("Waiting for the text recognition model to be downloaded. Please wait."));
    }
}
