/*
 * Turns a PidData XML string into a CaptureResponse. It walks the direct children of the first
 * PidData element and copies CustOpts, Resp, DeviceInfo, Skey, Hmac and Data into matching model
 * objects. stringToXML builds the DOM with external entities and external DTD loading switched
 * off, and returns null if parsing fails. parseOtpRes never throws: a null document gives an empty
 * CaptureResponse, and any exception during the walk stops it and returns the fields set so far.
 * Element and attribute names are compared with Constants values, ignoring case.
 */
package com.garnerex.core.faceauth.model;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kotlin.text.StringsKt;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.garnerex.core.faceauth.utils.Constants;

public final class FacePIdParser {
    private final Document stringToXML(String xml) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // These are set before newDocumentBuilder, which takes the factory settings at that point;
        // a feature the parser lacks is skipped in disableFeature, so building still goes on.
        disableFeature(dbf, "http://xml.org/sax/features/external-general-entities");
        disableFeature(dbf, "http://xml.org/sax/features/external-parameter-entities");
        disableFeature(dbf, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
        dbf.setExpandEntityReferences(false);

        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            Document document = db.parse(is);
            return document;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }

    private static void disableFeature(DocumentBuilderFactory dbf, String feature) {
        try {
            dbf.setFeature(feature, false);
        } catch (ParserConfigurationException ignored) {
        }
    }

