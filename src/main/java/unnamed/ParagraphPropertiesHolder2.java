/*
 * XmlBeans object type that exposes one paragraph-properties accessor.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ParagraphPropertiesHolder2 extends XmlObject {

    ParagraphProperties getParagraphProperties();
}
