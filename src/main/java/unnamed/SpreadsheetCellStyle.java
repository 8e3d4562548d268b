/*
 * XML-bean cell style that exposes its alignment element.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface SpreadsheetCellStyle extends XmlObject {
  IdentifiedNamedXml getAlignment();
}
