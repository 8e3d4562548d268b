/*
 * Parses a character stream into a namespace-aware DOM Document and wraps it in a DomStreamReader.
 * The factory is configured once in the constructor, with external entity and DTD loading switched
 * off where supported. Each parse builds a fresh DocumentBuilder from it.
 */
package unnamed;

import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class XmlParser implements Parser {
    private final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

    public XmlParser() {
        factory.setNamespaceAware(true);
        disableFeature("http://xml.org/sax/features/external-general-entities");
        disableFeature("http://xml.org/sax/features/external-parameter-entities");
        disableFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd");
    }

    // Keeps external entities and DTDs from being loaded where the parser supports it
    private void disableFeature(String feature) {
        try {
            // An unsupported feature stays at the parser's default instead of failing
            // construction.
            factory.setFeature(feature, false);
        } catch (ParserConfigurationException e) {
            // the parser does not support this feature
        }
    }

    private StreamReader parseDocument(InputSource source) throws Exception {
        DocumentBuilder builder = factory.newDocumentBuilder();
        // Parse errors propagate as exceptions from parse, and no partial document is wrapped.
        Document document = builder.parse(source);
        return new DomStreamReader(document);
    }

    @Override
    public StreamReader parse(Reader source) throws Exception {
        InputSource input = new InputSource(source);
        return parseDocument(input);
    }
}
