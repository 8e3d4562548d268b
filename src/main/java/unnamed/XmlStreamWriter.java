/*
 * Extends ExtendedXmlStreamWriter with flushing, character-range, whitespace and raw-text writes,
 * each able to throw XMLStreamException.
 */
package unnamed;

import javax.xml.stream.XMLStreamException;

public interface XmlStreamWriter extends ExtendedXmlStreamWriter {
    void flush2() throws XMLStreamException;

    /**
     * start and length select the slice of the array to write.
     */
    void writeCharacters2(char[] characters, int start, int length) throws XMLStreamException;

    void writeWhitespace(char[] whitespaceCharacters, int start, int length)
            throws XMLStreamException;

    void writeRaw(String xmlLiteral) throws XMLStreamException;
}
