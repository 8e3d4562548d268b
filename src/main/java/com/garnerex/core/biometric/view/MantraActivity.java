/*
 * Supplies ScannerActivity with the PID options XML and the package name of the RD service app to
 * call, and chooses between two package names from the stored device type. getPIDXml builds the
 * same PidOptions tree as the other scanner activities: a ver attribute, Opts attributes from
 * constants, preferences and the FingerCapture singleton, an optional wadh in KYC mode, and empty
 * Demo and CustOpts elements. The tree is serialized to one line without an XML declaration, and
 * XML failures return an ERROR-prefixed message instead of throwing.
 */
package com.garnerex.core.biometric.view;

import static com.garnerex.core.biometric.utils.Constants.*;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.utils.GlobalSetting;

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

import kotlin.text.StringsKt;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class MantraActivity extends ScannerActivity {
    
    @Override
    public String getPIDXml() throws NoSuchAlgorithmException {


        // Every path that returns assigns this again, with either the serialized XML or an error
        // text.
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
            // An absent fCount preference produces fCount with an empty value, not a missing
            // attribute.
            ATTRfCount.setValue(APBSharedPrefrenceUtil.getString(FCOUNT, ""));
            optIsoInElemnt.setAttributeNode(ATTRfCount);

            Attr ATTRformat = doc.createAttribute(FORMAT);
            ATTRformat.setValue(FORMAT_VALUE);
            optIsoInElemnt.setAttributeNode(ATTRformat);

            Attr ATTRfType = doc.createAttribute(FTYPE);
            // Uses the preference key f_type, which differs from the fType attribute name it
            // fills.
            ATTRfType.setValue(APBSharedPrefrenceUtil.getString("f_type", ""));
            optIsoInElemnt.setAttributeNode(ATTRfType);

            Attr ATTRpidVer = doc.createAttribute(PID_VER);
            ATTRpidVer.setValue(FingerCapture.Companion.getInstance().getVersion());
            optIsoInElemnt.setAttributeNode(ATTRpidVer);

            Attr ATTRtimeout = doc.createAttribute(TIMEOUT);
            ATTRtimeout.setValue(TIMEOUT_VALUE);
            optIsoInElemnt.setAttributeNode(ATTRtimeout);

            Attr ATTRenv = doc.createAttribute(ENV);
            ATTRenv.setValue(FingerCapture.Companion.getInstance().getEnvironment());
            optIsoInElemnt.setAttributeNode(ATTRenv);

            // isKYC decides whether wadh exists at all; when it is false, WADH() is never called.
            if (FingerCapture.Companion.getInstance().isKYC()) {
                Attr ATTRWadh = doc.createAttribute(WADH);
                ATTRWadh.setValue(WADH());
                optIsoInElemnt.setAttributeNode(ATTRWadh);
            }

            Element elementDemoXML = doc.createElement(DEMO);
            // Leaves the element without children, so Demo, like CustOpts below, serializes as an
            // empty element.
            elementDemoXML.setTextContent("");
            rootElement.appendChild(elementDemoXML);

            Element CustOpts = doc.createElement(CUSTOPTS);
            CustOpts.setTextContent("");
            rootElement.appendChild(CustOpts);

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            // Without this the output would start with an XML declaration before PidOptions.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult streamResult = new StreamResult(writer);
            transformer.transform(domSource, streamResult);
            strPayload = writer.getBuffer().toString();

            // Strips line breaks and turns &lt; and &gt; back into raw angle brackets, while &amp;
            // and &quot; stay escaped. For example, &lt;x&gt; comes out as <x>.
            strPayload = strPayload.replaceAll("\n|\r", "");
            strPayload = strPayload.replaceAll("&lt;", "<");
            strPayload = strPayload.replaceAll("&gt;", ">");


        } catch (ParserConfigurationException e) {
            // Each XML failure becomes ERROR plus the exception message, so the result is XML only
            // when it lacks that prefix.
            strPayload = ERROR + e.getMessage();
        } catch (TransformerConfigurationException e) {
            strPayload = ERROR + e.getMessage();
        } catch (TransformerException e) {
            strPayload = ERROR + e.getMessage();
        }

        return strPayload;
    }

    
    @Override
    public String getVendorPackageName() {
        // Case-sensitive substring check on the stored device type: MANTRA_L1_X picks
        // MANTRA_RD_SERVICE_L1, while mantra_l1, any other text or null falls back to
        // MANTRA_RD_SERVICE; the null test comes first because contains receives the value
        // directly.
        if (GlobalSetting.Companion.getDeviceType() != null && StringsKt.contains(GlobalSetting.Companion.getDeviceType(), MANTRA_L1, false))
            return MANTRA_RD_SERVICE_L1;
        else
            return MANTRA_RD_SERVICE;
    }
}