    /**
     * A field is assigned only when its element is found, so callers must check resp before using
     * CaptureResponse's accessors.
     */
    public final CaptureResponse parseOtpRes(String xml) {
        CaptureResponse captureRes = new CaptureResponse();


        try {

            Document document = stringToXML(xml);

            if (document == null) {
                return captureRes;
            }

            // Only the first PidData element is read. If there is none, item(0) is null, and the
            // outer catch returns the empty response.
            NodeList dataList = document.getElementsByTagName("PidData").item(0).getChildNodes();
            int length = dataList.getLength();


            int i = 0;
            // Whitespace text nodes named #text match no branch and are skipped. A repeated
            // element overwrites the result of an earlier one.
            for (; i < length; i++) {
                Node temp = dataList.item(i);
                String nodeName = dataList.item(i).getNodeName();

                if (StringsKt.equals(nodeName, Constants.CUST_OPTS, true)) {
                    NodeList paramList = temp.getChildNodes();

                    CustOpts paramData = new CustOpts();
                    ArrayList<NameValue> paramArr = new ArrayList();

                    int paramCount = paramList.getLength();

                    int paramIndex = 0;
                    for (; paramIndex < paramCount; ++paramIndex) {
                        Node paramNode = paramList.item(paramIndex);
                        String paramName = paramNode.getNodeName();

                        // Only Param children become pairs. Each pair takes name and value from
                        // its attributes, ignores any other attribute, and leaves a field null
                        // when its attribute is missing.
                        if (StringsKt.equals(paramName, Constants.PARAM, true)) {
                            NamedNodeMap paramAttr = paramNode.getAttributes();
                            NameValue param = new NameValue();

                            int attrIndex = 0;
                            for (; attrIndex < paramAttr.getLength(); ++attrIndex) {
                                String attrName = paramAttr.item(attrIndex).getNodeName();
                                if (StringsKt.equals(attrName, Constants.NAME, true)) {
                                    param.name = paramAttr.item(attrIndex).getNodeValue().toString();
                                } else if (StringsKt.equals(attrName, Constants.VALUE, true)) {
                                    param.value = paramAttr.item(attrIndex).getNodeValue().toString();
                                }
                            }
                            paramArr.add(param);
                        }
                    }

                    // This replaces CustOpts' default list, so a CustOpts element with no Param
                    // gives an empty list.
                    paramData.nameValues = paramArr;
                    captureRes.custOpts = paramData;

                } else if (StringsKt.equals(nodeName, Constants.RESP, true)) {
                    Resp resp = new Resp();
                    NamedNodeMap tempAttr = temp.getAttributes();
                    int j = 0;
                    for (; j < tempAttr.getLength(); ++j) {
                        String nodeName1 = tempAttr.item(j).getNodeName();
                        if (StringsKt.equals(nodeName1, Constants.ERRCODE, true)) {
                            String nodeValue = tempAttr.item(j).getNodeValue();
                            if (nodeValue != null) {
                                // A non-numeric errCode throws NumberFormatException, which ends
                                // the whole walk, so later siblings are never read. An absent
                                // errCode keeps the int default 0, which isSuccess reports as
                                // success.
                                resp.errCode = Integer.parseInt(nodeValue);
                            }
                        } else if (StringsKt.equals(nodeName1, Constants.ERRINFO, true)) {
                            String errInfoValue = tempAttr.item(j).getNodeValue();
                            if (errInfoValue != null) {
                                resp.errInfo = errInfoValue;
                            }
                        } else if (StringsKt.equals(nodeName1, Constants.ERRFTYPE, true)) {
                            // The value of the fType attribute is stored in the pType field.
                            resp.pType = tempAttr.item(j).getNodeValue().toString();
                        }
                    }

                    captureRes.resp = resp;

                } else if (StringsKt.equals(nodeName, Constants.DEVICEINFO, true)) {
                    NamedNodeMap attributesD = temp.getAttributes();
                    DeviceInfo deviceInfo = new DeviceInfo();
                    int kl = 0;
                    // Unknown attributes are ignored, and additional_info is left unset.
                    for (; kl < attributesD.getLength(); ++kl) {
                        String nameAttrD = attributesD.item(kl).getNodeName();
                        if (StringsKt.equals(nameAttrD, Constants.DC, true)){
                            deviceInfo.dc = attributesD.item(kl).getNodeValue().toString();
                        } else if (StringsKt.equals(nameAttrD, Constants.DPID, true)) {
                            deviceInfo.dpId = attributesD.item(kl).getNodeValue().toString();
                        } else if (StringsKt.equals(nameAttrD, Constants.RDSID, true)) {
                            deviceInfo.rdsId = attributesD.item(kl).getNodeValue().toString();
                        } else if (StringsKt.equals(nameAttrD, Constants.RDSVER, true)) {
                            deviceInfo.rdsVer = attributesD.item(kl).getNodeValue().toString();
                        } else if (StringsKt.equals(nameAttrD, Constants.MI, true)) {
                            deviceInfo.mi = attributesD.item(kl).getNodeValue().toString();
                        } else if (StringsKt.equals(nameAttrD, Constants.MC, true)) {
                            deviceInfo.mc = attributesD.item(kl).getNodeValue().toString();
                        }
                    }
                    captureRes.deviceInfo = deviceInfo;

                } else if (StringsKt.equals(nodeName, Constants.SKEY, true)) {
                    NamedNodeMap skeyAttr = temp.getAttributes();
                    // An Skey element with no attributes is skipped. Otherwise ci is looked up by
                    // its exact, case-sensitive name; if it is absent the null node throws into
                    // the outer catch.
                    if (skeyAttr.getLength() > 0){
                        Skey skey = new Skey();
                        skey.ci = skeyAttr.getNamedItem("ci").getNodeValue().toString();
                        // getTextContent joins the text of the element and all its descendants.
                        skey.value = temp.getTextContent();
                        captureRes.skey = skey;
                    }

                } else if (StringsKt.equals(nodeName, Constants.HMAC, true)) {
                    String hmac = temp.getTextContent();
                    captureRes.hmac = hmac;
                } else if (StringsKt.equals(nodeName, Constants.DATA, true)) {
                    NamedNodeMap dataAttr = temp.getAttributes();
                    // Follows the Skey rule: attributes are required, and type must be present
                    // under that exact name.
                    if (dataAttr.getLength() > 0){
                        Data data = new Data();
                        data.type = dataAttr.getNamedItem("type").getNodeValue().toString();
                        data.value = temp.getTextContent();
                        captureRes.data = data;
                    }
                }

            }
        } catch (Exception e) {
        }

        // Both a finished walk and a stopped one arrive here, with the fields set up to that
        // point.
        return captureRes;
    }
}
