package unnamed;

/**
 * Result of a document capture started through CameraLauncher: whether an image was captured and
 * saved, the data read from it (the captured type), and the captured document; or the user left
 * the camera with back.
 */
public interface DocumentCaptureListener {

    void onDocumentCapture(boolean isCaptured, String capturedType, CapturedDocument document);

    void onBackPressed();
}
