package unnamed;

import com.google.firebase.ml.vision.text.FirebaseVisionText;

/**
 * What the on-device OCR read from a captured document. It travels with the image to the parse
 * and upload requests as the front or back OCR data.
 */
public class CapturedDocument {
    private final String text;
    private final transient FirebaseVisionText visionText;

    public CapturedDocument(FirebaseVisionText visionText) {
        this.visionText = visionText;
        this.text = visionText != null ? visionText.getText() : null;
    }

    /** The recognised text of the whole document. */
    public String getText() {
        return text;
    }

    public FirebaseVisionText getVisionText() {
        return visionText;
    }
}
