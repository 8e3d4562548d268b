/*
 * A stand-in for the face capture library's FaceCaptureActivity (capture.face.com.facelibrary), not
 * the library: it has no camera to capture a face with, so it ends at once with RESULT_CANCELED,
 * which the callers treat as a capture that did not happen.
 */
package capture.face.com.facelibrary.View;

import android.app.Activity;
import android.os.Bundle;

public class FaceCaptureActivity extends Activity {

    /** Extra asking for the captured image as a file path instead of base64 text. */
    public static final String KEY_NEED_URI = "need_uri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
