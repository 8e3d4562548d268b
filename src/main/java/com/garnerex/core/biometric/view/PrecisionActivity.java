/*
 * Supplies one vendor's RD service package name and builds the PID options XML that
 * ScannerActivity attaches as the PID_OPTIONS extra of its capture intent. getPIDXml builds a DOM
 * tree, serializes it to a single-line string and returns parser or transformer failures as a
 * string starting with "ERROR :- " instead of throwing them. Only the WADH hash step, reached in
 * KYC mode, can throw NoSuchAlgorithmException out of the method.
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
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Adds no state of its own; ScannerActivity drives the launch and the result handling, and this
 * class supplies the package and the XML.
 */
public final class PrecisionActivity extends ScannerActivity {
    @Override
    public String getPIDXml() throws NoSuchAlgorithmException {
        String result = "";
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // Namespace awareness only changes how the builder handles names; createElement and
            // createAttribute below still make plain, unprefixed nodes.
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder docFactory = documentBuilderFactory.newDocumentBuilder();
            Document doc = docFactory.newDocument();
            doc.setXmlStandalone(true);

            //PidOptions Elements
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);

            //Version
            Attr version = doc.createAttribute("ver");
            version.setValue("1.0");
            rootElement.setAttributeNode(version);

            //Opts Elements
            Element optsElements = doc.createElement("Opts");
            rootElement.appendChild(optsElements);

            //Finger count
            Attr attr = doc.createAttribute("fCount");
            // The finger count comes from shared preferences with "" as the default, so a missing
            // preference still writes fCount, with an empty value, and does not drop the
            // attribute.
            attr.setValue(APBSharedPrefrenceUtil.getString("fCount", ""));
            optsElements.setAttributeNode(attr);

            //Type of Image
            Attr type = doc.createAttribute("format");
            // The format and timeout values are fixed, so every capture from this activity asks
            // for the same format and a timeout of 15000.
            type.setValue("0");
            optsElements.setAttributeNode(type);

            //Finger type
            Attr fType = doc.createAttribute("fType");
            fType.setValue(APBSharedPrefrenceUtil.getString("f_type", ""));
            optsElements.setAttributeNode(fType);

            //version of api
            Attr pid = doc.createAttribute("pidVer");
            pid.setValue(FingerCapture.Companion.getInstance().getVersion());
            optsElements.setAttributeNode(pid);

            // Timeout of device
            Attr timeout = doc.createAttribute("timeout");
            timeout.setValue("15000");
            optsElements.setAttributeNode(timeout);

            //Environment
            Attr posh = doc.createAttribute("env");
            posh.setValue(FingerCapture.Companion.getInstance().getEnvironment());
            optsElements.setAttributeNode(posh);
            // wadh is written only in KYC mode; its value is the Base64 SHA-256 digest that WADH()
            // in ScannerBaseActivity computes.
            if (FingerCapture.Companion.getInstance().isKYC()) {
                Attr wadh = doc.createAttribute("wadh");
                wadh.setValue(WADH());
                optsElements.setAttributeNode(wadh);
            }

            //Demographics Data
            Element Demo = doc.createElement("Demo");
            // Demo and CustOpts are appended with empty text, so both still appear in the output
            // as empty elements.
            Demo.setTextContent("");
            rootElement.appendChild(Demo);

            //CustOpts Data
            Element CustOpts = doc.createElement("CustOpts");
            CustOpts.setTextContent("");
            rootElement.appendChild(CustOpts);

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            // Leaving out the XML declaration makes the string start directly with the PidOptions
            // element.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            Source xmlSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            Result outputSource = new StreamResult(writer);
            transformer.transform(xmlSource, outputSource);
            String xmlData = writer.getBuffer().toString();
            // Removing every CR and LF puts the XML on one line. Escaped angle brackets then
            // become literal ones, so a value that was serialized as "&lt;" comes out as "<".
            result = xmlData.replaceAll("\n|\r", "").replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">");
        } catch (ParserConfigurationException e) {
            // Errors come back as ordinary strings, so the caller puts this message into
            // PID_OPTIONS just as it would valid XML.
            return "ERROR :- " + e.getMessage();
        } catch (TransformerConfigurationException e) {
            return "ERROR :- " + e.getMessage();
        } catch (TransformerException e) {
            return "ERROR :- " + e.getMessage();
        }
        return result;

    }


    @Override
    public String getVendorPackageName() {
        // This package restricts the capture intent to one app and forms the store link in the
        // download dialog.
        return "com.precision.pb510.rdservice";
    }

}
