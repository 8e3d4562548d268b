package unnamed;

import javax.xml.stream.XMLStreamException;

/**
 * An object that can write itself to an XML element.
 */
public interface XmlSerializable extends XmlElementWriter {
   /**
    * Implementations may throw XMLStreamException; the caller must handle it.
    */
   void writeTo(XmlElement element) throws XMLStreamException;
}
