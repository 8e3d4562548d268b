package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDBean;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the XML replies of an RD service: the PID_DATA of a capture (into a map, then a PIDBean)
 * and the DEVICE_INFO of the ValdaTor service (whether the device wants its password option).
 */
public class PidOptionParser {

    private static Document stringToXML(String xml) {
        if (xml == null) {
            return null;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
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

    private static void putAttributes(HashMap<String, String> map, NamedNodeMap attributes, String... names) {
        if (attributes == null) {
            return;
        }
        for (String name : names) {
            for (int i = 0; i < attributes.getLength(); i++) {
                if (attributes.item(i).getNodeName().equalsIgnoreCase(name)) {
                    map.put(name, attributes.item(i).getNodeValue());
                }
            }
        }
    }

    /**
     * The Resp attributes (errCode, errInfo, fType ...), the DeviceInfo attributes and serial number (srno), Skey with its
     * ci, Hmac and Data of the PidData reply. An unreadable reply gives an empty map.
     */
    public HashMap<String, String> parseOtpRes(String response) {
        HashMap<String, String> pidData = new HashMap<>();
        Document document = stringToXML(response);
        if (document == null || document.getElementsByTagName("PidData").getLength() == 0) {
            return pidData;
        }
        try {
            NodeList nodes = document.getElementsByTagName("PidData").item(0).getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                String name = node.getNodeName();
                if (name.equalsIgnoreCase("Resp")) {
                    putAttributes(pidData, node.getAttributes(), "errCode", "errInfo", "fCount", "fType", "nmPoints", "qScore");
                } else if (name.equalsIgnoreCase("DeviceInfo")) {
                    putAttributes(pidData, node.getAttributes(), "dc", "dpId", "rdsId", "rdsVer", "mi", "mc");
                    // the device's serial number: the "srno" Param of its additional_info
                    NodeList params = ((org.w3c.dom.Element) node).getElementsByTagName("Param");
                    for (int p = 0; p < params.getLength(); p++) {
                        if ("srno".equals(((org.w3c.dom.Element) params.item(p)).getAttribute("name"))) {
                            pidData.put("srno", ((org.w3c.dom.Element) params.item(p)).getAttribute("value"));
                        }
                    }
                } else if (name.equalsIgnoreCase("Skey")) {
                    pidData.put("Skey", node.getTextContent());
                    Node ci = node.getAttributes().getNamedItem("ci");
                    if (ci != null) {
                        pidData.put("ci", ci.getNodeValue());
                    }
                } else if (name.equalsIgnoreCase("Hmac")) {
                    pidData.put("Hmac", node.getTextContent());
                } else if (name.equalsIgnoreCase("Data")) {
                    pidData.put("Data", node.getTextContent());
                }
            }
        } catch (Exception e) {
            // What was read before the fault is kept.
        }
        return pidData;
    }

    /**
     * The PID block of a fingerprint capture (service type 2), time-stamped now as
     * yyyy-MM-ddTHH:mm:ss, with the unique device code made of the first five characters of dpId and
     * of mi.
     */
    public PIDBean convertHashMapToPIDBean(HashMap<String, String> pidData) {
        PIDBean pidBean = new PIDBean();
        pidBean.setServiceType("2");
        pidBean.setSkey(pidData.get("Skey"));
        pidBean.setPid(pidData.get("Data"));
        pidBean.setHmac(pidData.get("Hmac"));
        pidBean.setCi(pidData.get("ci"));
        pidBean.setRegisteredDeviceCode(pidData.get("dc"));
        pidBean.setRegisteredDeviceProviderCode(pidData.get("dpId"));
        pidBean.setRegisteredDeviceServiceID(pidData.get("rdsId"));
        pidBean.setRegisteredDeviceServiceVersion(pidData.get("rdsVer"));
        pidBean.setRegisteredDeviceModelID(pidData.get("mi"));
        pidBean.setRegisteredDevicePublicKeyCertificate(pidData.get("mc"));
        pidBean.setDeviceSerialNumber(pidData.get("srno"));
        StringBuilder udc = new StringBuilder();
        for (String key : new String[]{"dpId", "mi"}) {
            String value = pidData.get(key);
            if (value != null) {
                udc.append(value.length() >= 5 ? value.substring(0, 5) : value);
            }
        }
        pidBean.setUdc(udc.toString());
        pidBean.setPidTs(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        return pidBean;
    }

    /**
     * True when the DEVICE_INFO reply lists, among its additional_info params, one named like a
     * password whose value is set ("true", "Y" or "1").
     */
    public boolean isValdatorPasswordNeeded(String deviceInfo) {
        Document document = stringToXML(deviceInfo);
        if (document == null) {
            return false;
        }
        NodeList params = document.getElementsByTagName("Param");
        for (int i = 0; i < params.getLength(); i++) {
            Element param = (Element) params.item(i);
            String name = param.getAttribute("name");
            String value = param.getAttribute("value");
            if (name != null && name.toLowerCase(Locale.ENGLISH).contains("pass")
                    && ("true".equalsIgnoreCase(value) || "y".equalsIgnoreCase(value) || "1".equals(value))) {
                return true;
            }
        }
        return false;
    }
}
