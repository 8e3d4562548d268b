package unnamed;

/**
 * Minimal XML contract for an item identified by its name.
 */
public interface NamedItem extends XmlContract {

  /**
   * Returns the name of this object.
   */
  String getName();
}
