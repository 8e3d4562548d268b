package unnamed;

/**
 * A source that XML is read from (XmlReaderFactory makes a reader for it).
 */
public interface XmlSource {
}
