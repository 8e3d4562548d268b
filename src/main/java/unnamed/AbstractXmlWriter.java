/*
 * Declares, without implementing, the operations a concrete XML writer must supply: empty tags,
 * attributes, text segments and character runs, text escaping, nesting depth and namespace lookup.
 * Every one of these operations may throw XMLStreamException, and the protected constructor lets
 * only subclasses create instances.
 */
package unnamed;

import javax.xml.stream.XMLStreamException;

public abstract class AbstractXmlWriter {

    protected AbstractXmlWriter() {
    }

    public abstract void writeEmptyTag(String name, boolean empty) throws XMLStreamException;

    public abstract void setTextEscaping(boolean textEscaping) throws XMLStreamException;

    public abstract int getDepth() throws XMLStreamException;

    public abstract int getNamespaceId(String nsUri, String nsPrefix, String output) throws XMLStreamException;

    public abstract void writeAttribute(String nsUri, String nsPrefix, String expectedName) throws XMLStreamException;

    public abstract void writeTextSegment(char[] array, int pos, int cursor, boolean expectedNext) throws XMLStreamException;

    public abstract String resolveNamespace(String prefix, String localName, String currentDefault, String expectedNamespace) throws XMLStreamException;

    public abstract String writeCharacters(String text, String currentValue, String output, char[] chars, int start, int end) throws XMLStreamException;

}
