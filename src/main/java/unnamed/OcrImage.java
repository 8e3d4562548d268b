package unnamed;

import com.jalvono.airtel.ocr_library.DocType;

/**
 * One image to send to the OCR service: the file's path and the side of the document it shows.
 */
public class OcrImage {

    private final String imagePath;
    private final DocType docType;

    public OcrImage(String imagePath, DocType docType) {
        this.imagePath = imagePath;
        this.docType = docType;
    }

    public String getImagePath() {
        return imagePath;
    }

    /** The same path as getImagePath. */
    public String getPath() {
        return imagePath;
    }

    public DocType getDocType() {
        return docType;
    }
}
