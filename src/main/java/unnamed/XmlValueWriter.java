/*
 * Contract for writing typed values through an XmlStreamWriter, with one method per Java type from
 * boolean to BigDecimal. Most methods are addressed by a namespace and name, and every method may
 * propagate XMLStreamException from the stream API.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.stream.XMLStreamException;

public interface XmlValueWriter extends ValueWriterBase {
    void writeBigDecimal(XmlStreamWriter writer, String namespace, String name, BigDecimal value) throws XMLStreamException;

    void writeBigInteger(XmlStreamWriter writer, String namespace, String name, BigInteger value) throws XMLStreamException;

    void writeBoolean(XmlStreamWriter writer, String namespace, String name, boolean value) throws XMLStreamException;

    /**
     * The bytes come with an offset and a length, as does the char array in writeChars.
     */
    void writeBytes(XmlStreamWriter writer, String namespace, String name, byte[] bytes, int offset, int length) throws XMLStreamException;

    void writeChars(XmlStreamWriter writer, String namespace, String name, char[] chars, int offset, int length, boolean flag) throws XMLStreamException;

    void writeDouble(XmlStreamWriter writer, String namespace, String name, double value) throws XMLStreamException;

    void writeEndValue(XmlStreamWriter writer, String namespace, String name) throws XMLStreamException;

    void writeFloat(XmlStreamWriter writer, String namespace, String name, float value) throws XMLStreamException;

    void writeInt(XmlStreamWriter writer, String namespace, String name, int value) throws XMLStreamException;

    /**
     * writeIntValue and writeStartValue take no namespace or name, unlike the named writers around
     * them.
     */
    void writeIntValue(XmlStreamWriter writer, int value) throws XMLStreamException;

    void writeLong(XmlStreamWriter writer, String namespace, String name, long value) throws XMLStreamException;

    void writeStartValue(XmlStreamWriter writer) throws XMLStreamException;

    void writeString(XmlStreamWriter writer, String namespace, String name) throws XMLStreamException;

    /**
     * Takes both a string value and a boolean flag, as writeChars does.
     */
    void writeStringAttribute(XmlStreamWriter writer, String namespace, String name, String value, boolean flag) throws XMLStreamException;
}
