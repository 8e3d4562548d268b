/*
 * XmlBeans type with a readable and writable long id, plus write-only version and enabled values.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface IdentifiedXml2 extends XmlObject {
   long getId();

   void setId(long value);

   void setVersion(long value);

   void setEnabled(boolean value);
}
