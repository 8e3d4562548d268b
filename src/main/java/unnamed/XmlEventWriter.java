/*
 * Declares methods for writing XML. Start elements and declarations carry a URL location and may
 * throw XMLStreamException, while text, character ranges and attributes are written without
 * checked exceptions. isEmpty answers a yes-or-no query.
 */
package unnamed;

import java.net.URL;

import javax.xml.stream.XMLStreamException;

public interface XmlEventWriter {
    void writeStartElement(final String prefix, final String localName, final String namespaceUri, final String value, final URL location) throws XMLStreamException;

    void writeText(final String text);

    void writeChars(final char[] buffer, final int offset, final int length);

    void writeDeclaration(final String version, final String encoding, final String standalone, final URL location) throws XMLStreamException;

    boolean isEmpty();

    void writeAttribute(final String name, final String value);
}
