/*
 * XmlBeans element type with getters only, for a numeric id and a name.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface IdentifiedXml extends XmlObject {

    long getId();

    String getName();


}
