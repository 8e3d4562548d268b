package unnamed;

/**
 * An XML element that an XmlSerializable writes itself into.
 */
public interface XmlElement {
}
