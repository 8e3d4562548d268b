/*
 * Builds the PID options XML for this capture wrapper and names the package of the vendor app.
 * getPIDXml builds a DOM tree: a PidOptions root, one Opts element, and a CustOpts block holding a
 * single ValidationKey parameter. The environment and the optional wadh attribute of Opts come
 * from the FingerCapture singleton. The tree is then serialized to a one-line string. Both methods
 * override members of BaseActivity.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StartekWrapper extends BaseActivity {

    /**
     * Returns the serialized options. If the parser or transformer cannot be created, or the
     * transform fails, it returns "ERROR :- " plus the exception message and throws nothing, so a
     * caller can tell failure from XML only by that prefix.
     */
    @Override
    public String getPIDXml() {
        DocumentBuilderFactory documentBuilderFactory;
        DocumentBuilder documentBuilder;
        Attr attr;
        try {
            documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.newDocument();
            document.setXmlStandalone(true);
            Element parent = document.createElement("PidOptions");
            document.appendChild(parent);
            attr = document.createAttribute("ver");
            attr.setValue("1.0");
            parent.setAttributeNode(attr);
            Element clild = document.createElement("Opts");
            parent.appendChild(clild);
            Attr fCount = document.createAttribute("fCount");
            // Requests one finger per capture, written as the text "1".
            fCount.setValue(String.valueOf(1));
            clild.setAttributeNode(fCount);
            Attr format = document.createAttribute("format");
            format.setValue("0");
            clild.setAttributeNode(format);
            Attr pidVer1 = document.createAttribute("pidVer");
            // The PID version is fixed here. The ValdaTor wrapper instead reads it from
            // FingerCapture.version.
            pidVer1.setValue("2.0");
            clild.setAttributeNode(pidVer1);
            Attr timeout = document.createAttribute("timeout");
            timeout.setValue("15000");
            clild.setAttributeNode(timeout);
            Attr env = document.createAttribute("env");
            // env is read from the shared FingerCapture singleton, so that field has to be set
            // before this method runs.
            env.setValue(FingerCapture.getInstance().environment);
            clild.setAttributeNode(env);
            // wadh is added only for KYC requests. Otherwise Opts has no wadh attribute at all.
            if (FingerCapture.getInstance().isKYC) {
                Attr wadh = document.createAttribute("wadh");
                wadh.setValue(FingerCapture.getInstance().wadh);
                clild.setAttributeNode(wadh);
            }
            // CustOpts here always holds exactly one Param, named ValidationKey. In the ValdaTor
            // wrapper the only Param is optional.
            Node customOption = document.createElement("CustOpts");
            parent.appendChild(customOption);
            Element param = document.createElement("Param");
            customOption.appendChild(param);
            attr = document.createAttribute("name");
            attr.setValue("ValidationKey");
            param.setAttributeNode(attr);

            Attr value = document.createAttribute("value");
            value.setValue("");
            param.setAttributeNode(value);


            Transformer tf = TransformerFactory.newInstance().newTransformer();
            // With the XML declaration dropped, the output starts directly with the PidOptions
            // element.
            tf.setOutputProperty("omit-xml-declaration", "yes");
            DOMSource source = new DOMSource(document);
            StringWriter sw = new StringWriter();
            StreamResult sr = new StreamResult(sw);
            tf.transform(source, sr);
            StringBuffer x = sw.getBuffer();

            // Line breaks are stripped to give a single-line string. Any &lt; or &gt; the
            // serializer wrote into attribute text comes back as a literal < or >.
            return x.toString().replaceAll("\n|\r", "").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        } catch (ParserConfigurationException e) {
            return "ERROR :- " + e.getMessage();
        } catch (TransformerConfigurationException e) {
            return "ERROR :- " + e.getMessage();
        } catch (TransformerException e) {
            return "ERROR :- " + e.getMessage();
        }
    }

    /**
     * A fixed package name reported to the base class for this vendor.
     */
    @Override
    public String getVendorPackageName() {
        return "com.acpl.registersdk";
    }
}
