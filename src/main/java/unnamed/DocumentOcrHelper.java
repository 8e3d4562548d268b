package unnamed;

/**
 * The re-verification form's reader of Aadhaar QR codes and address-proof OCR (the prepaid form
 * uses QROCRScanner for the same step). One instance serves the process; callers get it with
 * getInstance() and hand it a Callback for the results.
 */
public final class DocumentOcrHelper {

    private static final DocumentOcrHelper INSTANCE = new DocumentOcrHelper();

    private DocumentOcrHelper() {
    }

    public static DocumentOcrHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Receives the read data; implementations override only the results they use.
     */
    public interface Callback {
    }
}
