package unnamed;

/**
 * The OCR scan as the KYC screens hear of it: the result read from the document, or why the scan
 * failed. An OcrResultListener is what the document uploader reports to; its errors arrive as
 * onFailure.
 */
public final class OcrScanClient {

    private OcrScanClient() {
    }

    public interface OcrResultListener extends ImageDocumentUploader.ResultListener {

        void onFailure(String message);

        @Override
        void onSuccess(OcrResponse ocrResponse);

        @Override
        default void onError(String msg) {
            onFailure(msg);
        }
    }
}
