/*
 * Supplies the vendor-specific parts that BaseActivity asks for: the PID options XML and the
 * service package name. The XML takes pidVer, env and, for KYC, wadh from the shared FingerCapture
 * instance, so capture must set those before this activity runs. Build or transform failures come
 * back as a string starting with "ERROR :- " rather than as an exception.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import java.io.StringWriter;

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

public class MorphoAVIWrapper extends BaseActivity {
    @Override
    public String getPIDXml() {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();

            Document document = documentBuilder.newDocument();
            document.setXmlStandalone(true);
            // The resulting shape is PidOptions ver="1.0" containing Opts, with fCount, format,
            // pidVer, timeout, env and optional wadh, followed by CustOpts holding one Param named
            // Key. Attribute order in the output may differ from the order of creation.
            Element element = document.createElement("PidOptions");
            document.appendChild(element);

            Attr attr = document.createAttribute("ver");
            attr.setValue("1.0");
            element.setAttributeNode(attr);

            Element additionalInfo = document.createElement("Opts");
            element.appendChild(additionalInfo);


            Attr attr_fCount = document.createAttribute("fCount");
            // fCount, format and timeout are fixed here; only pidVer, env and wadh vary with the
            // shared instance.
            attr_fCount.setValue(String.valueOf(1));
            additionalInfo.setAttributeNode(attr_fCount);

            Attr attr_format = document.createAttribute("format");
            attr_format.setValue("0");
            additionalInfo.setAttributeNode(attr_format);

            Attr attr_pidVer = document.createAttribute("pidVer");
            attr_pidVer.setValue(FingerCapture.getInstance().version);
            additionalInfo.setAttributeNode(attr_pidVer);

            Attr attr_timeout = document.createAttribute("timeout");
            attr_timeout.setValue("15000");
            additionalInfo.setAttributeNode(attr_timeout);

            Attr attr_env = document.createAttribute("env");
            attr_env.setValue(FingerCapture.getInstance().environment);
            additionalInfo.setAttributeNode(attr_env);

            // Added only for KYC requests, so non-KYC XML has no wadh attribute at all.
            if(FingerCapture.getInstance().isKYC)
            {
                Attr attr_wadh = document.createAttribute("wadh");
                attr_wadh.setValue(FingerCapture.getInstance().wadh);
                additionalInfo.setAttributeNode(attr_wadh);
            }

            Element customInfo = document.createElement("CustOpts");
            element.appendChild(customInfo);


            Element additionalInfoElement = document.createElement("Param");
            customInfo.appendChild(additionalInfoElement);

            Attr attr_name = document.createAttribute("name");
            attr_name.setValue("Key");
            additionalInfoElement.setAttributeNode(attr_name);

            Attr attr_value = document.createAttribute("value");
            attr_value.setValue("");
            additionalInfoElement.setAttributeNode(attr_value);

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            // Without the declaration, the string starts directly at the PidOptions element.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            DOMSource source = new DOMSource(document);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(source, result);
            // Line breaks are stripped so the XML is a single line, and escaped angle brackets are
            // turned back into literal ones: "&lt;" becomes "<".
            return writer.getBuffer().toString().replaceAll("\n|\r", "").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        }catch(ParserConfigurationException exp){
            return "ERROR :- "+exp.getMessage();
        }catch (TransformerConfigurationException exp){
            return "ERROR :- "+exp.getMessage();
        }
        catch (TransformerException exp){
            return "ERROR :- "+exp.getMessage();
        }
    }

    @Override
    public String getVendorPackageName() {
        // Package name of the vendor service this wrapper targets.
        return "com.scl.rdservice";
    }
}
