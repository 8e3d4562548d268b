package unnamed;

/**
 * Writes values as XML (XmlValueWriter names the calls for each kind of value).
 */
public interface ValueWriterBase {
}
