package com.zalmevex.agilelabs.prepaid.utils;

import android.util.Xml;

import com.zalmevex.agilelabs.prepaid.model.QRSIMBean;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.StringReader;

/**
 * Reads the XML that the scanned QR codes hold: the SIM kit's code (simNo, imsiNo and mobileNo
 * attributes) and the Aadhaar card's (attributes of its first element).
 */
public class XMLPullParserHandler {

    private XMLPullParserHandler() {
    }

    /**
     * The attributes of the first element that has a simNo; fields stay unset when there is none
     * or the text is no XML.
     */
    public static QRSIMBean parse(InputStream inputStream) {
        QRSIMBean bean = new QRSIMBean();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getAttributeValue(null, "simNo") != null) {
                    bean.setSimNo(parser.getAttributeValue(null, "simNo"));
                    bean.setImsiNo(parser.getAttributeValue(null, "imsiNo"));
                    bean.setMobileNo(parser.getAttributeValue(null, "mobileNo"));
                    break;
                }
            }
        } catch (Exception e) {
            Utils.log("QR parse failed: " + e);
        }
        return bean;
    }

    /**
     * A code that is no XML but exactly 12 digits is the bare Aadhaar number. Any other text that
     * can't be read, or an element without any of the card's attributes, gives STATUS_PARSE_ERROR.
     */
    public static ScannedAadhaarData ParseAadhaarData(String xml) {
        ScannedAadhaarData data = new ScannedAadhaarData();
        if (xml == null) {
            data.setStatusCode(ScannedAadhaarData.STATUS_PARSE_ERROR);
            return data;
        }
        String text = xml.trim();
        if (text.matches("\\d{12}")) {
            data.setUid(text);
            data.setStatusCode(ScannedAadhaarData.STATUS_SUCCESS);
            return data;
        }
        // A stray slash before the prolog ("</?xml") is a known fault of some cards' codes.
        if (text.contains("</?")) {
            text = text.replaceFirst("</\\?", "<?");
        }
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
            data.setGender(gender(attr(parser, "gender")));
            data.setYob(attr(parser, "yob"));
            data.setDob(attr(parser, "dob"));
            data.setCareOf(careOf(attr(parser, "co")));
            data.setGname(attr(parser, "gname"));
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
            Utils.log("Aadhaar QR parse failed: " + e);
            data.setStatusCode(ScannedAadhaarData.STATUS_PARSE_ERROR);
        }
        return data;
    }

    private static String attr(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? "" : value.trim();
    }

    /** M, F and T (or the words) become Male, Female and Transgender; others are kept. */
    private static String gender(String value) {
        switch (value.toLowerCase()) {
            case "m":
            case "male":
                return "Male";
            case "f":
            case "female":
                return "Female";
            case "t":
            case "o":
            case "other":
            case "transgender":
                return "Transgender";
            default:
                return value;
        }
    }

    /** Drops a leading S/O, D/O, W/O or C/O marker: "S/O: Ram" gives "Ram". */
    private static String careOf(String value) {
        return value.replaceFirst("^[SsDdWwCcHh]/?[Oo][:, ]\\s*", "").trim();
    }
}
