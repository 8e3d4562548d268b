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

  private final Document stringToXML(String str) {
    Document document;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Reject DOCTYPE declarations where the parser supports it.
      try {
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      } catch (Exception ignored) {
      }
      DocumentBuilder builder = factory.newDocumentBuilder();
      InputSource inputSource = new InputSource();
      inputSource.setCharacterStream(new StringReader(str));
      document = builder.parse(inputSource);
    } catch (Exception e) {
      e.toString();
      document = null;
    }
    return document;
  }

  // Reads the "srno" param of the device info's additional_info, or "-1".
  public final String getSerialNumber(String str) {
    if (str == null) {
      return "-1";
    }
    try {
      Document docu = stringToXML(str);
      if (docu == null) {
        return "-1";
      }
      NodeList nodes = docu.getElementsByTagName("DeviceInfo").item(0).getChildNodes();
      int count = nodes.getLength();
      int loopCount1 = 0;

      while (loopCount1 < count) {
        int ii = loopCount1;
        loopCount1 += 1;
        if (StringsKt.equals(nodes.item(ii).getNodeName(), "additional_info", true)) {
          NodeList valueNodeList = nodes.item(ii).getChildNodes();
          int valueNodeCount = valueNodeList.getLength();
          int loopCount2 = 0;
          while (loopCount2 < valueNodeCount) {
            int ii2 = loopCount2;
            loopCount2 += 1;
            if (Intrinsics.areEqual(valueNodeList.item(ii2).getNodeName(), "Param")) {
              NamedNodeMap attr = valueNodeList.item(ii2).getAttributes();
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
