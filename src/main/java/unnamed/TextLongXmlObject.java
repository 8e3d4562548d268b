/*
 * Extends XmlObject with accessors returning its value as text and as a long.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface TextLongXmlObject extends XmlObject {
  String getText();
  
  long getLongValue();
  
}
