/*
 * Extends RawXmlWriter with typed writes. Some methods write primitives, BigInteger, BigDecimal or
 * raw bytes as content. Others write the same value types as attributes named by prefix, namespace
 * URI and local name. Every method may throw XMLStreamException.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.stream.XMLStreamException;

public abstract interface ExtendedXmlStreamWriter extends RawXmlWriter {

	/**
	 * Writes length bytes starting at offset, not the whole array.
	 */
	public abstract void writeBinary(byte[] bytes, int offset, int length)
			throws XMLStreamException;

	/**
	 * Attribute methods take the same three-part name in the same order: prefix, namespace URI,
	 * local name.
	 */
	public abstract void writeDecimalAttribute(String prefix, String namespaceUri,
			String localName, BigDecimal value) throws XMLStreamException;

	/**
	 * Arbitrary-precision content; writeDecimal below does the same for BigDecimal.
	 */
	public abstract void writeInteger(BigInteger value) throws XMLStreamException;

	public abstract void writeIntAttribute(String prefix, String namespaceUri,
			String localName, int value) throws XMLStreamException;

	public abstract void writeDecimal(BigDecimal value) throws XMLStreamException;

	public abstract void writeFloatAttribute(String prefix, String namespaceUri,
			String localName, float value) throws XMLStreamException;

	public abstract void writeLongAttribute(String prefix, String namespaceUri,
			String localName, long value) throws XMLStreamException;

	public abstract void writeIntegerAttribute(String prefix, String namespaceUri,
			String localName, BigInteger value) throws XMLStreamException;

	public abstract void writeBooleanAttribute(String prefix, String namespaceUri,
			String localName, boolean value) throws XMLStreamException;

	public abstract void writeDoubleAttribute(String prefix, String namespaceUri,
			String localName, double value) throws XMLStreamException;

	/**
	 * Content-writing counterparts of the typed attribute methods.
	 */
	public abstract void writeBoolean(boolean value) throws XMLStreamException;

	public abstract void writeDouble(double value) throws XMLStreamException;

	public abstract void writeFloat(float value) throws XMLStreamException;

	public abstract void writeInt(int value) throws XMLStreamException;

	public abstract void writeLong(long value) throws XMLStreamException;

	/**
	 * Takes the whole array, with no offset or length, unlike writeBinary.
	 */
	public abstract void writeBase64Attribute(String prefix, String namespaceUri,
			String localName, byte[] value) throws XMLStreamException;
}
