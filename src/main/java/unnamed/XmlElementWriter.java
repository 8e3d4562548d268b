/*
 * Writes one XML element from a local name, a namespace hint, a value and a source location, and
 * may throw XMLStreamException.
 */
package unnamed;

import javax.xml.stream.XMLStreamException;

public interface XmlElementWriter {

    void writeElement(String localName, String suggestedNsUri, Object value,
                      SourceLocator sourceLocator) throws XMLStreamException;
}
