/*
 * XmlBeans element whose content is read and written as one int.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface IntValueXml extends XmlObject {


    int getValue();

    void setValue(int value);


}
