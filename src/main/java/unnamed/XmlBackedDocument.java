/*
 * XmlBeans document type with title and description values, presence checks and clear and reset
 * operations.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlBackedDocument extends XmlObject {
   boolean hasValue();

   boolean hasName();

   void clearValue();

   XmlElementValue getTitle();

   XmlElementValue getDescription();

   void resetAll();
}
