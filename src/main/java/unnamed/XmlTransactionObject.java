/*
 * XMLBeans type exposing its content, plus setters for a name and a long timestamp.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlTransactionObject extends XmlObject {
    ContentData getContent();

    void setName(String name);
    void setTimestamp(long timestamp);
}
