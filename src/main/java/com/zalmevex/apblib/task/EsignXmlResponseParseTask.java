/*
 * Reads the status out of an e-sign XML reply and posts it with the raw XML and the mode as an
 * EsignXmlResponse. call() pulls events until the first EsignResp start tag and parses its status
 * attribute as an int. Any exception, including a missing or non-numeric status or a null input,
 * is caught and posts status -1. Exactly one event is posted per call.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.onboarding.response.EsignXmlResponse;
import com.zalmevex.apblib.util.BusProvider;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class EsignXmlResponseParseTask implements Callable<Void> {

    private static final String LOG_TAG = EsignXmlResponseParseTask.class.getSimpleName();

    /**
     * Response XML String
     */
    private String esignresponseXML;

    /**
     * Parse Mode - CAF or Form60
     */
    private UCID mode;

    /**
     * Constructor
     *
     * @param esignresponseXML esign response XML
     * @param mode CAF or Form60
     */
    public EsignXmlResponseParseTask(String esignresponseXML, UCID mode) {
        this.esignresponseXML = esignresponseXML;
        this.mode = mode;
    }

    /**
     * CAF or Form60 Mode
     */
    public enum UCID {
        /**
         * The mode is only carried into the posted EsignXmlResponse; this task does not branch on
         * it.
         */
        MODE_CAF, MODE_FORM60;
    }

    /**
     * Parses the status attribute of the EsignResp tag and posts the result
     */
    @Override
    public Void call() {
        try {
            XmlPullParser parser;

            // -1 marks "not found yet"; it is also the value posted when parsing fails or no
            // EsignResp tag exists.
            int status = -1;
            parser = XmlPullParserFactory.newInstance().newPullParser();
            // The string is encoded to UTF-8 bytes; the null encoding lets the parser take the
            // encoding from the document.
            parser.setInput(new ByteArrayInputStream(esignresponseXML.getBytes(StandardCharsets.UTF_8)), null);

            int event = parser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();

                if (event == XmlPullParser.START_TAG) {
                    // For example, an EsignResp tag with status="1" sets status to 1 and the loop
                    // stops on this event; a missing attribute makes parseInt throw, which lands
                    // in the catch.
                    if (tagName.equals("EsignResp")) {
                        status = Integer.parseInt(parser.getAttributeValue(null, "status"));
                    }
                }

                // A status attribute of exactly -1 does not stop the loop, so parsing goes on to
                // any later EsignResp tag.
                if (status != -1)
                    break;

                event = parser.next();
            }

            // Reached also when the document ends without an EsignResp tag, in which case status
            // is still -1.
            BusProvider.getInstance().post(new EsignXmlResponse(status, esignresponseXML, mode));
        } catch (Exception e) {
            e.printStackTrace();
            BusProvider.getInstance().post(new EsignXmlResponse(-1, esignresponseXML, mode));
        }

        return null;
    }
}
