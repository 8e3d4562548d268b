package unnamed;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.XMLStreamReader;

/** A factory producing {@link XMLEvent} instances. */
public interface XmlWriterFactory {
  /**
   * Creates an {@link XMLEvent} for the given event.
   *
   * @param event the event to be handled.
   */
  XMLEvent serialize(XMLStreamReader event) throws XMLStreamException;

  /**
   * Returns another factory; what state it shares with this one depends on the implementation.
   */
  XmlWriterFactory copy();
}
