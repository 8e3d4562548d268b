/*
 * Turns an XML device response string into a flat string map, then into a DeviceResponse. parseXml
 * builds a DOM with external entities turned off and yields null on any error. parsePidData walks
 * the direct children of the first PidData element and copies selected attributes and text into a
 * HashMap under fixed keys, matching names without regard to case. toResponse reads that map,
 * derives a short code from dpId and mi through buildDeviceCode, and stamps the current time. Keys
 * missing from the map reach DeviceResponse as null.
 */
package unnamed;

import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kotlin.text.StringsKt;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class DeviceResponseParser {
   /**
    * Any exception from the factory, the builder or parsing yields null instead of propagating, so
    * callers must check the result.
    */
   private final Document parseXml(String xmlString) {
      Document document;
      try {
         DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
         // Keep the parser from loading external entities
         setFeatureIfSupported(f, "http://xml.org/sax/features/external-general-entities", false);
         setFeatureIfSupported(f, "http://xml.org/sax/features/external-parameter-entities", false);
         // Entity references stay as reference nodes in the tree instead of being replaced with
         // their content.
         f.setExpandEntityReferences(false);
         DocumentBuilder b = f.newDocumentBuilder();
         InputSource s = new InputSource();
         s.setCharacterStream(new StringReader(xmlString));
         document = b.parse(s);
      } catch (Exception e) {
         e.toString();
         document = null;
      }

      return document;
   }

   /**
    * setFeature raises ParserConfigurationException for features the underlying parser does not
    * know; catching it lets parsing go ahead with that feature at its default.
    */
   private static void setFeatureIfSupported(DocumentBuilderFactory factory, String feature, boolean value) {
      try {
         factory.setFeature(feature, value);
      } catch (Exception ignored) {
         // the parser does not know this feature
      }
   }

   /**
    * Never throws: an exception partway through ends the walk and returns whatever keys were
    * stored so far. A later match for the same key overwrites an earlier one.
    */
   public final HashMap<String, String> parsePidData(String deviceResponse) {
      HashMap<String, String> deviceMap = new HashMap<>();
      try {
         Document document = this.parseXml(deviceResponse);
         // Unparsable input gives an empty map, not an exception.
         if (document == null) {
            return deviceMap;
         }

         // item(0) is null when no PidData tag exists, so getChildNodes throws and the catch
         // returns the empty map.
         NodeList deviceResponseNode = document.getElementsByTagName("PidData").item(0).getChildNodes();
         int length = deviceResponseNode.getLength();
         for (int i = 0; i < length; i++) {
            Node temp = deviceResponseNode.item(i);
            // Child nodes include whitespace text nodes, whose name is #text, so they match no
            // branch and are passed over.
            String nodeName = deviceResponseNode.item(i).getNodeName();
            // Each Param child is matched on its name attribute, and its value attribute is stored
            // under the fixed key spelling; for example, name="TXNID" value="7" gives txnId=7
            // because the comparison ignores case.
            if (StringsKt.equals(nodeName, "CustOpts", true)) {
               NodeList deviceResponseNodeChild = temp.getChildNodes();
               int childLength = deviceResponseNodeChild.getLength();
               for (int childIndex = 0; childIndex < childLength; childIndex++) {
                  Node paramNode = deviceResponseNodeChild.item(childIndex);
                  if (StringsKt.equals(paramNode.getNodeName(), "Param", true)) {
                     NamedNodeMap attr = paramNode.getAttributes();
                     for (int attrIndex = 0; attrIndex < attr.getLength(); attrIndex++) {
                        if (StringsKt.equals(attr.item(attrIndex).getNodeName(), "name", true)) {
                           if (StringsKt.equals(attr.item(attrIndex).getNodeValue(), "txnId", true)) {
                              String value = attr.getNamedItem("value").getNodeValue();
                              deviceMap.put("txnId", value);
                           } else if (StringsKt.equals(attr.item(attrIndex).getNodeValue(), "txnStatus", true)) {
                              String value = attr.getNamedItem("value").getNodeValue();
                              deviceMap.put("txnStatus", value);
                           } else if (StringsKt.equals(attr.item(attrIndex).getNodeValue(), "responseCode", true)) {
                              String value = attr.getNamedItem("value").getNodeValue();
                              if (value != null) {
                                 deviceMap.put("responseCode", value);
                              }
                           }
                        }
                     }
                  }
               }
            } else if (StringsKt.equals(nodeName, "Resp", true)) {
               // Only the listed attribute names are kept, each under a fixed key spelling
               // whatever its case in the XML.
               NamedNodeMap attributes = temp.getAttributes();
               for (int k = 0; k < attributes.getLength(); k++) {
                  String attributeName = attributes.item(k).getNodeName();
                  if (StringsKt.equals(attributeName, "errCode", true)) {
                     String value = attributes.item(k).getNodeValue();
                     if (value != null) {
                        deviceMap.put("errCode", value);
                     }
                  } else if (StringsKt.equals(attributeName, "errInfo", true)) {
                     String value = attributes.item(k).getNodeValue();
                     if (value != null) {
                        deviceMap.put("errInfo", value);
                     }
                  } else if (StringsKt.equals(attributeName, "fType", true)) {
                     deviceMap.put("fType", attributes.item(k).getNodeValue().toString());
                  } else if (StringsKt.equals(attributeName, "fType", true)) {
                     deviceMap.put("fType", attributes.item(k).getNodeValue().toString());
                  } else if (StringsKt.equals(attributeName, "pType", true)) {
                     deviceMap.put("pType", attributes.item(k).getNodeValue().toString());
                  } else if (StringsKt.equals(attributeName, "pType", true)) {
                     deviceMap.put("pType", attributes.item(k).getNodeValue().toString());
                  } else if (StringsKt.equals(attributeName, "iType", true)) {
                     deviceMap.put("iType", attributes.item(k).getNodeValue().toString());
                  } else if (StringsKt.equals(attributeName, "iType", true)) {
                     deviceMap.put("iType", attributes.item(k).getNodeValue().toString());
                  }
               }
            } else if (StringsKt.equals(nodeName, "DeviceInfo", true)) {
               // These attributes feed toResponse, and dpId and mi also feed buildDeviceCode.
               NamedNodeMap attributes = temp.getAttributes();
               for (int k = 0; k < attributes.getLength(); k++) {
                  String attributeName = attributes.item(k).getNodeName();
                  if (StringsKt.equals(attributeName, "dc", true)) {
                     deviceMap.put("dc", attributes.item(k).getNodeValue().toString());
                  } else if (StringsKt.equals(attributeName, "dpId", true)) {
                     deviceMap.put("dpId", attributes.item(k).getNodeValue().toString());
                  } else if (StringsKt.equals(attributeName, "rdsId", true)) {
                     deviceMap.put("rdsId", attributes.item(k).getNodeValue().toString());
                  } else if (StringsKt.equals(attributeName, "rdsVer", true)) {
                     deviceMap.put("rdsVer", attributes.item(k).getNodeValue().toString());
                  } else if (StringsKt.equals(attributeName, "mi", true)) {
                     deviceMap.put("mi", attributes.item(k).getNodeValue().toString());
                  } else if (StringsKt.equals(attributeName, "mc", true)) {
                     deviceMap.put("mc", attributes.item(k).getNodeValue().toString());
                  }
               }
            } else if (StringsKt.equals(nodeName, "Skey", true) && temp.getAttributes().getLength() > 0) {
               // Skey is taken only when it has at least one attribute. Upper-casing ci with the
               // English locale keeps the result independent of the default locale.
               String textContent = temp.getTextContent();
               deviceMap.put("Skey", textContent);
               // If the attributes lack ci, getNamedItem returns null and the exception ends the
               // walk with Skey already stored.
               String ci = temp.getAttributes().getNamedItem("ci").getNodeValue();
               Locale locale = Locale.ENGLISH;
               deviceMap.put("ci", ci.toUpperCase(locale));
            } else if (StringsKt.equals(nodeName, "Hmac", true)) {
               // Unlike Skey and Data, Hmac is taken whether or not it has attributes.
               String textContent = temp.getTextContent();
               deviceMap.put("Hmac", textContent);
            } else if (StringsKt.equals(nodeName, "Data", true) && temp.getAttributes().getLength() > 0) {
               // type is stored before Data, so a Data element with attributes but no type
               // attribute stores neither key.
               deviceMap.put("type", temp.getAttributes().getNamedItem("type").getNodeValue().toString());
               String textContent = temp.getTextContent();
               deviceMap.put("Data", textContent);
            }
         }
      } catch (Exception e) {
      }

      return deviceMap;
   }

   /**
    * Reads the map built by parsePidData; any absent key becomes a null field. The timestamp is
    * the current instant, formatted in the default time zone.
    */
   public final DeviceResponse toResponse(HashMap<String, String> deviceResponse) {
      DateFormat dfm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
      long currentTimeMillis = System.currentTimeMillis();
      Date date = new Date(currentTimeMillis);
      String Skey = deviceResponse.get("Skey");
      String base64Data = deviceResponse.get("Data");
      String hmac = deviceResponse.get("Hmac");
      String udc = this.buildDeviceCode(deviceResponse);
      String dpId = deviceResponse.get("dpId");
      String rdsId = deviceResponse.get("rdsId");
      String rdsVer = deviceResponse.get("rdsVer");
      String dc = deviceResponse.get("dc");
      String mc = deviceResponse.get("mc");
      String mi = deviceResponse.get("mi");
      String ci = deviceResponse.get("ci");
      String ts = dfm.format(date);
      // Replacing the space turns the yyyy-MM-dd HH:mm:ss text into yyyy-MM-ddTHH:mm:ss; false
      // makes the match case-sensitive.
      ts = StringsKt.replace(ts, " ", "T", false);
      return new DeviceResponse(Skey, base64Data, hmac, udc, dpId, rdsId, rdsVer, dc, mc, mi, ci, "2", ts, "FID");
   }

   // First five characters of dpId and mi, each taken whole when shorter
   private final String buildDeviceCode(Map<String, String> deviceResponse) {
      // Example: dpId "ABCDEFG" and mi "XY" give "ABCDE" followed by "XY", that is "ABCDEXY"; a
      // null part is skipped.
      String sortdpId = deviceResponse.get("dpId");
      String sortdmi = deviceResponse.get("mi");
      StringBuilder udc = new StringBuilder();
      if (sortdpId != null) {
         if (sortdpId.length() >= 5) {
            udc.append(sortdpId.substring(0, 5));
         } else {
            udc.append(sortdpId);
         }
      }

      if (sortdmi != null) {
         if (sortdmi.length() >= 5) {
            udc.append(sortdmi.substring(0, 5));
         } else {
            udc.append(sortdmi);
         }
      }

      String built = udc.toString();
      String code = "";
      // When both parts are null or empty, built is empty and the result stays "".
      if (!Intrinsics.areEqual(built, "")) {
         code = udc.toString();
      }

      return code;
   }
}
