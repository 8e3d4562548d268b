// A stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), not the library:
// there is no on-device text model here, so every image is answered, at once and successfully,
// with no text found (empty text, no blocks).
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.ArrayList;

public class FirebaseVisionTextRecognizer {

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(new FirebaseVisionText("", new ArrayList<FirebaseVisionText.TextBlock>()));
    }
}
