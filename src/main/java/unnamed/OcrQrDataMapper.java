package unnamed;

import com.android.postpaid_jk.beans.OCRResult;
import com.android.postpaid_jk.beans.OcrQrDataBean;

/**
 * The snapshot of what OCR read from a document, kept so that the form can later tell which
 * fields the agent edited: names, care-of name, date of birth and address, copied field by field.
 */
public final class OcrQrDataMapper {

    private OcrQrDataMapper() {
    }

    /** Returns null for a null result. */
    public static OcrQrDataBean fromOcrResult(OCRResult result) {
        if (result == null) {
            return null;
        }
        OcrQrDataBean bean = new OcrQrDataBean();
        bean.setFirstName(result.getFirstName());
        bean.setMiddleName(result.getMiddleName());
        bean.setLastName(result.getLastName());
        bean.setDob(result.getDob());
        bean.setFatherFirstName(result.getCareOfFirstName());
        bean.setFatherMiddleName(result.getCareOfMiddleName());
        bean.setFatherLastName(result.getCareOfLastName());
        bean.setHouseNo(result.getHouseNo());
        bean.setStreetName(result.getStreet());
        bean.setLandmark(result.getLandmark());
        bean.setLocality(result.getLocality());
        bean.setPincode(result.getPincode());
        return bean;
    }
}
