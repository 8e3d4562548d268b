/*
 * XMLBeans object that exposes a single catalog list as a ResultXmlObject.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlUnionDocument extends XmlObject {
    ResultXmlObject getCatalogList();
}
