package unnamed;

import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData;

/**
 * Reads an Aadhaar card's QR code (its PrintLetterBarcodeData element) into the butterfly form's
 * scanned-data bean, through QrDataParser.
 */
public final class AadhaarQrParser {

    private AadhaarQrParser() {
    }

    /** The card's fields, or a bean whose status code is STATUS_PARSE_ERROR when the code can't be read. */
    public static ScannedAadhaarData parse(String code) {
        com.zalmevex.agilelab.nonAadhaar.ScannedAadhaarData read = QrDataParser.parseScannedAadhaar(code);
        ScannedAadhaarData data = new ScannedAadhaarData();
        data.setUid(read.getUid());
        data.setName(read.getName());
        data.setGender(read.getGender());
        data.setDob(read.getDob());
        data.setCareOf(read.getCareOf());
        data.setHouse(read.getHouse());
        data.setStreet(read.getStreet());
        data.setLandMark(read.getLandMark());
        data.setLocality(read.getLocality());
        data.setDist(read.getDist());
        data.setSubdist(read.getSubdist());
        data.setState(read.getState());
        data.setPinCode(read.getPinCode());
        data.setStatusCode(read.getStatusCode() == com.zalmevex.agilelab.nonAadhaar.ScannedAadhaarData.STATUS_SUCCESS
                ? ScannedAadhaarData.STATUS_SUCCESS : ScannedAadhaarData.STATUS_PARSE_ERROR);
        return data;
    }
}
