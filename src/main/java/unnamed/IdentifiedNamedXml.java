/*
 * XmlBeans element with a numeric id, a label and a name, each readable and settable.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface IdentifiedNamedXml extends XmlObject {


    void setId(long id);

    String getLabel();

    void setLabel(String label);

    long getId();

    String getName();

    void setName(String name);


}
