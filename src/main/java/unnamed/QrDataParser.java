package unnamed;

import android.util.Xml;

import com.zalmevex.agilelab.eactivation.beans.QRSIMBean;
import com.zalmevex.agilelab.nonAadhaar.ScannedAadhaarData;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.StringReader;

/**
 * Reads the QR codes scanned in the postpaid form: the Aadhaar card's PrintLetterBarcodeData
 * element (its attributes) and a SIM pack's code (simNo, imsiNo, mobileNo).
 */
public final class QrDataParser {

    private QrDataParser() {
    }

    /**
     * The attributes of the first element that has a simNo; fields stay unset (empty) when there
     * is none or the text is no XML.
     */
    public static QRSIMBean parseSimData(InputStream inputStream) {
        QRSIMBean bean = new QRSIMBean();
        bean.setSimNo("");
        bean.setImsiNo("");
        bean.setMobileNo("");
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getAttributeValue(null, "simNo") != null) {
                    bean.setSimNo(attr(parser, "simNo"));
                    bean.setImsiNo(attr(parser, "imsiNo"));
                    bean.setMobileNo(attr(parser, "mobileNo"));
                    break;
                }
            }
        } catch (Exception e) {
            ExceptionReporter.logDebug("eCaf", "QrDataParser >> SIM QR parse failed: " + e, true);
        }
        return bean;
    }

    /**
     * The attributes of the card's first element. Text that can't be read, or an element without
     * uid, name and pin code, gives STATUS_PARSE_ERROR.
     */
    /** The SIM pack's code as the butterfly connection form keeps it (its own SIM bean). */
    public static com.android.postpaid_jk.beans.QRSIMBean parse(InputStream inputStream) {
        QRSIMBean read = parseSimData(inputStream);
        com.android.postpaid_jk.beans.QRSIMBean bean = new com.android.postpaid_jk.beans.QRSIMBean();
        bean.setSimNo(read.getSimNo());
        bean.setImsiNo(read.getImsiNo());
        bean.setMobileNo(read.getMobileNo());
        return bean;
    }

    public static ScannedAadhaarData parseScannedAadhaar(String xml) {
        ScannedAadhaarData data = new ScannedAadhaarData();
        if (xml == null) {
            data.setStatusCode(ScannedAadhaarData.STATUS_PARSE_ERROR);
            return data;
        }
        String text = xml.trim();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(text));
            int event = parser.getEventType();
            while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                event = parser.next();
            }
            if (event != XmlPullParser.START_TAG) {
                data.setStatusCode(ScannedAadhaarData.STATUS_PARSE_ERROR);
                return data;
            }
            data.setUid(attr(parser, "uid"));
            data.setName(attr(parser, "name"));
            data.setGender(attr(parser, "gender"));
            data.setYob(attr(parser, "yob"));
            data.setDob(attr(parser, "dob"));
            data.setCareOf(attr(parser, "co"));
            data.setHouse(attr(parser, "house"));
            data.setStreet(attr(parser, "street"));
            data.setLandMark(attr(parser, "lm"));
            data.setLocality(attr(parser, "loc"));
            data.setVillage(attr(parser, "vtc"));
            data.setPostOffice(attr(parser, "po"));
            data.setDist(attr(parser, "dist"));
            data.setSubdist(attr(parser, "subdist"));
            data.setState(attr(parser, "state"));
            data.setPinCode(attr(parser, "pc"));
            boolean anyValue = !(data.getUid().isEmpty() && data.getName().isEmpty() && data.getPinCode().isEmpty());
            data.setStatusCode(anyValue ? ScannedAadhaarData.STATUS_SUCCESS : ScannedAadhaarData.STATUS_PARSE_ERROR);
        } catch (Exception e) {
            ExceptionReporter.logDebug("eCaf", "QrDataParser >> Aadhaar QR parse failed: " + e, true);
            data.setStatusCode(ScannedAadhaarData.STATUS_PARSE_ERROR);
        }
        return data;
    }

    private static String attr(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? "" : value.trim();
    }
}
