/*
 * Extracts a device serial number from a device-info XML string. It parses the string into a DOM
 * and walks DeviceInfo, then additional_info, then Param elements. Every failure is returned as
 * the string "-1" rather than thrown: null input, a parse error, or a missing element or
 * attribute. Callers therefore only need to compare against that value.
 */
package com.garnerex.core.biometric.pidblock;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kotlin.text.StringsKt;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoXmlParser {
  public static final DeviceInfoXmlParser INSTANCE = new DeviceInfoXmlParser();

  private DeviceInfoXmlParser() {
  }

  private final Document stringToXML(String xml) {
    Document document;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Reject DOCTYPE declarations where the parser supports it.
      try {
        // Not every DocumentBuilderFactory implementation knows this feature. An unsupported one
        // throws, which is ignored, and parsing goes on without it.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      } catch (Exception ignored) {
      }
      DocumentBuilder builder = factory.newDocumentBuilder();
      InputSource inputSource = new InputSource();
      inputSource.setCharacterStream(new StringReader(xml));
      document = builder.parse(inputSource);
    } catch (Exception e) {
      e.toString();
      // Null signals a parse failure; getSerialNumber maps it to "-1".
      document = null;
    }
    return document;
  }

  // Reads the "srno" param of the device info's additional_info, or "-1".
  public final String getSerialNumber(String deviceInfoXml) {
    if (deviceInfoXml == null) {
      return "-1";
    }
    try {
      Document docu = stringToXML(deviceInfoXml);
      if (docu == null) {
        return "-1";
      }
      // Only the first DeviceInfo element is read. If there is none, item(0) is null and the
      // resulting NullPointerException falls to the catch below.
      NodeList nodes = docu.getElementsByTagName("DeviceInfo").item(0).getChildNodes();
      int count = nodes.getLength();
      int loopCount1 = 0;

      while (loopCount1 < count) {
        int nodeIndex = loopCount1;
        loopCount1 += 1;
        // Names are matched case-insensitively here, so "Additional_Info" also matches. The
        // "Param" and "srno" checks below must match exactly.
        if (StringsKt.equals(nodes.item(nodeIndex).getNodeName(), "additional_info", true)) {
          NodeList valueNodeList = nodes.item(nodeIndex).getChildNodes();
          int valueNodeCount = valueNodeList.getLength();
          int loopCount2 = 0;
          while (loopCount2 < valueNodeCount) {
            int valueIndex = loopCount2;
            loopCount2 += 1;
            if (Intrinsics.areEqual(valueNodeList.item(valueIndex).getNodeName(), "Param")) {
              NamedNodeMap attr = valueNodeList.item(valueIndex).getAttributes();
              // A Param lacking a name or value attribute makes getNamedItem return null. The
              // exception then ends the whole search with "-1", even if a later Param holds srno.
              // Otherwise the first srno match wins.
              if (Intrinsics.areEqual(attr.getNamedItem("name").getNodeValue(), "srno")) {
                return attr.getNamedItem("value").getNodeValue().toString();
              }
            }
          }
        }
      }
      return "-1";
    } catch (Exception e) {
      return "-1";
    }
  }
}
