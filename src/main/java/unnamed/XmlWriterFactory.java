package unnamed;

import javax.xml.stream.XMLStreamException;

/** A factory producing {@link XmlContract} instances. */
public interface XmlWriterFactory {
  /**
   * Creates an {@link XmlContract} for the given event.
   *
   * @param event the event to be handled.
   */
  XmlContract serialize(XmlWriteEvent event) throws XMLStreamException;

  /**
   * Returns another factory; what state it shares with this one depends on the implementation.
   */
  XmlWriterFactory copy();
}
