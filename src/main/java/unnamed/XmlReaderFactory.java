package unnamed;

import javax.xml.stream.XMLStreamException;

/** A factory for creating new instances of {@link AbstractXmlWriter} instances. */
public interface XmlReaderFactory {

  /**
   * Creates a new {@link AbstractXmlWriter} instance.
   *
   * @param source the source from which the xml data will be read.
   */
  AbstractXmlWriter createReader(XmlSource source) throws XMLStreamException;
}
