/*
 * Supplies ScannerActivity with the vendor-specific parts for one RD service app: its package name
 * and the PID options XML. getPIDXml builds a DOM with a PidOptions root holding ver, an Opts
 * element whose attributes come from constants, stored preferences and the FingerCapture
 * singleton, then empty Demo and CustOpts elements, and serializes it to one line without an XML
 * declaration. Parser and transformer failures do not throw; they come back as a string that
 * starts with the ERROR prefix.
 */
package com.garnerex.core.biometric.view;

import static com.garnerex.core.biometric.utils.Constants.*;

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

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class AratekActivity extends ScannerActivity {

    @Override
    public String getVendorPackageName() {
        return ARATEK_RD_SERVICE;
    }

    @Override
    public String getPIDXml() throws NoSuchAlgorithmException {


        // Replaced on success and in every catch, so this empty start value is never what gets
        // returned.
        String strPayload = "";

        try {

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder document = documentBuilderFactory.newDocumentBuilder();


            Document doc = document.newDocument();

            doc.setXmlStandalone(true);

            Element rootElement = doc.createElement(PID_OPTION);
            doc.appendChild(rootElement);

            Attr ATTRver = doc.createAttribute(VER);
            ATTRver.setValue(VER_VALUE);
            rootElement.setAttributeNode(ATTRver);

            Element optIsoInElemnt = doc.createElement(OPTS);
            rootElement.appendChild(optIsoInElemnt);

            Attr ATTRfCount = doc.createAttribute(FCOUNT);
            // Read from preferences under the key fCount; when none is stored, the attribute is
            // written with an empty value rather than left out.
            ATTRfCount.setValue(APBSharedPrefrenceUtil.getString(FCOUNT, ""));
            optIsoInElemnt.setAttributeNode(ATTRfCount);

            Attr ATTRfType = doc.createAttribute(FTYPE);
            // The preference key here is the literal f_type, so the value is stored under a
            // different key from the fType attribute it fills.
            ATTRfType.setValue(APBSharedPrefrenceUtil.getString("f_type", ""));
            optIsoInElemnt.setAttributeNode(ATTRfType);

            Attr ATTRformat = doc.createAttribute(FORMAT);
            ATTRformat.setValue(FORMAT_VALUE);
            optIsoInElemnt.setAttributeNode(ATTRformat);

            Attr ATTRpidVer = doc.createAttribute(PID_VER);
            // pidVer comes from the FingerCapture singleton at call time, not from PID_VER_VALUE.
            ATTRpidVer.setValue(FingerCapture.Companion.getInstance().getVersion());
            optIsoInElemnt.setAttributeNode(ATTRpidVer);

            Attr ATTRtimeout = doc.createAttribute(TIMEOUT);
            ATTRtimeout.setValue(TIMEOUT_VALUE);
            optIsoInElemnt.setAttributeNode(ATTRtimeout);

            Attr ATTRenv = doc.createAttribute(ENV);
            ATTRenv.setValue(FingerCapture.Companion.getInstance().getEnvironment());
            optIsoInElemnt.setAttributeNode(ATTRenv);

            // Outside KYC mode the wadh attribute is omitted entirely, and WADH() is not called.
            if (FingerCapture.Companion.getInstance().isKYC()) {
                Attr ATTRWadh = doc.createAttribute(WADH);
                ATTRWadh.setValue(WADH());
                optIsoInElemnt.setAttributeNode(ATTRWadh);
            }

            Element elementDemoXML = doc.createElement(DEMO);
            // Setting empty text leaves the element with no child nodes, so it serializes as an
            // empty element.
            elementDemoXML.setTextContent("");
            rootElement.appendChild(elementDemoXML);

            Element CustOpts = doc.createElement(CUSTOPTS);
            CustOpts.setTextContent("");
            rootElement.appendChild(CustOpts);

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            // Drops the leading XML declaration, so the result begins with the PidOptions start
            // tag.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult streamResult = new StreamResult(writer);
            transformer.transform(domSource, streamResult);
            strPayload = writer.getBuffer().toString();

            // Strips line breaks and turns escaped angle brackets back into raw ones, while other
            // entities such as &amp; stay escaped. For example, &lt;x&gt; in the serialized text
            // comes out as <x>.
            strPayload = strPayload.replaceAll("\n|\r", "");
            strPayload = strPayload.replaceAll("&lt;", "<");
            strPayload = strPayload.replaceAll("&gt;", ">");


        } catch (ParserConfigurationException e) {
            // On failure the result is ERROR followed by the exception message, for example ERROR
            // :- null when the exception has no message, since concatenating null yields the text
            // null.
            strPayload = ERROR + e.getMessage();
        } catch (TransformerConfigurationException e) {
            strPayload = ERROR + e.getMessage();
        } catch (TransformerException e) {
            strPayload = ERROR + e.getMessage();
        }

        return strPayload;
    }
}
