package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * Paragraph properties element of a document part, as ParagraphPropertiesHolder2 returns it.
 */
public interface ParagraphProperties extends XmlObject {
}
