/*
 * Supplies ScannerActivity with a fixed RD service package name and the PID options XML for this
 * device. getPIDXml builds a PidOptions root with ver, an Opts element filled from constants,
 * preferences and the FingerCapture singleton, an optional wadh in KYC mode, an empty Demo
 * element, and a CustOpts element holding one Param whose name is Key and whose value is
 * MORPHO_VALUE_VALUE. The DOM is serialized to a single line without an XML declaration, and XML
 * failures come back as an ERROR-prefixed string rather than as an exception.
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

public final class MorphoActivity extends ScannerActivity {
    @Override
    public String getVendorPackageName() {
        return MORPHO_RD_SERVICE;
    }
    
    @Override
    public String getPIDXml() throws NoSuchAlgorithmException {
        
        
        // Left without an initial value; the compiler accepts the return only because the try
        // block and each catch all assign it.
        String strPayload;
        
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
            // A missing fCount preference yields an empty attribute value, not an omitted
            // attribute.
            ATTRfCount.setValue(APBSharedPrefrenceUtil.getString(FCOUNT, ""));
            optIsoInElemnt.setAttributeNode(ATTRfCount);
            
            Attr ATTRfType = doc.createAttribute(FTYPE);
            // Read under the preference key f_type, not under the attribute name fType.
            ATTRfType.setValue(APBSharedPrefrenceUtil.getString("f_type", ""));
            optIsoInElemnt.setAttributeNode(ATTRfType);
            
            Attr ATTRformat = doc.createAttribute(FORMAT);
            ATTRformat.setValue(FORMAT_VALUE);
            optIsoInElemnt.setAttributeNode(ATTRformat);
            
            Attr ATTRpidVer = doc.createAttribute(PID_VER);
            // Taken from the FingerCapture singleton when this runs, so it follows whatever
            // version that object reports.
            ATTRpidVer.setValue(FingerCapture.Companion.getInstance().getVersion());
            optIsoInElemnt.setAttributeNode(ATTRpidVer);
            
            Attr ATTRtimeout = doc.createAttribute(TIMEOUT);
            ATTRtimeout.setValue(TIMEOUT_VALUE);
            optIsoInElemnt.setAttributeNode(ATTRtimeout);
            
            Attr ATTRenv = doc.createAttribute(ENV);
            ATTRenv.setValue(FingerCapture.Companion.getInstance().getEnvironment());
            optIsoInElemnt.setAttributeNode(ATTRenv);
            
            // Only KYC captures get a wadh attribute, and only then is WADH() evaluated.
            if (FingerCapture.Companion.getInstance().isKYC()) {
                Attr ATTRWadh = doc.createAttribute(WADH);
                ATTRWadh.setValue(WADH());
                optIsoInElemnt.setAttributeNode(ATTRWadh);
            }
            
            Element elementDemoXML = doc.createElement(DEMO);
            elementDemoXML.setTextContent("");
            rootElement.appendChild(elementDemoXML);
            
            // Unlike Demo, this element gets a child, so the output has CustOpts wrapping a single
            // Param with name and value attributes.
            Element elementCustomXML = doc.createElement(CUSTOPTS);
            rootElement.appendChild(elementCustomXML);
            
            Element elementParamXML = doc.createElement(PARAM);
            elementCustomXML.appendChild(elementParamXML);
            
            Attr ATTRParamName = doc.createAttribute(NAME);
            // The Param is identified by the name Key and carries MORPHO_VALUE_VALUE as its value.
            ATTRParamName.setValue(KEY);
            elementParamXML.setAttributeNode(ATTRParamName);
            
            Attr ATTRParamValue = doc.createAttribute(VALUE);
            ATTRParamValue.setValue(MORPHO_VALUE_VALUE);
            elementParamXML.setAttributeNode(ATTRParamValue);
            
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            // YES is yes, the same setting the other activities pass as a literal; it removes the
            // XML declaration.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, YES);
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult streamResult = new StreamResult(writer);
            transformer.transform(domSource, streamResult);
            strPayload = writer.getBuffer().toString();
            
            // Strips line breaks and turns &lt; and &gt; back into raw angle brackets, while &amp;
            // and &quot; stay escaped. For example, &lt;x&gt; in the serialized text comes out as
            // <x>.
            strPayload = strPayload.replaceAll("\n|\r", "");
            strPayload = strPayload.replaceAll("&lt;", "<");
            strPayload = strPayload.replaceAll("&gt;", ">");
            
        } catch (ParserConfigurationException e) {
            // Each caught XML failure maps to ERROR plus the message, and a null message gives
            // ERROR :- null.
            strPayload = ERROR + e.getMessage();
        } catch (TransformerConfigurationException e) {
            // TransformerConfigurationException extends TransformerException, so its catch must
            // come before the broader one or the code would not compile.
            strPayload = ERROR + e.getMessage();
        } catch (TransformerException e) {
            strPayload = ERROR + e.getMessage();
        }
        
        return strPayload;
    }
    
   
   
}
