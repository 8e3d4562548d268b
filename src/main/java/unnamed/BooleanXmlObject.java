/*
 * XmlBeans object exposing one boolean enabled flag with a getter and setter.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface BooleanXmlObject extends XmlObject {
   boolean isEnabled();

   void setEnabled(boolean enabled);
}
