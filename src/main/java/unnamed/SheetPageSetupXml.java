/*
 * Declares an XmlBeans type giving access to page setup, page margins and header/footer children,
 * plus a sheet protection setter.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface SheetPageSetupXml extends XmlObject {

  ChartPartAccessor getPageSetup();

  TimedXmlObject getPageMargins();

  CtLineProperties getHeaderFooter();

  TimedXmlObject getPageMarginsOrNew();

  void setSheetProtection(TextElement timed);
}
