/*
 * Declares an XML-bound object that carries a settable name and a numeric id.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface IdentifiedObject extends XmlObject {
    String getName();

    void setName(String name);

    long getId();

    void setId(long id);
}
