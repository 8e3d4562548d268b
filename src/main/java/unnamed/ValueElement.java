/*
 * XMLBeans-bound element whose content is read and written as an int.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ValueElement extends XmlObject {
    void setValue(int value);
    int getValue();
}
