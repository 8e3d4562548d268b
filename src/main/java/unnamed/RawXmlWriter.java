/*
 * Declares low-level XML stream output: namespace, element, attribute, comment and character
 * writes, plus end of document, flush and close, each able to throw XMLStreamException;
 * getProperty instead declares IllegalArgumentException.
 */
package unnamed;

import javax.xml.stream.XMLStreamException;

public interface RawXmlWriter
{		
	void writeDefaultNamespace(String uri) throws XMLStreamException;
	
	void writeStartElement(String name) throws XMLStreamException;
	
	/**
	 * The argument order here is uri, localName, prefix, while writeAttributeNs puts prefix before
	 * uri.
	 */
	void writeStartElementNs(String uri, String localName, String prefix) throws XMLStreamException;
	
	void writeComment(String text) throws XMLStreamException;
	
	void writeNamespace(String prefix, String uri) throws XMLStreamException;
	
	void writeAttribute(String name, String value) throws XMLStreamException;
	
	void writeAttributeNs (String prefix, String uri, String localName, String value) throws XMLStreamException;
	
	void writeAttributeValue (String name, String value) throws XMLStreamException;
	
	void writeCharacters(char []text, int offset, int length) throws XMLStreamException;
	
	void writeEndDocument() throws XMLStreamException;
	
	void close() throws XMLStreamException;
	
	void flush() throws XMLStreamException;
	
	Object getProperty(String name) throws IllegalArgumentException;
}
