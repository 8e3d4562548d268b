/*
 * XMLBeans accessor for a spreadsheet font's scheme enumeration value.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.STFontScheme;

public interface FontSchemeXml extends XmlObject {
    STFontScheme.Enum getScheme();

    void setScheme(STFontScheme.Enum scheme);
}
