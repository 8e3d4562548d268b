/*
 * Declares an XmlBeans type whose content is read and written as a plain string.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface StringValueXml extends XmlObject {

  String getStringValue();

  void setStringValue(String value);

}
