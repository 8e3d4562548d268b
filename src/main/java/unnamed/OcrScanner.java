package unnamed;

/**
 * The document OCR scan's outcome as the butterfly form receives it: the scanned text fields, or
 * the failure message. It is the uploader's listener under the form's own method names.
 */
public final class OcrScanner {

    private OcrScanner() {
    }

    public interface ResultListener extends ImageDocumentUploader.ResultListener {

        void onScanFailed(String message);

        void onScanSuccess(OcrResponse ocrResponse);

        @Override
        default void onSuccess(OcrResponse data) {
            onScanSuccess(data);
        }

        @Override
        default void onError(String msg) {
            onScanFailed(msg);
        }
    }
}
