/*
 * Supplies a fingerprint device's capture settings to ScannerActivity: a fixed vendor package name
 * and a PidOptions XML request string. getPIDXml builds a DOM tree. It has a PidOptions root, an
 * Opts element whose finger type, environment and optional wadh are read from the EkycSdk
 * singleton, an empty Demo element and one CustOpts Param. It then serializes the tree without an
 * XML declaration, strips line breaks and turns escaped angle brackets back into literal ones.
 */
package com.zalmevex.agilelab.ekyc.view;

import android.view.View;

import java.io.StringWriter;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import kotlin.text.Regex;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import unnamed.EkycSdk;

public final class StartekActivity extends ScannerActivity {
    public Map<Integer, View> viewCache2 = new LinkedHashMap<>();

    @Override
    public String getVendorPackageName() {
        // The same constant is returned on every call; nothing is looked up at run time.
        return "com.acpl.registersdk";
    }

    @Override
    public String getPIDXml() throws NoSuchAlgorithmException {
        // Holds either the finished one-line XML or, after a caught failure, an "ERROR :- "
        // message; both are returned through the same String.
        String sPrint;
        Document doc;
        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            docFactory.setNamespaceAware(true);
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            doc = docBuilder.newDocument();
            doc.setXmlStandalone(true);
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);
            Attr verAttr = doc.createAttribute("ver");
            verAttr.setValue("1.0");
            rootElement.setAttributeNode(verAttr);
            Element Opts = doc.createElement("Opts");
            rootElement.appendChild(Opts);
            Attr fCountAttr = doc.createAttribute("fCount");
            fCountAttr.setValue("1");
            Opts.setAttributeNode(fCountAttr);
            Attr fTypeAttr = doc.createAttribute("fType");
            // The singleton is read each time the XML is built, so a change to finger code,
            // environment or force-capture shows up on the next call.
            EkycSdk.Companion companion = EkycSdk.Companion;
            fTypeAttr.setValue(companion.getInstance().getFingerCode());
            Opts.setAttributeNode(fTypeAttr);
            Attr formatAttr = doc.createAttribute("format");
            formatAttr.setValue("0");
            Opts.setAttributeNode(formatAttr);
            Attr pidVerAttr = doc.createAttribute("pidVer");
            pidVerAttr.setValue("2.0");
            Opts.setAttributeNode(pidVerAttr);
            Attr timeoutAttr = doc.createAttribute("timeout");
            timeoutAttr.setValue("15000");
            Opts.setAttributeNode(timeoutAttr);
            Attr envAttr = doc.createAttribute("env");
            envAttr.setValue(companion.getInstance().getEnvironment());
            Opts.setAttributeNode(envAttr);
            // When force-capture is off, no wadh attribute is written at all, not even an empty
            // one.
            if (companion.getInstance().getForceCapture()) {
                Attr wadhAttr = doc.createAttribute("wadh");
                wadhAttr.setValue(WADH());
                Opts.setAttributeNode(wadhAttr);
            }
            Node Demo = doc.createElement("Demo");
            // Empty text makes Demo serialize as an element with no content.
            Demo.setTextContent("");
            rootElement.appendChild(Demo);
            Node CustOpts = doc.createElement("CustOpts");
            rootElement.appendChild(CustOpts);
            Element Param = doc.createElement("Param");
            CustOpts.appendChild(Param);
            Attr nameAttr = doc.createAttribute("name");
            nameAttr.setValue("ValidationKey");
            Param.setAttributeNode(nameAttr);
            Attr valueAttr = doc.createAttribute("value");
            valueAttr.setValue("VALIDATION_KEY_PLACEHOLDER");
            Param.setAttributeNode(valueAttr);
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer();
            // Dropping the declaration makes the result start directly at the PidOptions element.
            transformer.setOutputProperty("omit-xml-declaration", "yes");
            DOMSource source = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(source, result);
            String sTemp = writer.getBuffer().toString();
            // kotlin.text.Regex.replace replaces every match, so "a\r\nb" becomes "ab" and the
            // output is one line.
            String singleLineXml = new Regex("\n|\r").replace(sTemp, "");
            // Runs before the "&gt;" pass; together they turn text such as "&lt;x&gt;" into "<x>".
            String lessThanUnescaped = new Regex("&lt;").replace(singleLineXml, "<");
            sPrint = new Regex("&gt;").replace(lessThanUnescaped, ">");
        } catch (ParserConfigurationException e) {
            // Configuration and transform failures do not throw; callers get a string starting
            // with "ERROR :- " instead. NoSuchAlgorithmException is not caught here and reaches
            // the caller.
            sPrint = "ERROR :- " + e.getMessage();
        } catch (TransformerConfigurationException e) {
            sPrint = "ERROR :- " + e.getMessage();
        } catch (TransformerException e) {
            sPrint = "ERROR :- " + e.getMessage();
        }
        return sPrint;
    }
}
