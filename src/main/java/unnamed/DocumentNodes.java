/*
 * XMLBeans view that exposes a root node and a content node.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface DocumentNodes extends XmlObject {
    XYPoint getRootNode();
    XYPoint getContentNode();
}
