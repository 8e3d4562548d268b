/*
 * XmlBeans element type exposing a string id that can be read and set.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface IdHolderXml extends XmlObject {


    String getId();


    void setId(String id);
}
