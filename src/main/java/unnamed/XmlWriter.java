package unnamed;

/**
 * Something that produces XML (TextHolder also hands out its text).
 */
public interface XmlWriter {
}
