/*
 * XmlBeans type exposing section options, as an array or as a single option, and items as cell
 * styles.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface SectionsXml extends XmlObject {
   SectionOption[] getOptionArray();

   SectionOption getOption();

   SpreadsheetCellStyle[] getItemArray();
}
