/*
 * Turns an RD service's PID_DATA XML reply into a PIDDataClass in two calls made in order.
 * parseOtpRes parses the text into a DOM and walks the direct children of the first PidData
 * element. It copies chosen attributes and text into a flat map keyed by the Constants names.
 * convertHashMapToPIDBean then builds the bean from that map, adding a device code cut from dpId
 * and mi, fixed literals and the current time. Every key the map lacks reaches the bean as null.
 * The only field is a static constant, so one parser can serve any number of replies.
 */
package com.garnerex.core.biometric.pidblock;

import com.garnerex.core.biometric.utils.Constants;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the PID_DATA XML that an RD service returns after a fingerprint capture, and turns it into
 * the PIDDataClass that the biometric requests carry.
 */
public class PidOptionParser {

    /**
     * Matched case-insensitively like the other element names, but this one is spelled here rather
     * than taken from Constants.
     */
    private static final String DEVICE_INFO = "DeviceInfo";

    /**
     * Any failure, whether malformed text or a rejected document, comes back as null rather than
     * as an exception; parseOtpRes checks for it.
     */
    private Document stringToXML(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // With this feature on, a reply that carries a DOCTYPE fails to parse and ends as
                // null. A factory that does not know the feature throws, and that is ignored, so
                // parsing goes on without it.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputSource inputSource = new InputSource();
            inputSource.setCharacterStream(new StringReader(xml));
            return builder.parse(inputSource);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The attribute name matches in any case but is stored under the exact name passed in. If
     * several attributes match, the last one read wins, and a missing attribute adds no key.
     */
    private static void putAttribute(HashMap<String, String> map, NamedNodeMap attributes, String name) {
        for (int i = 0; i < attributes.getLength(); i++) {
            if (attributes.item(i).getNodeName().equalsIgnoreCase(name)) {
                map.put(name, attributes.item(i).getNodeValue());
            }
        }
    }

    /**
     * The Resp attributes (errCode, errInfo, fType), the DeviceInfo attributes, Skey with its ci,
     * Hmac and Data of the first PidData element, keyed as in Constants. An unreadable reply gives
     * an empty map.
     */
    public HashMap<String, String> parseOtpRes(String response) {
        HashMap<String, String> pidData = new HashMap<>();
        // A null reply is never parsed and gives the same empty map as an unreadable one.
        if (response == null) {
            return pidData;
        }
        Document document = stringToXML(response);
        if (document == null || document.getElementsByTagName(Constants.PIDDATA).getLength() == 0) {
            return pidData;
        }
        try {
            // Only the first PidData element is read, and only its direct children. Whitespace
            // text nodes between elements match no branch and are skipped.
            NodeList nodes = document.getElementsByTagName(Constants.PIDDATA).item(0).getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                String name = node.getNodeName();
                if (name.equalsIgnoreCase(Constants.RESP)) {
                    putAttribute(pidData, node.getAttributes(), Constants.ERRCODE);
                    putAttribute(pidData, node.getAttributes(), Constants.ERRINFO);
                    putAttribute(pidData, node.getAttributes(), Constants.FTYPE);
                } else if (name.equalsIgnoreCase(DEVICE_INFO)) {
                    for (String attribute : new String[]{Constants.DC, Constants.DPID, Constants.RDSID,
                            Constants.RDSVER, Constants.MI, Constants.MC}) {
                        putAttribute(pidData, node.getAttributes(), attribute);
                    }
                } else if (name.equalsIgnoreCase(Constants.SKEY)) {
                    pidData.put(Constants.SKEY, node.getTextContent());
                    // getNamedItem is case-sensitive, unlike putAttribute, so the ci attribute
                    // must be spelled exactly as in Constants to be picked up.
                    Node ci = node.getAttributes().getNamedItem(Constants.CI);
                    if (ci != null) {
                        // The English locale keeps the upper-casing independent of the device's
                        // language; under a Turkish locale, for example, i would become a dotted
                        // capital.
                        pidData.put(Constants.CI, ci.getNodeValue().toUpperCase(Locale.ENGLISH));
                    }
                } else if (name.equalsIgnoreCase(Constants.HMAC)) {
                    pidData.put(Constants.HMAC, node.getTextContent());
                } else if (name.equalsIgnoreCase(Constants.DATA)) {
                    pidData.put(Constants.DATA, node.getTextContent());
                }
            }
        } catch (Exception e) {
            // What was read before the fault is kept.
        }
        return pidData;
    }

    /**
     * The unique device code: the first five characters of dpId and of mi.
     */
    private static String uniqueDeviceCode(HashMap<String, String> pidData) {
        // Example: dpId "ABCDEFG" and mi "XY" give "ABCDE" plus "XY", that is "ABCDEXY". A missing
        // key adds nothing, so with both missing the code is an empty string.
        StringBuilder udc = new StringBuilder();
        for (String key : new String[]{Constants.DPID, Constants.MI}) {
            String value = pidData.get(key);
            if (value != null) {
                udc.append(value.length() >= 5 ? value.substring(0, 5) : value);
            }
        }
        return udc.toString();
    }

    /**
     * A fingerprint capture (service type 1, FMR) time-stamped now, as yyyy-MM-ddTHH:mm:ss.
     */
    public PIDDataClass convertHashMapToPIDBean(HashMap<String, String> pidData) {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe. Locale.US keeps the digits ASCII, and the time is in the device's default
        // zone with no offset written.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        // The argument order must follow PIDDataClass's constructor. Fields absent from the map
        // are passed as null, apart from the device code, which is at worst empty.
        return new PIDDataClass(
                pidData.get(Constants.SKEY),
                pidData.get(Constants.DATA),
                pidData.get(Constants.HMAC),
                uniqueDeviceCode(pidData),
                pidData.get(Constants.DPID),
                pidData.get(Constants.RDSID),
                pidData.get(Constants.RDSVER),
                pidData.get(Constants.DC),
                pidData.get(Constants.MC),
                pidData.get(Constants.MI),
                pidData.get(Constants.CI),
                "1",
                timestamp,
                "FMR");
    }
}
