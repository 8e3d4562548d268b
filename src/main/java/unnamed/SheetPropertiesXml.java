/*
 * Declares an XmlBeans type for sheet properties with tab color, page setup and outline children,
 * whose schema type is resolved by handle from a compiled type system found through this
 * interface's class loader.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

/**
 * An XML ctSheetPr(CT_SheetPr).
 *
 * This is a complex type.
 */
public interface SheetPropertiesXml extends XmlObject {

  ColorXml getTabColor();

  SheetPropertyXml getPageSetUpPr();

  SheetPropertyXml getOutlinePr();

  ColorXml addNewTabColor();

  void setTabColor(ColorValueXml timed);

  /**
   * The isSet methods report whether the optional child element is present.
   */
  boolean isSetOutlinePr();

  boolean isSetPageSetUpPr();

  static SchemaType TYPE =
      (SchemaType) (XmlBeans.typeSystemForClassLoader(
              SheetPropertiesXml.class.getClassLoader(),
              "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
          .resolveHandle("ctsheetpr3ae0type"));

  final class SheetPropertiesFactory {
    /**
     * Creates a new, unattached instance of TYPE; null XmlOptions means default options.
     */
    public static SheetPropertiesXml newInstance() {
      return (SheetPropertiesXml)
          XmlBeans.getContextTypeLoader().newInstance(SheetPropertiesXml.TYPE, null);
    }
  }
}
