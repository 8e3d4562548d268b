/*
 * XML-bean cell protection with hidden and locked flags, plus protected and allowed checks.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface CellProtection extends XmlObject {

  boolean isProtected();

  boolean isAllowed();

  boolean getHidden();

  boolean getLocked();

  void setHidden(boolean hidden);

  void setLocked(boolean locked);
}
