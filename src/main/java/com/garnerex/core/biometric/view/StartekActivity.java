/*
 * Builds the PidOptions XML request that a Startek fingerprint scanner receives, and gives the
 * base scanner activity a fixed vendor package name. getPIDXml fills a DOM tree from three
 * sources: shared preferences (finger count and type), the FingerCapture singleton (PID version,
 * environment, KYC flag) and fixed literals. It then serializes the tree to a single line.
 * Configuration and transform errors are not thrown but come back as a string starting with "ERROR
 * :- ", so callers have to check for that prefix.
 */
package com.garnerex.core.biometric.view;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.garnerex.core.biometric.FingerCapture;

import java.io.StringWriter;
import java.security.NoSuchAlgorithmException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import kotlin.jvm.internal.Intrinsics;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Scanner activity for Startek devices.
 */
public final class StartekActivity extends ScannerActivity {


    @Override
    public String getVendorPackageName() {
        return "com.acpl.registersdk";
    }


    /**
     * override to handle startek specific request
     */
    @Override
    public String getPIDXml() throws NoSuchAlgorithmException {
        // Holds either the serialized request or an error text; each catch below assigns it, so
        // the single return always has a value.
        String xml;
        DocumentBuilderFactory docFactory;
        try {
            docFactory = DocumentBuilderFactory.newInstance();
            docFactory.setNamespaceAware(true);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.newDocument();
            doc.setXmlStandalone(true);
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);
            Attr attrVer = doc.createAttribute("ver");
            attrVer.setValue("1.0");
            rootElement.setAttributeNode(attrVer);

            Element optsElement = doc.createElement("Opts");
            rootElement.appendChild(optsElement);
            Attr attrfCount = doc.createAttribute("fCount");

            // Read from shared preferences under "fCount"; when the key is absent the attribute is
            // still written, with an empty value, and the same holds for "f_type" below.
            attrfCount.setValue(APBSharedPrefrenceUtil.getString("fCount", ""));
            optsElement.setAttributeNode(attrfCount);


            Attr attrformat = doc.createAttribute("format");
            attrformat.setValue("0");
            optsElement.setAttributeNode(attrformat);

            Attr attrfType = doc.createAttribute("fType");
            attrfType.setValue(APBSharedPrefrenceUtil.getString("f_type", ""));
            optsElement.setAttributeNode(attrfType);

            Attr attrpidVer = doc.createAttribute("pidVer");
            // pidVer and env take whatever the FingerCapture singleton holds at the moment of the
            // call.
            attrpidVer.setValue(FingerCapture.Companion.getInstance().getVersion());
            optsElement.setAttributeNode(attrpidVer);

            Attr attrtimeout = doc.createAttribute("timeout");
            attrtimeout.setValue("15000");
            optsElement.setAttributeNode(attrtimeout);

            Attr attrenv = doc.createAttribute("env");
            attrenv.setValue(FingerCapture.Companion.getInstance().getEnvironment());
            optsElement.setAttributeNode(attrenv);
            // wadh is added only in KYC mode; otherwise Opts carries just the six attributes
            // above.
            if (FingerCapture.Companion.getInstance().isKYC()) {
                Attr attrwadh = doc.createAttribute("wadh");
                attrwadh.setValue(WADH());
                optsElement.setAttributeNode(attrwadh);
            }
            // An empty Demo element and a CustOpts block with one ValidationKey parameter are
            // added in every mode, the key being a fixed literal.
            Node demo = doc.createElement("Demo");
            demo.setTextContent("");
            rootElement.appendChild(demo);

            Node custOpts = doc.createElement("CustOpts");
            rootElement.appendChild(custOpts);
            Element param = doc.createElement("Param");
            custOpts.appendChild(param);
            Attr attrparamName = doc.createAttribute("name");
            attrparamName.setValue("ValidationKey");
            param.setAttributeNode(attrparamName);
            Attr attrparamValue = doc.createAttribute("value");
            attrparamValue.setValue("js1fuuea8+e7lE1MEow3VX6SyG1WuNETPSrfEip83zBzIBxTgGDYI8X9KUffza0UA2jjeXALcCj57+I7FQ1PtcsRUq3hHXI5e/FnLEMzbbldEJmQz4dqYYJ/bYlBbDzng9gOjbhP4O+2ttJXspCvR20snCv3l4wTdrUMIQChp0W3CHTruWPRkI1P8STyV3Af");
            param.setAttributeNode(attrparamValue);

            /**
             * Transform DOM to XML
             */
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            // Dropping the declaration makes the string begin directly at the PidOptions element.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            DOMSource source = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(source, result);

            xml = writer.getBuffer().toString();
            // Strips any line breaks the transformer emits so the request is one line.
            xml = xml.replaceAll("\n|\r", "");
            // Turns escaped angle brackets back into literal characters, so a < or > that the
            // serializer escaped inside an attribute or text value appears unescaped in the
            // returned string.
            xml = xml.replaceAll("&lt;", "<");
            xml = xml.replaceAll("&gt;", ">");
        } catch (ParserConfigurationException e) {
            // NoSuchAlgorithmException from the throws clause is not caught here and reaches the
            // caller.
            xml = Intrinsics.stringPlus("ERROR :- ", e.getMessage());
        } catch (TransformerConfigurationException e) {
            xml = Intrinsics.stringPlus("ERROR :- ", e.getMessage());
        } catch (TransformerException e) {
            xml = Intrinsics.stringPlus("ERROR :- ", e.getMessage());
        }
        return xml;
    }


}
