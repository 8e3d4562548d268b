/*
 * Streaming XML writer contract: the caller emits a document as a sequence of calls, each writing
 * one construct. Namespaced and versioned variants are separate methods with their own names
 * instead of overloads. Every method can fail with XMLStreamException.
 */
package unnamed;

import javax.xml.stream.XMLStreamException;

public interface XmlStreamWriter2
{
	/**
	 * Arguments run local name, namespace URI, prefix; writeAttributeNs puts the URI first
	 * instead.
	 */
	public void writeStartElementNs(String localName, String uri,String prefix) throws XMLStreamException;	
	
	public void writeStartElement(String qName) throws XMLStreamException;
	
	public void writeEndElement() throws XMLStreamException;

	public void writeDefaultDtd(String rootName, String systemId) throws XMLStreamException;
	
	public void writeNamespace(String prefix, String uri)
		throws XMLStreamException;

	public void writeDefaultNamespace(String uri) throws XMLStreamException;

	/**
	 * Takes the namespace URI first, then local name, prefix and value.
	 */
	public void writeAttributeNs(String namespaceURI, String localName, String prefix,String value)
		throws XMLStreamException;
	
	public void writeAttribute(String fName, String fValue) throws XMLStreamException;

    public void flush() throws XMLStreamException;

	/**
	 * Writes len characters of text starting at index start.
	 */
	public void writeCharacters(char[] text, int start, int len)
		throws XMLStreamException;

    public void writeComment(String content)
        throws XMLStreamException;

	public void writeCData(String data) throws XMLStreamException;

	public void writeProcessingInstruction(String target, String data)
		throws XMLStreamException;

	public void writeEntityRef(String name)
		throws XMLStreamException;
	
	public void writeEmptyElement(String localName)
		throws XMLStreamException;	

	/**
	 * Takes the namespace URI before the local name, the reverse of writeStartElementNs.
	 */
	public void writeEmptyElementNs(String namespaceURI, String localName)
		throws XMLStreamException;	

    /**
     * Takes the encoding first, then the version, then the standalone flag as a string.
     */
    public void writeStartDocumentVersion(String enc, String version, String stdAlone)
            throws XMLStreamException;

	public void writeStartDocument() throws XMLStreamException;
	public void writeDtd(String dtd) throws XMLStreamException;	

	public void writeEndDocument() throws XMLStreamException;
}
