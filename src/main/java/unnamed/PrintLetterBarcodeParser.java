/*
 * Pulls simNo, imsiNo and mobileNo attributes from a PrintLetterBarcodeData element in an XML
 * stream into a result object, matching the element name case-insensitively. The result is
 * returned even when parsing stops on an error.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PrintLetterBarcodeParser {

    private static final String[] INVALID_VALUES = new String[]{null,"null","blank","NA","0","-","00","N/A","0-0","00-0","0-00",};

    public static PrintLetterBarcodeData parse(InputStream stream) {
        PrintLetterBarcodeData listOfEvents = new PrintLetterBarcodeData();
        XmlPullParserFactory parserFactory = null;
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            // With namespaces on, getAttributeValue(null, name) matches attributes that carry no
            // namespace prefix.
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();

            // A null encoding lets the parser detect the encoding from the stream.
            parser.setInput(stream, null);
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events. It is only dereferenced in the START_TAG case.
                String tagName = parser.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // If the element appears more than once, the later attributes overwrite
                        // earlier ones. An absent attribute sets the field to null.
                        if (tagName.equalsIgnoreCase("PrintLetterBarcodeData")) {
                            listOfEvents.setSimNo(parser.getAttributeValue(null, "simNo"));
                            listOfEvents.setImsiNo(parser.getAttributeValue(null, "imsiNo"));
                            listOfEvents.setMobileNo(parser.getAttributeValue(null, "mobileNo"));
                        }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // malformed or unreadable input keeps whatever was parsed so far
        }
        return listOfEvents;
    }

}
