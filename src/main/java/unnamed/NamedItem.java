package unnamed;

import javax.xml.stream.events.XMLEvent;

/**
 * Minimal XML contract for an item identified by its name.
 */
public interface NamedItem extends XMLEvent {

  /**
   * Returns the name of this object.
   */
  String getName();
}
