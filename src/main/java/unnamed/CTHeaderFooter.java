/*
 * Declares an XMLBeans view of a header/footer element. It has string getters and setters for odd,
 * even and first-page header and footer text, boolean setters for two flags, and unset methods
 * that remove optional parts. The TYPE constant resolves the compiled schema type, and the nested
 * Factory creates empty instances of that type through the context type loader.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface CTHeaderFooter extends XmlObject {
    /**
     * Resolved once, when the interface is initialized, from the schema type system found through
     * this interface's class loader; Factory depends on it.
     */
    SchemaType TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(CTHeaderFooter.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctheaderfooter90d1type");

    String getEvenFooter();

    String getEvenHeader();

    String getFirstFooter();

    String getFirstHeader();

    String getOddFooter();

    String getOddHeader();

    void setAlignWithMargins(boolean z);

    void setDifferentOddEven(boolean z);

    void setEvenFooter(String str);

    void setEvenHeader(String str);

    void setFirstFooter(String str);

    void setFirstHeader(String str);

    void setOddFooter(String str);

    void setOddHeader(String str);

    void unsetAlignWithMargins();

    void unsetDifferentFirst();

    void unsetEvenFooter();

    void unsetEvenHeader();

    void unsetFirstHeader();

    void unsetOddFooter();

    final class Factory {
        public static CTHeaderFooter newInstance() {
            // Creates a fresh instance of TYPE, passing null for the options.
            return (CTHeaderFooter) XmlBeans.getContextTypeLoader().newInstance(CTHeaderFooter.TYPE, null);
        }
    }
}
