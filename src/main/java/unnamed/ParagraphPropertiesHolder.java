package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;

/**
 * XmlBeans element type that exposes its paragraph properties.
 */
public interface ParagraphPropertiesHolder extends XmlObject {

    CTPPr getParagraphProperties();
}
