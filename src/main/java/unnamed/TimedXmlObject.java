/*
 * XMLBeans object type with a long duration property.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface TimedXmlObject extends XmlObject {
   long getDuration();

   void setDuration(long duration);
}
