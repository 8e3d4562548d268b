/*
 * XmlBeans element holding two repeating lists of f elements, each of which can be counted, read
 * by index and appended to.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.f;

public interface ParagraphsXml extends XmlObject {

  f getFirstItem(int index);

  int sizeOfFirstItems();

  f addNewFirstItem();

  int sizeOfSecondItems();

  f addNewSecondItem();

  f getSecondItem(int index);
}
